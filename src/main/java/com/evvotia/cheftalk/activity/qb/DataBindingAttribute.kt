/*
 * Data-binding adapters that layout XML attributes call to style views, load images through Glide,
 * set up WebViews and the video player, wire refresh and banner callbacks, and send analytics
 * events. Each function is tied to its attribute names by @BindingAdapter. When requireAll is
 * false, the binding library passes 0 or false for attributes a layout leaves out, so many
 * adapters treat 0 as "not set". Impression adapters keep a flag on the view model and set it on
 * the first send, so rebinding the same item in a list does not send the event again. Dimension
 * adapters take dimen resource ids and turn them into pixels through AdaptScreenUtils.pt2Px.
 */
package com.evvotia.cheftalk.activity.qb

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import cc.shinichi.library.ImagePreview
import com.aliyun.vodplayerview.utils.ScreenUtils
import com.blankj.utilcode.util.AdaptScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient
import com.qfxl.view.banner.Banner
import com.qfxl.view.banner.IBannerImageLoader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.extension.BindingAction
import com.evvotia.cheftalk.activity.qb.extension.BindingFunction
import com.evvotia.cheftalk.activity.qb.extension.RoundCorner
import com.evvotia.cheftalk.activity.qb.extension.setImageNoCropUrl
import com.evvotia.cheftalk.activity.qb.extension.setImageUrl
import com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.CaiPuLingGanVideo
import com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.ItemCaiPuLingGanVideoModel
import com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.RelatedContent
import com.evvotia.cheftalk.activity.qb.module.homePage.InspirationBannerViewModel
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailAskItemItem
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailBannerItem
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailLiuXingCaiItem
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailWebViewItem
import com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangItemItemModel
import com.evvotia.cheftalk.activity.qb.module.zhiJiang.msg.ZhiJiangItemShowFeedbackMsg
import com.evvotia.cheftalk.activity.qbOther.login.ShowAdBo
import com.evvotia.cheftalk.activity.qbOther.youLiaoDetail.LinBanner
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.util.ImageLoader
import com.evvotia.cheftalk.util.JumpUtil
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.StrRegexUtils
import com.evvotia.cheftalk.util.Util
import com.evvotia.cheftalk.util.ZR
import com.evvotia.cheftalk.util.ZToast
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus

/**
 * Each call builds a new drawable and replaces the view's whole background. The radius is given in
 * dp and converted, so corner_radius 8 becomes ZR.convertDpToPx(8f) pixels. color must be a color
 * resource id, because it is resolved through ContextCompat.getColor.
 */
@BindingAdapter(value = ["color", "corner_radius"], requireAll = false)
fun singleGradientBackground(view: View, @ColorRes color: Int, cornerRadius: Int = 0) {
    val gradientDrawable = GradientDrawable()
    gradientDrawable.cornerRadius = ZR.convertDpToPx(cornerRadius.toFloat())
    gradientDrawable.setColor(ContextCompat.getColor(view.context, color))
    view.background = gradientDrawable
}

/**
 * 渐变框
 */
@BindingAdapter(value = ["color", "corner_radius", "stroke_width", "stroke_color"], requireAll = false)
fun strokeGradientBackground(
    view: View,
    color: Int,
    cornerRadius: Int = 0,
    strokeWidth: Int,
    strokeColor: Int

) {
    // Unlike singleGradientBackground, the corner radius and the stroke width are used as raw
    // pixels here, with no dp conversion.
    val gd = GradientDrawable()
    gd.shape = GradientDrawable.RECTANGLE
    // strokeColor may be a color resource id or a literal ARGB value. The resource lookup is tried
    // first, and if it throws (for example, resource not found), the number itself is used as the
    // color.
    try {
        gd.setStroke(strokeWidth, ContextCompat.getColor(view.context, strokeColor))
    } catch (e: Exception) {
        gd.setStroke(strokeWidth, strokeColor)
    }

    gd.cornerRadius = cornerRadius.toFloat()
    // The fill color has no such fallback, so it must be a resource id.
    gd.setColor(ContextCompat.getColor(view.context, color))
    view.background = gd
}

/**
 * 四角个性圆角
 */
