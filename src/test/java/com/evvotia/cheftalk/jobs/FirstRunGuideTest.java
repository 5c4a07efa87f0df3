/*
 * Opens the splash twice: the first start goes through the welcome guide to login, and the second
 * goes to login directly.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.LoginActivity;
import com.evvotia.cheftalk.activity.SplashActivity;
import com.evvotia.cheftalk.activity.WelcomeActivity;

import org.junit.Test;

/** The first start shows the guide, whose last page leads to login; a later start goes straight there. */
public class FirstRunGuideTest extends AppHarness {

    @Test
    public void firstStartShowsGuideToLogin_laterStartSkipsIt() {
        open(SplashActivity.class);
        WelcomeActivity welcome = follow(WelcomeActivity.class);
        ViewPager pages = welcome.findViewById(R.id.view_pager);
        assertEquals(3, pages.getAdapter().getCount());
        // The guide has three pages, so index 2 is the last one, where tv_tryItNow is clicked.
        pages.setCurrentItem(2);
        click(welcome, R.id.tv_tryItNow);
        follow(LoginActivity.class);

        // The second start is checked only through the Intent the splash started, without opening
        // the login screen again.
        open(SplashActivity.class);
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }
}
