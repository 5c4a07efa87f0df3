/*
 * Holds the product detail screen's state and actions for data binding: rows in items, their
 * layouts in rvItems, and the bottom button and dialogs as observable fields. onRefresh fetches
 * the detail, stores it in mDetail and rebuilds the fixed rows with showDetail. It then starts
 * related dishes from page 1 and asks for the button status. Most actions return early until
 * mDetail is set. Every row and button click goes through the one onClick lambda, which dispatches
 * on row type, then on view id. The public toPicture, toPushTypeN and toDemoActivity are the steps
 * resumed from outside once a permission is granted.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.GridLayoutManager
import cc.shinichi.library.ImagePreview
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.AskProductActivity
import com.evvotia.cheftalk.activity.qbOther.youLiaoDetail.askQuestion.AskQuestionListActivity
import com.evvotia.cheftalk.activity.ShowListActivity
import com.evvotia.cheftalk.activity.WebviewActivity
import com.evvotia.cheftalk.activity.qb.BaseViewModel
import com.evvotia.cheftalk.activity.qb.extension.BindingAction
import com.evvotia.cheftalk.activity.qb.module.demo.DemoActivity
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.LingGanItemDecoration
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.response.QbYouLiaoDetailButtonStatus
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.response.QbYouLiaoDetailStockPop
import com.evvotia.cheftalk.activity.qb.util.share.ShareWebPageObject
import com.evvotia.cheftalk.activity.qb.util.share.Wechat
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailActivity
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.callback.ZCallBack
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.dialog.ShareDialog
import com.evvotia.cheftalk.request.ProductRequest
import com.evvotia.cheftalk.request.YouLiaoRelateListRequest
import com.evvotia.cheftalk.request.YouliaoDetectRequest
import com.evvotia.cheftalk.resp.IssueList
import com.evvotia.cheftalk.resp.MoreRelatedRecipeData
import com.evvotia.cheftalk.resp.YouliaoDetailResponse
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.JumpUtil
import com.evvotia.cheftalk.util.MyPermissionUtil
import com.evvotia.cheftalk.util.SpannableStringUtils
import com.evvotia.cheftalk.util.Util
import com.evvotia.cheftalk.util.ZPreference
import com.evvotia.cheftalk.util.ZR
import com.evvotia.cheftalk.util.ZToast
import com.evvotia.cheftalk.util.convertNumToStrUnit
import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

/**
 * Product detail (有料详情), opened with "PRODUCT_ID" (and optionally "ARTID"). onRefresh loads
 * yl/product/details and rebuilds the list: head images, title, highlight page, popular dishes,
 * peer shows, questions, then the related dishes, which page through load-more. The bottom button
 * follows adam/sampling/buttonStatus: 1 starts the sample claim, 3 records a "want".
 */
class QbYouLiaoDetailViewModel : BaseViewModel() {

    /**
     * The analytics category sent with every event here; it is also handed to the question and
     * dish rows.
     */
    val category = "BrandProductDetail_ChefApp_900074"

    /** The loaded product; null until the first detail answer. */
    var mDetail: YouliaoDetailResponse? = null

    /** Last answer of the button status call; OnClickTryCallBack moves it to 4. */
    var mButtonStatus: QbYouLiaoDetailButtonStatus? = null

    /**
     * Taken from the intent only while still null, then replaced by each detail answer; it goes to
     * the list screens, the question form, the want request and the related-dish request.
     */
    private var artId: String? = null
    /** Related-dish page last asked for; 0 before the first. */
    private var currentPage = 0
    /** Which H5 page a granted video permission opens: 0 customer service, 2 enquiry. */
    private var pushType = -1
    /**
     * Set after the first screen event, so later pulls to refresh do not send it again.
     */
    private var sentGa = false

    /**
     * The try button starts hidden with empty text; the two colour fields hold colour resource
     * ids, not colour values.
     */
    val tryButtonText = ObservableField("")
    val tryButtonTextColor = ObservableInt(R.color.white)
    val tryButtonTextBgColor = ObservableInt(R.color.color_FCB351)
    val tryButtonTextVisible = ObservableInt(View.GONE)

