/*
 * Applies one page of posts to the discover fragment's recommendList and keeps its refresh layout
 * in step. Page 1 resets the list and scrolls to the top, while later pages append, and each
 * PostBo is wrapped as RecommendTabBean(postBo, null, 0). A failed later page steps pageNo back by
 * one, and an empty or failed first page shows the empty view. Unless the fragment is no longer
 * added, the refresh and load-more spinners are ended on every path, and a throwable not caught as
 * Exception is rethrown after that.
 */
package com.evvotia.cheftalk.fragment

import android.view.View
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.resp.PostBo
import com.evvotia.cheftalk.resp.RecommendTabBean
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.view.HeaderFooterRecyclerView

class PostListCallBack internal constructor(
    withProgress: Boolean,
    private val discoverFragment: DiscoverFragment
) : ZCallBackWithProgress<RespBody<List<PostBo>>>(withProgress) {
    override fun callBack(response: RespBody<List<PostBo>>?) {
        try {
            try {
                if (!fail) {
                    // This is checked before any view lookup, because the reply can arrive after
                    // the fragment is detached. Returning here also skips the spinner calls at the
                    // end of the method.
                    if (!discoverFragment.isAdded) {
                        return
                    }
                    var list: List<PostBo>? = null
                    // Page 1 is a fresh load, so old rows are dropped before the new ones are
                    // added, and only the refresh spinner is ended in this branch.
                    if (discoverFragment.page.pageNo == 1) {
                        (discoverFragment.view!!
                            .findViewById<View>(R.id.mRecyclerView) as HeaderFooterRecyclerView).scrollToPosition(
                            0
                        )
                        discoverFragment.view!!
                            .findViewById<SmartRefreshLayout>(R.id.refreshTabDiscoverFragment)
                            .finishRefresh()
                        discoverFragment.recommendList.clear()
                    } else {
                        discoverFragment.view!!
                            .findViewById<SmartRefreshLayout>(R.id.refreshTabDiscoverFragment)
                            .finishLoadMore()
                    }
                    if (response != null) {
                        list = response.data
                        if (list != null) {
                            for (postBo in list) {
                                // Each plain post becomes a RecommendTabBean row with null and 0
                                // for its other two values.
                                discoverFragment.recommendList.add(RecommendTabBean(postBo, null, 0))
                            }
                        }
                    }
                    // The list!! below cannot fail, because the checks to its left short-circuit,
                    // and when they all pass, list already holds response.data.
                    discoverFragment.view!!
                        .findViewById<SmartRefreshLayout>(R.id.refreshTabDiscoverFragment)
                        .setNoMoreData(response == null || response.data == null || list!!.isEmpty())
                    if (discoverFragment.page.pageNo == 1) {
                        // An empty first page clears the list and swaps in the empty layout
                        // instead of showing a blank list.
                        if (response == null || response.data == null || list!!.isEmpty()) {
                            discoverFragment.recommendList.clear()
                            discoverFragment.tabDiscoverAdapter.setEmptyView(R.layout.empty_view)
                        }
                    }
                } else if (discoverFragment.page.pageNo == 1) {
                    discoverFragment.recommendList.clear()
                    discoverFragment.tabDiscoverAdapter.setEmptyView(R.layout.empty_view)
                } else {
                    // For example, a failed load at pageNo 3 leaves pageNo at 2.
                    discoverFragment.page.pageNo = discoverFragment.page.pageNo - 1
                }
                discoverFragment.tabDiscoverAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
                if (!discoverFragment.isAdded) {
                    return
                }
                // Exceptions from the handling above are logged and swallowed, but the spinners
                // are still ended so the layout does not stay in its loading state.
                e.printStackTrace()
                discoverFragment.view!!
                    .findViewById<SmartRefreshLayout>(R.id.refreshTabDiscoverFragment)
                    .finishRefresh()
                discoverFragment.view!!
                    .findViewById<SmartRefreshLayout>(R.id.refreshTabDiscoverFragment)
                    .finishLoadMore()
            }
        } catch (t: Throwable) {
            // This handles throwables the inner catch does not take, or ones thrown from inside
            // it. The spinners are ended before the throwable is rethrown.
            if (!discoverFragment.isAdded) {
                return
            }
            discoverFragment.view!!
                .findViewById<SmartRefreshLayout>(R.id.refreshTabDiscoverFragment)
                .finishRefresh()
            discoverFragment.view!!
                .findViewById<SmartRefreshLayout>(R.id.refreshTabDiscoverFragment)
                .finishLoadMore()
            throw t
        }
        if (!discoverFragment.isAdded) {
            return
        }
        // On the normal exit both spinners are ended, whichever one the page branch already
        // finished.
        discoverFragment.view!!
            .findViewById<SmartRefreshLayout>(R.id.refreshTabDiscoverFragment)
            .finishRefresh()
        discoverFragment.view!!
            .findViewById<SmartRefreshLayout>(R.id.refreshTabDiscoverFragment)
            .finishLoadMore()
    }
}
