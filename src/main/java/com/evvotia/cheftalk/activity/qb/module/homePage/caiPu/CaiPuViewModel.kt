/*
 * Runs a recipe feed as a grid on the home page: it pages recipes from the server, wraps each as
 * ItemCaiPuViewModel2 and keeps them in one observable list next to a head item and optional
 * horizontal lists. The pull-down and load-more commands set pageNo and refreshStatus, then call
 * fetchData, whose callback prepends, appends or replaces rows, rolls the page back on failure or
 * an empty page, and renumbers gaIndex. onClick routes taps by view id to analytics events and
 * screen jumps. onRecyclerViewExposure sends one impression per recipe row and keeps a viewed-row
 * count in preferences that can post a satisfaction message.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.caiPu

import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.GridLayoutManager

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
import com.evvotia.cheftalk.activity.qb.view.global.ItemRecyclerViewModel
import com.evvotia.cheftalk.activity.qb.view.global.ItemSpaceModel
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailActivity
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.callback.ZCallBack
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity
import com.evvotia.cheftalk.request.RecipeRecommendRequest
import com.evvotia.cheftalk.resp.ReciptRecommendList
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.JumpUtil
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.SpannableStringUtils
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.util.ZPreference
import com.evvotia.cheftalk.util.ZToast

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

import org.greenrobot.eventbus.EventBus

class CaiPuViewModel : BaseViewModel() {

    //定义Item数据
    val items: ObservableArrayList<Any> = ObservableArrayList()

    //定义ItemBind数据
    val rvItems: OnItemBindClass<Any> = OnItemBindClass<Any>()
        .map(ItemCaiPuViewModel2::class.java, 1, R.layout.qb_item_home_cai_pu)
        .map(ItemCompleteInfoTipModel::class.java, 1, R.layout.qb_item_complete_info_tip)
        .map(ItemSearchModel::class.java, 1, R.layout.qb_item_search)
        .map(ItemEmptyModel::class.java, 1, R.layout.qb_item_empty_view)
        .map(ItemSpaceModel::class.java, 1, R.layout.qb_item_space)
        .map(ItemLinGanHead::class.java, 1, R.layout.qb_item_lin_gan_head)

        .map(ItemOperate::class.java, 1, R.layout.operate_item)
        .map(ItemOperateChild::class.java, 1, R.layout.operate_item_child)
        .map(ItemHotFood::class.java, 1, R.layout.hot_food_item)
        .map(ItemHotFoodChild::class.java, 1, R.layout.hot_food_item_child)
        .map(ItemHotFoodTendencyChild::class.java, 1, R.layout.hot_food_tendency_item)

        .map(ItemRecyclerViewModel::class.java, 1, R.layout.qb_item_recyclerview)
        .map(ApiPageInspiredData::class.java){
            // ApiPageInspiredData uses the lambda form of map, but it sets the same binding
            // variable id 1 as every other entry, with its own layout.
            itemBinding, position, item -> itemBinding.set(1, R.layout.qb_item_ling_gan)
        }

    //设置item占够列数
    val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // Returns 2 for the tip, search, empty, space, head and horizontal-list items and 1 for
        // everything else, so recipe cards and any unlisted type take one column each.
        override fun getSpanSize(position: Int): Int {
            // Matches on the simple class name rather than the class itself, so two classes with
            // the same simple name in different packages would get the same span.
            return  when(items[position].javaClass.simpleName){
                ItemCompleteInfoTipModel::class.java.simpleName,
                ItemSearchModel::class.java.simpleName,
                ItemEmptyModel::class.java.simpleName,
                ItemSpaceModel::class.java.simpleName,
                ItemLinGanHead::class.java.simpleName,
                ItemRecyclerViewModel::class.java.simpleName -> 2
                else -> 1
            }

        }
    }

    /**
     * Used as the event category for every analytics event this class sends.
     */
    val category = "ChefTalk_Home_ChefApp_900074"

    //资料完善提示的显示状态
    val completeInfoVisible: ObservableInt = ObservableInt(View.GONE);

    private val mClearAllItemsStatus = AtomicBoolean(false)

    //当前第几页
    private val pageNo: AtomicInteger = AtomicInteger(1)

    //创建刷新状态
    val refreshStatus: ObservableInt = ObservableInt(0)

    /**
     * Highest adapter position reported to onRecyclerViewExposure on this instance. It starts at
     * 0, so position 0 never raises it.
     */
    var itemMaxIndex = 0

    /**
     * Read from preferences once, on first access. It is first read in onRecyclerViewExposure
     * before the put in the same expression, so it holds the count saved by earlier instances and
     * not the one this instance writes.
     */
    val oldItemIndexCount by lazy {
        ZPreference.pref.getInt(CONST.PrefKey.KEY_7, 0)
    }

    //定义列表点击事件
    val onClick: (Any, View) -> Unit = { item: Any, view: View ->
        when (view.id) {
            R.id.caiPuRoot -> {//点击菜谱item

                // Posted for every tap on caiPuRoot, before the item type is checked and before
                // any event or navigation.
                EventBus.getDefault().post(HomePageNotFoundDialogMsg(false,true,2))

                //是否是菜谱数据
                if (item is ItemCaiPuViewModel2) {

                    // The tab title from the arguments goes into field A of both events. Only the
                    // non-ad event also appends the AB test value.
                    val title = arguments?.getString("title") ?: "";
                    val abTestValue = StringUtil.getAbTestValue()
                    if(item.data.isAd==1){
                        Application.APP.get()!!.sentEvent(category, "Click", "A::菜谱库:" + title + "_B::营销广告:" + item.data.adTitle + "_C::_D::" + item.data.gaIndex + "_E::_F::_G::营销点位点击")
                    }else{
                        // Falls back to the lowercase artid when artId is empty, because rows can
                        // carry either spelling.
                        val artId = if (StringUtil.isEmpty(item.data.artId)) item.data.artid else item.data.artId
                        Application.APP.get()!!.sentEvent(category, "Click_Recipe", "A::菜谱库:" + title+"-"+abTestValue + "_B::菜谱:" + item.data.title + "_C::" + artId
                                + "_D::" + item.data.gaIndex + "_E::_F::" + item.data.aid + "_G::菜谱详情点击_" + if (item.data.isNew) "新" else "非新")
                    }


                    // Ads are handed to JumpUtil with their link type, link and mini program id.
                    // Other rows open an activity directly.
                    if (item.data.isAd==1){

                        //处理跳转
                        JumpUtil.judgeJump(view, item.data.linkType, item.data.link, item.data.minProgramId)

                    } else {

                        //获取上下文
                        val context = view.context

                        // Inspiration rows open CaiPuLingGanActivity without a title extra. Other
                        // recipes open RecipeDetailActivity with the title.
                        if (item.data.isInspiration) {
                            val intent = Intent(context, CaiPuLingGanActivity::class.java)
                            if ((item.data.artid != null && !TextUtils.isEmpty(item.data.artid))) {
                                intent.putExtra("id", item.data.artid)
                            }
                            if (item.data.artId != null && !TextUtils.isEmpty(item.data.artId)) {
                                // Written after artid under the same key, so artId wins when both
                                // are non-empty. If both are empty, no id extra is sent.
                                intent.putExtra("id", item.data.artId)
                            }

                            context.startActivity(intent)

                        } else {
                            val intent = Intent(context, RecipeDetailActivity::class.java)
                            if (item.data.artid != null && !TextUtils.isEmpty(item.data.artid)) {
                                intent.putExtra("id", item.data.artid)
                            }
                            if (item.data.artId != null && !TextUtils.isEmpty(item.data.artId)) {
                                intent.putExtra("id", item.data.artId)
                            }
                            intent.putExtra("title", item.data.title)
                            context.startActivity(intent)
                        }
                    }

                }
            }
            R.id.cl_menuLayout -> {
                if (item is ItemHotFoodChild){
                    // Field D sends index minus one, so an item with index 3 is reported as 2.
                    Application.APP.get()!!.sentEvent(category, "Click_Recipe", "A::首页:HotListBanner:${item.bannerName}_B::菜谱:${item.recipeTitle}_C::${item.artId}_D::${item.index.toInt() -1}_E::_F::_G::菜谱详情点击")
                    val intent = Intent(context,RecipeDetailActivity::class.java)
                    if (item.artId != null && !TextUtils.isEmpty(item.artId)) {
                        intent.putExtra("id", item.artId)
                    }
                    intent.putExtra("title", item.recipeTitle)
                    context?.startActivity(intent)
                }   else if (item is ItemHotFoodTendencyChild){
                    // Same event and navigation as the hot-food child branch above, for the
                    // tendency-style child.
                    Application.APP.get()!!.sentEvent(category, "Click_Recipe", "A::首页:HotListBanner:${item.bannerName}_B::菜谱:${item.recipeTitle}_C::${item.artId}_D::${item.index.toInt() -1}_E::_F::_G::菜谱详情点击")
                    val intent = Intent(context,RecipeDetailActivity::class.java)
                    if (item.artId != null && !TextUtils.isEmpty(item.artId)) {
                        intent.putExtra("id", item.artId)
                    }
                    intent.putExtra("title", item.recipeTitle)
                    context?.startActivity(intent)
                }
            }
            R.id.cl_styleList -> {
                if (item is ItemHotFood){
                    Application.APP.get()!!.sentEvent(category,"Click","A::首页:HotListBanner_B::${item.listTitle}-${item.title}_C::_D::_E::_F::_G::点击查看全部榜单")
                    // Opens the full ranking page through JumpUtil with a fixed link type and link
                    // and an empty mini program id.
                    JumpUtil.judgeJump(view, 48, "https://hotlist.example/ranking", "")
                }
           }
            R.id.cl_operate_menuLayout -> {
              if (item is ItemOperateChild){
                  // Type 0 opens recipe detail and type 1 opens post detail with a Long TOPIC_ID.
                  // Any other type sends no event and does nothing.
                  when(item.type){
                      0->{
                          Application.APP.get()!!.sentEvent(category, "Click", "A::首页:侧滑卡片:${item.bannerName}_B::菜谱:${item.recipeTitle}_C::${item.artId}_D::${item.index}_E::_F::_G::菜谱详情点击")
                          val intent = Intent(context,RecipeDetailActivity::class.java)
                          if (item.artId != null && !TextUtils.isEmpty(item.artId)) {
                              intent.putExtra("id", item.artId)
                          }
                          intent.putExtra("title", item.recipeTitle)
                          context?.startActivity(intent)
                      }
                      1->{
                          Application.APP.get()!!.sentEvent(category, "Click", "A::首页:侧滑卡片:${item.bannerName}_B::帖子:${item.recipeTitle}_C::${item.artId}_D::${item.index}_E::_F::_G::帖子详情点击")
                          val intent = Intent(context,PostDetailsActivity::class.java)
                          // artId is converted with toLong here, so this branch needs a numeric
                          // id, while type 0 passes it as text.
                          intent.putExtra("TOPIC_ID",item.artId.toLong())
                          context?.startActivity(intent)
                      }
                  }

                }
            }
            R.id.styleTitle -> {
                if (item is ItemOperate){
                    Application.APP.get()!!.sentEvent(category, "Click", "A::首页:侧滑卡片:${item.title}_B::_C::_D::${item.index}_E::_F::_G::顶部点击")

                    // Type 0 passes inspired as text under KEY_15 to CaiPuLingGanActivity. Type 1
                    // passes it as a Long TOPIC_ID to HuaTiXiangQingActivity. Other types only
                    // send the event.
                    when(item.type){
                        0->{
                            val intent = Intent(context,CaiPuLingGanActivity::class.java)
                            intent.putExtra(CONST.IntentKey.KEY_15, item.inspired.toString())
                            context?.startActivity(intent)
                        }
                        1->{
                            val intent = Intent(context, HuaTiXiangQingActivity::class.java)
                            intent.putExtra("TOPIC_ID", item.inspired.toLong())
                            context?.startActivity(intent)
                        }
                    }


                }
            }
            R.id.tvViewAllList -> {
                if (item is ItemOperate){
                    // Same routing as styleTitle. Only the G field of the event differs, so the
                    // two headers can be told apart in analytics.
                    Application.APP.get()!!.sentEvent(category, "Click", "A::首页:侧滑卡片:${item.title}_B::_C::_D::${item.index}_E::_F::_G::查看详情")

                    when(item.type){
                        0->{
                            val intent = Intent(context,CaiPuLingGanActivity::class.java)
                            intent.putExtra(CONST.IntentKey.KEY_15, item.inspired.toString())
                            context?.startActivity(intent)
                        }
                        1->{
                            val intent = Intent(context, HuaTiXiangQingActivity::class.java)
                            intent.putExtra("TOPIC_ID", item.inspired.toLong())
                            context?.startActivity(intent)
                        }
                    }


                }
            }
            R.id.itemCompleteInfoTipClose -> { //点击关闭资料完善提示
                completeInfoVisible.set(View.GONE)

                // Both keys end with the user id, so closing the tip is remembered per user. The
                // first stores when it was closed, the second that the user closed it.
                ZPreference.put("ONE_WEEK_OR_NOT" + ZPreference.getUserId(), System.currentTimeMillis())
                //是否手动关闭了资料完善提示
                ZPreference.put("MANUAL_OVERRIDE" + ZPreference.getUserId(), true)

            }
            R.id.itemCompleteInfoTipImprove -> {//点击完善个人资料
                // Opens EditInfoActivity but does not hide the tip or write the keys set by the
                // close button.
                startActivity(EditInfoActivity::class.java)
            }

        }
    }

    //下拉刷新
    val onRefreshCommand: BindingAction = BindingAction {
        Logger.i(javaClass.simpleName + ";onRefreshCommand method ")
        // In recommend mode a pull-down asks for the next page instead of page 1, so new
        // recommendations are added at the top and old rows stay. In other modes the page is reset
        // to 1, and the callback then replaces the recipe rows.
        if (recommendCaiPu){
            mClearAllItemsStatus.set(true)
            pageNo.set(pageNo.get() + 1)
        }else{
            pageNo.set(1)
        }
        // 0 is set before each request, 1 when any response or failure arrives, and 2 when a page
        // comes back empty.
        refreshStatus.set(0)
        fetchData()
    }

    //加载更多数据
    val onLoadMoreCommand: BindingAction = BindingAction {
        Logger.i(javaClass.simpleName + ";onLoadMoreCommand method ")
        // The page is moved forward before the request. The callback moves it back if the request
        // fails or the page is empty, so the next load-more asks for the same page again.
        pageNo.set(pageNo.get() + 1)
        refreshStatus.set(0)
        fetchData()
    }

    fun onPause() {

    }

    override fun onRefresh() {
        // Fetches whatever page pageNo currently holds, without changing pageNo, refreshStatus or
        // the clear flag.
        fetchData()
    }

    //请求菜谱列表数据
    private fun fetchData() {
        val request = RecipeRecommendRequest()
        // These defaults apply only when arguments is null. A Bundle's getInt returns 0 for a
        // missing key.
        request.tagId = arguments?.getInt("typeId") ?: -1
        request.type = arguments?.getInt("tagType") ?: -1
        request.pageNum = pageNo.get()
        // Nine rows per page. With this size the 7th recipe comes on page 1 and the 33rd on page
        // 4, which is when the horizontal lists below are inserted.
        request.pageSize = 9
        request.initSingData()
        APIClient.getInstance().apiInterface.qbRecipeList(request)
            .enqueue(object : ZCallBack<RespBody<List<ReciptRecommendList>>>() {
                override fun callBack(response: RespBody<List<ReciptRecommendList>>?) {
                    // Status 1 and its EventBus message are sent first on every response,
                    // including failures and empty pages. The empty-page branch then overrides
                    // them with 2.
                    refreshStatus.set(1)
                    EventBus.getDefault().post(HomePagerSmartRefreshLayoutStatusMsg(1))

                    // Added only once. It is added before any rows, so on a fresh list it sits at
                    // index 0, which the prepend path below needs to insert at index 1.
                    if (items.filterIsInstance<ItemLinGanHead>().isEmpty()){
                        items.add(ItemLinGanHead(onClick,completeInfoVisible))

                    }
                    //如果是下拉刷新 则需要干掉该集合的所有数据
                    if (pageNo.get() == 1 && !fail) {
                        // Runs only when page 1 succeeds, so a failed refresh keeps the old rows.
                        // It runs before the empty check, so an empty page 1 still removes the
                        // recipe rows and horizontal lists, and only other items remain.
                        items.filterIsInstance<ItemCaiPuViewModel2>()
                            .let {
                                if (it.isNotEmpty()) it.forEach { row -> items.remove(row) }
                            }
                        items.filterIsInstance<ItemRecyclerViewModel>().let {
                            if (it.isNotEmpty()) {
                                it.forEach { row -> items.remove(row) }
                            }
                        }
                    }
                    if (fail) {
                        mClearAllItemsStatus.set(false)
                        // Keeps pageNo at 1 or higher on failure while undoing the step made by
                        // load-more or a recommend-mode refresh.
                        if (pageNo.get() > 1) {
                            pageNo.set(pageNo.get() - 1)
                        }
                    } else {
                        (response?.data as MutableList<ReciptRecommendList>? ?: mutableListOf()).let { list ->
                            if (list.isEmpty()) {
                                ZToast.toast("没有更多数据")
                                mClearAllItemsStatus.set(false)
                                // The empty page is undone without a lower bound, unlike the
                                // failure branch above.
                                pageNo.set(pageNo.get() - 1)
                                refreshStatus.set(2)
                                EventBus.getDefault().post(HomePagerSmartRefreshLayoutStatusMsg(2))
                                return
                            }
                            val listTemp = mutableListOf<ItemCaiPuViewModel2>()
                            list.forEach {
                                // Ads use adTitle and image. Other rows use title, or "" when it
                                // is empty, and thumbnail.
                                val title = if (it.isAd == 1) it.adTitle else if (TextUtils.isEmpty(it.title)) "" else it.title
                                val image = if (it.isAd == 1) it.image else it.thumbnail
                                // For new rows the builder starts empty, appends the placeholder
                                // text "icon", gives it the R.mipmap.icon_new resource, then
                                // appends a space and the title.
                                val spannableStringUtils = if (it.isNew)
                                    SpannableStringUtils.getBuilder("")
                                        .append("icon")
                                        .setResourceId(R.mipmap.icon_new)
                                        .append(" ")
                                        .append(title)
                                else
                                    SpannableStringUtils.getBuilder(title)
                                listTemp.add(
                                    ItemCaiPuViewModel2(
                                        it.isAd == 1,
                                        image,
                                        if (StringUtil.isEmpty(it.imageIcon)) "" else it.imageIcon,
                                        it.rateCount,
                                        spannableStringUtils.create(),
                                        it,
                                        onClick,
                                        if (it.isChef != null) {
                                            (it.isChef ?: 0).let { isChef ->
                                                if (isChef > 0) View.VISIBLE else View.GONE
                                            }
                                        } else {
                                            // The chef badge is visible only when isChef is set
                                            // and greater than 0. Null, 0 and negatives hide it.
                                            View.GONE
                                        },
                                        gaIndex = 0
                                    )
                                )
                            }

                            // A pull-to-refresh in recommend mode sets this flag, and the next
                            // non-empty page is inserted at index 1, directly after the head item,
                            // instead of being appended. No horizontal lists are inserted on this
                            // path, and loadSize is not advanced. A failed or empty response
                            // clears the flag too, so a later load-more page is appended.
                            if (mClearAllItemsStatus.get()) {
                                mClearAllItemsStatus.set(false)
                                items.addAll(1,listTemp)
                            } else {
                                if (!recommendCaiPu) {
                                    if (pageNo.get() == 1) {
                                        // Only page 1 outside recommend mode resets the counter.
                                        // In recommend mode it keeps counting across refreshes, so
                                        // each horizontal list is inserted at most once per screen
                                        // life.
                                        loadSize = 0
                                    }
                                }
                                // loadSize counts appended recipe rows. Reaching 7 or 33 inserts
                                // the list returned by call just before that recipe, so it ends up
                                // between the 6th and 7th, or the 32nd and 33rd, appended recipes.
                                listTemp.forEach {_item->

                                    loadSize++

                                    when(loadSize){
                                        33 -> {
                                            // Nothing is inserted when call is unset or returns
                                            // null. The recipe row is still added.
                                            val item = call?.invoke(
                                                onClick,
                                                rvItems,
                                                category,
                                                "2"
                                            )
                                            if(item!=null){
                                                items.add(item)
                                            }
                                        }
                                        7->{
                                            val item = call?.invoke(
                                                onClick,
                                                rvItems,
                                                category,
                                                "1"
                                            )
                                            if(item!=null){
                                                items.add(item)
                                            }
                                        }
                                    }

                                    items.add(_item)
                                }
                            }

                            //分别计算广告和普通菜谱的埋点序号
                            val adList = mutableListOf<Any>()
                            // Ads and normal recipes are numbered separately, by their order
                            // across the whole list. For rows [head, ad A, recipe B, recipe C], A
                            // gets 0, B gets 0 and C gets 1.
                            val normalList = mutableListOf<Any>()
                            items.forEach { item ->
                                if (item is ItemCaiPuViewModel2){
                                    if (item.isAd){
                                        adList.add(item)
                                    }else {
                                        normalList.add(item)
                                    }
                                }
                            }
                            // Runs after every successful page, so rows inserted at index 1
                            // renumber the rows below them.
                            items.forEach { item ->
                                if (item is ItemCaiPuViewModel2){
                                    if (item.isAd){
                                        item.gaIndex = adList.indexOf(item)
                                    }else {
                                        item.gaIndex = normalList.indexOf(item)
                                    }
                                }
                            }
                        }
                    }
                }
            })
    }

    //是否为推荐菜谱
    private val recommendCaiPu: Boolean
        get() =
            (arguments?.getInt("tagType", -1) ?: 0) == 4

    /**
     * Count of recipe rows appended through the append path, used to choose where horizontal lists
     * go.
     */
    var loadSize = 0

    //在第7、33个菜谱前插入的横向列表
    var call: (((Any, View) -> Unit,OnItemBindClass<Any>,String,String) -> ItemRecyclerViewModel?)? = null

    //列表曝光埋点
    fun onRecyclerViewExposure(adapterIndex: Int, visible: Boolean) {
        // The saved value is this instance's highest position plus the count from earlier
        // instances. With 200 stored before and position 60 reached now, 260 is saved and becomes
        // oldItemIndexCount next time.
        if (adapterIndex > itemMaxIndex) {
            itemMaxIndex = adapterIndex
            ZPreference.put(CONST.PrefKey.KEY_7, itemMaxIndex+oldItemIndexCount)
        }
        // Only in recommend mode, while page 2 is the current page, once the combined count
        // reaches 250. The message is posted again on every exposure callback that meets this
        // condition.
        if (pageNo.get() == 2 && itemMaxIndex+oldItemIndexCount>=250 && recommendCaiPu) {
            Logger.i(CaiPuViewModel::class.java.simpleName + ";onRecyclerViewExposure method;itemMaxIndex=$itemMaxIndex;oldItemIndexCount=$oldItemIndexCount")
            EventBus.getDefault().post(HomePageShowSatisfactionMsg(1))
        }
        // Ignores positions past the end of the list, so calls for positions that no longer exist
        // do nothing.
        if (items.isNotEmpty() && visible && items.size - 1 >= adapterIndex) {
            val item = items[adapterIndex]
            StringUtil.getAbTestValue()
            // gaShow is set before the event is sent, so each row sends at most one impression
            // even if it scrolls into view again.
            if (item is ItemCaiPuViewModel2 && !item.gaShow) {

                item.gaShow = true
                val title = arguments?.getString("title") ?: "";
                if (item.data.isAd==1){
                    // Ad impressions send only fields A to D. Recipe impressions also send the
                    // article id, aid and whether the row is new, using the same artId fallback as
                    // the click event.
                    Application.APP.get()!!.sentEvent(category, "Impression", "A::菜谱库:" + title + "_B::营销广告:" + item.data.getAdTitle() + "_C::_D::" + item.gaIndex)
                }else{
                    val artId = if (StringUtil.isEmpty(item.data.artId)) item.data.artid else item.data.artId
                    Application.APP.get()!!.sentEvent(category, "Impression", "A::菜谱库:" + title + "_B::菜谱:"+ item.data.title + "_C::"+ artId + "_D::"+ item.gaIndex + "_E::_F::"+ item.data.aid + "_G::菜谱展示_"+ if (item.data.isNew) "新" else"非新")
                }
            }
        }
    }

    fun onDestroy() {
    }
}