@BindingAdapter(value = ["left_round", "top_round", "right_round", "bottom_round", "color"], requireAll = false)
fun ltrbRound(
    view: View, left: Float,
    top: Float,
    right: Float,
    bottom: Float, @ColorRes color: Int
) {
    // The four values are in dp and give one radius per corner. An omitted color (0) gives a
    // transparent fill.
    val gradientDrawable = GradientDrawable()
    gradientDrawable.shape = GradientDrawable.RECTANGLE
    gradientDrawable.setColor(ContextCompat.getColor(view.context, if (color == 0) android.R.color.transparent else color))
    // cornerRadii takes x/y pairs in the order top-left, top-right, bottom-right, bottom-left. So
    // left maps to the top-left corner, top to top-right, right to bottom-right and bottom to
    // bottom-left. For example, left=8 makes both radii of the top-left corner 8dp.
    gradientDrawable.cornerRadii = floatArrayOf(
        ZR.convertDpToPx(left), ZR.convertDpToPx(left),
        ZR.convertDpToPx(top), ZR.convertDpToPx(top),
        ZR.convertDpToPx(right), ZR.convertDpToPx(right),
        ZR.convertDpToPx(bottom), ZR.convertDpToPx(bottom)
    )
    view.background = gradientDrawable
}

/**
 * 优料组件化，自定义详情h5挂载点
 */
@BindingAdapter("youLiaoDetailWebView")
fun youLiaoDetailWebView(webview: WebView, viewModel: QbYouLiaoDetailWebViewItem) {
    // When lightspotUrl is empty, the WebView is left exactly as it was: no settings change and no
    // load.
    if (!TextUtils.isEmpty(viewModel.detail.lightspotUrl)) {
        webview.isVerticalScrollBarEnabled = false
        val webSetting = webview.settings
        webSetting.setDisplayZoomControls(false)
        webSetting.javaScriptEnabled = true
        // Appends the suffix to the current user agent, so the page sees the platform string
        // followed by "=>ufs-app".
        webSetting.userAgentString = webSetting.userAgentString + "=>ufs-app"
        webSetting.setSupportZoom(true)
        webSetting.savePassword = false
        webSetting.builtInZoomControls = true
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSetting.useWideViewPort = true
        webSetting.loadWithOverviewMode = true
        // The condition is "> LOLLIPOP", so API level 21 itself skips this setting.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webSetting.blockNetworkImage = false
        // Clearing the cache (including disk files) and the history before loading fetches the
        // page fresh and removes back-navigation to earlier content.
        webview.clearCache(true)
        webview.clearHistory()
        NBSWebLoadInstrument.loadUrl(webview, viewModel.detail.lightspotUrl)
        // Every link the page opens is loaded again through the instrumented loadUrl in this same
        // WebView, and then the superclass result is returned.
        val mNBSWebViewClient: NBSWebViewClient = object : NBSWebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                NBSWebLoadInstrument.loadUrl(view, url)
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        NBSWebLoadInstrument.setWebViewClient(webview, mNBSWebViewClient)
    }
}


/**
 * 优料组件化，自定义大家在问impression
 */
@BindingAdapter("youLiaoDetailAskItemItemImpression")
fun youLiaoDetailAskItemItemImpression(view: View, viewModel: Any) {
    // The view model is typed Any, so any other item type passes through without effect.
    // issueList.isFirst works as an "already sent" flag and is set before sending, so later binds
    // of the same item skip the event.
    if (viewModel is QbYouLiaoDetailAskItemItem) {
        if (!viewModel.issueList.isFirst) {
            viewModel.issueList.isFirst = true
            Application.APP.get()!!.sentEvent(
                viewModel.category,
                "Impression",
                "A::" + "问大家_B::" + "帖子:" + viewModel.issueList.content + "_C::" + viewModel.issueList.commentId + "_D::" + viewModel.index
            )
        }
    }
}

/**
 * 轮播图
 */
