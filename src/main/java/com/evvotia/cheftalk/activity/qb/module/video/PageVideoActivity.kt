/*
 * Shows a vertical, page-by-page video feed. The videos come either from a list passed in the
 * intent or from a single detail request made by id. initView reads the intent, connects the
 * PagerLayoutManager page callbacks to the view model's play methods, and sets up optional
 * pull-to-refresh and load-more. Fetch requests go out as FetchVideoListEvent posts, and results
 * come back as a MutableList<VideoItemModel> to fetchVideo on the main thread. Five AtomicBoolean
 * flags, shared by the page callbacks, the refresh listeners and fetchVideo, track the first
 * layout, pending fetches, which gesture started a fetch and the end of data.
 */
package com.evvotia.cheftalk.activity.qb.module.video

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.QBaseActivity
import com.evvotia.cheftalk.activity.qb.view.VideoItemModel
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.resp.VideoListResponse
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.BrowserTimeCounterDown
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.StatusbarUtil
import com.evvotia.cheftalk.util.ZR
import com.evvotia.cheftalk.util.ZToast
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class PageVideoActivity : QBaseActivity<PageVideoViewModel>() {

    /**
     * Stays true until the first onInitComplete. It stops that first layout from posting an
     * automatic fetch and makes it call ignoreIndexStartPlay once.
     */
    private val firstEnter = AtomicBoolean(true)
    /**
     * Set whenever a fetch is posted and cleared only when fetchVideo receives a non-empty list.
     * While set, the near-end check in onInitComplete posts nothing.
     */
    private val loadMore = AtomicBoolean(false)
    /**
     * Set when an empty list arrives and never cleared here. Its value is passed to startPlay on
     * every page change.
     */
    private val notMore = AtomicBoolean(false)
    /**
     * Set by pull-to-refresh. The next onInitComplete reads it, calls ignoreIndexStartPlay and
     * resets it.
     */
    private val topLoad = AtomicBoolean(false)
    /**
     * Set by the load-more gesture so an empty reply shows the toast. fetchVideo clears it after
     * every reply.
     */
    private val bottomLoad = AtomicBoolean(false)

    override fun getLayoutId(): Int {
        return R.layout.qb_activity_page_video
    }

    override fun getBR(): Int {
        return 1
    }

    override fun initView() {

        // Registered before any FetchVideoListEvent can be posted, so fetchVideo receives the
        // replies. onDestroy unregisters it.
        EventBus.getDefault().register(this)

        val data = mutableListOf<VideoItemModel>()


        if (intent.hasExtra(CONST.IntentKey.KEY_7)) {
            val tmp = intent.getParcelableArrayListExtra<VideoItemModel>(CONST.IntentKey.KEY_7)
            // The !! throws if the extra exists but cannot be read as a parcelable list.
            data.addAll(tmp!!)

        }

        // A missing or null source becomes an empty string.
        val source = if (intent.hasExtra(CONST.IntentKey.KEY_9)) intent.getStringExtra(CONST.IntentKey.KEY_9) ?: "" else ""
        val currentPosition = intent.getIntExtra(CONST.IntentKey.KEY_5, 0)
        val menuId = intent.getIntExtra(CONST.IntentKey.KEY_10, 0)

        val videoId = intent.getStringExtra(CONST.IntentKey.KEY_11)

        val enableRefreshH = intent.getBooleanExtra(CONST.IntentKey.KEY_16, false)

        //禁止在内容完全显示时候继续滚动
        mBinding.root.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setEnableScrollContentWhenRefreshed(false)
        mBinding.root.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setEnableScrollContentWhenLoaded(false)

        StatusbarUtil.immersive(this, 16777216, 0f)

        val layoutManager = PagerLayoutManager(this)
        mBinding.root.findViewById<RecyclerView>(R.id.view_1).layoutManager = layoutManager
        layoutManager.setOnViewPagerListener(object : OnViewPagerListener {


            override fun onInitComplete(position: Int, view: View) {
                Logger.i("onInitComplete")
                mViewModel?.initPlay(position, view)

                if (topLoad.get()) {
                    mViewModel?.ignoreIndexStartPlay(position, view)
                    topLoad.set(false)
                }

                // With 10 items and item 9 fully visible, 10 - 9 = 1 passes the check and a fetch
                // is posted. If no item is fully visible, the index is -1 and count + 1 never
                // passes.
                val currListItem = layoutManager.findFirstCompletelyVisibleItemPosition()
                val count = mViewModel?.dataItems?.size ?: 0
                if (count - currListItem <= 1 && !loadMore.get() && !firstEnter.get()) {
                    loadMore.set(true)
                    Logger.i(PageVideoActivity::class.java.simpleName + ";count not enough")
                    EventBus.getDefault().post(FetchVideoListEvent(source, menuId))
                }

                // This runs after the near-end check, so the first layout never posts a fetch.
                if (firstEnter.get()) {
                    mViewModel?.ignoreIndexStartPlay(position, view)
                    firstEnter.set(false)
                }
            }


            override fun onPageRelease(isNext: Boolean, position: Int, view: View) {

            }

            override fun onPageSelected(position: Int, bottom: Boolean, view: View) {
                Logger.i("onPageSelected")

                mViewModel?.startPlay(position, view, notMore.get())
            }

        })

        // In id mode the intent list and position are ignored and a single fetched item fills the
        // feed.
        if (videoId != null && !TextUtils.isEmpty(videoId)) {
            //API获取视频详情
            val params = ZR.getDataMap()
            params["id"] = videoId

            APIClient.getInstance().apiInterface.getVideoDetail(params).enqueue(object : ZCallBackWithProgress<RespBody<VideoListResponse.VideoList>>() {
                override fun callBack(mData: RespBody<VideoListResponse.VideoList>) {
                    // fail comes from the callback base class, so only a successful reply sets
                    // data.
                    if (!fail) {
                        val list = VideoItemModel.myConvert(mutableListOf<VideoListResponse.VideoList>(mData.data))

                        mViewModel?.setData(list)
                    }
                }
            })

            // In id mode refresh is disabled and the footer is put straight into its no-more-data
            // state.
            mBinding.root.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setNoMoreData(false)
            mBinding.root.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setEnableRefresh(false)
            mBinding.root.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishLoadMoreWithNoMoreData()
        } else {
            mViewModel?.setData(data)

            // currentPosition indexes the passed list and defaults to 0 when absent.
            layoutManager.scrollToPosition(currentPosition)

            if (enableRefreshH) {
                mBinding.root.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
                    Logger.i(PageVideoActivity::class.java.simpleName + ";setOnRefreshListener" + " method ")
                    // loadMore blocks the automatic near-end fetch until the reply arrives.
                    // topLoad makes the next layout call ignoreIndexStartPlay.
                    topLoad.set(true)
                    loadMore.set(true)
                    // true marks a top refresh; load-more posts false.
                    EventBus.getDefault().post(FetchVideoListEvent(source, menuId, true))
                }

                mBinding.root.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener {
                    Logger.i(PageVideoActivity::class.java.simpleName + ";setOnLoadMoreListener" + " method ")
                    loadMore.set(true)
                    bottomLoad.set(true)
                    EventBus.getDefault().post(FetchVideoListEvent(source, menuId, false))
                }
            } else {
                mBinding.root.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setEnableRefresh(false)
                mBinding.root.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setEnableLoadMore(false)
            }
        }

    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
        //计时结束
        BrowserTimeCounterDown.finish()

    }

    override fun onResume() {
        super.onResume()
        //开始计时
        BrowserTimeCounterDown.startTick()

        GSYVideoType.setRenderType(1)

        // false is passed as the single argument GSYVideoManager.onResume takes.
        GSYVideoManager.onResume(false)
        // The proxy cache manager is set again on every resume.
        CacheFactory.setCacheManager(ProxyCacheManager::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        EventBus.getDefault().unregister(this)
    }


    override fun onBackPressed() {
        // If the player leaves a full-screen window, the back press is consumed there and the
        // activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }

        super.onBackPressed()
    }


    /**
     * Receives any MutableList<VideoItemModel> posted on the default bus, delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun fetchVideo(event: MutableList<VideoItemModel>) {
        Logger.i(PageVideoActivity::class.java.simpleName + ";fetchVideo" + " method;count=" + event.size)
        if (event.isNotEmpty()) {
            loadMore.set(false)

            // The first item's topRefresh decides how the whole batch is treated.
            if (event[0].topRefresh == 1) {
                // 如果是顶部刷新
                mViewModel?.setTopData(event)
                mBinding.root.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh()

                val layoutManager = mBinding.root.findViewById<RecyclerView>(R.id.view_1).layoutManager as PagerLayoutManager
                // Scrolls to index event.size - 1; a batch of 5 lands on position 4.
                layoutManager.scrollToPosition(event.size - 1)
            } else {
                // 底部刷新
                mViewModel?.setData(event)
                mBinding.root.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishLoadMore()
            }
        } else {
            notMore.set(true)

            // The toast appears only for user gestures, not for the automatic near-end fetch.
            if (bottomLoad.get() || topLoad.get()) {
                ZToast.toast("没有更多了")
            }

            // An empty reply does not say which direction was loading, so both indicators are
            // finished.
            mBinding.root.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh()
            mBinding.root.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishLoadMore()
        }

        // Only bottomLoad is cleared here. topLoad is reset in onInitComplete.
        if (bottomLoad.get()) {
            bottomLoad.set(false)
        }

    }


}
