/*
 * Merges one page of recommended rows into the discover fragment's myList, then hands off to the
 * ad step. Page 1 clears myList and scrolls to the top, and new rows go to the front of myList
 * when isRefresh is set and to the end otherwise. Empty results set isNotData and end paging, and
 * a failed later page steps pageNo back by one. After either outcome it fetches ads when adList is
 * empty or calls listSort otherwise. Unless the fragment is no longer added, the refresh and
 * load-more spinners are ended on every path.
 */
package com.evvotia.cheftalk.fragment

import android.view.View
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.resp.RecommendTabBean
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.view.HeaderFooterRecyclerView

class RecommendListCallBack internal constructor(
    withProgress: Boolean,
    private val discoverFragment: DiscoverFragment
) : ZCallBackWithProgress<RespBody<ArrayList<RecommendTabBean>>>(withProgress) {
    override fun callBack(response: RespBody<ArrayList<RecommendTabBean>>?) {
        try {
            try {
                if (!fail) {
                    // This guard runs before the view is touched, and returning here also skips
                    // the spinner calls at the end of the method.
                    if (!discoverFragment.isAdded) {
                        return
                    }
                    var list: ArrayList<RecommendTabBean>? = null
                    // Unlike the post list reply, this page-1 branch does not end the refresh
                    // spinner itself, and that is left to the final calls.
                    if (discoverFragment.page.pageNo == 1) {
                        (discoverFragment.view!!
                            .findViewById<View>(R.id.mRecyclerView) as HeaderFooterRecyclerView).scrollToPosition(
                            0
                        )
                        discoverFragment.myList.clear()
                    }
                    if (response != null) {
                        list = response.data
                        if (list != null) {
                            // addAll(0, list) keeps the new rows in their order, so myList [c, d]
                            // with list [a, b] becomes [a, b, c, d].
                            if (discoverFragment.isRefresh) {
                                discoverFragment.myList.addAll(0, list)
                            } else {
                                discoverFragment.myList.addAll(list)
                            }
                        }
                    }
                    if (discoverFragment.page.pageNo > 1 && (response == null || response.data == null)) {
                        discoverFragment.myList.clear()
                    }
                    // list!! is reached only once response and its data are known to be non-null,
                    // and list was set from response.data.
                    discoverFragment.view!!
                        .findViewById<SmartRefreshLayout>(R.id.refreshTabDiscoverFragment)
                        .setNoMoreData(response == null || response.data == null || list!!.isEmpty())
                    // This is the only place isNotData is set, and it is only ever set to true.
                    if (response == null || response.data == null || response.data!!.isEmpty()) {
                        discoverFragment.isNotData = true
                    }
                    // An empty first page replaces any rows with the empty layout.
                    if (discoverFragment.page.pageNo == 1) {
                        if (response == null || response.data == null || list!!.isEmpty()) {
                            discoverFragment.myList.clear()
                            discoverFragment.tabDiscoverAdapter.setEmptyView(R.layout.empty_view)
                        }
                    }
                } else if (discoverFragment.page.pageNo == 1) {
                    discoverFragment.myList.clear()
                    discoverFragment.tabDiscoverAdapter.setEmptyView(R.layout.empty_view)
                } else {
                    // For example, a failed load at pageNo 4 leaves pageNo at 3.
                    discoverFragment.page.pageNo = discoverFragment.page.pageNo - 1
                }
                // This step runs after both success and failure. This method never calls
                // notifyDataSetChanged itself and only chooses between getAdListApi and listSort.
                if (discoverFragment.adList.size == 0) {
                    discoverFragment.getAdListApi()
                } else {
                    discoverFragment.listSort()
                }
            } catch (e: Exception) {
                if (!discoverFragment.isAdded) {
                    return
                }
                // Exceptions are logged and swallowed, so the ad step is skipped for this reply,
                // but the spinners are still ended.
                e.printStackTrace()
                discoverFragment.view!!
                    .findViewById<SmartRefreshLayout>(R.id.refreshTabDiscoverFragment)
                    .finishRefresh()
                discoverFragment.view!!
                    .findViewById<SmartRefreshLayout>(R.id.refreshTabDiscoverFragment)
                    .finishLoadMore()
            }
        } catch (t: Throwable) {
            // This catches throwables the inner handler does not, ends the spinners, then
            // rethrows.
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
        // On the normal exit both spinners are ended here, because the page-1 path above never
        // finished the refresh.
        discoverFragment.view!!
            .findViewById<SmartRefreshLayout>(R.id.refreshTabDiscoverFragment)
            .finishRefresh()
        discoverFragment.view!!
            .findViewById<SmartRefreshLayout>(R.id.refreshTabDiscoverFragment)
            .finishLoadMore()
    }
}
