/*
 * Loads a themed detail page by the id in the launching Intent, turns the response into two
 * bindable lists, and handles row clicks, sharing and analytics events. The refresh command starts
 * fetchData. Its callback ends the refresh state, stores the related type, starts
 * getRelateSubject, clears and refills items1 with header and component rows and items2 with
 * related posts or recipes, and builds shareData. A single onClick lambda is handed to the row
 * models and dispatches on the clicked view's id. share depends on shareData from a finished
 * fetch, and onStart sends a screen event only once titleObservable is non-empty.
 */
package com.evvotia.cheftalk.activity.qb.module.caiPuLingGan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.aliyun.vodplayerview.utils.ScreenUtils
import com.blankj.utilcode.util.AdaptScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.BaseViewModel
import com.evvotia.cheftalk.activity.qb.getPtDimen
import com.evvotia.cheftalk.activity.qb.extension.BindingAction
import com.evvotia.cheftalk.activity.qb.module.ItemCompleteInfoTipModel
import com.evvotia.cheftalk.activity.qb.module.ItemEmptyModel
import com.evvotia.cheftalk.activity.qb.module.ItemSearchModel
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ApiPageInspiredData
import com.evvotia.cheftalk.activity.qb.util.share.ShareWebPageObject
import com.evvotia.cheftalk.activity.qb.view.ItemLeftRightTextModel
import com.evvotia.cheftalk.activity.qb.view.global.ItemImgModel
import com.evvotia.cheftalk.activity.qb.view.global.ItemLeftDrawbleTextRightTextModel
import com.evvotia.cheftalk.activity.qb.view.global.ItemSpaceModel
import com.evvotia.cheftalk.activity.qb.view.global.ItemWebViewModel
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailActivity
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.callback.ZCallBack
import com.evvotia.cheftalk.dialog.ShareDialog
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity
import com.evvotia.cheftalk.request.ShareSuccess
import com.evvotia.cheftalk.resp.ShareResponse
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.HtmlUtils
import com.evvotia.cheftalk.util.JumpUtil
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.util.ZPreference
import com.evvotia.cheftalk.util.ZR
import com.evvotia.cheftalk.util.ZToast
import com.evvotia.cheftalk.util.htmlspanner.HtmlSpanner

import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger

import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

/**
 * 详情
 */
class CaiPuLingGanViewModel : BaseViewModel() {

    /**
     * Set only by getRelateSubject's successful callback. The floatTextView click does nothing
     * while this is null, so a tap before that response arrives is ignored.
     */
    private var relateSubjectData: RelateSubjectData? = null

    val refreshStatus = ObservableInt(0)  //0 正在刷新 1 刷新成功

    /**
     * Resets refreshStatus to 0 before fetching. The fetch callback sets it to 1 whether or not
     * the request failed, so the refresh indicator always ends once a response comes back.
     */
    val onRefreshCommand = BindingAction {
        refreshStatus.set(0)
        fetchData()
    }

    override fun onRefresh() {
        super.onRefresh()

    }

    val onLoadMoreCommand = BindingAction {

    }

    val adapter: CaiPuLingGanAdapter<Any> = CaiPuLingGanAdapter()

    /**
     * Rebuilt from the detail's title, content, images and shareLink on every successful fetch. It
     * is null until then, which makes share a no-op.
     */
    var shareData: CaiPuLingGanShare? = null

    /**
     * Detail body rows: spacers, the title and content rows, one or two rows per component, and
     * the spacer placed before related content. Cleared at the start of each successful fetch
     * callback.
     */
    val items1 = ObservableArrayList<Any>()

    /**
     * Related posts or recipes wrapped in RelatedContent. Positions in this list are the D::
     * values sent in click and impression events, and onRecyclerViewExposure indexes it directly.
     */
    val items2 = ObservableArrayList<Any>()

    /**
     * Holds relatedType from the last response, or -1 when it is absent. onStart reads it to
     * choose a recipe (1) or post (0) screen event and sends nothing for any other value.
     */
    val type: AtomicInteger = AtomicInteger(-1)

