package com.evvotia.cheftalk.fragment.base;

import androidx.fragment.app.Fragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;

/**
 * Base of the app's page fragments. The page hooks a host calls (refresh, load more, scroll to
 * top, the host's refresh layout and scroll offset, analytics on resume) do nothing here; each
 * page overrides those it supports.
 */
public abstract class ZBaseFragment extends Fragment implements BaseFragmentInterface {

    /**
     * 刷新数据
     */
    @Override
    public void refreshData() {
    }

    /**
     * 滚动到顶部
     */
    @Override
    public void slideTop() {
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
    }

    /**
     * The host's refresh layout, for pages that finish its refresh or load-more themselves.
     */
    @Override
    public void setSmartRefresh(WeakReference<SmartRefreshLayout> refresh) {
    }

    /**
     * Called when the page becomes the visible one, to report its page view.
     */
    @Override
    public void gaOnResume() {
    }

    /**
     * The host's current scroll offset, for pages that react to the collapsing header.
     */
    @Override
    public void parentScrollOffer(int offer) {
    }
}
