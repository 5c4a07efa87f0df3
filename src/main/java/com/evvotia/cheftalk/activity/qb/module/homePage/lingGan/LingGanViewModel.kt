/*
 * Runs the inspiration feed on the home page: it pages a post and ad list from the server into one
 * observable list that backs a two-column grid, and routes clicks on that list to other screens.
 * Refresh, load-more and the base refresh all funnel into fetchData, which shares the page
 * counter, the clear-all flag and loadSize with the reply callback. The callback keeps one head
 * item, replaces or appends the page, splices nested carousel rows at fixed running counts, and
 * renumbers every post and ad. onRecyclerViewExposure reads the same list by adapter position to
 * send impressions once per item and persist how far the user has scrolled.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.lingGan

import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.EditInfoActivity
import com.evvotia.cheftalk.activity.HuaTiXiangQingActivity
import com.evvotia.cheftalk.activity.SearchMenuActivity
import com.evvotia.cheftalk.activity.qb.BaseViewModel
import com.evvotia.cheftalk.activity.qb.extension.BindingAction
import com.evvotia.cheftalk.activity.qb.module.ItemCompleteInfoTipModel
import com.evvotia.cheftalk.activity.qb.module.ItemEmptyModel
import com.evvotia.cheftalk.activity.qb.module.ItemSearchModel
import com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.CaiPuLingGanActivity
import com.evvotia.cheftalk.activity.qb.module.homePage.HomePageNotFoundDialogMsg
import com.evvotia.cheftalk.activity.qb.module.homePage.HomePageShowSatisfactionMsg
import com.evvotia.cheftalk.activity.qb.module.homePage.msg.HomePagerSmartRefreshLayoutStatusMsg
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

import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

import org.greenrobot.eventbus.EventBus

/**
 * Holds the feed list, the grid and binding setup, the click router and the paging state; all item
 * models in items receive onClick so one handler serves every row.
 */
@NBSInstrumented
class LingGanViewModel : BaseViewModel() {

    /**
     * Highest adapter position reported by onRecyclerViewExposure during this instance's lifetime;
     * it only grows.
     */
    var itemMaxIndex = 0
    /**
     * Read from preferences once, on first use, so it stays fixed for this instance while the same
     * key keeps being rewritten as itemMaxIndex plus this value; a later instance therefore starts
     * from the running total.
     */
    val oldItemIndexCount: Int by lazy { ZPreference.pref.getInt(CONST.PrefKey.KEY_6, 0) }
    /**
     * Factory supplied from outside that builds a nested horizontal list row from the click
     * handler, the binding map, the analytics category and a slot label ("1" or "2"); when it is
     * unset or returns null, no carousel row is inserted.
     */
    var call: ((((Any, View) -> Unit),
               OnItemBindClass<Any>,
               String, String) -> ItemRecyclerViewModel?)? = null
    /**
     * Binding map handed to call for the nested list rows: every class binds to variable id 1 with
     * its own layout, and ApiPageInspiredData uses a per-item binder that currently always picks
     * the same layout.
     */
    val rvItems = OnItemBindClass<Any>()
            .map(
                    ItemCompleteInfoTipModel::class.java,
                    1,
                    R.layout.qb_item_complete_info_tip
            )
            .map(
                    ItemSearchModel::class.java,
                    1,
                    R.layout.qb_item_search
            )
            .map(
                    ItemEmptyModel::class.java,
                    1,
                    R.layout.qb_item_empty_view
            )
            .map(
                    ItemSpaceModel::class.java,
                    1,
                    R.layout.qb_item_space
            )
            .map(
                    ItemLinGanHead::class.java,
                    1,
                    R.layout.qb_item_lin_gan_head
            )
            .map(
                    ItemOperate::class.java,
                    1,
                    R.layout.operate_item
            )
            .map(
                    ItemOperateChild::class.java,
                    1,
                    R.layout.operate_item_child
            )
            .map(
                    ItemHotFood::class.java,
                    1,
                    R.layout.hot_food_item
            )
            .map(
                    ItemHotFoodChild::class.java,
                    1,
                    R.layout.hot_food_item_child
            )
            .map(
                    ItemHotFoodTendencyChild::class.java,
                    1,
                    R.layout.hot_food_tendency_item
            )
            .map(
                    ItemRecyclerViewModel::class.java,
                    1,
                    R.layout.qb_item_recyclerview
            )
            .map(
                    ApiPageInspiredData::class.java,
                    OnItemBind<ApiPageInspiredData> { itemBinding, _, _ ->
                        itemBinding.set(
                                1,
                                R.layout.qb_item_ling_gan
                        )
                    }
            )
    /**
     * Backing list for the main grid; mutating it notifies the bound adapter, and exposure
     * handling indexes it directly by adapter position, so order here must match the adapter.
     */
    val items = ObservableArrayList<Any>()

