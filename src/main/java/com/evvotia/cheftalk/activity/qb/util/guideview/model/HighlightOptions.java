/*
 * Holds a single public, mutable listener field with no default, so it is null until a caller
 * assigns it.
 */
package com.evvotia.cheftalk.activity.qb.util.guideview.model;

import com.evvotia.cheftalk.activity.qb.util.guideview.listener.OnHighlightDrewListener;

/**
 * Extra settings of one highlight: a listener for drawing on top of it once it is cut out.
 */
public class HighlightOptions {
    public OnHighlightDrewListener onHighlightDrewListener;
}
