/*
 * Drives a paged video list: items is an observable list bound to RecyclerView rows, initPlay sets
 * up each row's player, and startPlay or ignoreIndexStartPlay starts it. A local proxy cache
 * server serves playback and prefetches neighbouring videos. After each start, preLoadVideo checks
 * the items beside the current index and passes uncached ones to mockDownloadCache. videoPosition
 * holds the last started index. When startPlay gets that same index again, lastOrFirst may show a
 * no-more toast at either end of the list.
 */
package com.evvotia.cheftalk.activity.qb.module.video

import android.app.Activity
import android.view.View
import androidx.databinding.ObservableArrayList
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.BaseViewModel
import com.evvotia.cheftalk.activity.qb.util.download.DownloadListener
import com.evvotia.cheftalk.activity.qb.util.download.DownloadUtil
import com.evvotia.cheftalk.activity.qb.util.download.InputParameter
import com.evvotia.cheftalk.activity.qb.view.VideoItemModel
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.ZToast
import java.io.File
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

class PageVideoViewModel : BaseViewModel() {

    /**
     * Owned by this view model: it is created from the application context and shut down in
     * onCleared, so it must not be used after the view model is cleared.
     */
    private val proxyCacheServer =
        ProxyCacheManager.instance().newProxy(Application.APP.get()) //初始化代理缓存

    /**
     * Returns the same live items list rather than a copy, so it reflects later setData and
     * setTopData calls.
     */
    val dataItems: List<VideoItemModel>
        get() {
            return this.items
        }

    fun setData(items: List<VideoItemModel>) {
        this.items.addAll(items)
    }

    /**
     * Existing items shift up by items.size and videoPosition is not changed; for example, after
     * prepending 3 items the video that was at index 0 sits at 3 while videoPosition still holds
     * 0.
     */
    fun setTopData(items: List<VideoItemModel>) {
        this.items.addAll(0, items)
    }

    val items: ObservableArrayList<VideoItemModel> = ObservableArrayList()
    /**
     * Binds each VideoItemModel with the qb_item_page_video row layout.
     */
    val rvItems = OnItemBindClass<Any>().map(VideoItemModel::class.java, 1, R.layout.qb_item_page_video)

    /**
     * Index of the last started video. It starts at 0, so a first startPlay call for position 0
     * takes the unchanged branch and starts nothing; ignoreIndexStartPlay skips this comparison.
     */
    private var videoPosition = 0
    fun startPlay(position: Int, view: View, get: Boolean) {
        // The player starts only when the index changed; otherwise get is passed on to lastOrFirst
        // as noMore.
        if (videoPosition != position) {
            view.findViewById<StandardGSYVideoPlayer>(R.id.video).startPlayLogic()
            videoPosition = position
            // Prefetch runs after videoPosition is updated, so it works from the new index.
            preLoadVideo(position)
        } else {
            lastOrFirst(get, position)
        }
    }

    fun ignoreIndexStartPlay(position: Int, view: View){
        view.findViewById<StandardGSYVideoPlayer>(R.id.video).startPlayLogic()
        videoPosition = position
        preLoadVideo(position)
    }

    /**
     * Prefetches only when the list has more than two items; with two or fewer it just logs. With
     * 5 items, position 0 prefetches index 1, position 4 prefetches 3, and position 2 prefetches 1
     * and 3, skipping any URL isCached reports as cached.
     */
    private fun preLoadVideo(position: Int) {
        Logger.i("开始预加载")
        if (dataItems.size > 2) {
            // Branch 0 is tested before lastIndex; since size is above 2 they never both match.
            when (position) {
                0 -> { //第一位的时候,预加载下一位(第二位)
                    val dateStr = dataItems[1].dateStr
                    proxyCacheServer.isCached(dateStr).apply {
                        if (!this) {
                            Logger.i("当前是第${position}位；第一位url=$dateStr;未缓存")
                            mockDownloadCache(dateStr) //预下载
                        }
                    }
                }
                dataItems.lastIndex -> { //最后一位的时候,预加载上一位(倒数第2位)
                    val dateStr = dataItems[dataItems.lastIndex - 1].dateStr
                    proxyCacheServer.isCached(dateStr).apply {
                        if (!this) {
                            Logger.i("当前是最末位；最末-1位url=$dateStr;未缓存")
                            mockDownloadCache(dateStr) //预下载
                        }
                    }
                }
                else -> { //中间位的时候,预加载上一位和下一位
                    //中间位的时候,预加载上一位
                    val lastUrl = dataItems[position - 1].dateStr
                    proxyCacheServer.isCached(lastUrl).apply {
                        if (!this) {
                            Logger.i("当前是${position}位；${position - 1}位url=$lastUrl;未缓存")
                            mockDownloadCache(lastUrl) //预下载
                        }
                    }
                    //中间位的时候,预加载下一位
                    val nextUrl = dataItems[position + 1].dateStr
                    proxyCacheServer.isCached(nextUrl).apply {
                        if (!this) {
                            Logger.i("当前是${position}位；${position + 1}位url=$nextUrl;未缓存")
                            mockDownloadCache(nextUrl) //预下载
                        }
                    }
                }
            }
        } else {
            Logger.i("开始预加载失败")
        }
    }

