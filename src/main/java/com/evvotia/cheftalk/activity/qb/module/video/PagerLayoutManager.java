/*
 * Turns a vertical RecyclerView into a one-page-at-a-time pager and reports each page's life to a
 * single listener. Attaching to a RecyclerView hooks up a PagerSnapHelper and a child attach
 * listener. Child attach and detach are forwarded as init and release events. The release
 * direction is read from the last dy that passed through scrollVerticallyBy. When scrolling goes
 * idle, the snap helper picks the settled page and it is reported as selected. Events that come
 * before a listener is set are dropped.
 */
package com.evvotia.cheftalk.activity.qb.module.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list that moves one full-screen page at a time, like a pager. The listener hears of
 * each page view as it is attached (onInitComplete), detached (onPageRelease; isBottom true when
 * the list was moving towards the end) and of the page the list settles on (onPageSelected;
 * isBottom true for the last page).
 */
public class PagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    private RecyclerView recyclerView;
    /** The last scroll step: positive towards the end of the list. */
    private int drift;

    /**
     * drift is read when the view detaches, so the direction is that of the scroll step that
     * pushed it out; before any scroll drift is 0, which counts as moving towards the end.
     */
    private final RecyclerView.OnChildAttachStateChangeListener childListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            if (listener != null) {
                listener.onInitComplete(getPosition(view), view);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            if (listener != null) {
                listener.onPageRelease(drift >= 0, getPosition(view), view);
            }
        }
    };

    public PagerLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The check keeps the same RecyclerView from getting the child listener twice, which would
        // double every callback; when the view changes, the old one stops being observed first.
        if (recyclerView != view) {
            if (recyclerView != null) {
                recyclerView.removeOnChildAttachStateChangeListener(childListener);
            }
            recyclerView = view;
            snapHelper.attachToRecyclerView(view);
            view.addOnChildAttachStateChangeListener(childListener);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            // findSnapView returns null when there are no children, so an empty list reports no
            // selection.
            View snapView = snapHelper.findSnapView(this);
            if (snapView != null) {
                int position = getPosition(snapView);
                // With 10 items, settling on position 9 reports isBottom true; settling on 8
                // reports false.
                listener.onPageSelected(position, position == getItemCount() - 1, snapView);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The requested dy is stored before the layout runs, so views detached during this same
        // scroll already see the new direction.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }
}
