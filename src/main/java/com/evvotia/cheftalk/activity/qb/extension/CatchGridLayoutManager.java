/*
 * Wraps the grid's layout pass so that a data and notify mismatch is logged rather than thrown.
 */
package com.evvotia.cheftalk.activity.qb.extension;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager that catches the IndexOutOfBoundsException RecyclerView throws when the
 * adapter's data changed without a matching notify ("Inconsistency detected"); that layout pass is
 * skipped instead of crashing the app.
 */
public class CatchGridLayoutManager extends GridLayoutManager {

    public CatchGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Only IndexOutOfBoundsException is caught; any other exception from the layout pass
            // still propagates. The stack trace is logged so the mismatch can still be traced.
            Log.e("CatchGridLayoutManager", "onLayoutChildren", e);
        }
    }
}