@BindingAdapter(value = ["youLiaoDetailBanner"], requireAll = false)
fun youLiaoDetailBannerItem(banner: Banner, viewModel: QbYouLiaoDetailBannerItem) {
    // Keeps one page on each side of the current one alive in the pager.
    banner.offscreenPageLimit = 1
    banner.autoReady(viewModel.detail.productImageList, object : IBannerImageLoader {
        // Returning null hands view creation back to the banner. Each call counts up
        // viewModel.initBanner, which displayImage compares with 5.
        override fun createImageViewView(context: Context): ImageView? {
            viewModel.initBanner++
            return null
        }

        override fun displayImage(
            context: Context,
            imageView: ImageView,
            path: Any
        ) {
            // The Scroll event fires only while bannerStatus is true. It fires once per image
            // path, because gaShow remembers sent paths. It also waits until createImageViewView
            // has been called at least five times.
            if (viewModel.bannerStatus.get()) {
                if (!viewModel.gaShow.contains(path) && viewModel.initBanner >= 5) {
                    Logger.i("YouliaoXiangQingActivity setAdUrls mehod ; gaShow")
                    Application.APP.get()!!.sentEvent(
                        "BrandProductDetail_ChefApp_900074",
                        "Scroll",
                        "A::" + "头图_B::" + "产品:" + viewModel.detail.name + "_C::" + viewModel.detail.sku + "_D::_E::_F::_G::" + "头图切换"
                    )
                    viewModel.gaShow.add(path)
                }
                // With a one-image list, this event is sent on every display while bannerStatus is
                // true, with no gaShow check. If the gaShow branch also fired, both events go out.
                if (viewModel.detail.productImageList.size == 1) {
                    Application.APP.get()!!.sentEvent(
                        "BrandProductDetail_ChefApp_900074",
                        "Scroll",
                        "A::" + "头图_B::" + "产品:" + viewModel.detail.name + "_C::" + viewModel.detail.sku + "_D::_E::_F::_G::" + "头图切换"
                    )
                }
            }
            // The image is requested as a square of screen-width pixels on each side, for example
            // 1080×1080 on a 1080-wide screen. It is center-cropped, and the transformed result is
            // kept in the disk cache.
            Glide.with(context)
                .load(path)
                .centerCrop()
                .skipMemoryCache(false)
                .override(banner.context.resources.displayMetrics.widthPixels, banner.context.resources.displayMetrics.widthPixels)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView)
        }

    }, { position, _ ->
        Application.APP.get()!!.sentEvent(
            "BrandProductDetail_ChefApp_900074",
            "Click_Product",
            "A::" + "头图_B::" + "产品:" + viewModel.detail.name + "_C::" + viewModel.detail.sku + "_D::_E::_F::_G::" + "头图点击"
        )
        // A tap sends the click event, then opens a full-screen preview of the whole
        // productImageList starting at the tapped position.
        ImagePreview
            .instance
            .setContext(banner.context)
            .setIndex(position)
            .setImageList(viewModel.detail.productImageList) //要显示图片
            .start() //启动
    })
}

/**
 * 轮播图
 */
@BindingAdapter(value = ["youLiaoDetailLiuXingCaiBanner"], requireAll = false)
fun youLiaoDetailLiuXingCaiBanner(banner: LinBanner, viewModel: QbYouLiaoDetailLiuXingCaiItem) {
    // Unlike youLiaoDetailBannerItem, this banner sends no display events. Only taps are tracked.
    banner.autoReady(viewModel.detail.fashionImageList, object : IBannerImageLoader {
        override fun createImageViewView(context: Context): ImageView? {
            return null
        }

        override fun displayImage(
            context: Context,
            imageView: ImageView,
            path: Any
        ) {
            // Rounds the image corners with a fixed radius of 40 pixels.
            Glide.with(context)
                .load(path)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(RoundedCorners(40)))
                .into(imageView)
        }

    }, { position, _ ->
        Application.APP.get()!!.sentEvent(
            "BrandProductDetail_ChefApp_900074",
            "Click", "A::" + "流行菜推荐_B::" + "菜谱:" + viewModel.detail.avatar +
                    "_C::" + viewModel.detail.artId + "_D::" + "" + position +
                    "}_E::_F::_G::" + "菜谱详情点击"
        )
        // Opens the preview over fashionImageList at the tapped index, after the click event has
        // been sent.
        ImagePreview
            .instance
            .setContext(banner.context)
            .setIndex(position)
            .setImageList(viewModel.detail.fashionImageList) //要显示图片
            .start() //启动
    })
}

@BindingAdapter(value = ["autoReady"], requireAll = false)
fun setAutoReady(banner: Banner, viewModel: InspirationBannerViewModel) {
    // Fills the banner with viewModel.images. A tap uses the same list, indexed by the tapped
    // position.
    banner.autoReady(viewModel.images, object : IBannerImageLoader {
        override fun createImageViewView(context: Context?): ImageView? {
            return null
        }

        override fun displayImage(
            context: Context,
            imageView: ImageView,
            path: Any
        ) {
            // Each path must be a ShowAdBo. Any other element type makes this cast throw.
            val bo: ShowAdBo = path as ShowAdBo
            // Width is the screen width minus 32dp. Height is width / 10 * 2.88, and the division
            // is done on Int first. So width 1000 gives 100, then 288. Width 1005 also gives 288,
            // because the remainder is dropped.
            val width = (ScreenUtils.getWidth(imageView.context) - ZR.convertDpToPx(32f)).toInt()
            val params = FrameLayout.LayoutParams(width, (width / 10 * 2.88).toInt())
            // Sets the size on the banner itself, not on the image. Each display gives it fresh
            // FrameLayout.LayoutParams, which replaces any margins or gravity it had from XML.
            banner.layoutParams = params
            ImageLoader.displayImage(imageView.context, bo.image, imageView)
        }

    }, { position, _ ->

        val bo = viewModel.images[position]
        // When Util.isContinuousClick() returns true, the tap does nothing: no jump and no event.
        if (!Util.isContinuousClick()) {
            JumpUtil.judgeJump(
                banner,
                bo.linkType,
                bo.link,
                bo.minProgramId
            )
            Application.APP.get()!!.sentEvent(
                "ChefTalk_Home_ChefApp_900074", "Click", "A::" + "首页:TopBanner_B::" + bo.title +
                        "_C::" + "_D::" + position + "_E::_F::_G::" + "Banner详情点击"
            )
        }
    })
}