    /**
     * Page number sent as pageNum; starts at 1, is advanced before each refresh or load-more, and
     * is rolled back when a reply fails or comes back empty.
     */
    private val pageNo = AtomicInteger(1)
    /**
     * Set by onRefreshCommand so the next successful page is inserted at index 1 instead of
     * appended; every reply path that handles data resets it to false.
     */
    private val mClearAllItemsStatus = AtomicBoolean(false)
    /**
     * Loading state for the layout: set to 0 when a request starts, 1 when any reply arrives, and
     * 2 when a page comes back empty.
     */
    val refreshStatus = ObservableInt(0)
    /**
     * Visibility of the complete-profile tip; shared with ItemLinGanHead and set to GONE when the
     * user closes the tip.
     */
    val completeInfoVisible = ObservableInt(View.GONE)
    /**
     * Analytics category sent with most events here; the search click uses its own category.
     */
    val category = "ChefTalk_Home_ChefApp_900074"


    /**
     * Reloads using the current page number without advancing it; when pageNo is still 1 the
     * callback clears old feed items first.
     */
    override fun onRefresh() {
        super.onRefresh()
        fetchData()
    }

    /**
     * Single click handler for every row, dispatched by the clicked view's id; each branch checks
     * the item's type before use, so a matching id with an unexpected item type does nothing.
     */
    val onClick: (Any, View) -> Unit = { item, v ->
        when (v.id) {
            R.id.itemSearch -> {
                // Logs the search tap under its own header category before opening the search
                // screen.
                Application.APP.get()!!.sentEvent("Header_ChefApp_900074", "Search",
                        "A::HeaderButton_B::_C::_D::_E::_F::_G::搜索:SearchBar")
                startActivity(SearchMenuActivity::class.java)
            }
            R.id.itemCompleteInfoTipImprove -> {
                startActivity(EditInfoActivity::class.java)
            }
            // Closing the tip hides it and stores the close time and a manual flag under keys
            // suffixed with the user id, so each user's choice is stored separately.
            R.id.itemCompleteInfoTipClose -> {
                completeInfoVisible.set(View.GONE)
                ZPreference.put("ONE_WEEK_OR_NOT" + ZPreference.getUserId(), System.currentTimeMillis())
                ZPreference.put("MANUAL_OVERRIDE" + ZPreference.getUserId(), true)
            }
            // A feed card tap first posts a HomePageNotFoundDialogMsg, then branches on isAd: ads
            // go through JumpUtil with their link data, posts open the post detail screen.
            R.id.lingGanItem -> {
                EventBus.getDefault().post(HomePageNotFoundDialogMsg(false, true, 1))
                if (item is ApiPageInspiredData) {
                    // gaIndex counts ads and posts separately (see the renumbering at the end of
                    // fetchData), so the D field is the position among items of the same kind.
                    if (item.isAd == 1) {
                        Logger.i(this::class.java.simpleName + " ;item click ; " + "isAd == 1 " + "index =" + item.gaIndex)
                        //广告点位点击
                        Application.APP.get()!!.sentEvent(category, "Click",
                                "A::灵感_B::营销广告:${item.adTitle}_C::_D::${item.gaIndex}_E::_F::_G::营销点位点击")
                        // A null linkType is passed as 0.
                        JumpUtil.judgeJump(v, item.linkType
                                ?: 0, item.link, item.minProgramId)
                    } else {
                        Logger.i(this::class.java.simpleName + " ;item click ; " + "isAd != 1 " + "index =" + item.gaIndex)
                        //发帖点击
                        Application.APP.get()!!.sentEvent(category, "Click_Post",
                                "A::灵感-${StringUtil.getAbTestValue(item.abTest)}_B::帖子:${item.title}_C::${item.id}_D::${item.gaIndex}_E::_F::${item.aid}_G::帖子详情点击")
                        // Nothing opens when context is null.
                        context?.let { ctx ->
                            val intent = Intent(context, PostDetailsActivity::class.java)
                            // Post ids are passed as Serializable under TOPIC_ID.
                            intent.putExtra("TOPIC_ID", item.id as Serializable?)
                            intent.putExtra(
                                    CONST.IntentKey.POSTBOKEY,
                                    Gson().run {
                                        fromJson(
                                                toJson(item), PostBo::class.java
                                        )
                                    }
                            )
                            ctx.startActivity(intent)
                        }
                    }
                }
            }
            // Hot-list recipe cards come in two item types with the same handling: log, then open
            // recipe detail.
            R.id.cl_menuLayout -> {
                if (item is ItemHotFoodChild) {
                    //菜谱
                    Application.APP.get()!!
                            .sentEvent(
                                    category,
                                    "Click_Recipe",
                                    "A::首页:" +
                                            "HotListBanner:" +
                                            "${item.bannerName}" +
                                            "_B::菜谱:" +
                                            "${item.recipeTitle}" +
                                            "_C::${item.artId}" +
                                            "_D::${item.index.toInt() - 1}_E::_F::_G::菜谱详情点击")
                    val intent = Intent(context, RecipeDetailActivity::class.java)
                    // The id extra is added only for a non-empty artId; the title is always sent.
                    if (null != item.artId && !TextUtils.isEmpty(item.artId)) {
                        intent.putExtra("id", item.artId)
                    }
                    intent.putExtra("title", item.recipeTitle)
                    context?.startActivity(intent)
                } else if (item is ItemHotFoodTendencyChild) {
                    //菜谱
                    Application.APP.get()!!
                            .sentEvent(
                                    category,
                                    "Click_Recipe",
                                    "A::首页:" +
                                            "HotListBanner:" +
                                            "${item.bannerName}" +
                                            "_B::菜谱:" +
                                            "${item.recipeTitle}" +
                                            "_C::${item.artId}" +
                                            "_D::${item.index.toInt() - 1}_E::_F::_G::菜谱详情点击")
                    val intent = Intent(context, RecipeDetailActivity::class.java)
                    if (null != item.artId && !TextUtils.isEmpty(item.artId)) {
                        intent.putExtra("id", item.artId)
                    }
                    intent.putExtra("title", item.recipeTitle)
                    context?.startActivity(intent)
                }
            }
            // Carousel child cards pick a target by type: 0 opens recipe detail, 1 opens post
            // detail, other values do nothing.
            R.id.cl_operate_menuLayout -> {
                if (item is ItemOperateChild) {
                    when (item.type) {
                        0 -> {
                            //菜谱
                            Application.APP.get()!!
                                    .sentEvent(
                                            category,
                                            "Click",
                                            "A::首页:" +
                                                    "侧滑卡片:" +
                                                    "${item.bannerName}" +
                                                    "_B::菜谱:" +
                                                    "${item.recipeTitle}" +
                                                    "_C::${item.artId}" +
                                                    "_D::${item.index}_E::_F::_G::菜谱详情点击")
                            val intent = Intent(context, RecipeDetailActivity::class.java)
                            if (null != item.artId && !TextUtils.isEmpty(item.artId)) {
                                intent.putExtra("id", item.artId)
                            }
                            intent.putExtra("title", item.recipeTitle)
                            context?.startActivity(intent)
                        }
                        1 -> {
                            //帖子
                            Application.APP.get()!!.sentEvent(
                                    category, "Click",
                                    "A::首页:" +
                                            "侧滑卡片:" +
                                            "${item.bannerName}" +
                                            "_B::帖子:" +
                                            "${item.recipeTitle}" +
                                            "_C::${item.artId}" +
                                            "_D::${item.index}_E::_F::_G::帖子详情点击"
                            )
                            // artId must be numeric text here, because String.toLong throws
                            // NumberFormatException otherwise.
                            val intent = Intent(context, PostDetailsActivity::class.java)
                            intent.putExtra(
                                    "TOPIC_ID",
                                    item.artId.toLong()
                            )
                            context?.startActivity(intent)
                        }
                        else -> {

                        }
                    }
                }
            }
            // "View all" on a carousel row logs the tap, then opens the recipe list for type 0 or
            // the topic screen for type 1, using inspired as the key.
            R.id.tvViewAllList -> {
                if (item is ItemOperate) {
                    Application.APP.get()!!
                            .sentEvent(
                                    category, "Click",
                                    "A::首页:侧滑卡片:${item.title}_B::_C::_D::${item.index}_E::_F::_G::查看详情")
                    when (item.type) {
                        0 -> {
                            //菜谱
                            val intent = Intent(context, CaiPuLingGanActivity::class.java)
                            // Recipe targets receive inspired as a String, topic targets as a
                            // Long.
                            intent.putExtra(CONST.IntentKey.KEY_15, item.inspired.toString())
                            context?.startActivity(intent)
                        }
                        1 -> {
                            //帖子
                            val intent = Intent(context, HuaTiXiangQingActivity::class.java)
                            intent.putExtra("TOPIC_ID", item.inspired.toLong())
                            context?.startActivity(intent)
                        }
                        else -> {

                        }
                    }
                }
            }
            // Opens the full ranking through JumpUtil with a fixed link type of 48 and a fixed
            // address.
            R.id.cl_styleList -> {
                if (item is ItemHotFood) {
                    Application.APP.get()!!
                            .sentEvent(category, "Click",
                                    "A::首页:HotListBanner_B::${item.listTitle}-${item.title}_C::_D::_E::_F::_G::点击查看全部榜单")
                    JumpUtil.judgeJump(v, 48, "https://hotlist.example/ranking", "")
                }
            }
            // Tapping the carousel title routes exactly like the "view all" branch above; only the
            // analytics label differs.
            R.id.styleTitle -> {
                if (item is ItemOperate) {
                    Application.APP.get()!!
                            .sentEvent(category, "Click",
                                    "A::首页:侧滑卡片:${item.title}" + "_B::_C::_D::${item.index}" + "_E::_F::_G::顶部点击")
                    when (item.type) {
                        0 -> {
                            //菜谱
                            val intent = Intent(context, CaiPuLingGanActivity::class.java)
                            intent.putExtra(CONST.IntentKey.KEY_15, item.inspired.toString())
                            context?.startActivity(intent)
                        }
                        1 -> {
                            //帖子
                            val intent = Intent(context, HuaTiXiangQingActivity::class.java)
                            intent.putExtra("TOPIC_ID", item.inspired.toLong())
                            context?.startActivity(intent)
                        }
                        else -> {

                        }
                    }
                }
            }
            else -> {

            }
        }
    }


