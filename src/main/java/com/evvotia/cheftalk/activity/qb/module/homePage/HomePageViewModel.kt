/*
 * Drives a home page list: it fills one list of mixed row models from a combined home request,
 * picks a layout for each model class, and in a two-column grid decides which rows span the full
 * width. onRefresh runs the chain in order: it stores mergeFifthly and sets the floating icon and
 * the banner row, then initReciptMenuList adds the menu grid, then getFamousChefAdList adds the
 * two-slot column banner row. Feed pages are loaded by fetchLinGanData, which shares pageNo,
 * refreshStatus and mClearAllItemsStatus with the refresh and load-more commands. One onClick
 * handler sends analytics events and jumps for every clickable row. showGuideList overlays guide
 * pages anchored on menu grid views the adapter has kept.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage

import android.app.Activity
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chrisrenke.giv.GravityImageView
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.ChallengesActivity
import com.evvotia.cheftalk.activity.SearchMenuActivity
import com.evvotia.cheftalk.activity.qb.BaseViewModel
import com.evvotia.cheftalk.activity.qb.extension.BindingAction
import com.evvotia.cheftalk.activity.qb.extension.BindingFunction
import com.evvotia.cheftalk.activity.qb.extension.LayoutManagers
import com.evvotia.cheftalk.activity.qb.module.ItemCompleteInfoTipModel
import com.evvotia.cheftalk.activity.qb.module.ItemEmptyModel
import com.evvotia.cheftalk.activity.qb.module.ItemSearchModel
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ApiPageInspiredData
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemLinGanHead
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.LingGanItemDecoration
import com.evvotia.cheftalk.activity.qb.setImageUri
import com.evvotia.cheftalk.activity.qb.util.guideview.NewbieGuide
import com.evvotia.cheftalk.activity.qb.util.guideview.core.Controller
import com.evvotia.cheftalk.activity.qb.util.guideview.listener.OnGuideChangedListener
import com.evvotia.cheftalk.activity.qb.util.guideview.model.GuidePage
import com.evvotia.cheftalk.activity.qb.util.guideview.model.HighLight
import com.evvotia.cheftalk.activity.qb.util.guideview.util.ScreenUtils
import com.evvotia.cheftalk.activity.qb.util.publishCountDown.PublishCountDownUtil
import com.evvotia.cheftalk.activity.qb.view.global.ItemRecyclerViewModel
import com.evvotia.cheftalk.activity.qb.view.global.ItemSpaceModel
import com.evvotia.cheftalk.activity.qbOther.login.MergeFifthlyBean
import com.evvotia.cheftalk.activity.qbOther.login.NewGuideList
import com.evvotia.cheftalk.activity.qbOther.login.ShowAdBo
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.callback.ZCallBack
import com.evvotia.cheftalk.resp.QbAdamMemberUserSign
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.JumpUtil
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.ZPreference
import com.evvotia.cheftalk.util.ZR
import com.evvotia.cheftalk.util.ZToast
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import retrofit2.Call
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Gets its context, startActivity and base onRefresh from BaseViewModel; the items list is the
 * only source the grid, the span lookup and the guide read from.
 */
class HomePageViewModel : BaseViewModel() {

    /**
     * Holds the last combined response that arrived with fail false. It stays null until then, and
     * while it is null initReciptMenuList, getFamousChefAdList and showGuideList do nothing.
     */
    var mergeFifthly: MergeFifthlyBean? = null
    /**
     * Built once, so every call to getItemDecoration returns the same decoration instance.
     */
    private val itemDecoration = LingGanItemDecoration()
    /**
     * Set only when a response carries a non-empty showAdBo image; the icon click reads it, and
     * the click does nothing while it is null.
     */
    var taskBanner: ShowAdBo? = null
    fun getItemDecoration(): LingGanItemDecoration {
        return itemDecoration
    }

