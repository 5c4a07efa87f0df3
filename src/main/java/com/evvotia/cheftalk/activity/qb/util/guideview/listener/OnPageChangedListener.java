/*
 * Reports the index of the guide page that just became current.
 */
package com.evvotia.cheftalk.activity.qb.util.guideview.listener;

public interface OnPageChangedListener {
    void onPageChanged(int page);
}
