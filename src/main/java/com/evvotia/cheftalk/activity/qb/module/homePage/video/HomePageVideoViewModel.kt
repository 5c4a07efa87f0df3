/*
 * Backs a grid list of videos and posts for one category, whose int comes from the fragment
 * arguments. fetchData, driven by the refresh and load-more binding actions, requests one page at
 * a time. On success it appends one video or post entry; on failure it steps pageNo back and may
 * show an empty placeholder. The shared items list feeds the bound adapter, with layouts from
 * rvItems and widths from spanSizeLookup. Each added entry carries onClick, so its layout can
 * route taps back here to open the video pager or post details and log an event. pageNo is shared
 * by fetchData and eventLoad, and is saved and restored across onPause and onResume.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.video

import android.content.Intent
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.SearchMenuActivity
import com.evvotia.cheftalk.activity.qb.BaseViewModel
import com.evvotia.cheftalk.activity.qb.extension.BindingAction
import com.evvotia.cheftalk.activity.qb.module.ItemCompleteInfoTipModel
import com.evvotia.cheftalk.activity.qb.module.ItemEmptyModel
import com.evvotia.cheftalk.activity.qb.module.ItemSearchModel
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemLinGanHead
import com.evvotia.cheftalk.activity.qb.module.homePage.video.item.ApiHomePageVideoListData
import com.evvotia.cheftalk.activity.qb.module.homePage.video.item.PostBoList
import com.evvotia.cheftalk.activity.qb.module.homePage.video.item.VideoList
import com.evvotia.cheftalk.activity.qb.module.video.PageVideoActivity
import com.evvotia.cheftalk.activity.qb.view.VideoItemModel
import com.evvotia.cheftalk.activity.qb.view.global.ItemSpaceModel
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.callback.ZCallBack
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity
import com.evvotia.cheftalk.resp.PostBo
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.util.ZR
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class HomePageVideoViewModel : BaseViewModel() {

    // 子项的集合
    val items = ObservableArrayList<Any>()

    // 各子项类型对应的布局
    val rvItems = OnItemBindClass<Any>()
        .map(ItemCompleteInfoTipModel::class.java, 1, R.layout.qb_item_complete_info_tip)
        .map(ItemSearchModel::class.java, 1, R.layout.qb_item_search)
        .map(ItemEmptyModel::class.java, 1, R.layout.qb_item_empty_view)
        .map(ItemSpaceModel::class.java, 1, R.layout.qb_item_space)
        .map(ItemHomePageVideoHead::class.java, 1, R.layout.qb_home_page_video_fragment_head)
        .map<PostBoList>(PostBoList::class.java) { itemBinding, _: Int, _: PostBoList ->
            itemBinding.set(1, R.layout.qb_home_page_video_post_item_fragment_item)
        }.map<VideoList>(VideoList::class.java) { itemBinding, _: Int, _: VideoList ->
            itemBinding.set(1, R.layout.qb_home_page_video_item_fragment_item)
        }

    /**
     * Widths are matched by simple class name: the tip, search, empty, spacer, ItemLinGanHead and
     * video head entries take 2 spans, and any other class, such as VideoList or PostBoList, takes
     * 1. For items [ItemHomePageVideoHead, VideoList, PostBoList], positions 0, 1 and 2 get 2, 1
     * and 1.
     */
    val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Because simple names are compared rather than classes, any class sharing one of
            // these short names gets the same width.
            val simpleName = items[position].javaClass.simpleName
            return when (simpleName) {
                ItemCompleteInfoTipModel::class.java.simpleName,
                ItemSearchModel::class.java.simpleName,
                ItemEmptyModel::class.java.simpleName,
                ItemSpaceModel::class.java.simpleName,
                ItemLinGanHead::class.java.simpleName,
                ItemHomePageVideoHead::class.java.simpleName -> 2
                else -> 1
            }
        }
    }

    /**
     * Taps on lingGanItem open the tapped video or post, and taps on videoSearchHeader log an
     * event and open search; other view ids are ignored.
     */
    val onClick: (Any, View) -> Unit = { item, view ->
        when (view.id) {
            R.id.lingGanItem -> {
                when (item) {
                    is VideoList -> {
                        context?.let { context ->
                            val videoItems = items
                                .filterIsInstance<VideoList>()
                            // indexOf counts only VideoList entries, not adapter positions. With
                            // items [head, video A, post, video B], tapping video B gives 1, which
                            // matches its place in the converted list handed to the pager.
                            val indexOf = videoItems
                                .indexOf(item)

                            // Every loaded video is passed on, so the pager can start at indexOf
                            // and move between neighbouring videos.
                            val arrayList = VideoItemModel.convertHomePage(videoItems)

                            val intent = Intent(context, PageVideoActivity::class.java)
                            intent.putExtra(CONST.IntentKey.KEY_5, indexOf)
                            // The category int read from the fragment arguments goes to the pager
                            // along with the start index.
                            intent.putExtra(CONST.IntentKey.KEY_10, getFragmentArguments().getInt(CONST.IntentKey.KEY_13))
                            intent.putExtra(CONST.IntentKey.KEY_9,  HomePageVideoFragment::class.java.simpleName)
                            intent.putParcelableArrayListExtra(CONST.IntentKey.KEY_7,  arrayList)
                            intent.putExtra(CONST.IntentKey.KEY_16, true)
                            context.startActivity(intent)

                            val adIdgeo = this.arguments?.getString(CONST.IntentKey.KEY_17)

                            Application.APP.get()!!
                                .sentEvent(
                                    "ChefTalk_Home_ChefApp_900074",
                                    "Click_Video",
                                    "A::" + adIdgeo + "_B::视频:" + item.title + "_C::" + item.id + "_D::" + indexOf + "_E::" +
                                            "_F::" + "_G::" + "视频详情点击"
                                )

                        }
                    }
                    is PostBoList -> {
                        // As for videos, the index is taken among PostBoList entries only.
                        val videoItems = items
                            .filterIsInstance<PostBoList>()
                        val indexOf = videoItems
                            .indexOf(item)

                        context?.let { context ->
                            val postBo = Gson().let{
                                val json = it.toJson(item)
                                it.fromJson(json, PostBo::class.java)
                            }
                            val intent = Intent(context, PostDetailsActivity::class.java)
                            intent.putExtra("TOPIC_ID", item.id)
                            intent.putExtra(CONST.IntentKey.POSTBOKEY, postBo)
                            context.startActivity(intent)
                        }

                        val abTestValue = StringUtil.getAbTestValue(item.abTest)

                        // Unlike the video branch, this event is sent even when context is null
                        // and no screen opens.
                        Application.APP.get()!!
                            .sentEvent(
                                "ChefTalk_Home_ChefApp_900074",
                                "Click_Post",
                                "A::视频-" + abTestValue + "_B::帖子:" + item.title + "_C::" + item.id + "_D::" + indexOf + "_E::" +
                                        "_F::" + item.aid + "_G::" + "帖子详情点击"
                            )

                    }

                }

            }
            R.id.videoSearchHeader -> {
                Application.APP.get()!!
                    .sentEvent(
                        "Header_ChefApp_900074",
                        "Search",
                        "A::HeaderButton_B::_C::_D::_E::_F::_G::搜索:SearchBar"
                    )

                startActivity(SearchMenuActivity::class.java)
            }
        }
    }

    // 刷新状态
    val refreshStatus = ObservableInt(0)

    /**
     * Page to request next. It is shared with eventLoad, advanced before each load-more request
     * and stepped back when a later page fails.
     */
    val pageNo = AtomicInteger(1)

    private val mTopRefresh = AtomicBoolean(false)

    fun onPause() {
        // Saves pageNo so that onResume can restore it; any advance made in between, for example
        // by eventLoad, is dropped on resume.
        realPageNo.set(pageNo.get())
    }

    fun onResume() {
        pageNo.set(realPageNo.get())
    }

    /**
     * Refresh resets pageNo to the first page, so the page-1 clearing in fetchData's callback
     * runs here.
     */
    val onRefreshCommand = BindingAction {
        Logger.i(javaClass.simpleName + ";onRefreshCommand method ")
        mTopRefresh.set(true)
        pageNo.set(1)

        // 开启刷新状态
        refreshStatus.set(0)
        // pageNo is reset before the request so the request asks for the first page.
        fetchData()
    }

    val onLoadMoreCommand = BindingAction{
        Logger.i(javaClass.simpleName + ";onLoadMoreCommand method ")
        // Advances before fetching. If the request fails, fetchData steps it back: 2 becomes 3 and
        // then returns to 2, so the next load-more asks for page 3 again.
        pageNo.set(pageNo.get()+1)

        // 开启刷新状态
        refreshStatus.set(0)
        fetchData()

    }

    /**
     * Holds the pageNo saved by onPause. It starts at 1, so an onResume before any onPause resets
     * pageNo to 1.
     */
    private val realPageNo = AtomicInteger(1)

    fun fetchData() {
        // The request body is a map holding pageNum and a nested param map with cateId from the
        // fragment arguments; eventLoad builds the same shape.
        APIClient.getInstance()
            .apiInterface
            .qbHomePageVideoList(
                ZR.getDataMap().also {
                    it["pageNum"] = pageNo.get()
                    it["param"] = ZR.getDataMap().also {
                        it["cateId"] = getFragmentArguments().getInt(CONST.IntentKey.KEY_13)

                    }
                }
            )
            .enqueue(object : ZCallBack<RespBody<ApiHomePageVideoListData>>() {
                override fun callBack(response: RespBody<ApiHomePageVideoListData>?) {

                    // 结束刷新状态
                    refreshStatus.set(1)

                    // On page 1, old videos and posts are dropped. filterIsInstance returns a new
                    // list, so removing them one by one does not change the list it iterates.
                    if (pageNo.get() == 1) {
                        items.filterIsInstance<PostBoList>().apply {
                            if (this.isNotEmpty())
                                forEach { items.remove(it) }
                        }
                        items.filterIsInstance<VideoList>().apply {
                            if (this.isNotEmpty())
                                forEach { items.remove(it) }
                        }
                    }

                    // fail is the callback's own flag. pageNo is stepped back only when above 1,
                    // so it never drops below the first page.
                    if (fail) {
                        if (pageNo.get() > 1) {
                            pageNo.set(pageNo.get() -1)
                        }

                        // The placeholder is added only when nothing at all is listed; a remaining
                        // header or earlier page keeps it out.
                        if (items.isEmpty()) {
                            items.add(ItemEmptyModel())
                        }
                    } else {
                        // On success, any empty placeholder is removed and the returned video
                        // (form 0) or post is added.
                        items.filterIsInstance<ItemEmptyModel>().apply {
                            if (this.isNotEmpty())
                                forEach { items.remove(it) }
                        }
                        // A missing form is treated as -1 and takes the post branch. Null data, or
                        // a null chosen field, adds nothing.
                        response?.data?.also { data ->
                            if ((data.form ?: -1) == 0) {
                                data.videoList?.also {
                                    // Attaching onClick lets the entry's layout send taps back to
                                    // the handler above.
                                    it.onClick = onClick
                                    items.add(it)
                                }
                            } else {
                                data.postBoList?.also {
                                    it.onClick = onClick
                                    items.add(it)
                                }
                            }
                        }
                    }
                }
            })
    }

    fun eventLoad(call : (videos: List<VideoList>) -> Unit) {
        // Advances the shared pageNo before requesting. On failure, call gets an empty list and
        // pageNo is not rolled back; on success, it gets the returned video, if any.
        pageNo.set(pageNo.get() +1)

        // Uses the same request as fetchData but leaves items and refreshStatus untouched.
        APIClient.getInstance()
            .apiInterface
            .qbHomePageVideoList(
                ZR.getDataMap().also {
                    it["pageNum"] = pageNo.get()
                    it["param"] = ZR.getDataMap().also {
                        it["cateId"] = getFragmentArguments().getInt(CONST.IntentKey.KEY_13)

                    }
                }
            )
            .enqueue(object : ZCallBack<RespBody<ApiHomePageVideoListData>>() {
                override fun callBack(response: RespBody<ApiHomePageVideoListData>?) {
                    if (fail) {
                        call(emptyList())
                    } else {
                        // A post response (form other than 0) or a missing video yields an empty
                        // list, so callers receive zero or one video.
                        call(listOfNotNull(response?.data?.takeIf { (it.form ?: -1) == 0 }?.videoList))
                    }
                }
            })
    }

    fun onRecyclerViewExposure(adapterIndex: Int, visible: Boolean) {
        // Nothing is reported while items is empty. adapterIndex indexes items directly, so
        // adapter positions must line up with the list.
        if (visible && items.isNotEmpty()) {
            Logger.i(javaClass.simpleName + ";onRecyclerViewExposure method ; index = " + adapterIndex)

            val any  = items[adapterIndex]
            if (any is VideoList) {
                // A missing argument becomes an empty string in the label.
                val adIdgeo = this.arguments?.getString(CONST.IntentKey.KEY_17) ?: ""

                // D here is the adapter position, whereas click events carry the index among
                // entries of the same type.
                Application.APP.get()!!
                    .sentEvent(
                        "ChefTalk_Home_ChefApp_900074",
                        "Impression",
                        "A::" + adIdgeo + "_B::视频:" + any.title + "_C::" + any.id + "_D::" + adapterIndex + "_E::" +
                                "_F::" + "_G::" + "视频展示"
                    )
            } else if (any is PostBoList) {
                // The post impression label ends after D, unlike the post click label.
                val abTestValue = StringUtil.getAbTestValue(any.abTest)

                Application.APP.get()!!
                    .sentEvent(
                        "ChefTalk_Home_ChefApp_900074",
                        "Impression",
                        "A::视频-" + abTestValue + "_B::帖子:" + any.title + "_C::" + any.id + "_D::" + adapterIndex
                    )
            }
        }
    }
}