    /**
     * 对特定View添加锚点辅助View【出现位置见辅助View ids】
     */
    private fun addTagView(id: Int, x: Int, y: Int, constraintLayout: ConstraintLayout) {
        // A 1x1 px view whose top and start are pinned to the parent, so the x and y margins put
        // its top-left corner exactly at (x, y). The guide image is constrained to these anchors
        // and not to the highlighted view itself.
        val layoutParams = ConstraintLayout.LayoutParams(1, 1)
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.topMargin = y
        layoutParams.leftMargin = x
        val bottomCenter = ImageView(constraintLayout.context)
        // The guide image's constraints refer to these fixed ids (leftTop, rightCenter,
        // bottomCenter and so on), so all seven anchors must be added to the layout before the
        // image.
        bottomCenter.id = id
        bottomCenter.setBackgroundColor(ContextCompat.getColor(constraintLayout.context, R.color.alivc_red));
        bottomCenter.layoutParams = layoutParams
        constraintLayout.addView(bottomCenter)
    }

    /**
     * Maps each row class to its layout, always with binding variable 1. The same instance is also
     * passed into every nested ItemRecyclerViewModel, so the banner and menu grid rows bind
     * through it as well. Every class put into items or into a nested list needs an entry here.
     */
    val rvItems: OnItemBindClass<Any> =
        OnItemBindClass<Any>().map(
            ItemCompleteInfoTipModel::class.java,
            1,
            R.layout.qb_item_complete_info_tip
        ).map(ItemSearchModel::class.java, 1, R.layout.qb_item_search)
            .map(ItemEmptyModel::class.java, 1, R.layout.qb_item_empty_view)
            .map(ItemSpaceModel::class.java, 1, R.layout.qb_item_space)
            .map(ItemLinGanHead::class.java, 1, R.layout.qb_item_lin_gan_head)
            .map(ApiPageInspiredData::class.java) { itemBinding, _, _ ->
                itemBinding.set(
                    1,
                    R.layout.qb_item_ling_gan
                )
            }.map(
                ItemRecyclerViewModel::class.java,
                1,
                R.layout.qb_item_recyclerview
            )
            .map(ItemMenuViewModel::class.java, 1, R.layout.qb_menu_item)
            .map(ItemMenuTabViewModel::class.java, 1, R.layout.qb_menu_tab_item)
            .map(
                InspirationBannerViewModel::class.java,
                1,
                R.layout.inspiration_banner_item
            ).map(
                FamousChefAdListViewModel::class.java,
                1,
                R.layout.famous_chef_adlist_item
            )