/**
 * 按控件宽度等比设置图片高度 (FIT_XY)
 */
@BindingAdapter(value = ["img_warp_width"], requireAll = false)
fun setImageUriWarpWidth(imageView: ImageView, uri: String?) {
    // Only non-empty URIs that StrRegexUtils' match rejects are loaded. Otherwise the view keeps
    // its current image.
    if (!TextUtils.isEmpty(uri) && !StrRegexUtils.getInstance().match(uri)) {
        Glide.with(imageView.context.applicationContext)
            .load(uri)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(object : RequestListener<Drawable?> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // FIT_XY stretches the drawable to exactly the box computed below, so the
                    // computed height decides the shown aspect ratio.
                    if (imageView.scaleType != ImageView.ScaleType.FIT_XY) {
                        imageView.scaleType = ImageView.ScaleType.FIT_XY
                    }
                    // The height follows the image's aspect ratio at the view's current content
                    // width. For example, a 1080-wide view with no padding and a 540×300 image
                    // gives scale 2, so vh is 600 and the height is 600 plus vertical padding.
                    val lp = imageView.layoutParams
                    val vw =
                        (imageView.width - imageView.paddingLeft - imageView.paddingRight).toFloat()
                    val scale = vw / resource!!.intrinsicWidth
                    val vh = Math.round(resource.intrinsicHeight * scale).toFloat()
                    lp.height = vh.toInt() + imageView.paddingTop + imageView.paddingBottom
                    imageView.layoutParams = lp
                    // Returning false lets Glide still put the drawable into the view after the
                    // resize.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide's normal path.
                    return false
                }
            }).into(imageView);
    }

}

/**
 * 图片uri, gif 时 centerCrop
 */
@BindingAdapter(value = ["img_url"], requireAll = false)
fun setImageUri(imageView: ImageView, uri: String?) {
    // A GIF is detected only by a lowercase ".gif" ending. A URL ending in ".GIF" takes the static
    // path.
    if (!TextUtils.isEmpty(uri) && !StrRegexUtils.getInstance().match(uri)) {
        if (uri != null && uri.endsWith(".gif"))
            // The GIF is center-cropped (a MultiTransformation with a single CenterCrop) and its
            // decoded result is cached on disk.
            Glide.with(imageView.context.applicationContext).asGif().load(uri).apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(MultiTransformation(CenterCrop()))
            ).into(imageView)
        else
            setImageNoCropUrl(imageView, uri, 0)
    }

}


/**
 * 图片uri, centerCrop & corner
 */
@BindingAdapter(value = ["img_url", "corner"], requireAll = true)
fun setImageUriCorner(imageView: ImageView, uri: String?, cornerSize: Float) {
    // requireAll = true means this adapter applies only when both img_url and corner are set. With
    // img_url alone, setImageUri handles the view.
    if (!TextUtils.isEmpty(uri) && !StrRegexUtils.getInstance().match(uri)) {
        // GIFs are center-cropped only; cornerSize is not applied to them.
        if (uri != null && uri.endsWith(".gif"))
            Glide.with(imageView.context.applicationContext).asGif().load(uri).apply(
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(MultiTransformation(CenterCrop()))
            ).into(imageView)
        else
            setImageUrl(
                imageView,
                uri,
                0,
                cornerSize
            )
    }
}

/**
 * 图片uri, 个性圆角
 */
@BindingAdapter(value = ["img_url", "left_round", "top_round", "right_round", "bottom_round"], requireAll = true)
fun setImageLtrbRoundCorner(
    imageView: ImageView,
    uri: String?,
    left: Float,
    top: Float,
    right: Float,
    bottom: Float
) {
    // All five attributes are required. There is no GIF branch here, so every URL goes through
    // setImageUrl with the four radii.
    if (!TextUtils.isEmpty(uri) && !StrRegexUtils.getInstance().match(uri)) {
        setImageUrl(imageView, uri, 0, left, top, right, bottom)
    }
}


/**
 * 图片样式，四角可圆角
 */
