/*
 * Item decoration that gives every RecyclerView item the same pixel offset on all four sides.
 */
package com.evvotia.cheftalk.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same space on every side of each item, so neighbours end up twice that far apart.
 */
public class MySpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public MySpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Edge items also get space toward the border, e.g. space 8 gives 8 at the edges and 16
        // between items.
        outRect.set(space, space, space, space);
    }
}
