/*
 * assistActivity attaches a resizer to the activity's content. From then on, each global layout
 * pass reads the visible window frame and, when its bottom edge has moved, sets the height of the
 * content's first child to match. The resizer is kept alive only by the layout listener it
 * registers, and usableHeightPrevious is the only state carried from one pass to the next.
 */
package com.evvotia.cheftalk.activity.qb.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * In full-screen or immersive windows adjustResize does not shrink the content when the soft
 * keyboard opens, so inputs in a WebView end up under the keyboard. This keeps the content's
 * height equal to the part of the window the keyboard leaves visible.
 */
public class AndroidBug5497Workaround {

    /**
     * May be called from any thread; the work is done on the activity's UI thread.
     */
    public static void assistActivity(Activity activity) {
        activity.runOnUiThread(() -> new AndroidBug5497Workaround(activity));
    }

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        // Needs setContentView to have run, since the first child of android.R.id.content is the
        // view that gets resized.
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: a root height of 2000 and a visible bottom of 1200 differ by 800, which is
            // more than 2000 / 4 = 500, so the child becomes 1200 high; a bottom of 1950 differs
            // by only 50 and restores the full 2000.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
