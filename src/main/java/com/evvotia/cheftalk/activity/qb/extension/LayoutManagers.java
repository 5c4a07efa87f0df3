/*
 * Each factory captures its arguments in a lambda, and every time the lambda is applied it builds
 * a fresh manager with the RecyclerView's context. The shorthand versions only fix the orientation
 * to vertical and reverse layout to false.
 */
package com.evvotia.cheftalk.activity.qb.extension;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LayoutManager factories for the "layoutManager" binding adapter. Each call returns a function
 * rather than a LayoutManager, because one LayoutManager can serve only one RecyclerView: the
 * function makes a new one for the RecyclerView it is applied to.
 */
public final class LayoutManagers {

    /**
     * The class offers only static factories and has no instances.
     */
    private LayoutManagers() {
    }

    public static BindingFunction<RecyclerView, RecyclerView.LayoutManager> linear(int orientation, boolean reverseLayout) {
        // The manager is created when the binding applies the function, not when linear is called.
        return recyclerView -> new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout);
    }

    public static BindingFunction<RecyclerView, RecyclerView.LayoutManager> verticalLinear() {
        return linear(RecyclerView.VERTICAL, false);
    }

    public static BindingFunction<RecyclerView, RecyclerView.LayoutManager> grid(int spanCount, int orientation, boolean reverseLayout) {
        return recyclerView -> new GridLayoutManager(recyclerView.getContext(), spanCount, orientation, reverseLayout);
    }

    public static BindingFunction<RecyclerView, RecyclerView.LayoutManager> verticalGrid(int spanCount) {
        return grid(spanCount, RecyclerView.VERTICAL, false);
    }

    /**
     * A vertical grid whose items take the spans the lookup gives them.
     */
    public static BindingFunction<RecyclerView, RecyclerView.LayoutManager> verticalGrid(int spanCount, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        return recyclerView -> {
            // The same lookup object goes to every manager this function makes.
            GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), spanCount, RecyclerView.VERTICAL, false);
            // With no lookup, each item keeps GridLayoutManager's default of one span.
            if (spanSizeLookup != null) {
                layoutManager.setSpanSizeLookup(spanSizeLookup);
            }
            return layoutManager;
        };
    }
}
