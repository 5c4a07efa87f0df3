/*
 * Shared base for tests that start from the main screen's 我的 tab as ZHOU. openMyPage sets the
 * policy flag before startSignedIn, because the flag must already be stored when the app starts.
 * row finds a RecyclerView row by its data binding type and a predicate, and layOut gives a list a
 * fixed phone-sized frame so that its rows exist as child views to search.
 */
package com.evvotia.cheftalk.jobs;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.util.ZPreference;

import java.util.function.Predicate;

/** Jobs of a signed-in member that start from the launcher and its main screen (我的 tab: AccountFragment). */
abstract class MyPageHarness extends AppHarness {

    /** Zhou's 我的 tab, the privacy policy accepted on an earlier start. */
    protected MainActivity openMyPage() {
        ZPreference.put("AGREE_POLICY", true);
        MainActivity main = startSignedIn(ZHOU);
        // The 我的 tab is opened by clicking its title on the main screen.
        click(main, R.id.my_page_title_tv);
        return main;
    }

    /** The first row of the list bound with this data binding that passes the check, once the list shows it. */
    protected <B extends ViewDataBinding> B row(RecyclerView list, Class<B> type, Predicate<B> which) {
        // A one-slot array holds the match, because the lambda passed to until cannot assign a
        // local variable.
        Object[] found = new Object[1];
        until(() -> {
            // The list is laid out on every attempt, because rows only become child views after a
            // layout pass following new data.
            layOut(list);
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                ViewDataBinding b = DataBindingUtil.getBinding(list.getChildAt(i));
                // Rows bound to other binding types are skipped, so a list that mixes row kinds is
                // searched safely.
                if (type.isInstance(b) && which.test(type.cast(b))) found[0] = b;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Lays a list out on a phone-sized screen, so that it holds the views of its rows. */
    protected static void layOut(View list) {
        // The width is exactly 1080; the height may grow up to 4000, which lets several rows be
        // laid out at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }
}