@BindingAdapter(
    value = ["warpUrl", "leftTop", "rightTop", "rightBottom", "leftBottom", "warpLeftMargin", "warpRightMargin"],
    requireAll = true
)
fun setImageWrapUri(
    imageView: ImageView, warpUrl: String?, leftTop: Float, rightTop: Float,
    rightBottom: Float, leftBottom: Float, warpLeftMargin: Int, warpRightMargin: Int
) {
    // A reused view cancels the loads its earlier row started (the bitmap target kept in its tag
    // and the GIF), so no late image or height lands on this row.
    Glide.with(imageView.context).clear(imageView.tag as? Target<*>)
    Glide.with(imageView.context.applicationContext).clear(imageView)
    if (!TextUtils.isEmpty(warpUrl)) {
        // The first load is a static bitmap, center-cropped and then rounded per corner by
        // RoundCorner. Its target is stored in the view's tag so the next bind can clear it.
        val options: RequestBuilder<Bitmap> = Glide.with(imageView.context)
            .asBitmap()
            .load(warpUrl)
        imageView.tag = options.apply(
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundCorner(
                            leftTop,
                            rightTop,
                            rightBottom,
                            leftBottom
                        )
                    )
                )
        ).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                imageView.setImageBitmap(resource)
                // Only when the direct parent is a RecyclerView is the height recalculated and the
                // GIF replayed. Elsewhere the rounded bitmap is all that is shown.
                if (imageView.parent is RecyclerView) {
                    // The margins are dimen resource ids. The image fills the screen width minus
                    // both margins at its own aspect ratio. For example, a 1080 screen with 30px
                    // margins gives 1020. A 510×400 bitmap then has ratio 0.5, so the height is
                    // 800.
                    val leftMargin: Int =
                        AdaptScreenUtils.pt2Px(imageView.resources.getDimension(warpLeftMargin))
                    val rightMargin: Int =
                        AdaptScreenUtils.pt2Px(imageView.resources.getDimension(warpRightMargin))
                    val ratio = resource.width
                        .toFloat() / (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - leftMargin - rightMargin)
                    val param = imageView.layoutParams
                    param.height = (resource.height / ratio).toInt()
                    param.width = ViewGroup.LayoutParams.MATCH_PARENT
                    imageView.layoutParams = param
                    // For a GIF, the static first frame only sizes the view. A second request then
                    // plays the animation center-cropped, without the corner rounding.
                    if (warpUrl != null && warpUrl.endsWith(".gif"))
                        Glide.with(imageView.context.applicationContext).asGif().load(warpUrl).apply(
                            RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .transform(MultiTransformation(CenterCrop()))
                        ).into(imageView)

                }
            }

            // A cleared load's bitmap may be reused by Glide, so the view stops showing it.
            override fun onLoadCleared(placeholder: Drawable?) {
                imageView.setImageDrawable(placeholder)
            }
        })
    } else {
        // An empty URL clears the image, so a reused view does not show the previous row's
        // picture.
        imageView.setImageResource(0)
    }
}


/**
 * RecyclerView manager
 */
@BindingAdapter("layoutManager")
fun setLayoutManager(recyclerView: RecyclerView, function: BindingFunction<RecyclerView?, RecyclerView.LayoutManager?>?) {
    // The function builds the manager from the RecyclerView itself. A null function sets the
    // layout manager to null.
    recyclerView.layoutManager = function?.apply(recyclerView)
}

/**
 * dimen margin
 */
@BindingAdapter(
    value = ["leftMargin", "topMargin", "rightMargin", "bottomMargin"],
    requireAll = false
)
/**
 * Each value is a dimen resource id, where 0 means that side gets no margin. When all four are 0,
 * the layout params are left alone.
 */
fun viewMarginDimen(view: View, leftMargin: Int, topMargin: Int, rightMargin: Int, bottomMargin: Int) {
    if (!(leftMargin == 0
                && topMargin == 0
                && rightMargin == 0
                && bottomMargin == 0)
    ) {
        // The new LinearLayout.LayoutParams copies only width and height. Margins not given here
        // become 0, and any weight or gravity is reset.
        val mLayoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(view.layoutParams)
        mLayoutParams.setMargins(
            if (leftMargin == 0) 0 else AdaptScreenUtils.pt2Px(view.resources.getDimension(leftMargin)),//左边
            if (topMargin == 0) 0 else AdaptScreenUtils.pt2Px(view.resources.getDimension(topMargin)),//上面
            if (rightMargin == 0) 0 else AdaptScreenUtils.pt2Px(view.resources.getDimension(rightMargin)),//右边
            if (bottomMargin == 0) 0 else AdaptScreenUtils.pt2Px(view.resources.getDimension(bottomMargin))//下面
        )
        view.layoutParams = mLayoutParams
    }
}



