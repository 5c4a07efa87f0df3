/*
 * Thin subclass that reorders the arguments to (spanCount, space) for GridSpacingItemDecoration
 * and always passes false as its third argument.
 */
package com.evvotia.cheftalk.util;

/**
 * Gaps of space between the items of a grid of spanCount columns; the outer edges get none.
 */
public class SpaceItemDecoration extends GridSpacingItemDecoration {

    public SpaceItemDecoration(int space, int spanCount) {
        super(spanCount, space, false);
    }
}