    /** "Not in a sampling period" dialog. */
    val dialog2Observable = ObservableInt(View.GONE)
    /** Stock dialog, with its text and its go button. */
    val dialog3Observable = ObservableInt(View.GONE)
    /**
     * The stock dialog's go button; checkStock shows it with the text 继续申领.
     */
    val dialog3GoObservable = ObservableInt(View.GONE)
    val dialog3GoTextObservable = ObservableField("")
    val stockPopText = ObservableField<SpannableStringBuilder>()

    /**
     * 0 is set when a refresh or load-more starts, 1 when a request ends or fails, and 2 when a
     * related-dish page comes back empty.
     */
    val refreshStatus = ObservableInt(0)

    /** True while the head images are on screen; set by the activity's scroll listener. */
    val bannerStatus = AtomicBoolean(true)
    /**
     * The same list instance is handed to every banner row showDetail builds, so whatever the rows
     * put in it survives a refresh.
     */
    private val gaShow = mutableListOf<Any>()

    /**
     * Rows in display order: showDetail replaces them all, and loadMore appends the related-dish
     * section after them.
     */
    val items = ObservableArrayList<Any>()
    /**
     * Every row class binds to variable id 1 with its own layout; a new row type has to be mapped
     * here before it is added to items.
     */
    val rvItems: OnItemBindClass<Any> = OnItemBindClass<Any>()
        .map(QbYouLiaoDetailBannerItem::class.java, 1, R.layout.qb_you_liao_detail_banner_item)
        .map(QbYouLiaoDetailTitleItem::class.java, 1, R.layout.qb_you_liao_detail_title_item)
        .map(QbYouLiaoDetailWebViewItem::class.java, 1, R.layout.qb_you_liao_detail_webview_item)
        .map(QbYouLiaoDetailLiuXingCaiItem::class.java, 1, R.layout.qb_you_liao_detail_liu_xing_cai_item)
        .map(QbYouLiaoDetailShowItem::class.java, 1, R.layout.qb_you_liao_detail_show_item)
        .map(QbYouLiaoDetailAskItem::class.java, 1, R.layout.qb_you_liao_detail_ask_item)
        .map(QbYouLiaoDetailAskEmptyItem::class.java, 1, R.layout.qb_you_liao_detail_ask_empty_item)
        .map(QbYouLiaoDetailCaiShiTitleItem::class.java, 1, R.layout.qb_you_liao_detail_cai_shi_title_item)
        .map(QbYouLiaoDetailCaiShiItem::class.java, 1, R.layout.qb_you_liao_detail_cai_shi_item)
    val adapter = YouLiaoDetailRecyclerViewAdapter<Any>()

