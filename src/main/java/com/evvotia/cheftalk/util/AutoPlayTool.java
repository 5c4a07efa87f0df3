/*
 * The caller drives one instance from its list: onActiveWhenNoScrolling when scrolling stops,
 * onScrolledAndDeactivate during scrolling, and onClickAndDeactivate on leaving. activeItem is the
 * only state, and all three methods share it. Every change deactivates the old item before another
 * is activated. Visibility is the share of the autoplay view's height that lies inside its local
 * visible rectangle.
 */
package com.evvotia.cheftalk.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.interf.AutoPlayItem;

/**
 * Starts playback of one AutoPlayItem in a list: the item whose autoplay view shows at least
 * visiblePercent of its height. playMode 1 takes the topmost such item, any other value the
 * lowest. Only one item plays at a time.
 */
public class AutoPlayTool {

    private final int visiblePercent;
    private final int playMode;
    /**
     * The item made active by the last call, or null when none plays.
     */
    private AutoPlayItem activeItem;

    public AutoPlayTool(int visiblePercent, int playMode) {
        this.visiblePercent = visiblePercent;
        this.playMode = playMode;
    }

    /**
     * Call when the list has come to rest: plays the qualifying item and stops any other one.
     */
    public void onActiveWhenNoScrolling(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        AutoPlayItem candidate = null;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (!(holder instanceof AutoPlayItem)) {
                continue;
            }
            AutoPlayItem item = (AutoPlayItem) holder;
            if (getVisiblePercent(item.getAutoplayView()) >= visiblePercent) {
                candidate = item;
                // Without this break the loop keeps overwriting candidate, so the last qualifying
                // child in layout order wins.
                if (playMode == 1) {
                    break;
                }
            }
        }
        // Either the same item still qualifies, or none did and none was playing. Nothing changes,
        // so a playing item is not restarted.
        if (candidate == activeItem) {
            return;
        }
        if (activeItem != null) {
            activeItem.deactivate();
        }
        activeItem = candidate;
        if (activeItem != null) {
            activeItem.setActive();
        }
    }

    /**
     * Call while the list scrolls: stops the playing item once it is no longer visible enough.
     */
    public void onScrolledAndDeactivate() {
        if (activeItem != null && getVisiblePercent(activeItem.getAutoplayView()) < visiblePercent) {
            activeItem.deactivate();
            activeItem = null;
        }
    }

    /**
     * Stops the playing item, e.g. when the page is left or an item is opened.
     */
    public void onClickAndDeactivate() {
        if (activeItem != null) {
            activeItem.deactivate();
            activeItem = null;
        }
    }

    private static int getVisiblePercent(View view) {
        if (view == null || !view.isShown() || view.getHeight() == 0) {
            return 0;
        }
        Rect rect = new Rect();
        if (!view.getLocalVisibleRect(rect)) {
            return 0;
        }
        // E.g. a 400 px view with 100 px showing gives 25. An unshown, zero-height or fully
        // clipped view gives 0, so this division never sees a zero height.
        return rect.height() * 100 / view.getHeight();
    }
}
