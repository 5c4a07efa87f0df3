/*
 * Runs a home page feed of video and post rows, shown in a RecyclerView below a head item, with an
 * empty placeholder when nothing loads and up to two injected carousels. fetchData requests the
 * page held in pageNo and merges the result into items. The pull-down and load-more commands
 * advance pageNo before fetching, and eventLoad advances the same counter while it searches for
 * video rows. The single onClick lambda is handed to the head and to every feed row, and it routes
 * taps by view id to activities and analytics events. The exposure callback logs one impression
 * per row and stores scroll depth, while onPause and onResume save and restore the page number.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.video.item

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.EditInfoActivity
import com.evvotia.cheftalk.activity.HuaTiXiangQingActivity
import com.evvotia.cheftalk.activity.qb.BaseViewModel
import com.evvotia.cheftalk.activity.qb.extension.BindingAction
import com.evvotia.cheftalk.activity.qb.module.ItemCompleteInfoTipModel
import com.evvotia.cheftalk.activity.qb.module.ItemEmptyModel
import com.evvotia.cheftalk.activity.qb.module.ItemSearchModel
import com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.CaiPuLingGanActivity
import com.evvotia.cheftalk.activity.qb.module.homePage.HomePageNotFoundDialogMsg
import com.evvotia.cheftalk.activity.qb.module.homePage.HomePageShowSatisfactionMsg
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ApiPageInspiredData
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemHotFood
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemHotFoodChild
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemHotFoodTendencyChild
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemLinGanHead
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemOperate
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemOperateChild
import com.evvotia.cheftalk.activity.qb.module.homePage.msg.HomePagerSmartRefreshLayoutStatusMsg
import com.evvotia.cheftalk.activity.qb.module.video.PageVideoActivity
import com.evvotia.cheftalk.activity.qb.view.VideoItemModel
import com.evvotia.cheftalk.activity.qb.view.global.ItemRecyclerViewModel
import com.evvotia.cheftalk.activity.qb.view.global.ItemSpaceModel
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailActivity
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.callback.ZCallBack
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity
import com.evvotia.cheftalk.resp.PostBo
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.JumpUtil
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.util.ZPreference
import com.evvotia.cheftalk.util.ZR
import com.evvotia.cheftalk.util.ZToast
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class HomePageVideoItemViewModel : BaseViewModel() {
    /**
     * This only ever rises: onRecyclerViewExposure raises it to the largest adapter index it has
     * seen.
     */
    var itemMaxIndex = 0 //已展示到的下标

    /**
     * This is read once, on first access, so later writes to KEY_8 in this session do not change
     * it, and each stored total builds on the value from session start.
     */
    val oldItemIndexCount by lazy { //上次频道或者退出app的时候曝光展示的视频个数
        ZPreference.pref.getInt(CONST.PrefKey.KEY_8, 0)
    }

    /**
     * Every row binds through variable id 1, and the row's class picks the layout.
     * ApiPageInspiredData goes through an OnItemBind, but that always sets the same layout.
     */
    val rvItems: OnItemBindClass<Any> = OnItemBindClass<Any>().apply {
        map(VideoList::class.java, 1, R.layout.qb_home_page_video_item_fragment_item)
        map(PostBoList::class.java, 1, R.layout.qb_home_page_video_post_item_fragment_item)
        map(ItemSearchModel::class.java, 1, R.layout.qb_item_search)
        map(ItemSpaceModel::class.java, 1, R.layout.qb_item_space)
        map(ItemLinGanHead::class.java, 1, R.layout.qb_item_lin_gan_head)
        map(ItemCompleteInfoTipModel::class.java, 1, R.layout.qb_item_complete_info_tip)
        map(ItemEmptyModel::class.java, 1, R.layout.qb_item_empty_view)

        map(ItemOperate::class.java, 1, R.layout.operate_item)
        map(ItemOperateChild::class.java, 1, R.layout.operate_item_child)

        map(ItemHotFood::class.java, 1, R.layout.hot_food_item)
        map(ItemHotFoodChild::class.java, 1, R.layout.hot_food_item_child)
        map(ItemHotFoodTendencyChild::class.java, 1, R.layout.hot_food_tendency_item)

        map(ItemRecyclerViewModel::class.java, 1, R.layout.qb_item_recyclerview)
        map(
            ApiPageInspiredData::class.java,
            OnItemBind { itemBinding, position, item ->
                itemBinding.set(1, R.layout.qb_item_ling_gan)
            }
        )
    }


    /**
     * Rows are matched by simple class name. The head, tip, search, empty, space and carousel rows
     * take span 2, and every other row, such as a video or post, takes span 1. It reads items
     * live, so position must be a valid index into items.
     */
    val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (items[position].javaClass.simpleName == ItemCompleteInfoTipModel::class.java.simpleName
                || items[position].javaClass.simpleName == ItemSearchModel::class.java.simpleName
                || items[position].javaClass.simpleName == ItemEmptyModel::class.java.simpleName
                || items[position].javaClass.simpleName == ItemSpaceModel::class.java.simpleName
                || items[position].javaClass.simpleName == ItemLinGanHead::class.java.simpleName
                || items[position].javaClass.simpleName == ItemRecyclerViewModel::class.java.simpleName
            )
                2
            else
                1
        }
    }
    /**
     * The feed in display order. The top-refresh insert in fetchData expects the head item at
     * index 0.
     */
    val items: ObservableArrayList<Any> = ObservableArrayList()

    /**
     * The next page to request. fetchData, eventLoad, both commands and onPause/onResume all share
     * it.
     */
    private val pageNo = AtomicInteger(1)

    /**
     * Set by the pull-down command, then read and cleared in fetchData's callback.
     */
    private val mTopRefresh: AtomicBoolean = AtomicBoolean(false) //下拉刷新

    /**
     * 0 while a request is pending, 1 once any response arrives (failures included), and 2 when a
     * successful page yields no rows.
     */
    val refreshStatus: ObservableInt =
        ObservableInt(0)//刷新状态
    val completeInfoVisible: ObservableInt = ObservableInt(View.GONE)//补充信息
    /**
     * Counts rows appended on the non-top-refresh path, the first load included; the carousel
     * inserts at 7 and 33 depend on it.
     */
    var loadSize = 0//已加载的数据数量
    /**
     * Set from outside. A null result, or a null function, means no carousel is inserted, and the
     * last argument "1" or "2" says which carousel is asked for.
     */
    var call: ((Function2<Any, View, Unit>, OnItemBindClass<Any>, String, String) -> ItemRecyclerViewModel?)? = null

    /**
     * Used as the first argument of every analytics event sent here.
     */
    val category = "ChefTalk_Home_ChefApp_900074"

    /**
     * 灵感点击事件
     */
    private val onClick: (Any, View) -> Unit = { item: Any, view: View ->
        when (view.id) {
            // The same lambda serves the head and every row, so each branch checks the item's type
            // and does nothing for other types.
            R.id.cl_menuLayout -> {
                // The D field is the item's index converted to Int and lowered by one, so an index
                // of 3 reports D::2.
                if (item is ItemHotFoodChild) {
                    (Application.APP.get() as Application).sentEvent(
                        category, "Click_Recipe",
                        "A::首页:HotListBanner:" + (item.bannerName) + "_B::菜谱:" + (item.recipeTitle) +
                                "_C::" + (item.artId) + "_D::" + (item.index.toInt() - 1) + "_E::_F::_G::菜谱详情点击"
                    )
                    val intent = Intent(context, RecipeDetailActivity::class.java)
                    // The id extra is added only when artId is non-null and non-empty, while the
                    // title extra is always set.
                    if (item.artId != null) {
                        if (!TextUtils.isEmpty(item.artId)) {
                            intent.putExtra("id", item.artId)
                        }
                    }
                    intent.putExtra("title", item.recipeTitle)
                    context?.startActivity(intent)
                } else if (item is ItemHotFoodTendencyChild) {
                    (Application.APP.get() as Application).sentEvent(
                        category, "Click_Recipe",
                        "A::首页:HotListBanner:" + (item.bannerName) + "_B::菜谱:" + (item.recipeTitle) +
                                "_C::" + (item.artId) + "_D::" + (item.index.toInt() - 1) + "_E::_F::_G::菜谱详情点击"
                    )
                    val intent = Intent(context, RecipeDetailActivity::class.java)
                    if (item.artId != null) {
                        if (!TextUtils.isEmpty(item.artId)) {
                            intent.putExtra("id", item.artId)
                        }
                    }
                    intent.putExtra("title", item.recipeTitle)
                    context?.startActivity(intent)
                }
            }
            R.id.cl_operate_menuLayout -> { //侧滑的卡片点击
                if (item is ItemOperateChild) {
                    // Type 0 opens a recipe and type 1 opens a post; any other type does nothing,
                    // and no event is sent for it.
                    when (item.type) {
                        0 -> {
                            (Application.APP.get() as Application).sentEvent(
                                category, "Click",
                                "A::首页:侧滑卡片:" + (item.bannerName) + "_B::菜谱:" + (item.recipeTitle) +
                                        "_C::" + (item.artId) + "_D::" + (item.index) + "_E::_F::_G::菜谱详情点击"
                            )
                            val intent = Intent(context, RecipeDetailActivity::class.java)
                            if (item.artId != null) {
                                if (!TextUtils.isEmpty(item.artId)) {
                                    intent.putExtra("id", item.artId)
                                }
                            }
                            intent.putExtra("title", item.recipeTitle)
                            context?.startActivity(intent)
                        }
                        1 -> {
                            (Application.APP.get() as Application).sentEvent(
                                category, "Click",
                                "A::首页:侧滑卡片:" + (item.bannerName) + "_B::帖子:" + (item.recipeTitle) +
                                        "_C::" + (item.artId) + "_D::" + (item.index) + "_E::_F::_G::帖子详情点击"
                            )
                            val intent = Intent(context, PostDetailsActivity::class.java)
                            // artId must hold a number here, because toLong throws on anything
                            // else.
                            intent.putExtra("TOPIC_ID", item.artId.toLong())
                            context?.startActivity(intent)
                        }
                    }
                }
            }
            R.id.cl_styleList -> {   //热榜点击
                if (item is ItemHotFood) {
                    (Application.APP.get() as Application).sentEvent(
                        category, "Click", "A::首页:HotListBanner_B::" + (item.listTitle) + "-" + (item.title) +
                                "_C::_D::_E::_F::_G::点击查看全部榜单"
                    )
                    JumpUtil.judgeJump(view, 48, "https://hotlist.example/hotlist", "")
                }
            }
            R.id.itemCompleteInfoTipClose -> {
                completeInfoVisible.set(View.GONE)
                // Both keys carry the user id as a suffix, so each account keeps its own dismissal
                // time (epoch milliseconds) and override flag.
                ZPreference.put(
                    "ONE_WEEK_OR_NOT" + ZPreference.getUserId(),
                    System.currentTimeMillis()
                )
                ZPreference.put(
                    "MANUAL_OVERRIDE" + ZPreference.getUserId(), true
                )
            }
            R.id.itemCompleteInfoTipImprove -> {
                startActivity(EditInfoActivity::class.java)
            }
            R.id.lingGanItem -> {
                // This is posted before the type check, so it fires for any item tapped on this
                // view.
                EventBus.getDefault()
                    .post(HomePageNotFoundDialogMsg(false, true, 3))
                if (item is VideoList) {
                    context?.run {
                        // The position reported is the row's index in items minus the head. The
                        // player gets the row's index in the list handed over, which holds only
                        // VideoList rows, in feed order.
                        var postion =
                            if (items.filterIsInstance<ItemLinGanHead>().isNotEmpty()) items.indexOf(
                                item
                            ) - 1 else items.indexOf(item)
                        // Only VideoList rows go in, with posts and carousels left out, so this
                        // index can differ from postion. For items [head, video, post, video],
                        // tapping the second video gives postion 2 but KEY_5 1.
                        val videoList = items.filterIsInstance<VideoList>()
                        val videos = VideoItemModel.convertHomePage(videoList)
                        // KEY_10 forwards the KEY_13 value from the fragment's arguments.
                        val bundle = getFragmentArguments()
                        val intent = Intent(context, PageVideoActivity::class.java).apply {
                            putExtra(CONST.IntentKey.KEY_5, videoList.indexOf(item))
                            putExtra(
                                CONST.IntentKey.KEY_10,
                                bundle.getInt(CONST.IntentKey.KEY_13)
                            )
                            putExtra(CONST.IntentKey.KEY_9, HomePageVideoItemFragment::class.java.simpleName)
                            putParcelableArrayListExtra(CONST.IntentKey.KEY_7, videos)
                            putExtra(CONST.IntentKey.KEY_16, true)
                        }
                        startActivity(intent)
                        (Application.APP.get() as Application).sentEvent(
                            category,
                            "Click_Video",
                            "A::视频-" + "B::视频:" + (item.title) + "_C::" + (item.id) + "_D::" + postion + "_E::" + "_F::_G::视频详情点击"
                        )
                    }
                } else if (item is PostBoList) {
                    val postion =
                        if (items.filterIsInstance<ItemLinGanHead>().isNotEmpty()) items.indexOf(item) - 1 else items.indexOf(
                            item
                        )
                    context?.let {
                        // The row is serialised and then parsed as PostBo, so fields carry over
                        // wherever the JSON names match and the rest keep PostBo's defaults.
                        val gson = Gson()
                        val json = gson.toJson(item)
                        val postBo: PostBo = gson.fromJson(json, PostBo::class.java)
                        Intent(context, PostDetailsActivity::class.java).run {
                            // TOPIC_ID takes item.id as it stands.
                            putExtra("TOPIC_ID", item.id)
                            putExtra(CONST.IntentKey.POSTBOKEY, postBo)
                            it.startActivity(this)
                        }
                    }
                    val value =
                        StringUtil.getAbTestValue(item.abTest) //A:视频- B::帖子标题+utm
                    (Application.APP.get() as Application).sentEvent(
                        category,
                        "Click_Post",
                        "A::视频-" + (value) + "_B::帖子:" + (item.title) + "_C::" + (item.id) + "_D::" + postion +
                                "_E::" + "_F::" + (item.aid) + "_G::帖子详情点击"
                    )
                }
            }
            R.id.styleTitle -> {//头部点击
                if (item is ItemOperate) {
                    (Application.APP.get() as Application).sentEvent(
                        category, "Click",
                        "A::首页:侧滑卡片:" + (item.title) + "_B::_C::_D::" + (item.index) + "_E::_F::_G::顶部点击"
                    )
                    // Type 0 opens the recipe inspiration screen with inspired as a string, and
                    // type 1 opens the topic screen with inspired parsed as a Long; other types
                    // only send the event.
                    when (item.type) {
                        0 -> {
                            val intent = Intent(context, CaiPuLingGanActivity::class.java)
                            intent.putExtra(
                                CONST.IntentKey.KEY_15, (item.inspired).toString()
                            )
                            context?.startActivity(intent)
                        }
                        1 -> {
                            val intent = Intent(context, HuaTiXiangQingActivity::class.java)
                            intent.putExtra("TOPIC_ID", item.inspired.toLong())
                            context?.startActivity(intent)
                        }
                    }
                }
            }
            R.id.tvViewAllList -> { //查看详情
                if (item is ItemOperate) {
                    (Application.APP.get() as Application).sentEvent(
                        category, "Click",
                        "A::首页:侧滑卡片:" + (item.title) + "_B::_C::_D::" + (item.index) + "_E::_F::_G::查看详情"
                    )
                    // This is the same navigation as the styleTitle branch; only the event label
                    // differs.
                    when (item.type) {
                        0 -> {
                            val intent = Intent(context, CaiPuLingGanActivity::class.java)
                            intent.putExtra(
                                CONST.IntentKey.KEY_15, (item.inspired).toString()
                            )
                            context?.startActivity(intent)
                        }
                        1 -> {
                            val intent = Intent(context, HuaTiXiangQingActivity::class.java)
                            intent.putExtra("TOPIC_ID", item.inspired.toLong())
                            context?.startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    //下拉刷新：请求下一页并插入到头部之后
    val onRefreshCommand = BindingAction {
        Logger.i(javaClass.simpleName + ";onRefreshCommand method ")
        mTopRefresh.set(true)
        // Pull-down asks for the next page, not page 1, and fetchData puts those rows directly
        // under the head.
        pageNo.set(pageNo.get() + 1)
        refreshStatus.set(0)
        fetchData()
    }

    //上拉加载更多
    val onLoadMoreCommand = BindingAction {
        Logger.i(javaClass.simpleName + ";onLoadMoreCommand method ")
        pageNo.set(pageNo.get() + 1)
        refreshStatus.set(0)
        fetchData()
    }

    /**
     * Refetches the current page without moving pageNo. When that page is 1, the existing video
     * and post rows are cleared before the new ones are added.
     */
    override fun onRefresh() {
        super.onRefresh()
        fetchData()
    }

    /**
     * This shares pageNo with fetchData, so every call moves the feed's page forward too. Pages
     * whose rows have no form-0 video are skipped by calling again with the next page. A failure
     * or an empty page (the feed's end) ends the chain with an empty list. Paging continues until
     * a page yields at least one video, comes back empty, or a request fails; a failed request
     * moves the page back.
     */
    fun eventLoad(call: (List<VideoList>) -> Unit) {
        pageNo.set(pageNo.get() + 1)
        // Captured so that the failure path can tell whether pageNo has moved since this request.
        val requestedPage = pageNo.get()
        val dataMap = ZR.getDataMap()
        dataMap["pageNum"] = pageNo.get()
        APIClient.getInstance().apiInterface.togetherList(dataMap)
            .enqueue(object : ZCallBack<RespBody<List<ApiHomePageVideoListData>>>() {
                override fun callBack(response: RespBody<List<ApiHomePageVideoListData>>?) {
                    if (fail) {
                        // The page moves back only if pageNo still equals the page this call asked
                        // for. If another load has moved it in the meantime, its value is kept.
                        pageNo.compareAndSet(requestedPage, requestedPage - 1)
                        call.invoke(listOf<VideoList>())
                    } else {
                        val data =
                            response?.data as MutableList<ApiHomePageVideoListData>? ?: listOf()
                        val mapNotNull =
                            data.filter { (it.form ?: -1) == 0 }.filter { it.videoList != null }
                                .mapNotNull { it.videoList }
                        // Example: page 5 holds only posts, so the call moves to page 6. If page 6
                        // holds two form-0 videos, call receives those two.
                        if (mapNotNull.isEmpty() && data.isNotEmpty()) {
                            eventLoad(call)
                        } else call.invoke(mapNotNull)
                    }
                }
            })
    }

    /**
     * This does not change pageNo itself; callers that want a new page move it first.
     */
    fun fetchData() {
        val dataMap = ZR.getDataMap()
        dataMap["pageNum"] = pageNo.get()
        APIClient.getInstance().apiInterface.togetherList(dataMap)
            .enqueue(object : ZCallBack<RespBody<List<ApiHomePageVideoListData>>>() {
                override fun callBack(response: RespBody<List<ApiHomePageVideoListData>>?) {
                    // Status 1 and its message go out for failed responses too, before the outcome
                    // is checked.
                    refreshStatus.set(1)//刷新成功
                    EventBus.getDefault().post(
                        HomePagerSmartRefreshLayoutStatusMsg(
                            1
                        )
                    )
                    // The head is added only if absent. On an empty list it lands at index 0;
                    // otherwise it is appended to the end.
                    if (items.filterIsInstance<ItemLinGanHead>().isEmpty()) items.add(
                        ItemLinGanHead(
                            onClick,
                            this@HomePageVideoItemViewModel.completeInfoVisible
                        )
                    )
                    if (pageNo.get() == 1) {//类型为 VideoList 且类型为 PostBoList 的清空
                        // filterIsInstance builds a separate list, so removing from items inside
                        // the loop is fine. Only video and post rows go, and the head, carousels
                        // and placeholder stay.
                        items.filterIsInstance<PostBoList>().forEach { items.remove(it) }
                        items.filterIsInstance<VideoList>().forEach { items.remove(it) }
                    }
                    if (fail) {
                        // Moving the page back makes the next attempt ask for the same page again,
                        // and pageNo never drops below 1 here.
                        if (pageNo.get() > 1) pageNo.set(pageNo.get() - 1)
                        mTopRefresh.set(false)
                        // The placeholder is added only when nothing but the head is present, so a
                        // second failure adds no second placeholder.
                        if (items.all { it is ItemLinGanHead }) items.add(ItemEmptyModel())
                    } else {
                        items.filterIsInstance<ItemEmptyModel>().forEach { items.remove(it) }
                        val tmp = arrayListOf<Any>()
                        val data =
                            response?.data as MutableList<ApiHomePageVideoListData>? ?: listOf()
                        // Form 0 yields the video row, and any other form, null included, yields
                        // the post row. A row whose matching sub-object is null is skipped.
                        data.forEach { index ->
                            if ((index.form ?: -1) == 0) {
                                index.videoList?.also {
                                    // Every row gets this view model's onClick, so taps on it come
                                    // back to the lambda above.
                                    it.onClick = onClick
                                    tmp.add(it)
                                }
                            } else {
                                index.postBoList?.also {
                                    it.onClick = onClick
                                    tmp.add(it)
                                }
                            }
                        }
                        // An empty page ends the load with status 2, clears the top-refresh
                        // flag and returns before loadSize changes.
                        if (tmp.isEmpty()) { //无更多数据
                            // pageNo stays on this empty page number, so the next load-more asks
                            // for the page after it.
                            ZToast.toast("没有更多数据")
                            mTopRefresh.set(false)
                            refreshStatus.set(2)//无更多数据
                            EventBus.getDefault().post(
                                HomePagerSmartRefreshLayoutStatusMsg(
                                    2
                                )
                            )//无更多数据
                            return
                        }
                        // A top refresh slots the new page directly under the head item at index
                        // 0, ahead of older rows, and bypasses loadSize, so those rows never
                        // trigger the injected carousels. A failed or empty page clears the flag
                        // above, so it never carries over to a later load-more.
                        if (mTopRefresh.getAndSet(false)) {
                            items.addAll(1, tmp)
                        } else {
                            // Example: a first page of 10 rows puts rows 1–6 after the head, then
                            // carousel "1", then rows 7–10. Carousel "2" goes in just before the
                            // 33rd row. Because loadSize only climbs here, each carousel is asked
                            // for at most once.
                            tmp.forEach {
                                loadSize++
                                if (loadSize == 7) {
                                    call?.invoke(onClick, rvItems, category, "1")
                                        ?.run {
                                            items.add(this)
                                        }
                                } else if (loadSize == 33) {
                                    call?.invoke(onClick, rvItems, category, "2")
                                        ?.run {
                                            items.add(this)
                                        }
                                }
                                items.add(it)
                            }
                        }
                    }
                }
            })
    }

    /**
     * 曝光
     */
    fun onRecyclerViewExposure(adapterIndex: Int, visible: Boolean, title: String?) {
        // The stored value is this session's deepest index plus the count from earlier sessions:
        // with 40 stored before and a scroll to index 25, 65 is written.
        if (adapterIndex > itemMaxIndex) {
            itemMaxIndex = adapterIndex
            ZPreference.put(CONST.PrefKey.KEY_8, itemMaxIndex + oldItemIndexCount)
        }
        // onResume stays false until onResume() is called, so this check is skipped before then
        // and after onPause.
        if (pageNo.get() == 2 && onResume.get()) { //頁面顯示了，且滑動到第二頁
            Logger.i(
                HomePageVideoItemViewModel::class.java.simpleName + ";onRecyclerViewExposure method;" +
                        "itemMaxIndex=" + itemMaxIndex + ";oldItemIndexCount=" + oldItemIndexCount
            )
            // Each exposure call that meets these conditions posts the message again; nothing here
            // limits it to a single post.
            if (itemMaxIndex + oldItemIndexCount >= 100) { //累计浏览100个，弹出提示
                EventBus.getDefault()
                    .post(HomePageShowSatisfactionMsg(3))
            }
        }
        if (visible && !items.isEmpty()) { //展示
            // adapterIndex is used directly as an index into items.
            items[adapterIndex].let {
                if (it is VideoList) {
                    // isShow makes the impression fire once per row object, however often the row
                    // scrolls back into view.
                    if (!it.isShow) {
                        val postion =
                            if (items.filterIsInstance<ItemLinGanHead>().isNotEmpty()) items.indexOf(
                                it
                            ) - 1 else items.indexOf(it)
                        (Application.APP.get() as Application).sentEvent(
                            category, "Impression",
                            "A::视频-" + "_B::视频:" + (it.title) + "_C::" + (it.id) + "_D::" + postion
                        )
                        it.isShow = true
                    }
                } else if (it is PostBoList) {
                    if (!it.isShow) {
                        val postion =
                            if (items.filterIsInstance<ItemLinGanHead>().isNotEmpty()) items.indexOf(
                                it
                            ) - 1 else items.indexOf(it)
                        val value =
                            StringUtil.getAbTestValue(it.abTest) //A:视频- B::帖子标题+utm
                        (Application.APP.get() as Application).sentEvent(
                            category, "Impression",
                            "A::视频-" + (value) + "_B::帖子:" + (it.title) + "_C::" + (it.id) + "_D::" + postion
                        )
                        it.isShow = true
                    }
                }
            }
        }
    }

    /**
     * Starts at 1, so calling onResume before any onPause resets pageNo to 1.
     */
    private val realPageNo = AtomicInteger(1) //真正的页数
    private val onResume = AtomicBoolean(false)


    /**
     * 记录暂停时的页数
     */
    fun onPause() {
        realPageNo.set(pageNo.get())
        onResume.set(false)
    }

    //恢复暂停前的页数
    fun onResume() {
        // Restores the page saved at pause, which undoes any change to pageNo made while paused,
        // for example by eventLoad.
        pageNo.set(realPageNo.get())
        onResume.set(true)
    }

    fun onDestroy() {
    }
}