    /** Two columns: the related dishes take one each, every other row the full width. */
    val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // Example: with items [banner, title, web, show, ask, dish title, dish, dish, dish],
        // positions 6 and 7 share a row and 8 sits alone in the left column; positions out of
        // range get the full width through getOrNull.
        override fun getSpanSize(position: Int): Int =
            if (items.getOrNull(position) is QbYouLiaoDetailCaiShiItem) 1 else 2
    }
    val itemDecoration = LingGanItemDecoration()

    /**
     * Resetting to 0 first matters because ObservableInt only notifies when the value changes, so
     * the final 1 or 2 is seen even when it equals the previous value.
     */
    val onRefreshCommand = BindingAction {
        refreshStatus.set(0)
        onRefresh()
    }

    /**
     * Same reset as refresh, so a second empty page still reports 2 as a change.
     */
    val onLoadMoreCommand = BindingAction {
        refreshStatus.set(0)
        loadMore()
    }

    fun setCurrentPage(page: Int) {
        currentPage = page
    }

    /**
     * A missing PRODUCT_ID extra sends productId 0.
     */
    override fun onRefresh() {
        super.onRefresh()
        // After a load, artId holds the server's value, so a later refresh does not go back to the
        // intent's.
        if (artId == null) artId = getIntent().getStringExtra("ARTID")
        val productId = getIntent().getLongExtra("PRODUCT_ID", 0)
        val dataMap = ZR.getDataMap()
        dataMap["productId"] = productId
        APIClient.getInstance().apiInterface.getYouliaoDetail(dataMap)
            .enqueue(object : ZCallBackWithProgress<RespBody<YouliaoDetailResponse>>() {
                override fun callBack(mData: RespBody<YouliaoDetailResponse>?) {
                    // A failed load only ends the spinner; the rows already on screen stay.
                    if (fail) {
                        refreshStatus.set(1)
                        return
                    }
                    val detail = mData?.data
                    if (detail == null) {
                        // A product the server no longer knows closes the screen.
                        finish()
                        return
                    }
                    mDetail = detail
                    artId = detail.artId
                    showDetail(detail)
                    // Resetting the page makes loadMore ask for page 1, which clears the old dish
                    // rows before adding new ones.
                    currentPage = 0
                    loadMore()
                    refreshButtonStatus(detail)
                    if (!sentGa) {
                        sentGa = true
                        Application.APP.get()?.sentScreenEvent(
                            "BrandProduct_ChefApp", category,
                            "BrandProductDetail_" + detail.sku + "_ChefApp_900074", "有料_产品详情_" + detail.sku
                        )
                    }
                    // The product view is reported on every successful load, refreshes included,
                    // and its answer is ignored.
                    APIClient.getInstance().apiInterface
                        .productDetailShow(YouliaoDetectRequest().apply { setProductId(detail.productId) })
                        .enqueue(EmptyRetrofitCallback())
                }
            })
    }

    /**
     * The rows are built in a local list and swapped in at the end, so observers see one clear and
     * one addAll; dish rows from loadMore are dropped by the clear and come back with page 1.
     */
    private fun showDetail(detail: YouliaoDetailResponse) {
        val list = ArrayList<Any>()
        list.add(QbYouLiaoDetailBannerItem(detail, gaShow, bannerStatus = bannerStatus))
        list.add(QbYouLiaoDetailTitleItem(detail))
        // The activity finds the highlight WebView as the third row.
        list.add(QbYouLiaoDetailWebViewItem(detail))
        // The popular dishes row appears only when there are fashion images.
        if (!detail.fashionImageList.isNullOrEmpty()) {
            list.add(QbYouLiaoDetailLiuXingCaiItem(detail))
        }

        // The peer show row is always added; with a null or empty exposureList it has no inner
        // rows.
        val showItem = QbYouLiaoDetailShowItem(detail, onClick = onClick)
        // The inner layout is mapped before any inner row is added.
        showItem.rvItems.map(QbYouLiaoDetailShowItemItem::class.java, 1, R.layout.qb_you_liao_detail_show_item_item)
        detail.exposureList?.forEach { issue ->
            showItem.items.add(QbYouLiaoDetailShowItemItem(detail, issue, onClick = onClick).also {
                addImages(it.items, it.rvItems, detail, issue, "同行秀")
            })
        }
        list.add(showItem)

        // Example: issueNum 3 with an empty issueList still shows the empty question row; both
        // checks must pass to list questions.
        if (detail.issueNum <= 0 || detail.issueList.isNullOrEmpty()) {
            list.add(QbYouLiaoDetailAskEmptyItem(detail, onClick))
        } else {
            val askItem = QbYouLiaoDetailAskItem(detail, onClick = onClick)
            askItem.rvItems.map(QbYouLiaoDetailAskItemItem::class.java, 1, R.layout.qb_you_liao_detail_ask_item_item)
            // The index travels to the row for the D field of its click event.
            detail.issueList.forEachIndexed { index, issue ->
                askItem.items.add(QbYouLiaoDetailAskItemItem(detail, category, index, issue, onClick = onClick).also {
                    addImages(it.items, it.rvItems, detail, issue, "问大家")
                })
            }
            list.add(askItem)
        }
        items.clear()
        items.addAll(list)
    }

    /**
     * Adds one image row per URL of an issue. Every row gets the whole URL list and its own index,
     * which onClick uses to open the preview at that image.
     */
    private fun addImages(
        target: ObservableArrayList<Any>, binding: OnItemBindClass<Any>,
        detail: YouliaoDetailResponse, issue: IssueList, eventLabel: String
    ) {
        // The image layout is mapped even when the issue has no images, so the inner binding is
        // never left without it.
        binding.map(QbYouLiaoDetailGridImageItem::class.java, 1, R.layout.qb_you_liao_detail_grid_image_item)
        // A null imageList leaves the target without image rows.
        val images = issue.imageList ?: return
        images.forEachIndexed { index, url ->
            target.add(QbYouLiaoDetailGridImageItem(detail, images, url, eventLabel, index, onClick))
        }
    }

    /** Next page of related dishes (adam/recipe/ylProduct/getMoreRelatedRecipe). */
    private fun loadMore() {
        // The next page number is committed only on success, so a failed page is asked for again
        // on the next load-more.
        val detail = mDetail
        // Without a loaded detail no request is sent; status 1 just ends the loading indicator.
        if (detail == null) {
            refreshStatus.set(1)
            return
        }
        val dataMap = ZR.getDataMap()
        // This relies on the map from ZR.getDataMap carrying a mutable "param" entry, which holds
        // artId and sku.
        @Suppress("UNCHECKED_CAST")
        val param = dataMap["param"] as MutableMap<String, Any?>
        param["artId"] = artId
        param["sku"] = detail.name
        val page = currentPage + 1
        dataMap["pageNum"] = page
        APIClient.getInstance().apiInterface.getMoreRelatedRecipe(dataMap)
            .enqueue(object : ZCallBack<RespBody<MoreRelatedRecipeData>>() {
                override fun callBack(mData: RespBody<MoreRelatedRecipeData>?) {
                    if (fail) {
                        refreshStatus.set(1)
                        return
                    }
                    currentPage = page
                    val data = mData?.data
                    val recipes = data?.adamRecipeListBoList ?: emptyList()
                    // Page 1 drops the dish title and dish rows of an earlier load before
                    // appending.
                    if (page == 1) {
                        items.removeAll { it is QbYouLiaoDetailCaiShiTitleItem || it is QbYouLiaoDetailCaiShiItem }
                    }
                    // shown is taken after that removal, so on page 1 it is always empty.
                    val shown = items.filterIsInstance<QbYouLiaoDetailCaiShiItem>()
                    val newItems = ArrayList<Any>()
                    // The section title is added once: only while no dish row exists and this page
                    // brings recipes or an ad.
                    if (shown.isEmpty() && (recipes.isNotEmpty() || data?.showAdBo != null)) {
                        newItems.add(QbYouLiaoDetailCaiShiTitleItem())
                    }
                    // At most one ad, first in the section.
                    val ad = data?.showAdBo
                    // An ad is added only when no ad row is already shown; it always gets gaIndex
                    // 0.
                    if (ad != null && shown.none { it.data is MoreRelatedRecipeData.ShowAdBo }) {
                        newItems.add(
                            QbYouLiaoDetailCaiShiItem(
                                ad.title ?: "", ad.image ?: "", "",
                                SpannableStringUtils.getBuilder(ad.title ?: "").create(),
                                ad, category, 0, onClick = onClick
                            )
                        )
                    }
                    // recipeCount offsets the analytics index across pages: 10 recipes on page 1
                    // get 0 to 9, and page 2 starts at 10.
                    val recipeCount = shown.count { it.data is MoreRelatedRecipeData.AdamRecipeListBoList }
                    recipes.forEachIndexed { index, recipe ->
                        val title = recipe.title ?: ""
                        // Image paths that do not start with "http" (which also covers https) get
                        // a fixed host in front.
                        val image = recipe.kvImg ?: ""
                        // New recipes get the "icon" text swapped for the icon_new image, then a
                        // space and the title.
                        val text = if (recipe.isNew()) {
                            SpannableStringUtils.getBuilder("").append("icon")
                                .setResourceId(R.mipmap.icon_new).append(" ").append(title)
                        } else {
                            SpannableStringUtils.getBuilder(title)
                        }
                        // The chef mark shows when isChef is above 0; a null isChef counts as 0.
                        newItems.add(
                            QbYouLiaoDetailCaiShiItem(
                                title,
                                if (image.startsWith("http")) image else "https://www.recipes.example$image",
                                convertNumToStrUnit(recipe.hotScore, null),
                                text.create(), recipe, category, recipeCount + index,
                                if ((recipe.isChef ?: 0) > 0) View.VISIBLE else View.GONE,
                                onClick
                            )
                        )
                    }
                    items.addAll(newItems)
                    // 2 means the page had no recipes, even when it still brought an ad; any other
                    // page gives 1.
                    refreshStatus.set(if (recipes.isEmpty()) 2 else 1)
                }
            })
    }

    /**
     * Status is asked by campaign code and sku; RefreshButtonStatusCallBack gets this ViewModel to
     * apply the answer.
     */
    private fun refreshButtonStatus(detail: YouliaoDetailResponse) {
        val map = ZR.getDataMap()
        map["campaignCode"] = "900074"
        map["sku"] = detail.sku
        APIClient.getInstance().apiInterface.qbSamplingButtonStatus(map)
            .enqueue(RefreshButtonStatusCallBack(this))
    }

    /**
     * Nothing happens before the detail loads. Row classes are matched first; only clicks with a
     * non-row item fall through to the view id dispatch.
     */
    val onClick: (Any, View) -> Unit = onClick@{ item, view ->
        val detail = mDetail ?: return@onClick
        when (item) {
            is QbYouLiaoDetailGridImageItem -> {
                Application.APP.get()?.sentEvent(
                    category, "Click",
                    "A::${item.eventLabel}_B::产品:${detail.name}_C::${detail.sku}_D::${item.index}_E::_F::_G::图片点击"
                )
                // The preview opens on the tapped image within its issue's own image list.
                ImagePreview.getInstance().setContext(view.context).setIndex(item.index)
                    .setImageList(item.items).start()
            }
            is QbYouLiaoDetailAskItemItem -> {
                Application.APP.get()?.sentEvent(
                    category, "Click",
                    "A::问大家_B::帖子:${item.issueList.content}_C::${detail.sku}_D::${item.index}_E::${item.issueList.nickname}_F::${item.issueList.aid}_G::帖子详情点击"
                )
                // A single question and the question "view all" open the same list with request
                // code 1; both show clicks use 44.
                openProductList(AskQuestionListActivity::class.java, 1)
            }
            is QbYouLiaoDetailAskItem -> {
                Application.APP.get()?.sentEvent(
                    category, "Click",
                    "A::问大家_B::产品:${detail.name}_C::${detail.sku}_D::_E::_F::_G::查看全部"
                )
                openProductList(AskQuestionListActivity::class.java, 1)
            }
            is QbYouLiaoDetailAskEmptyItem -> onClickAsk()
            is QbYouLiaoDetailShowItemItem -> {
                Application.APP.get()?.sentEvent(
                    category, "Click",
                    "A::同行秀_B::产品:${detail.name}_C::${detail.sku}_D::_E::_F::_G::列表点击"
                )
                openProductList(ShowListActivity::class.java, 44)
            }
            is QbYouLiaoDetailShowItem -> {
                Application.APP.get()?.sentEvent(
                    category, "Click",
                    "A::同行秀_B::产品:${detail.name}_C::${detail.sku}_D::_E::_F::_G::查看全部"
                )
                openProductList(ShowListActivity::class.java, 44)
            }
            is QbYouLiaoDetailCaiShiItem -> onClickDish(item, view)
            else -> when (view.id) {
                R.id.share_button -> share(detail)
                R.id.kefu -> requestH5(0)
                R.id.view1 -> requestH5(2)
                R.id.try_button_tv -> onClickTry(detail)
                // Both dialog2 buttons just close it.
                R.id.dialog2_3, R.id.dialog2_close -> dialog2Observable.set(View.GONE)
                R.id.dialog3Go -> {
                    // Going on from the stock dialog skips the stock check and resumes the claim
                    // at the sampling status.
                    dialog3Observable.set(View.GONE)
                    checkSamplingStatus()
                }
                // The remaining button of the page is the stock dialog's cancel.
                else -> dialog3Observable.set(View.GONE)
            }
        }
    }

    /**
     * The list screens get the same three extras as the question form; their results come back to
     * the activity under the given request code.
     */
    private fun openProductList(cls: Class<*>, requestCode: Int) {
        val detail = mDetail ?: return
        val intent = Intent(context, cls)
        intent.putExtra("ARTID", artId)
        intent.putExtra("SKU", detail.sku)
        // With a context that is not an Activity, nothing is started.
        intent.putExtra("ACTIVITY_NAME", detail.name)
        (context as? Activity)?.startActivityForResult(intent, requestCode)
    }

    private fun onClickDish(item: QbYouLiaoDetailCaiShiItem, view: View) {
        // An ad row follows its own link through JumpUtil; a recipe row opens the recipe page, and
        // the id extra is sent only when artId is not empty.
        val data = item.data
        if (data is MoreRelatedRecipeData.ShowAdBo) {
            Application.APP.get()?.sentEvent(
                category, "Click",
                "A::相关菜式_B::营销内容:${data.title}_C::_D::${item.gaIndex}_E::_F::_G::营销点位点击"
            )
            JumpUtil.judgeJump(view, data.linkType, data.link, data.minProgramId)
        } else if (data is MoreRelatedRecipeData.AdamRecipeListBoList) {
            Application.APP.get()?.sentEvent(
                category, "Click_Recipe",
                "A::相关菜式_B::作品:${data.title}_C::${data.artId}_D::${item.gaIndex}_E::_F::${data.aid}_G::作品详情点击"
            )
            val intent = Intent(view.context, RecipeDetailActivity::class.java)
            if (!TextUtils.isEmpty(data.artId)) intent.putExtra("id", data.artId)
            intent.putExtra("title", data.title)
            view.context.startActivity(intent)
        }
    }

    /** 提问: needs login and the picture permission (request code 2, then onPicture). */
    private fun onClickAsk() {
        // The event is sent only after login succeeds; the form opens now only if judgePermission
        // reports the picture permission granted, otherwise the permission result under code 2
        // continues.
        val detail = mDetail ?: return
        ZR.isLogin(context, object : ZR.LoginResult {
            override fun success() {
                Application.APP.get()?.sentEvent(
                    category, "Click",
                    "A::问大家_B::产品:${detail.name}_C::${detail.sku}_D::_E::_F::_G::提问"
                )
                if (MyPermissionUtil.getPermissionUtil().judgePermission(context as Activity, 2, *CONST.permissionPicture)) {
                    toPicture()
                }
            }
        })
    }

    fun toPicture() {
        val detail = mDetail ?: return
        val intent = Intent(context, AskProductActivity::class.java)
        intent.putExtra("ARTID", artId)
        intent.putExtra("SKU", detail.sku)
        intent.putExtra("ACTIVITY_NAME", detail.name)
        (context as? Activity)?.startActivityForResult(intent, 33)
    }

    /** Customer service (0) or enquiry (2) page; needs login and the video permission (code 3). */
    private fun requestH5(type: Int) {
        // pushType is saved before the permission check, so toPushTypeN, which runs later after
        // the grant, still knows which page to open.
        ZR.isLogin(context, object : ZR.LoginResult {
            override fun success() {
                pushType = type
                if (MyPermissionUtil.getPermissionUtil().judgePermission(context as Activity, 3, *CONST.permissionVideo)) {
                    toPushTypeN()
                }
            }
        })
    }

    fun toPushTypeN() {
        val detail = mDetail ?: return
        val click = YouliaoDetectRequest(detail.productId)
        // pushType -1 (never chosen) or any other value returns before anything is sent.
        val call = when (pushType) {
            0 -> {
                click.setLiveChat(true)
                Application.APP.get()?.sentEvent(category, "Click", "A::FooterButton_B::产品:${detail.name}_C::${detail.sku}_D::_E::_F::_G::客服")
                APIClient.getInstance().apiInterface.liveChatUrl(ProductRequest(detail.productId))
            }
            2 -> {
                click.setSampling(true)
                Application.APP.get()?.sentEvent(category, "Click", "A::FooterButton_B::产品:${detail.name}_C::${detail.sku}_D::_E::_F::_G::立即询价")
                APIClient.getInstance().apiInterface.getApplyUrl(ProductRequest(detail.productId))
            }
            else -> return
        }
        // pushType 0 gives the title 客服 and 2 gives 询价.
        val title = if (pushType == 0) "客服" else "询价"
        // The click report goes out whether or not the URL request later succeeds.
        APIClient.getInstance().apiInterface.productDetailClick(click).enqueue(NoOpCallBack())
        call.enqueue(object : ZCallBackWithProgress<RespBody<String>>() {
            override fun callBack(mData: RespBody<String>?) {
                // A failed call or a null body opens no page.
                if (fail || mData == null) return
                val intent = Intent(context, WebviewActivity::class.java)
                intent.putExtra("WEB_URL", mData.data)
                intent.putExtra("ACTIVITY_NAME", title)
                intent.putExtra("SKU", detail.sku)
                context?.startActivity(intent)
            }
        })
    }

    private fun onClickTry(detail: YouliaoDetailResponse) {
        // Rapid repeat taps are dropped before the login check.
        if (Util.isContinuousClick()) return
        ZR.isLogin(context, object : ZR.LoginResult {
            override fun success() {
                // The apply click is reported on every logged-in tap, whatever the button status.
                APIClient.getInstance().apiInterface
                    .productDetailClick(YouliaoDetectRequest(detail.productId).apply { setApply(true) })
                    .enqueue(NoOpCallBack())
                // Status 1 starts the stock check; status 3 sends the want request only if the
                // product is not already wanted. Other statuses, or no status answer yet, stop
                // after the report.
                when (mButtonStatus?.buttonStatus) {
                    1 -> {
                        Application.APP.get()?.sentEvent(category, "Click", "A::FooterButton_B::产品:${detail.name}_C::${detail.sku}_D::_E::_F::_G::申请试用")
                        checkStock(detail)
                    }
                    3 -> if (!detail.isWant) {
                        Application.APP.get()?.sentEvent(category, "Click", "A::FooterButton_B::产品:${detail.name}_C::${detail.sku}_D::_E::_F::_G::想要试用")
                        val request = YouLiaoRelateListRequest()
                        request.setArtId(artId)
                        APIClient.getInstance().apiInterface.getWantUrl(request).enqueue(OnClickTryCallBack(this@QbYouLiaoDetailViewModel))
                    }
                }
            }
        })
    }

    /** Short stock shows the stock dialog (with links to substitutes); otherwise the claim goes on. */
    private fun checkStock(detail: YouliaoDetailResponse) {
        // A failed call stops the claim; an answer with isShow null or false goes straight on to
        // the sampling status.
        val map = ZR.getDataMap()
        map["campaignCode"] = "900074"
        map["sku"] = detail.sku
        APIClient.getInstance().apiInterface.qbSamplingStockPop(map)
            .enqueue(object : ZCallBackWithProgress<RespBody<QbYouLiaoDetailStockPop>>() {
                override fun callBack(mData: RespBody<QbYouLiaoDetailStockPop>?) {
                    if (fail) return
                    val pop = mData?.data
                    if (pop?.isShow != true) {
                        checkSamplingStatus()
                        return
                    }
                    // Example: product A with substitutes B and C reads "A 库存不足，可申领：B、C", with B
                    // and C clickable; a null pop.name falls back to the product name.
                    val text = SpannableStringUtils.getBuilder("${pop.name ?: detail.name} 库存不足")
                    if (pop.substituteSkus.isNotEmpty()) {
                        text.append("，可申领：")
                        pop.substituteSkus.forEachIndexed { index, sku ->
                            if (index > 0) text.append("、")
                            text.append(sku.name ?: "").setClickSpan(SubstituteSkuClickSpan(sku, this@QbYouLiaoDetailViewModel))
                        }
                    }
                    stockPopText.set(text.create())
                    dialog3GoTextObservable.set("继续申领")
                    dialog3GoObservable.set(View.VISIBLE)
                    dialog3Observable.set(View.VISIBLE)
                }
            })
    }

    /** Claims left this month, then the blacklist check, then the claim form. */
    private fun checkSamplingStatus() {
        // SamplingStatusCallBack gets the Ref holder, so it reaches this same map through element
        // and can also replace it.
        val dataMap = Ref.ObjectRef<MutableMap<String, Any>>()
        dataMap.element = ZR.getDataMap()
        dataMap.element["campaignCode"] = "900074"
        APIClient.getInstance().apiInterface.qbAdamSamplingStatusCount(dataMap.element)
            .enqueue(SamplingStatusCallBack(this, dataMap))
    }

    /** The claim form for this product; reached once the location permission is granted. */
    fun toDemoActivity() {
        // The claim form gets the product id, sku and name under the KEY_21, KEY_24 and KEY_27
        // extras.
        val detail = mDetail ?: return
        val intent = Intent(context, DemoActivity::class.java)
        intent.putExtra(CONST.IntentKey.KEY_21, detail.productId)
        intent.putExtra(CONST.IntentKey.KEY_24, detail.sku)
        intent.putExtra(CONST.IntentKey.KEY_27, detail.name)
        context?.startActivity(intent)
    }

    private fun share(detail: YouliaoDetailResponse) {
        // Without a context neither the event nor the dialog is sent.
        val context = context ?: return
        Application.APP.get()?.sentEvent(category, "Share", "A::分享_B::产品:${detail.name}_C::${detail.sku}_D::_E::_F::")
        // 9999 = the dialog was closed without a choice.
        ShareDialog(context) { which ->
            if (which != 9999) {
                // A null or empty image list gives a null model, which Glide reports as a failed
                // load, so the share still goes on without a picture.
                Glide.with(context).asBitmap().load(detail.productImageList?.firstOrNull())
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            shareTo(detail, which, resource)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            shareTo(detail, which, null)
                        }

                        // The bitmap is passed straight to shareTo, so there is nothing to release
                        // here.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }.show()
    }

    /**
     * 1 = WeChat mini program card; 5 (下载) = the product picture saved to the album, as the
     * other product page saves it; 2, 3, 4 and others = web page (Moments, QQ, QZone, WeChat).
     */
    private fun shareTo(detail: YouliaoDetailResponse, which: Int, image: Bitmap?) {
        // The title is used for both the card and the web share; saving the image ignores it.
        val title = "精选好料为您推荐—" + detail.name
        // Saving needs the bitmap; when it failed to load, only a toast is shown.
        if (which == 5) {
            if (image == null) {
                ZToast.toast("没有可保存的图片")
            } else {
                ZR.saveImage2Album(context, image, "product_" + detail.productId + ".png")
                ZToast.toast("图片已保存")
            }
        } else if (which == 1) {
            // The thumbnail is the image scaled to 300 by 240 and compressed to JPEG at quality
            // 90; it is null when no image loaded.
            val path = "pages/seasoningDetail/seasoningDetail?id=" + detail.productId
            val thumb = image?.let {
                val out = ByteArrayOutputStream()
                Bitmap.createScaledBitmap(it, 300, 240, true).compress(Bitmap.CompressFormat.JPEG, 90, out)
                out.toByteArray()
            }
            Wechat.shareMiniProgramForByteArray(
                "https://share.example/api/v22/adam/get-share-path?url=$path", title, path, thumb,
                ShareEventHandler(this, which)
            )
        } else {
            // The web address is the SHARE_YOULIAO preference plus detail.path; an unset
            // preference leaves just the path.
            ShareWebPageObject.share(
                which, image, ZPreference.pref.getString("SHARE_YOULIAO", "") + detail.path,
                title, detail.content ?: "", true, ShareItemHandler(this, which)
            )
        }
    }

    fun onClickBack() {
        // Only the analytics event is sent here; closing the screen is left to the caller.
        val detail = mDetail ?: return
        Application.APP.get()?.sentEvent(category, "Click", "A::HeaderButton_B::产品:${detail.name}_C::${detail.sku}_D::_E::_F::_G::返回")
    }

    /** Screen event on every return to a loaded detail; the first one is sent by onRefresh. */
    fun onStart() {
        val detail = mDetail ?: return
        // Marking the event as sent stops a later onRefresh from sending its own first one as
        // well.
        sentGa = true
        Application.APP.get()?.sentScreenEvent(
            "BrandProduct_ChefApp", category,
            "BrandProductDetail_" + detail.productId + "_ChefApp_900074", "有料_产品详情_" + detail.sku
        )
    }
}
