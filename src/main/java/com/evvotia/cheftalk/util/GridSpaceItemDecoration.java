package com.evvotia.cheftalk.util;

/**
 * Equal gaps of space around every item of a grid of spanCount columns, outer edges included.
 */
public class GridSpaceItemDecoration extends GridSpacingItemDecoration {

    public GridSpaceItemDecoration(int space, int spanCount) {
        // Passes the arguments in the superclass's order, spanCount first, with includeEdge set to
        // true.
        super(spanCount, space, true);
    }
}