    /**
     * Requests the video through the proxy URL rather than the original one, so the proxy server
     * fetches and stores the data and later playback of the same dateStr can come from cache. The
     * callbacks only log and run on the UI thread.
     */
    private fun mockDownloadCache(url: String) {
        //设置缓存监听器
        ProxyCacheManager.instance().setCacheAvailableListener { cacheFile, s, percentsAvailable ->
            Logger.i("setCacheAvailableListener= ${cacheFile};url=${s};percentsAvailable=${percentsAvailable}")
        }
        val proxyUrl = proxyCacheServer.getProxyUrl(url) //代理缓存
        DownloadUtil.getInstance().mockDownloadFile(
                InputParameter.Builder("http://baidu.com/", proxyUrl, "")
                        .setCallbackOnUiThread(true).build(),
                object : DownloadListener {
                    override fun onFinish(file: File) {
                        Logger.i("onFinish file")
                    }

                    override fun onProgress(progress: Int, downloadedLengthKb: Long, totalLengthKb: Long) {
                        Logger.i("onProgress=" + progress)
                    }

                    override fun onFailed(errMsg: String) {
                        Logger.i("onFailed=$errMsg")
                    }
                })
    }


    /**
     * The toast shows only when all of these hold: more than one item, noMore true or position 0,
     * the KEY_16 extra false or absent, position at the first or last index, and position equal to
     * videoPosition. With 4 items, position 3, noMore true and videoPosition 3 it shows; position
     * 2 never does.
     */
    fun lastOrFirst(noMore: Boolean, position: Int) {
        val intExtra = getIntent().getBooleanExtra(CONST.IntentKey.KEY_16, false)
        Logger.i("lastOrFirst")
        if (items.size > 1) {
            if (noMore || position == 0) {
                if (!intExtra && (position == 0 || position == items.size - 1)) {
                    if (videoPosition == position) {
                        ZToast.toast("没有更多了")
                    }
                }
            }
        }
    }

    override fun onRefresh() {

    }

    override fun onCleared() {
        super.onCleared()
        // Releases the proxy server created with this view model.
        proxyCacheServer.shutdown()
    }

    /**
     * Sets up the player in a row view for items[position], so position must be a valid index.
     * Playback caches while playing and loops. The tag comes from the position, so position 3
     * gives 3_index.
     */
    fun initPlay(position: Int, view: View) {
        val gsyVideoPlayer = view.findViewById<StandardGSYVideoPlayer>(R.id.video)
        val full = view.findViewById<View>(R.id.full)
        val model = items[position]
        val cached: Boolean = proxyCacheServer.isCached(model.dateStr) //判断是否有缓存
        // When the URL is not reported as cached, the cache manager is asked to clear that URL
        // before the player is configured.
        if (!cached) {
            ProxyCacheManager.instance().clearCache(Application.APP.get(), null, model.dateStr)
        }
        Logger.i("url=${model.dateStr};isCache = $cached")
        GSYVideoOptionBuilder()
                .setIsTouchWiget(false)
                .setUrl(model.dateStr)
                .setVideoTitle(model.title)
                .setLooping(true)
                .setCacheWithPlay(true) //边播边缓存
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(position.toString() + "_index")
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .setGSYVideoProgressListener { progress, secProgress, currentPosition, duration -> }
                .build(gsyVideoPlayer)

        // The full view shows only when fullStatus is 1; any other value hides it.
        full.visibility = if (model.fullStatus == 1)  View.VISIBLE else View.GONE

        // Back goes through the hosting Activity's onBackPressed; if context is not an Activity
        // the click does nothing.
        gsyVideoPlayer.backButton.setOnClickListener {
            val context = context
            if (context is Activity) {
                context.onBackPressed()
            }
        }
    }
}
