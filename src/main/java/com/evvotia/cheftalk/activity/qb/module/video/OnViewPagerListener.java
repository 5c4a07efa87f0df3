/*
 * Callbacks for a paged video list: first page ready, a page released, a page selected.
 */
package com.evvotia.cheftalk.activity.qb.module.video;

import android.view.View;

public interface OnViewPagerListener {

    void onInitComplete(int index, View view);

    //释放上一个视频
    void onPageRelease(boolean isBottom, int index, View view);

    void onPageSelected(int index, boolean isBottom, View view);

}