    /**
     * Maps each row model class to its layout under binding variable id 1, so every mapped layout
     * must declare its model under that variable. ApiPageInspiredData goes through an OnItemBind
     * lambda, but that lambda always picks the same layout.
     */
    val rvItems: OnItemBindClass<Any> =
            OnItemBindClass<Any>()
                    .map(ItemCompleteInfoTipModel::class.java, 1, R.layout.qb_item_complete_info_tip)
                    .map(ItemSearchModel::class.java, 1, R.layout.qb_item_search)
                    .map(ItemEmptyModel::class.java, 1, R.layout.qb_item_empty_view)
                    .map(ItemSpaceModel::class.java, 1, R.layout.qb_item_space)
                    .map(ItemLeftDrawbleTextRightTextModel::class.java, 1, R.layout.qb_item_left_drawable_text_right_text)
                    .map(ItemLeftRightTextModel::class.java, 1, R.layout.qb_item_left_right_text)
                    .map(ItemImgModel::class.java, 1, R.layout.qb_item_img_space)
                    .map(ItemWebViewModel::class.java, 1, R.layout.qb_item_web_view)
                    .map(ItemCaiPuLingGanVideoModel::class.java, 1, R.layout.qb_item_cai_pu_ling_gan_video)
                    .map(RelatedContent::class.java, 1, R.layout.qb_item_cai_pu_ling_gan_item)
                    .map(ApiPageInspiredData::class.java, OnItemBind { itemBinding, position, item ->
                        itemBinding[1] = R.layout.qb_item_ling_gan
                    })

    /**
     * Passed to RelatedContent, ItemImgModel and the rich-text rows, so all of those clicks end up
     * here. The branch is chosen by view.id, and the model's runtime type is checked before use,
     * so a mismatched model simply does nothing.
     */
    val onClick: (Any, View) -> Unit = { model: Any, view: View ->
        val id = view.id
        when (id) {

            // Related item tap. Type 0 opens post details and type 1 opens recipe detail. Both
            // report the item's position in items2 through indexOf, which yields -1 if a refresh
            // has already cleared that model from the list.
            R.id.caiPuLingGanItem -> {
                if (model is RelatedContent<*>) {
                    when (model.type) {
                        0 -> {
                            if (model.data is TieZiItem) {
                                context?.let { ctx ->

                                    Application.APP.get().sentEvent("ChefTalk_PostCollection_ChefApp_900074", "Click_Recipe",
                                            "A::相关帖子_B::帖子:${model.data.postBo?.content}_C::${model.data.postBo?.id}_D::${items2.indexOf(model)}_E::_F::${model.data.postBo?.aid}_G::帖子详情点击")

                                    // Round-trips postBo through Gson JSON to turn it into
                                    // com.evvotia.cheftalk.resp.PostBo, the type passed as the
                                    // Serializable extra. Fields are matched by JSON name, and
                                    // fields that PostBo lacks are dropped.
                                    val aa = Gson().toJson(model.data.postBo)
                                    val objj = Gson().fromJson(aa, com.evvotia.cheftalk.resp.PostBo::class.java)

                                    val intent = Intent(ctx, PostDetailsActivity::class.java)
                                    // The TOPIC_ID extra comes from the source postBo, not the
                                    // converted copy. A null id is put as a null Serializable.
                                    intent.putExtra("TOPIC_ID", model.data.postBo?.id as Serializable?)
                                    intent.putExtra(CONST.IntentKey.POSTBOKEY, objj as Serializable?)
                                    ctx.startActivity(intent)
                                }
                            }
                        }
                        1 -> {
                            if (model.data is CaiPuItem) {
                                context?.let { ctx ->

                                    Application.APP.get().sentEvent("ChefTalk_RecipesCollection_ChefApp_900074", "Click_Recipe",
                                            "A::相关菜谱_B::菜谱:${model.data.title}_C::${model.data.artid}_D::${items2.indexOf(model)}_E::_F::${model.data.chefInfo?.aid ?: ""}_G::菜谱详情点击")

                                    // Recipe detail receives the item's artid and title under the
                                    // "id" and "title" keys.
                                    val intent = Intent(ctx, RecipeDetailActivity::class.java)
                                    intent.putExtra("id", model.data.artid)
                                    intent.putExtra("title", model.data.title)
                                    ctx.startActivity(intent)
                                }
                            }
                        }
                    }
                }
            }

            // Floating bar tap jumps to the related subject's link, with linkType falling back to
            // 0 when the response had none. An empty string is passed where component rows pass
            // their minProgramId.
            R.id.floatTextView -> {
                if (relateSubjectData != null) {

                    Application.APP.get()
                            .sentEvent("ChefTalk_RecipesCollection_ChefApp_900074",
                                    "Click",
                                    "A::菜谱合辑_B::_C::_D::_E::_F::_G::立即前往")

                    val linkType = relateSubjectData?.linkType ?: 0
                    JumpUtil.judgeJump(view, linkType, relateSubjectData?.link, "")
                }
            }

            // Image component tap jumps only when the component carries a non-null linkType. The
            // link and minProgramId come from the same ComponentsContent the row was built with in
            // fetchData.
            R.id.imageViewSpace -> {
                if (model is ItemImgModel<*>) {
                    if (model.data is ComponentsContent) {
                        if (model.data.linkType != null) {
                            val linkType = model.data.linkType
                            JumpUtil.judgeJump(view, linkType ?: 0, model.data.link, model.data.minProgramId)
                        }
                    }
                }
            }

            // Rich-text component tap follows the same rule as the image branch: no linkType, no
            // jump.
            R.id.itemLeftText -> {
                if (model is ItemLeftRightTextModel<*>) {
                    if (model.data is ComponentsContent) {
                        if (model.data.linkType != null) {
                            val linkType = model.data.linkType
                            JumpUtil.judgeJump(view, linkType ?: 0, model.data.link, model.data.minProgramId)
                        }
                    }
                }
            }

            // The dialog passes the chosen target position to share, and that position later
            // decides the channel reported to the server.
            R.id.share -> {
                ShareDialog(context) {
                    share(it)
                }.show()
            }
        }
    }

