/*
 * Draws exactly as QBLinePagerIndicator. Its only constructor passes the context up, and that also
 * sets the tint.
 */
package com.evvotia.cheftalk.activity.qb.module.view;

import android.content.Context;

/**
 * The tab line of the search result and sampling-order tabs: the accent-coloured line of
 * QBLinePagerIndicator, at LinePagerIndicator's default height (the callers set width and radius
 * only).
 */
public class QBSearchLinePagerIndicator extends QBLinePagerIndicator {

    public QBSearchLinePagerIndicator(Context context) {
        super(context);
    }
}