/**
 * TextView TextStyle
 */
@BindingAdapter("textStyle")
fun textViewTextStyle(textView: TextView, textStyle: Int) {
    // A null typeface means the default font family in the given style (Typeface.NORMAL, BOLD,
    // ITALIC or BOLD_ITALIC).
    textView.setTypeface(null, textStyle)
}

/**
 * TextView textSizeDimen
 */
@BindingAdapter("textSizeDimen")
fun textViewTextSizeDimen(textView: TextView, size: Int) {
    // getPtDimen resolves the dimen resource and truncates it to Int. That number is then applied
    // with the PT unit.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PT, textView.context.getPtDimen(size).toFloat())
}

@BindingAdapter(value = ["textSizeSp"], requireAll = false)
fun bindTextSize(textView: TextView, size: Int) {
    // The size is a plain number in sp, not a resource id.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat());
}


/**
 * dimen int
 */
fun Context.getPtDimen(res: Int): Int {
    // getDimension returns pixels already scaled for the screen. toInt truncates, so 10.7 becomes
    // 10. An invalid id throws.
    return resources.getDimension(res).toInt()
}

/**
 * 宽高适配
 */
@BindingAdapter(value = ["layoutWidth", "layoutHeight"], requireAll = false)
fun viewWidthHeight(view: View, layoutWidth: Int, layoutHeight: Int) {
    // Negative values such as MATCH_PARENT (-1) and WRAP_CONTENT (-2) are applied directly.
    // Non-negative values are first looked up as dimen resource ids and converted with pt2Px. If
    // that lookup throws, the number is used as raw pixels.
    val mLayoutParams: ViewGroup.LayoutParams = view.layoutParams
    if (layoutWidth < 0)
        mLayoutParams.width = layoutWidth
    else
        try {
            mLayoutParams.width = AdaptScreenUtils.pt2Px(view.resources.getDimension(layoutWidth))
        } catch (e: Exception) {
            mLayoutParams.width = layoutWidth
        }
    // Height follows the same three cases as width.
    if (layoutHeight < 0)
        mLayoutParams.height = layoutHeight
    else
        try {
            mLayoutParams.height = AdaptScreenUtils.pt2Px(view.resources.getDimension(layoutHeight))
        } catch (e: Exception) {
            mLayoutParams.height = layoutHeight
        }
    view.layoutParams = mLayoutParams
}

@BindingAdapter(
    value = ["bindSrcCompat"],
    requireAll = false
)
/**
 * An omitted or 0 resource id leaves whatever image the view already shows.
 */
fun bind(imageView: ImageView, resId: Int) {
    if (resId != 0) {
        imageView.setImageResource(resId)
    }
}

/**
 * view padding
 */
@BindingAdapter(
    value = ["leftPadding", "topPadding", "rightPadding", "bottomPadding"],
    requireAll = false
)
/**
 * Unlike the margin adapter, this always sets padding, so any side given as 0 is reset to 0.
 */
fun viewPaddingDimen(view: View, leftPadding: Int, topPadding: Int, rightPadding: Int, bottomPadding: Int) {
    view.setPadding(
        if (leftPadding == 0) 0 else AdaptScreenUtils.pt2Px(view.resources.getDimension(leftPadding)),//左边
        if (topPadding == 0) 0 else AdaptScreenUtils.pt2Px(view.resources.getDimension(topPadding)),//上面
        if (rightPadding == 0) 0 else AdaptScreenUtils.pt2Px(view.resources.getDimension(rightPadding)),//右边
        if (bottomPadding == 0) 0 else AdaptScreenUtils.pt2Px(view.resources.getDimension(bottomPadding))//下面
    )

}

@BindingAdapter(value = ["onRefreshCommand"], requireAll = true)
fun setonRefreshCommand(smartRefreshLayout: SmartRefreshLayout, onBindingAction: BindingAction) {
    // Sets the single refresh listener, replacing any earlier one, and forwards each
    // pull-to-refresh to the bound action.
    smartRefreshLayout.setOnRefreshListener { _ ->
        onBindingAction.call()
    }
}

@BindingAdapter(value = ["onLoadMoreCommand"], requireAll = true)
fun setonLoadMoreCommand(smartRefreshLayout: SmartRefreshLayout, onBindingAction: BindingAction) {
    // Sets the single load-more listener, replacing any earlier one, and forwards each load-more
    // request to the bound action.
    smartRefreshLayout.setOnLoadMoreListener { _ ->
        onBindingAction.call()
    }
}