    /**
     * Shares only when the detail has loaded and shareImage is non-empty. Otherwise the dialog
     * choice does nothing. context must be non-null here or the !! throws.
     */
    private fun share(position: Int) {
        shareData?.let {
            if (!TextUtils.isEmpty(it.shareImage)) {
                // Loads the share image as a Bitmap before sharing. Both success and failure
                // continue to jPushShare, failure with a null bitmap, so a broken image URL still
                // shares without a thumbnail.
                Glide.with(context!!).asBitmap().load(it.shareImage)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                jPushShare(it, resource, position)
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                jPushShare(it, null, position)
                            }

                        })
            }
        }

    }

    /**
     * Hands link, title and a plain-text description to ShareWebPageObject. desc holds the detail
     * content, so Html.fromHtml strips its markup first. The trailing lambda reports the share to
     * the server, but only for a logged-in user.
     */
    private fun jPushShare(caiPuLingGanShare: CaiPuLingGanShare, resource: Bitmap?, position: Int) {
        ShareWebPageObject.share(position, resource, caiPuLingGanShare.link, caiPuLingGanShare.title,
                Html.fromHtml(caiPuLingGanShare.desc).toString()) {
            if (ZPreference.isLogin()) {
                val shareSuccess = ShareSuccess()
                shareSuccess.aid = ZPreference.getUserId()
                shareSuccess.link = caiPuLingGanShare.link
                // Positions 0 and 1 report channel 1, and any higher position reports channel 2.
                // For example, position 3 gives channel 2.
                if (position > 1) {
                    shareSuccess.channel = 2
                } else {
                    shareSuccess.channel = 1
                }
                shareSuccess.module = 3
                APIClient.getInstance().apiInterface.shareAdd(shareSuccess)
                        .enqueue(object : ZCallBack<RespBody<ShareResponse>>() {
                            override fun callBack(response: RespBody<ShareResponse>?) {
                                // Shows the server's toast only when the message is non-empty and
                                // isFirst is false. A missing body leaves the message empty, so
                                // nothing is shown.
                                if (!fail) {
                                    val toastMessage = response?.data?.toastMessage
                                            ?: ""
                                    val first = response?.data?.isFirst ?: false
                                    if (!StringUtil.isEmpty(toastMessage) && !first)
                                        ZToast.toast(toastMessage)
                                }
                            }

                        })
            }
        }
    }


    /**
     * Requests the theme detail for the id in the KEY_15 Intent extra and rebuilds both lists
     * inside the callback. In this class, only the refresh command calls it.
     */
    private fun fetchData() {
        val map = ZR.getDataMap()
        map["id"] = getIntent().getStringExtra(CONST.IntentKey.KEY_15)

        APIClient.getInstance()
                .apiInterface
                .inspirationThemeDetail(map)
                .enqueue(object : ZCallBack<RespBody<ApiInspirationThemeDetailData>>() {
                    override fun callBack(response: RespBody<ApiInspirationThemeDetailData>?) {
                        // Set before the fail check, so a failed request still ends the refresh
                        // state while leaving the previous lists and shareData untouched.
                        refreshStatus.set(1)
                        if (!fail) {
                            val detail = response?.data
                            // Stored before onStart can run below, because onStart reads type to
                            // pick which screen event to send.
                            type.set(detail?.relatedType ?: -1)

                            // Runs as a separate request on each successful load. Its result can
                            // arrive before or after the lists below are filled.
                            getRelateSubject()

                            // Both lists are cleared on each successful response, so a refresh
                            // replaces the rows instead of appending to them.
                            items1.clear()
                            items2.clear()
                            // The images value becomes shareImage, so an empty images field
                            // disables sharing. desc is the raw content, which may contain HTML.
                            shareData = CaiPuLingGanShare(detail?.title ?: "", detail?.content
                                    ?: "", detail?.images ?: "",
                                    detail?.shareLink ?: "")
                            val title = detail?.title ?: ""

                            // Only the first response that carries a title sets it and fires
                            // onStart. Later refreshes keep the original title and send no new
                            // screen event. If the first title is empty, onStart returns early and
                            // the next response tries again.
                            if (TextUtils.isEmpty(titleObservable.get())) {
                                titleObservable.set(title)
                                onStart()
                            }

                            items1.add(ItemSpaceModel(ViewGroup.LayoutParams.MATCH_PARENT, R.dimen.dimen_30pt))

                            // Title row: the title is both the row's data and its bold first text,
                            // with an empty second text.
                            var model = ItemLeftRightTextModel(
                                    title, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, title,
                                    text2Str = "",
                                    text1Size = R.dimen.dimen_40pt,
                                    text1Color = R.color.color_1C2023,
                                    leftMargin = R.dimen.dimen_32pt,
                                    rightMargin = R.dimen.dimen_32pt,
                                    text1Style = Typeface.BOLD)
                            items1.add(model)

                            items1.add(ItemSpaceModel(ViewGroup.LayoutParams.MATCH_PARENT, R.dimen.dimen_30pt))
                            val content = detail?.content ?: ""
                            // Content row: the content is passed positionally as both data and the
                            // text after an empty first text, in regular weight and a smaller size
                            // than the title.
                            model = ItemLeftRightTextModel(
                                    content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, "", content, "",
                                    text1Size = R.dimen.dimen_30pt,
                                    text1Color = R.color.color_1C2023,
                                    leftMargin = R.dimen.dimen_32pt,
                                    rightMargin = R.dimen.dimen_32pt)
                            items1.add(model)

                            items1.add(ItemSpaceModel(ViewGroup.LayoutParams.MATCH_PARENT, R.dimen.dimen_10pt))

                            // Rows follow the order of componentsContent, and types other than 1,
                            // 2 and 3 add nothing. Image and video rows each add a 10pt spacer
                            // after themselves, while rich-text rows do not.
                            detail?.componentsContent?.forEach {
                                // 1: rich text, 2: image, 3: video
                                if (it.type == 1) {
                                    // Component HTML goes through HtmlUtils.space and then
                                    // replaceP before HtmlSpanner turns it into styled text. The
                                    // row's data is the component itself, so onClick can read its
                                    // link fields.
                                    val spanner = HtmlSpanner()
                                    val htmlText = spanner.fromHtml(HtmlUtils.replaceP(HtmlUtils.space(it.content
                                            ?: "")))
                                    val model = ItemLeftRightTextModel(
                                            it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, "", htmlText, "",
                                            text1Size = R.dimen.dimen_30pt,
                                            text1Color = R.color.color_1C1C1E,
                                            leftMargin = R.dimen.dimen_32pt,
                                            rightMargin = R.dimen.dimen_32pt,
                                            onClick = { data, v -> if (data != null) onClick(data, v) }
                                    )
                                    items1.add(model)
                                }

                                if (it.type == 2) {
                                    // Image row: the component content is the image URL. Every
                                    // corner gets a radius of 5, and 32pt margins are applied on
                                    // both sides.
                                    items1.add(ItemImgModel(it, it.content
                                            ?: "", R.dimen.dimen_32pt,
                                            rightMargin = R.dimen.dimen_32pt,
                                            leftRound = 5,
                                            topRound = 5,
                                            bottomRound = 5,
                                            rightRound = 5,
                                            onClick = onClick))
                                    items1.add(ItemSpaceModel(ViewGroup.LayoutParams.MATCH_PARENT, R.dimen.dimen_10pt))
                                }

                                if (it.type == 3) {
                                    // Video width is the screen width minus twice the 32pt margin
                                    // in pixels, and height is width / 16 * 9, truncated. For
                                    // example, 1080 - 2 * 48 = 984 and 984 / 16 * 9 = 553.5,
                                    // giving 553. With a null context the margin term becomes 0.
                                    val screenWidth = (ScreenUtils.getWidth(context) - AdaptScreenUtils.pt2Px(
                                            (context?.getPtDimen(R.dimen.dimen_32pt) ?: 0) * 2.0f))
                                    // 16:9 video
                                    val height = (screenWidth / 16.0 * 9).toInt()

                                    // The playable URL is derived from the content through
                                    // subVideoUrl and logged. A missing videoCover becomes an
                                    // empty cover.
                                    val url = StringUtil.subVideoUrl(it.content ?: "")
                                    Logger.i("${javaClass.simpleName};fetchData method;url=$url type = 3 ")

                                    items1.add(ItemCaiPuLingGanVideoModel(width = screenWidth, height = height,
                                            leftMargin = R.dimen.dimen_32pt, rightMargin = R.dimen.dimen_32pt,
                                            video = url, cover = it.videoCover
                                            ?: ""))
                                    items1.add(ItemSpaceModel(ViewGroup.LayoutParams.MATCH_PARENT, R.dimen.dimen_10pt))
                                }

                            }

                            Logger.i("relatedContentList = ${detail?.relatedContent}")
                            val relatedType = detail?.relatedType ?: -1
                            // A relatedType of -1 stands for missing or null. In that case no
                            // subtitle, spacer or related rows are added, and a toast is shown
                            // instead.
                            if (relatedType == -1) {
                                ZToast.toast("relatedType 返回错误 值为 -1或null ")
                            } else {
                                subTitleObservable.set("相关内容")

                                val relatedContentList = detail?.relatedContent ?: emptyList()
                                if (relatedContentList.isNotEmpty()) {
                                    // Spacer before the related list: a 24pt tinted spacer when
                                    // there are related items, and a plain 30pt one otherwise.
                                    items1.add(ItemSpaceModel(ViewGroup.LayoutParams.MATCH_PARENT, R.dimen.dimen_24pt, roundColor = R.color.color_F9F9F9))
                                } else {
                                    items1.add(ItemSpaceModel(ViewGroup.LayoutParams.MATCH_PARENT, R.dimen.dimen_30pt))
                                }
                                // Each related entry is re-serialized with one shared Gson into
                                // TieZiItem or CaiPuItem according to relatedType. Null entries
                                // are skipped, so the index in eventLabel counts raw response
                                // positions and can skip numbers. Types other than 0 and 1 add
                                // nothing.
                                val gson = Gson()
                                // relatedType 0: posts, 1: recipes
                                relatedContentList.forEachIndexed { index, item ->
                                    if (item != null) {
                                        when (relatedType) {
                                            0 -> {
                                                val tiziItem = gson.fromJson(gson.toJson(item), TieZiItem::class.java)
                                                // A post with an empty title falls back to its
                                                // content, and that text is the one displayed and
                                                // later sent in impression events.
                                                var title = tiziItem.postBo?.title ?: ""

                                                if (TextUtils.isEmpty(title)) {
                                                    title = tiziItem.postBo?.content ?: ""
                                                }

                                                // Builds the post row with the first image URL from
                                                // postBo, the display title, tracking category and
                                                // label, and an isChefVisible default of 8 when
                                                // postBo lacks one.
                                                items2.add(RelatedContent(tiziItem, tiziItem.postBo?.getImageUrl() ?: "", title, relatedType, false,
                                                        category = "ChefTalk_PostCollection_ChefApp_900074",
                                                        eventLabel = "A::相关帖子_B::帖子:${tiziItem.postBo?.content ?: ""}_C::${tiziItem.postBo?.id}_D::${index}",
                                                        isChefVisible = tiziItem.postBo?.isChefVisible ?: 8, onClick = onClick))
                                            }

                                            1 -> {
                                                // Recipe row: a missing thumbnail or title becomes
                                                // an empty string, and visibility comes from the
                                                // recipe's own isChefVisible().
                                                val caiPuItem = gson.fromJson(gson.toJson(item), CaiPuItem::class.java)
                                                items2.add(RelatedContent(caiPuItem, caiPuItem.thumbnail
                                                        ?: "", caiPuItem.title ?: "", relatedType, false,
                                                        category = "ChefTalk_RecipesCollection_ChefApp_900074",
                                                        eventLabel = "A::相关菜谱_B::菜谱:${caiPuItem.title ?: ""}_C::${caiPuItem.artid}_D::${index}",
                                                        isChefVisible = caiPuItem.isChefVisible(), onClick = onClick))
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                })
    }

    /**
     * Empty until the first successful load. fetchData and onStart both treat emptiness as "not
     * yet loaded".
     */
    val titleObservable = ObservableField("")

    val subTitleObservable = ObservableField("")

    val floatTitleObservable = ObservableField("")

    /**
     * Default floating button label, kept whenever the related-subject response has an empty
     * button.
     */
    val floatButtonObservable = ObservableField("立即前往")

    /**
     * Requests the related subject for the same Intent id with type 1. On a successful response
     * with data, it updates the floating texts and stores the data for the floatTextView click. A
     * failure leaves the earlier values in place.
     */
    private fun getRelateSubject() {
        val map = ZR.getDataMap()
        map["id"] = getIntent().getStringExtra(CONST.IntentKey.KEY_15)
        map["type"] = 1

        APIClient.getInstance()
                .apiInterface
                .relateSubject(map).enqueue(object : ZCallBack<RespBody<RelateSubjectData>>() {
                    override fun callBack(response: RespBody<RelateSubjectData>?) {
                        if (!fail) {
                            if (response != null && response.data != null) {
                                if (!TextUtils.isEmpty(response.data?.button))
                                    // The button label is replaced only when non-empty, while the
                                    // description below is set unconditionally, even to null.
                                    floatButtonObservable.set(response?.data?.button)

                                floatTitleObservable.set(response?.data?.relateSubjectDesc)

                                relateSubjectData = response.data
                            }
                        }
                    }
                })
    }

    /**
     * Sends an impression event for the items2 entry at adapterIndex. Hidden rows return early,
     * and the index must be valid for items2. The B:: text here is the displayed title, whereas
     * click events send the post content or recipe title.
     */
    fun onRecyclerViewExposure(adapterIndex: Int, visible: Boolean) {
        if (!visible) return
        val any = items2[adapterIndex]

        if (any is RelatedContent<*>) {
            when (any.type) {
                0 -> {
                    if (any.data is TieZiItem) {
                        val application = Application.APP.get()
                        application.sentEvent("ChefTalk_PostCollection_ChefApp_900074",
                                "Impression",
                                "A::相关帖子_B::帖子:${any.title}_C::${(any.data as TieZiItem).postBo?.id}_D::${adapterIndex}")
                    }
                }

                1 -> {
                    if (any.data is CaiPuItem) {
                        val application = Application.APP.get()
                        application.sentEvent("ChefTalk_RecipesCollection_ChefApp_900074",
                                "Impression",
                                "A::相关菜谱_B::菜谱:${any.title}_C::${(any.data as CaiPuItem).artid}_D::${adapterIndex}")
                    }
                }
            }
        }
    }

    /**
     * Sends the screen event and view-screen tracking for the current related type: type 1 uses
     * the recipe collection labels, type 0 the post labels, and other values send nothing.
     * View-screen tracking is sent only when context is an Activity. Calling it before a title has
     * loaded returns without any event.
     */
    fun onStart() {
        if (TextUtils.isEmpty(titleObservable.get())) {
            return
        }
        if (type.get() == 1) {
            Application.APP.get()
                    .sentScreenEvent("ChefTalk_ChefApp",
                            "ChefTalk_RecipesCollection_ChefApp_900074",
                            "群厨会_菜谱合辑页_" + titleObservable.get() as String)
            if (context is Activity) {
                SensorsDataAPI.sharedInstance().trackViewScreen(context as Activity)
            }
        } else if (type.get() == 0) {
            Application.APP.get()
                    .sentScreenEvent("ChefTalk_ChefApp",
                            "ChefTalk_PostCollection_ChefApp_900074",
                            "群厨会_帖子合辑页_" + titleObservable.get() as String)
            if (context is Activity) {
                SensorsDataAPI.sharedInstance().trackViewScreen(context as Activity)
            }
        }
    }

}