    /**
     * The grid has two spans. The listed classes return 2 and fill a whole row. Any other class
     * returns 1, including ApiPageInspiredData feed cards and menu items, so feed cards sit two to
     * a row. For example, a position holding ItemSearchModel gets 2, and one holding
     * ApiPageInspiredData gets 1.
     */
    val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Matches on the simple class name, so the position must be a valid index into items,
            // the same list the grid shows.
            val itemSimpleName: String = items[position].javaClass.simpleName
            if (itemSimpleName == ItemCompleteInfoTipModel::class.java.simpleName
                || itemSimpleName == ItemSearchModel::class.java.simpleName
                || itemSimpleName == ItemEmptyModel::class.java.simpleName
                || itemSimpleName == ItemSpaceModel::class.java.simpleName
                || itemSimpleName == ItemLinGanHead::class.java.simpleName
                || itemSimpleName == ItemRecyclerViewModel::class.java.simpleName
                || itemSimpleName == FamousChefAdListViewModel::class.java.simpleName
            ) {
                return 2 // 占用一整行
            }
            return 1
        }
    }

    val adapter = HomePageRecyclerViewAdapter<Any>()

    /**
     * Pull-to-refresh: it flags the next feed result to be inserted near the top, advances the
     * page, resets the status and then loads data for the selected tab.
     */
    val onRefreshCommand = BindingAction {
        Logger.i(javaClass.simpleName + ";onRefreshCommand method ")
        mClearAllItemsStatus.set(true)
        pageNo.set(pageNo.get() + 1)
        refreshStatus.set(0)
        // 当前选中的菜谱TAB的位置
        val indexOfFirst = items.asSequence()
            .filterIsInstance<ItemRecyclerViewModel>()
            .map { it.rvObservableList }
            .fold(emptyList<Any>()) { acc, list -> acc + list }
            .filterIsInstance<ItemMenuTabViewModel>()
            .indexOfFirst { it.check.get() }
        fetchData(indexOfFirst)
    }

    /**
     * Only advances pageNo and resets refreshStatus; this command sends no request of its own.
     */
    val onLoadMoreCommand = BindingAction {
        Logger.i(javaClass.simpleName + ";onLoadMoreCommand method ")
        pageNo.set(pageNo.get() + 1)
        refreshStatus.set(0)
    }

    /**
     * Top-level rows, in the order they are added: the banner row (if any), the menu grid row, the
     * column banner row, then the feed cards.
     */
    val items = ObservableArrayList<Any>()

    /**
     * Starts GONE; onRefresh shows the icon only when the response has a non-empty showAdBo image.
     */
    val iconVisible = ObservableInt(View.GONE)

    val iconImageUrl = ObservableField<String>("")

    /**
     * Event category shared by the icon click and impression, and by the column banner click and
     * impression events.
     */
    val category = "ChefTalk_Home_ChefApp_900074"

    /**
     * One handler shared by the menu items, the column banner row and the feed cards, chosen by
     * the clicked view's id. Ids not listed here fall through to the empty else branch.
     */
    val onClick: (Any, View) -> Unit = { item, view ->
        when (view.id) {
            R.id.icon -> {
                taskBanner?.let { banner ->
                    (Application.APP.get() as Application).sentEvent(
                        category,
                        "Click",
                        "A::悬浮icon_B::_C::_D::_E::_F::_G::" + banner.title
                    )
                    JumpUtil.judgeJump(view, banner.linkType, banner.link, banner.minProgramId)
                }
            }
            R.id.itemSearch -> {
                Logger.i(javaClass.simpleName + ";onClick method ; viewTag = " + view.tag)
                (Application.APP.get() as Application).sentEvent(
                    "Header_ChefApp_900074",
                    "Search",
                    "A::HeaderButton_B::_C::_D::_E::_F::_G::搜索:SearchIcon"
                )
                startActivity(SearchMenuActivity::class.java)
            }
            R.id.menuRoot -> {
                // menuRoot clicks from any model other than ItemMenuViewModel are ignored.
                if (item is ItemMenuViewModel) {
                    (Application.APP.get() as Application).sentEvent(
                        "ChefTalk_Home_ChefApp_900074",
                        "Click",
                        "A::NavButton_B::_C::_D::_E::_F::_G::" + item.text
                    )
                    JumpUtil.judgeJump(
                        view,
                        item.data.appLinkType ?: 0,
                        item.data.url,
                        item.data.minProgramId
                    )
                    // After the jump, a menu item with signStatus 2 and a non-empty signUrl
                    // reports the click with type "1". Once the report succeeds, its iconUrl is
                    // cleared so the bound icon is emptied.
                    if (item.data.signStatus == 2 && !TextUtils.isEmpty(item.data.signUrl)) {
                        val dataMap = ZR.getDataMap()
                        dataMap["tagId"] = item.data.id ?: ""
                        dataMap["type"] = "1"
                        APIClient.getInstance().apiInterface.qbGuideClick(dataMap)
                            .enqueue(object : ZCallBack<RespBody<Any>?>() {
                                override fun callBack(response: RespBody<Any>?) {
                                    if (!fail) {
                                        item.iconUrl.set("")
                                    }
                                }
                            })
                    }
                }
            }
            R.id.rImgView, R.id.rImgView1 -> {
                if (item is FamousChefAdListViewModel) {
                    // rImgView maps to slot 0 and rImgView1 to slot 1; myData must hold an entry
                    // at that index.
                    val position = if (view.id == R.id.rImgView) 0 else 1
                    (Application.APP.get() as Application).sentEvent(
                        category,
                        "Click",
                        "A::首页:ColumnBanner_B::" + item.myData[position].title + "_C::_D::" + position + "_E::_F::_G::Banner详情点击"
                    )
                    val bos = item.myData[position]
                    JumpUtil.judgeJump(
                        view,
                        bos.appLinkType ?: 0,
                        bos.url ?: "",
                        bos.minProgramId ?: ""
                    )
                    // Same report as for menu items but with type "3"; on success it clears isNew
                    // for slot 0 or isNew1 for slot 1.
                    if (bos.signStatus == 2 && !TextUtils.isEmpty(bos.signUrl)) {
                        val dataMap = ZR.getDataMap()
                        dataMap["tagId"] = bos.id ?: ""
                        dataMap["type"] = "3"
                        APIClient.getInstance().apiInterface.qbGuideClick(dataMap)
                            .enqueue(object : ZCallBack<RespBody<Any>?>() {
                                override fun callBack(response: RespBody<Any>?) {
                                    if (!fail) {
                                        if (position != 0) {
                                            item.isNew1.set("")
                                        } else {
                                            item.isNew.set("")
                                        }
                                    }
                                }
                            })
                    }
                }
            }
            // 顶部签到/挑战任务按钮
            R.id.view1 -> {
                // The preference key is today's yyyy-MM-dd date followed by homeSign, and it
                // defaults to true. The first tap of each day logs the sign-in event and stores
                // false. Every later tap that day logs the challenge-task event instead.
                if (ZPreference.pref.getBoolean(DateTime.now().toString("yyyy-MM-dd") + "homeSign", true)) {
                    (Application.APP.get() as Application).sentEvent(
                        "Header_ChefApp_900074",
                        "Click",
                        "A::HeaderButton_B::_C::_D::_E::_F::_G::签到"
                    )
                    ZPreference.put(DateTime.now().toString("yyyy-MM-dd") + "homeSign", false)
                } else {
                    (Application.APP.get() as Application).sentEvent(
                        "Header_ChefApp_900074",
                        "Click",
                        "A::HeaderButton_B::_C::_D::_E::_F::_G::挑战任务"
                    )
                }
                // The sign request is sent on every tap, whichever event was logged.
                val dataMap = ZR.getDataMap()
                APIClient.getInstance().apiInterface.qbAdamMemberUserSign(dataMap)
                    .enqueue(object : ZCallBack<RespBody<QbAdamMemberUserSign>?>() {
                        override fun callBack(response: RespBody<QbAdamMemberUserSign>?) {
                            if (!fail) {
                                // A null readPack counts as false. readPack false opens
                                // ChallengesActivity; readPack true routes by type.
                                if (response!!.data?.readPack ?: false) {
                                    // type 1 opens ChallengesActivity, type 2 jumps using the
                                    // response's linkType and url, and any other type (null counts
                                    // as 0) shows a toast with that value.
                                    when (response.data?.type ?: 0) {
                                        1 -> startActivity(ChallengesActivity::class.java)
                                        2 -> JumpUtil.judgeJump(
                                            view,
                                            response.data!!.linkType!!,
                                            response.data!!.url,
                                            ""
                                        )
                                        else -> ZToast.toast("qbAdamMemberUserSign 返回 type = " + (response.data?.type ?: 0))
                                    }
                                } else {
                                    startActivity(ChallengesActivity::class.java)
                                }
                            }
                        }
                    })
            }
            else -> {
            }
        }
    }

    /**
     * Set to 0 when a refresh or load-more starts, 1 when any feed response arrives, and 2 when a
     * successful page comes back empty.
     */
    val refreshStatus = ObservableInt(0)

    /**
     * Starts at 1 and is raised before each refresh or load-more. fetchLinGanData lowers it again
     * after a failure (only while above 1) or after an empty page.
     */
    private val pageNo = AtomicInteger(1)

    /**
     * Set by onRefreshCommand and used up by the next successful non-empty feed page, which resets
     * it to false.
     */
    private val mClearAllItemsStatus = AtomicBoolean(false)

    /**
     * Nothing in this method removes existing rows; each response adds its banner row after
     * whatever items already holds.
     */
    override fun onRefresh() {
        super.onRefresh()
        val dataMap: MutableMap<String, Any?> = ZR.getDataMap()
        // The analytics SDK's anonymous id goes into the request as instanceId.
        dataMap["instanceId"] = SensorsDataAPI.sharedInstance().anonymousId
        APIClient.getInstance().apiInterface.mergeFifthly(dataMap)
            .enqueue(object : ZCallBack<RespBody<MergeFifthlyBean>?>() {
                override fun callBack(response: RespBody<MergeFifthlyBean>?) {
                    if (!fail) {
                        mergeFifthly = response?.data
                        mergeFifthly?.let { bean ->
                            val url = bean.showAdBo?.image ?: ""


                            // A null or empty image hides the icon. Otherwise the icon is shown,
                            // an impression event is logged and the ad is stored for the icon
                            // click.
                            if (TextUtils.isEmpty(url)) {
                                iconVisible.set(View.GONE)
                            } else {
                                (Application.APP.get() as Application).sentEvent(category, "Impression", "A::悬浮icon_B::_C::_D::_E::_F::_G::" + (bean.showAdBo?.title
                                    ?: ""))
                                iconVisible.set(View.VISIBLE)
                                iconImageUrl.set(url)
                                taskBanner = bean.showAdBo
                            }
                            val showAdBos = bean.showAdBos


                            // 广告位，合并请求数据
                            val observableList = ObservableArrayList<Any>()
                            // The banner row is added only when showAdBos is non-empty. It is a
                            // full-width nested vertical list holding a single
                            // InspirationBannerViewModel.
                            if (!showAdBos.isEmpty()) {
                                observableList.add(InspirationBannerViewModel(showAdBos))
                                val decoration = LayoutManagers.linear(
                                    RecyclerView.VERTICAL,
                                    false
                                )
                                items.add(
                                    ItemRecyclerViewModel(
                                        rvItems,
                                        observableList,
                                        decoration
                                    )
                                )
                            }

                        }
                    }
                    // Runs outside the fail check, so the menu grid is still built when fail is
                    // true, from whatever mergeFifthly already held.
                    initReciptMenuList()
                }

                override fun onFailure(call: Call<RespBody<MergeFifthlyBean>?>, t: Throwable) {
                    super.onFailure(call, t)
                    // A transport failure also continues the chain after the base handling, so the
                    // menu and column banner rows are attempted either way.
                    initReciptMenuList()
                }
            })
    }

    /**
     * Logs one impression per activity entry, then builds one row from the first two entries.
     */
    private fun getFamousChefAdList() {
        // 名厨广告位
        mergeFifthly?.let { mergeFifthly ->
            val activityListBos = mergeFifthly.activityListBos
            // Loops over the indices of a copy of the list and reads titles from the original
            // list.
            for (index in ArrayList(activityListBos).indices) {
                (Application.APP.get() as Application).sentEvent(category, "Impression", "A::首页:ColumnBanner_B::" + activityListBos[index].title + "_C::_D::" + index)
            }
            // With fewer than two entries, the index access throws, the catch prints the stack
            // trace and no row is added. The impressions above have already been logged by then.
            // For example, a single entry logs one impression and adds nothing.
            try {
                // A null or non-zero signStatus keeps signUrl (or "" if it is null); signStatus 0
                // gives "". The same rule is applied to menu items below.
                val signUrl1: String = if (activityListBos[0].signStatus == null || activityListBos[0].signStatus != 0) {
                    activityListBos[0].signUrl ?: ""
                } else {
                    ""
                }
                val signUrl2: String = if (activityListBos[1].signStatus == null || activityListBos[1].signStatus != 0) {
                    activityListBos[1].signUrl ?: ""
                } else {
                    ""
                }

                items.add(FamousChefAdListViewModel(activityListBos, ObservableField(signUrl1), ObservableField(signUrl2), onClick))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * 食谱列表
     */
    private fun initReciptMenuList() {
        // Builds one ItemMenuViewModel per recipe tag, with null id, name and image replaced by 0
        // or "", and wraps them in a grid row.
        mergeFifthly?.let { mergeFifthly ->// 菜谱列表
            val recipeTagAppBos = mergeFifthly.recipeTagAppBos
            val observableList = ObservableArrayList<Any>()
            for (bo in recipeTagAppBos) {
                val signUrl = if (bo.signStatus == 0) {
                    ""
                } else {
                    bo.signUrl ?: ""
                }
                observableList.add(
                    ItemMenuViewModel(
                        bo,
                        bo.id ?: 0,
                        bo.tagName ?: "",
                        ObservableField(signUrl),
                        bo.imageUrl ?: "",
                        onClick
                    )
                )
            }
            val decoration: BindingFunction<RecyclerView, RecyclerView.LayoutManager> =
                LayoutManagers.grid(if (observableList.size == 8) 4 else 5, RecyclerView.VERTICAL, false)
            // Set before the row is added; this adapter is passed into the menu grid row, and
            // showGuideList later reads that grid's views from adapter.rootViewList.
            adapter.count = observableList.size
            items.add(ItemRecyclerViewModel(rvItems, observableList, decoration, 0, 0, 0, 0, R.color.color_transparent, null, adapter))
        }
        // Called even when mergeFifthly is null (it then does nothing), so the column banner row
        // always comes after the menu grid row.
        getFamousChefAdList()
    }

    /**
     * Holds the controller returned by the last builder.show() in showGuideList.
     */
    var controller: Controller? = null
    /**
     * With no guide entries it posts ShowAdDialogEventMsg(true) at once. Otherwise the same
     * message is posted when the guide is removed, so the ad dialog message follows in both cases.
     * It casts context to Activity.
     */
    fun showGuideList() {
        mergeFifthly?.let {
            val size = it.newGuideList.size
            val zGuideListSize = it.newGuideList.size
            if (zGuideListSize <= 0) {
                EventBus.getDefault().post(ShowAdDialogEventMsg(true))
                return
            }

            val builder =
                NewbieGuide.with(context as Activity).setLabel("showGuideList")
                    .alwaysShow(true)
                    .setOnGuideChangedListener(object : OnGuideChangedListener {
                        override fun onShowed(controller: Controller) {

                        }

                        override fun onRemoved(controller: Controller) { // 首页引导已消失，通知展示广告弹窗
                            EventBus.getDefault().post(ShowAdDialogEventMsg(true))
                        }
                    }).setOnPageChangedListener {
                    }
            // Adds one page per guide entry. A null position means 0, and it must be a valid index
            // into the grid views the adapter holds.
            for (i in 0 until size) {
                val guide: NewGuideList = it.newGuideList.get(i)
                val position = guide.position
                val preview: View = adapter.rootViewList[position?:0]
                builder.addGuidePage(
                    GuidePage.newInstance()
                        .addHighLight(preview, HighLight.Shape.ROUND_RECTANGLE, 30, 0)
                        .setLayoutRes(R.layout.guideview_bottom)
                        .setOnLayoutInflatedListener { view, controller ->

                            // 获取Item Icon的宽度和高度
                            val width = preview.measuredWidth
                            val height = preview.measuredHeight
                            val location = IntArray(2)

                            // Screen coordinates are used directly as margins inside the guide
                            // layout.
                            preview.getLocationOnScreen(location)






                            // Example: a view at (100, 400) measuring 80x60 gives rect (100, 400,
                            // 180, 460). That puts bottomCenter at (140, 460), rightCenter at
                            // (180, 430) and leftCenter at (100, 430).
                            val rect = Rect(
                                location[0],
                                location[1],
                                location[0] + width,
                                location[1] + height
                            )
                            // If the inflated root is not a ConstraintLayout, no anchors or image
                            // are added to the page.
                            if (view is ConstraintLayout) {
                                // 底部
                                addTagView(
                                    R.id.bottomCenter,
                                    rect.right - width / 2,
                                    rect.bottom,
                                    view
                                )
                                //左下
                                addTagView(R.id.leftBottom, rect.left, rect.bottom, view)
                                // 右下
                                addTagView(R.id.rightBottom, rect.right, rect.bottom, view)
                                // 右上
                                addTagView(R.id.rightTop, rect.right, rect.top, view)
                                // 右中
                                addTagView(
                                    R.id.rightCenter,
                                    rect.right,
                                    rect.bottom - height / 2,
                                    view
                                )
                                // 左上
                                addTagView(R.id.leftTop, rect.left, rect.top, view)
                                // 左中
                                addTagView(
                                    R.id.leftCenter,
                                    rect.left,
                                    rect.bottom - height / 2,
                                    view
                                )
                                ScreenUtils.getScreenWidth(context)

                                // Image size comes from the guide entry, with null treated as 0.
                                val width1 = (guide.imgWidth?:0 )
                                val height1 =(guide.imageHeight?:0 )
                                // 间距
                                val padding = ScreenUtils.dp2px(context, 5)
                                val guideImageView = GravityImageView(view.context).apply {
                                    id = R.id.guideImageView
                                    setImageUri(this, guide.imgurl)
                                    // The image is clickable only when appLinkType is greater than
                                    // 0; a click jumps to the link and then moves to the next
                                    // guide page.
                                    if (guide.appLinkType != null && guide.appLinkType?:0 > 0) {
                                        setOnClickListener {
                                            JumpUtil.judgeJump(view, guide.appLinkType?:0, guide.url?:"", "")
                                            controller.showNextPage()
                                        }
                                    }
                                }
                                // 根据展示的方向，相对辅助View摆放引导图
                                when (guide.gravity) {
                                    // 左上
                                    1 -> {
                                        // Gravity 1 to 3 places the image to the left of its
                                        // anchor: end is pinned to the anchor's start, with
                                        // marginEnd. These cases pass 32 to setImageGravity.
                                        guideImageView.setImageGravity(32)
                                        val layoutParams = ConstraintLayout.LayoutParams(width1, height1).apply {
                                            marginEnd = padding
                                            topToTop = R.id.leftTop
                                            endToStart = R.id.leftTop
                                        }
                                        guideImageView.layoutParams = layoutParams
                                        view.addView(guideImageView)
                                    }
                                    // 左中
                                    2 -> {
                                        guideImageView.setImageGravity(32)
                                        val layoutParams = ConstraintLayout.LayoutParams(width1, height1).apply {
                                            marginEnd = padding
                                            topToTop = R.id.leftCenter
                                            endToStart = R.id.leftCenter
                                            bottomToBottom = R.id.leftCenter
                                        }
                                        guideImageView.layoutParams = layoutParams
                                        view.addView(guideImageView)
                                    }
                                    // 左下
                                    3 -> {
                                        guideImageView.setImageGravity(32)
                                        val layoutParams = ConstraintLayout.LayoutParams(width1, height1).apply {
                                            marginEnd = padding
                                            bottomToBottom = R.id.leftBottom
                                            endToStart = R.id.leftBottom
                                        }
                                        guideImageView.layoutParams = layoutParams
                                        view.addView(guideImageView)
                                    }

                                    // 右上
                                    4 -> {
                                        // Gravity 4 to 6 places the image to the right of its
                                        // anchor: start is pinned to the anchor's end, with
                                        // marginStart. These cases pass 8.
                                        guideImageView.setImageGravity(8)
                                        val layoutParams = ConstraintLayout.LayoutParams(width1, height1).apply {
                                            marginStart = padding
                                            topToTop = R.id.rightTop
                                            startToEnd = R.id.rightTop
                                        }
                                        guideImageView.layoutParams = layoutParams
                                        view.addView(guideImageView)
                                    }
                                    // 右中
                                    5 -> {
                                        guideImageView.setImageGravity(8)
                                        val layoutParams = ConstraintLayout.LayoutParams(width1, height1).apply {
                                            marginStart = padding
                                            topToTop = R.id.rightCenter
                                            startToEnd = R.id.rightCenter
                                            bottomToBottom = R.id.rightCenter
                                        }
                                        guideImageView.layoutParams = layoutParams
                                        view.addView(guideImageView)
                                    }
                                    // 右下
                                    6 -> {
                                        guideImageView.setImageGravity(8)
                                        val layoutParams = ConstraintLayout.LayoutParams(width1,height1).apply {
                                            marginStart = padding
                                            startToEnd = R.id.rightBottom
                                            bottomToBottom = R.id.rightBottom
                                        }
                                        guideImageView.layoutParams = layoutParams
                                        view.addView(guideImageView)
                                    }

                                    // 下方，左对齐
                                    7 -> {
                                        // Gravity 7 to 9 places the image below bottomCenter with
                                        // topMargin, aligned to leftBottom's start, centred on
                                        // bottomCenter, or aligned to rightBottom's end. A gravity
                                        // outside 1 to 9 creates the image but never adds it.
                                        guideImageView.setImageGravity(8)
                                        val layoutParams = ConstraintLayout.LayoutParams(width1, height1).apply {
                                            topMargin = padding
                                            startToStart = R.id.leftBottom
                                            topToBottom = R.id.bottomCenter
                                        }
                                        guideImageView.layoutParams = layoutParams
                                        view.addView(guideImageView)
                                    }
                                    // 下方，居中
                                    8 -> {
                                        guideImageView.setImageGravity(18)
                                        val layoutParams = ConstraintLayout.LayoutParams(width1, height1).apply {
                                            topMargin = padding
                                            startToStart = R.id.bottomCenter
                                            endToEnd = R.id.bottomCenter
                                            topToBottom = R.id.bottomCenter
                                        }
                                        guideImageView.layoutParams = layoutParams
                                        view.addView(guideImageView)
                                    }
                                    // 下方，右对齐
                                    9 -> {
                                        guideImageView.setImageGravity(32)
                                        val layoutParams = ConstraintLayout.LayoutParams(width1, height1).apply {
                                            topMargin = padding
                                            endToEnd = R.id.rightBottom
                                            topToBottom = R.id.bottomCenter
                                        }
                                        guideImageView.layoutParams = layoutParams
                                        view.addView(guideImageView)
                                    }
                                }
                            }

                        })
            }

            // Shown only after every page has been added, and the publish countdown is stopped
            // right after.
            controller = builder.show()
            PublishCountDownUtil.stop()
        }
    }

    //------------------------------------------------菜谱相关-----------------------------------------------------

    /**
     * 根据切换TAB加载对应的数据
     *
     * @param position
     */
    private fun fetchData(position: Int) {
        // Only tab index 0 loads feed data; other indexes, including -1 when no tab is checked, do
        // nothing.
        if (position == 0) {
            fetchLinGanData()
        }
    }

    /**
     * 获取灵感的数据
     */
    private fun fetchLinGanData() {

        // Requests a page of 9 cards, using the current pageNo as pageNum.
        val dataMap: MutableMap<String, Any?> = ZR.getDataMap()

        dataMap["pageSize"] = 9
        dataMap["pageNum"] = pageNo.get()

        // Copies the map stored under param and adds timesFind from preference KEY_11 (default 0)
        // to the copy. If there is no param map, param is set to null.
        val param = dataMap["param"] as Map<String, Any>?
        val newParam = param?.toMutableMap()
        newParam?.put("timesFind", ZPreference.pref.getLong(CONST.PrefKey.KEY_11, 0L))
        dataMap["param"] = newParam
        APIClient.getInstance().apiInterface.qbPageInspired(dataMap).enqueue(object :
            ZCallBack<RespBody<List<ApiPageInspiredData>>?>() {
            override fun callBack(response: RespBody<List<ApiPageInspiredData>>?) {
                // Set on every response, whether or not it failed.
                refreshStatus.set(1)
                // On page 1, earlier feed cards and empty placeholders are removed before the new
                // page is added.
                if (pageNo.get() == 1) {
                    items.filterIsInstance<ApiPageInspiredData>().takeIf { !it.isNullOrEmpty() }?.let {
                        it.forEach { row -> items.remove(row) }
                    }
                    items.filterIsInstance<ItemEmptyModel>().takeIf { !it.isNullOrEmpty() }?.let {
                        it.forEach { row -> items.remove(row) }
                    }
                }
                // On failure, a placeholder is added only if items is completely empty, and pageNo
                // is rolled back while above 1. For example, if page 3 fails, pageNo goes back to
                // 2, so the next load-more asks for page 3 again.
                if (fail) {
                    if (items.isEmpty()) {
                        items.add(ItemEmptyModel())
                    }
                    if (pageNo.get() > 1) {
                        pageNo.set(pageNo.get() - 1)
                    }
                } else {
                    // A null data list is treated as empty. An empty page shows a toast, rolls
                    // pageNo back and sets status 2.
                    val data: List<ApiPageInspiredData>? = response?.data ?: ArrayList()
                    if(data.isNullOrEmpty()){
                        ZToast.toast("没有更多数据")
                        pageNo.set(pageNo.get() - 1)
                        refreshStatus.set(2)
                    }else {
                        // Each card gets the shared onClick before it is inserted.
                        data.forEach {
                            it.onClick = onClick
                        }

                        // After a pull-to-refresh, the page is inserted at an index equal to the
                        // number of ItemRecyclerViewModel rows in items. With [banner row, menu
                        // row, column banner row, ...] that count is 2, so the cards go in at
                        // index 2.
                        if (mClearAllItemsStatus.get()) {
                            mClearAllItemsStatus.set(false)
                            val itemRecyclerViewModels =
                                items.filterIsInstance<ItemRecyclerViewModel>()
                            val count = itemRecyclerViewModels.count()
                            items.addAll(count, data)
                        } else {

                            items.addAll(data)
                        }
                    }
                    //处理Index,那Item是广告就显示广告的Index，不是就显示普的Index
                    val adData = ArrayList<Any>()
                    val noAdData = ArrayList<Any>()
                    items.forEach {
                        if(it is ApiPageInspiredData) {
                            if (it.isAd == 1) {
                                adData.add(it)
                            } else
                                noAdData.add(it)
                        }
                    }
                    items.forEach {
                        if(it is ApiPageInspiredData) {
                            if (it.isAd == 1) {
                                it.gaIndex = adData.indexOf(it)
                            } else {
                                it.gaIndex = noAdData.indexOf(it)
                            }
                        }
                    }
                }
            }
        })
    }

}
