/*
 * Signs in a brand member through WeChat and checks the onboarding chain: pick circles, follow the
 * suggested people, reach the main screen. The WeChat code is linked to the member through the
 * union id, so the login lands on BRAND. The store is then checked for the circles joined and the
 * people followed. The follow count is read from the suggestion list rather than fixed, so the
 * test keeps working as the suggestions change.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.LoginActivity;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.qb.module.focusPeople.FocusPeopleActivity;
import com.evvotia.cheftalk.mvp.ui.activity.CircleInterestActivity;
import com.evvotia.cheftalk.wxapi.WXEntryActivity;

import org.junit.Test;

/** A member in no circle, following no one, picks circles to join and follows all the people suggested. */
public class OnboardingTest extends AppHarness {

    /**
     * BRAND starts with no circles and follows no one, so both onboarding screens are shown.
     */
    private static final String BRAND = "6650a1c29d688b0034a20003";

    @Test
    public void joinsPickedCirclesAndFollowsSuggestedPeople() {
        // The union id on the member and the code mapped to it together let "auth-brand" sign in
        // as BRAND.
        store().member(BRAND).addProperty("unionId", "wx-union-brand");
        store().wechatCode("auth-brand", "wx-union-brand");
        open(LoginActivity.class);
        weChatAuthorizes("auth-brand");
        follow(WXEntryActivity.class);

        CircleInterestActivity circles = follow(CircleInterestActivity.class);
        RecyclerView list = circles.findViewById(R.id.mRecyclerView);
        // The first two rows are picked, so the button should read 确定（2/N）, where N is the number
        // of circles offered.
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        // idle lets the button label update after the two clicks before it is read.
        idle();
        assertEquals("确定（2/" + list.getAdapter().getItemCount() + "）",
                ((TextView) circles.findViewById(R.id.tv_define)).getText().toString());
        click(circles, R.id.tv_define);

        FocusPeopleActivity people = follow(FocusPeopleActivity.class);
        // The whole suggestion list is followed by one button, so the follow count must equal its
        // size.
        int suggested = ((RecyclerView) people.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount();
        click(people, R.id.tv_define);

        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals(2, store().joinedCircles(BRAND).size());
        // The joined circles and the follows are read from the store, which proves the picks
        // reached the backend.
        assertEquals(suggested, store().following(BRAND).size());
    }
}