    /**
     * Running count of feed items appended by non-refresh pages; it picks where carousel rows are
     * inserted and is never reset, so each slot fires at most once per instance.
     */
    var loadSize = 0

    /**
     * Header-like rows (tip, search, empty, space, lin gan head, nested list) span both columns;
     * everything else takes one column, so feed cards sit two per row.
     */
    val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val item = items[position]
            // Matches on simple class names instead of types, so any other class with one of these
            // names would also span two columns.
            return when (item.javaClass.simpleName) {
                ItemCompleteInfoTipModel::class.java.simpleName,
                ItemSearchModel::class.java.simpleName,
                ItemEmptyModel::class.java.simpleName,
                ItemSpaceModel::class.java.simpleName,
                ItemLinGanHead::class.java.simpleName,
                ItemRecyclerViewModel::class.java.simpleName
                -> 2
                else ->
                    1
            }

        }

    }

    /**
     * Pull-to-refresh from the layout.
     */
    val onRefreshCommand = BindingAction {
        Logger.i(this::class.java.simpleName + ";onRefreshCommand method ")
        mClearAllItemsStatus.set(true)
        // A refresh advances the page rather than resetting it. The clear flag only changes where
        // this refresh's page is inserted; a failed or empty reply clears it.
        pageNo.getAndIncrement()
        // Puts the layout back to loading before the request goes out.
        refreshStatus.set(0)
        fetchData()
    }

    /**
     * Load-more from the layout: advance one page and fetch, appending at the end unless a refresh
     * is still pending.
     */
    val onLoadMoreCommand = BindingAction {
        Logger.i(this::class.java.simpleName + ";onLoadMoreCommand method ")
        // Example: after page 3 loads this requests page 4; if page 4 fails or is empty the
        // callback sets it back to 3.
        pageNo.getAndIncrement()
        refreshStatus.set(0)
        fetchData()
    }

    /**
     * Builds the request from the shared base map plus paging fields and enqueues it; all list
     * changes happen in callBack, so overlapping calls share pageNo, the clear flag and loadSize.
     */
    private fun fetchData() {
        val dataMap = ZR.getDataMap().apply {
            // Fixed page size of 9; the carousel slots at counts 7 and 33 fall on the first page
            // and the fourth page (items 28 to 36) when every page is full.
            put("pageSize", 9)
            put("pageNum", pageNo.get())
            // Copies the existing "param" map before adding timesFind so the base map's own nested
            // map is not edited; if "param" is absent the safe-call chain stores null.
            put(
                    "param", (this["param"] as Map<String, Any?>?)?.toMutableMap()?.apply {
                put("timesFind", ZPreference.pref.getLong(CONST.PrefKey.KEY_11, 0L))
            })
        }
        //灵感
        APIClient.getInstance().apiInterface.qbPageInspired(dataMap).enqueue(
                object : ZCallBack<RespBody<List<ApiPageInspiredData>>>() {
                    // Runs for both success and failure; the inherited fail flag picks the branch.
                    override fun callBack(response: RespBody<List<ApiPageInspiredData>>?) {
                        // Both branches yield 1, so any reply marks loading as finished.
                        refreshStatus.set(when (true) {
                            fail -> 1
                            else -> 1

                        })
                        EventBus.getDefault().post(HomePagerSmartRefreshLayoutStatusMsg(1))
                        //step1
                        if (items
                                        .filterIsInstance<ItemLinGanHead>()
                                        .isEmpty()
                        ) {
                            items.add(
                                    ItemLinGanHead(
                                            onClick,
                                            completeInfoVisible
                                    )
                            )
                        }
                        // pageNo is 1 only on the first load or a base onRefresh, because the
                        // refresh command advances the page; in that case old feed cards and the
                        // empty placeholder are removed while the head and carousel rows stay.
                        if (pageNo.get() == 1) {
                            /*begin
                            * 只刷新灵感数据模块内容
                            * */
                            //step1.删除所有灵感数据
                            val data = items
                                    .filterIsInstance<ApiPageInspiredData>()
                            if (data.isNotEmpty()) {
                                data.forEach { items.remove(it) }
                            }
                            //step2.删除无数据空模块
                            val emptyModel = items
                                    .filterIsInstance<ItemEmptyModel>()
                            if (emptyModel.isNotEmpty()) {
                                emptyModel.forEach { items.remove(it) }
                            }
                            /*
                           * 只刷新灵感数据模块内容
                           * end*/
                        }
                        // On failure the clear flag is dropped, a single placeholder is shown only
                        // if no feed card or placeholder remains, and the page rolls back unless
                        // it is already 1.
                        if (fail) {
                            mClearAllItemsStatus.set(false)
                            //列表为空时添加一个缺省页
                            if (items.none { it is ApiPageInspiredData || it is ItemEmptyModel }) {
                                items.add(ItemEmptyModel())
                            }
                            if (pageNo.get() > 1) {
                                //请求失败，页码回退到上一页
                                pageNo.set(pageNo.get() - 1)
                            }
                        } else {
                            // A null reply or null data both become an empty list.
                            val list = when (response) {
                                null -> listOf()
                                else -> response.data
                            } ?: ArrayList()
                            // An empty page shows a toast, rolls pageNo back by one without a
                            // lower bound, and signals the no-more-data state both through
                            // refreshStatus and the event bus.
                            if (list.isNullOrEmpty()) {
                                ZToast.toast("没有更多数据")
                                mClearAllItemsStatus.set(false)
                                pageNo.set(pageNo.get() - 1)
                                refreshStatus.set(2)
                                EventBus.getDefault().post(HomePagerSmartRefreshLayoutStatusMsg(2))
                            } else {
                                // Wires the shared click handler into each new card before it is
                                // shown.
                                list.forEach { it.onClick = onClick }
                                val isClearAll = mClearAllItemsStatus.get()
                                // Refresh pages go in one block at index 1 without counting toward
                                // loadSize or carousel slots; older cards stay after them.
                                if (isClearAll) {
                                    mClearAllItemsStatus.set(false)
                                    items.addAll(1, list)
                                } else {
                                    // Appends cards one at a time so a carousel row can be slotted
                                    // in just before the card that reaches count 7 or 33.
                                    for (i in list.indices) {
                                        loadSize++
                                        when (loadSize) {
                                            // Example: on the first full page, i = 6 brings
                                            // loadSize to 7, so the carousel row is added before
                                            // that seventh card.
                                            7 -> {
                                                val recyclerViewModel = call?.invoke(
                                                        onClick,
                                                        rvItems,
                                                        category,
                                                        "1"
                                                )
                                                if (recyclerViewModel != null) {
                                                    items.add(recyclerViewModel)
                                                    // The card after the carousel and its neighbour both
                                                    // show their top decoration, since in a two-column
                                                    // grid they form the row under it; the neighbour is
                                                    // marked only if it is on the same page.
                                                    list[i].isShowTop.set(View.VISIBLE)
                                                    if (list.size - 1 >= i + 1) {
                                                        list[i + 1].isShowTop.set(View.VISIBLE)
                                                    }
                                                }
                                            }
                                            // Second carousel slot, requested with slot label "2".
                                            33 -> {
                                                val recyclerViewModel = call?.invoke(
                                                        onClick,
                                                        rvItems,
                                                        category,
                                                        "2"
                                                )
                                                if (recyclerViewModel != null) {
                                                    items.add(recyclerViewModel)
                                                    list[i].isShowTop.set(View.VISIBLE)
                                                    if (list.size - 1 >= i + 1) {
                                                        list[i + 1].isShowTop.set(View.VISIBLE)
                                                    }
                                                }

                                            }
                                            else -> {

                                            }
                                        }
                                        items.add(list[i])
                                    }
                                }
                            }
                            //step2
                            val inspiredItems = items
                                    .filterIsInstance<ApiPageInspiredData>()
                            // Renumbers all cards in list order, ads and posts counted separately;
                            // for example [ad, post, post, ad] gives ads 0 and 1 and posts 0 and
                            // 1. This also runs after an empty reply.
                            val ads = inspiredItems.filter { it.isAd == 1 }
                            val posts = inspiredItems.filter { it.isAd != 1 }
                            inspiredItems.forEach {
                                if (it.isAd == 1) {
                                    // indexOf uses equals, so if two cards compare equal both get
                                    // the first one's index.
                                    it.gaIndex = ads.indexOf(it)
                                } else {
                                    it.gaIndex = posts.indexOf(it)
                                }
                            }
                        }
                    }
                }
        )

    }

    fun onPause() {

    }

    fun onDestroy() {
    }

    /**
     * Called by the list as cards scroll; it records scroll depth, may ask the page for a
     * satisfaction prompt, and sends one impression per feed card.
     */
    fun onRecyclerViewExposure(adapterIndex: Int, visible: Boolean) {
        // Stores the running total of prior sessions plus the deepest position this session, so
        // the stored value only moves forward within an instance.
        if (adapterIndex > itemMaxIndex) {
            itemMaxIndex = adapterIndex
            ZPreference.put(CONST.PrefKey.KEY_6, itemMaxIndex + oldItemIndexCount)
        }
        // The prompt is considered only while pageNo is 2 and the combined depth passes 550; it
        // may post on every callback in that state.
        if (pageNo.get() == 2) {
            if (itemMaxIndex + oldItemIndexCount > 550) {
                Logger.i(LingGanViewModel::class.java.simpleName + ";onRecyclerViewExposure method"
                        + ";" + "itemMaxIndex=" + itemMaxIndex
                        + ";" + "oldItemIndexCount=" + oldItemIndexCount
                )
                EventBus.getDefault()
                        .post(HomePageShowSatisfactionMsg(2))
            }
        }

        // The list checks run after the depth bookkeeping, so scroll depth is recorded even for
        // hidden positions or an empty list.
        if (items.isNullOrEmpty()) {
            return
        }
        if (!visible) {
            return
        }
        // adapterIndex is used as an index into items, so it must be in range and the adapter must
        // mirror items exactly.
        val item = items[adapterIndex]
        if (item is ApiPageInspiredData) {
            // gaShow marks a card as already reported, so scrolling back over it sends nothing.
            if (item.gaShow) {
                return
            }
            item.gaShow = true
            // Ad and post impressions use the same category with different labels; the D field is
            // the per-kind gaIndex set in fetchData.
            if (item.isAd == 1) {
                //广告点位曝光
                Application.APP.get()!!.sentEvent(
                        category, "Impression",
                        "A::灵感_B::营销广告:${item.adTitle}_C::_D::${item.gaIndex}")
            } else {
                //发帖曝光
                Application.APP.get()!!.sentEvent(
                        category,
                        "Impression",
                        "A::灵感-${item.getRealeContent()}_B::帖子:${item.title}_C::${item.id}_D::${item.gaIndex}"
                )
            }
        }
    }
}
