/*
 * Contract a host uses to drive a fragment's refresh, load-more and scroll-to-top, handing over
 * its SmartRefreshLayout by weak reference.
 */
package com.evvotia.cheftalk.fragment.base;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;

public interface BaseFragmentInterface {
    void refreshData();

    /**
     * 滚动到顶部
     */
    void slideTop();

    void loadMore();

    void setSmartRefresh(WeakReference<SmartRefreshLayout> refresh);

    void gaOnResume();

    void parentScrollOffer(int offer);
}