/**
 * int == 1 刷新完成
 * int == 2 加载完成且没有更多数据
 */
@BindingAdapter(value = ["onRefreshComplete"], requireAll = true)
fun setComplete(smartRefreshLayout: SmartRefreshLayout, status: Int) {

    // Status 1 ends both refresh and load-more animations, whichever is running. Status 2 marks
    // that no more data exists. Any other value does nothing.
    when (status) {
        1 -> {
            smartRefreshLayout.finishRefresh()
            smartRefreshLayout.finishLoadMore();
        }
        2 -> {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}

@BindingAdapter("isBold")
fun setBold(view: TextView, isBold: Boolean) {
    // Either branch also resets the font family to the default, because the typeface argument is
    // null.
    if (isBold) {
        view.setTypeface(null, Typeface.BOLD)
    } else {
        view.setTypeface(null, Typeface.NORMAL)
    }
}

@BindingAdapter("itemDecoration")
fun setItemDecoration(view: RecyclerView, itemDecoration: RecyclerView.ItemDecoration?) {
    // A null decoration leaves the existing ones in place. A non-null one replaces all of them, so
    // rebinding does not stack repeated decorations.
    if (itemDecoration != null) {
        val itemDecorationCount = view.getItemDecorationCount()
        if (itemDecorationCount > 0) {
            // 从后往前移除，避免下标越界
            for (i in itemDecorationCount - 1 downTo 0)
                view.removeItemDecorationAt(i)
        }
        view.addItemDecoration(itemDecoration)
    }
}

@BindingAdapter("webViewLoadUrl")
fun webViewLoadUrl(webview: WebView, url: String) {
    // The bound string is rendered as HTML markup with a null base URL, rather than fetched as an
    // address.
    if (!TextUtils.isEmpty(url)) {
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        NBSWebLoadInstrument.setWebViewClient(
            webview,
            WebViewClient()
        )

        webview.settings.javaScriptEnabled = true
        webview.settings.javaScriptCanOpenWindowsAutomatically = true
        webview.settings.domStorageEnabled = true
        webview.settings.allowContentAccess = true
        webview.settings.setSupportZoom(false)
        webview.settings.loadWithOverviewMode = true
        webview.settings.setBuiltInZoomControls(false)
        webview.settings.useWideViewPort = true
        webview.settings.setPluginState(WebSettings.PluginState.ON)
        // Lets media on the page start without a user tap.
        webview.settings.mediaPlaybackRequiresUserGesture = false
        webview.webChromeClient = WebChromeClient()
        // 设置编码
        webview.settings.defaultTextEncodingName = "utf-8"
        NBSWebLoadInstrument.loadDataWithBaseURL(webview, null, url, "text/html", "utf-8", null)
    }
}

@BindingAdapter("caiPuLingGanLoadVideo")
fun caiPuLingGanLoadVideo(video: CaiPuLingGanVideo, viewModel: ItemCaiPuLingGanVideoModel) {
    // The cover is shown first, then the options are applied to this player view by build(video).
    // The view model's hash code serves as the play tag, so each item gets its own tag.
    video.loadCoverImage(viewModel.cover)
    GSYVideoOptionBuilder()
        .setIsTouchWiget(false)
        .setUrl(viewModel.video)
        .setLooping(true)
        .setCacheWithPlay(false)
        .setRotateViewAuto(true)
        .setLockLand(true)
        .setPlayTag(viewModel.hashCode().toString())
        .setShowFullAnimation(false)
        .setNeedLockFull(true)
        .setPlayPosition(0)
        .build(video)
    // The back tap is wrapped in the NBS enter/exit calls and tracked by Sensors. It triggers
    // onBackPressed only when the view's context is an Activity itself.
    video.backButton.setOnClickListener {
        NBSActionInstrumentation.onClickEventEnter(it)
        if (it.context is Activity) {
            (it.context as Activity).onBackPressed()
        }
        NBSActionInstrumentation.onClickEventExit()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}

@BindingAdapter("caiPuLinGanImpression")
fun caiPuLinGanImpression(view: View, viewModel: RelatedContent<*>) {
    // isShow is set after sending, so each RelatedContent instance reports its impression once.
    if (!viewModel.isShow) {
        Logger.i("rv_theme_recipe " + viewModel.eventLabel + " " )
        Application.APP.get()!!.sentEvent(
            viewModel.category,
            "Impression",
            viewModel.eventLabel
        )
        viewModel.isShow = true
    }
}

@BindingAdapter("zhiJiangItemImpression")
fun zhiJiangItemImpression(view: View, viewModel: Any) {
    // This log line runs on every bind, even when the event is not sent.
    Logger.i("zhiJiangItemImpression;viewModel=" + viewModel)
    if (viewModel is ZhiJiangItemItemModel) {
        var data: String;
        val tabNameOne = "全部"
        val tabNameTwo = "热菜"
        val tabNameThree = "凉菜"
        val tabNameFour = "腌料"
        // Tab index 0 to 3 picks the tab label; any other index gives an empty label.
        when (viewModel.tabIndex) {
            0 -> {
                data = tabNameOne
            }
            1 -> {
                data = tabNameTwo
            }
            2 -> {
                data = tabNameThree
            }
            3 -> {
                data = tabNameFour
            }
            else -> data = ""
        }
        // The first impression also stores the tab label on the model. For example, gaTitle "X",
        // tabIndex 1, title "Y", artId 5 and index 2 give the label "A::X:热菜_B::汁酱配方:Y_C::5_D::2".
        if (!viewModel.isShowGa) {
            viewModel.tabName = data
            viewModel.isShowGa = true
            Application.APP.get()!!.sentEvent(
                "Recipe_List_汁酱配方_ChefApp_900074",
                "Impression", "A::${viewModel.gaTitle}:$data" + "_B::汁酱配方:${viewModel.title}_C::${viewModel.artId}_D::${viewModel.index}"
            )
            // Posts a ZhiJiangItemShowFeedbackMsg on the EventBus once per item, together with its
            // first impression.
            EventBus.getDefault().post(ZhiJiangItemShowFeedbackMsg())
        }
    }
}

@BindingAdapter(value = ["keyword", "keywordText"], requireAll = true)
fun keywordTextView(textView: TextView, keyword: String, text: String) {
    // Only the first occurrence is colored, because indexOf finds the earliest match. For example,
    // text "辣椒酱辣椒" with keyword "辣椒" colors only the characters at 0 and 1.
    if (!TextUtils.isEmpty(keyword)) {
        if (text.contains(keyword)) {
            val builder = SpannableStringBuilder(text)
            val startIndex = text.indexOf(keyword)
            builder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.color_FA6E3D
                    )
                ), startIndex, startIndex + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = builder
            // Returning here keeps the plain-text assignment below from overwriting the
            // highlighted text.
            return
        }
    }
    // An empty keyword or one not found in the text shows the text without any color.
    textView.text = text
}

@BindingAdapter(value = ["start", "top", "end", "bottom"], requireAll = false)
fun textDrawable(view: TextView, start: Int, top: Int, end: Int, bottom: Int) {
    // Each value is a drawable resource id, where 0 means no drawable on that side. Start and end
    // follow the layout direction.
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
}

/**
 *  文字组件渐变色
 */
@BindingAdapter(value = ["start_color", "end_color"], requireAll = false)
fun textGradientColor(view: TextView, @ColorRes start_color: Int, @ColorRes end_color: Int) {
    // The gradient runs horizontally over a distance equal to the text size in pixels and repeats
    // mirrored. With a 40px text size, the colors go start→end from x=0 to 40 and back by x=80.
    val gradient = LinearGradient(
        0f,
        0f,
        view.paint.textSize,
        0f,
        ContextCompat.getColor(view.context, start_color),
        ContextCompat.getColor(view.context, end_color),
        Shader.TileMode.MIRROR
    )
    view.paint.shader = gradient
}

/**
 *  EditText 输入过滤
 */
@BindingAdapter(value = ["edFilterRegex", "edFilterToastMsg"], requireAll = true)
fun editTextFilter(view: EditText, edFilterRegex: String, edFilterToastMsg: String) {

    // Each bind keeps only the view's length filters (maxLength), so a reused view drops the regex
    // filter of its earlier row, and then adds this row's regex filter after them.
    val lengthFilters = view.filters.filter { it is InputFilter.LengthFilter }.toTypedArray()
    view.filters = lengthFilters
    if (!TextUtils.isEmpty(edFilterRegex)) {
        view.filters = lengthFilters + arrayOf(object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                Logger.i("editTextFilter ==== $source")
                // Deletions arrive with an empty source. Returning "" keeps them as deletions.
                if (TextUtils.isEmpty(source)) {
                    return ""
                } else {
                    // The whole inserted chunk must match the regex, not the resulting text. For
                    // example, with "[0-9]*" a paste of "12a" is dropped entirely and the toast is
                    // shown. The pattern is compiled again on each call.
                    val p =
                        Pattern.compile(edFilterRegex)
                    val m = p.matcher(
                        source.toString()
                    )
                    if (!m.matches()) {
                        ZToast.toast(edFilterToastMsg)
                        return ""
                    }
                }
                // Returning null accepts the input unchanged.
                return null
            }

        })
    }
}
