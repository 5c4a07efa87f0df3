/*
 * Ties each page fragment to the default EventBus from onCreate to onDestroy, and supplies empty
 * page hooks that subclasses override as needed.
 */
package com.evvotia.cheftalk.fragment.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.lang.ref.WeakReference;

/**
 * Base of the app's page fragments. The page hooks a host calls (refresh, load more, scroll to
 * top, the host's refresh layout and scroll offset, analytics on resume) do nothing here; each
 * page overrides those it supports. A page with @Subscribe methods is on the EventBus from
 * onCreate to onDestroy (the pages do not register themselves); one without them is not.
 */
public abstract class ZBaseFragment extends BaseFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check keeps an already registered fragment, for instance one registered by a
        // subclass, from a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                // EventBus throws EventBusException when the class and its superclasses declare no
                // @Subscribe method; such a page simply stays unregistered.
                EventBus.getDefault().register(this);
            } catch (EventBusException noSubscriberMethods) {
                // this page has no @Subscribe methods
            }
        }
    }

    @Override
    public void onDestroy() {
        // Called even for pages that never registered; it runs before super.onDestroy so that
        // delivery stops first.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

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
