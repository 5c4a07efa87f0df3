/*
 * Builds parameter bundles for sharing a local image or a web link to QQ friends or to Qzone, and
 * hands each bundle to the tencent object from InitUtils.getInstance(). Every method follows the
 * same path. If a listener is given, it is first added to the shared eventHandlers set. A Bundle
 * is then filled with string keys and an integer req_type, and one share or publish call runs with
 * that same listener. The app name in each request comes from the R.string.app_name resource of
 * the passed Activity.
 */
package com.evvotia.cheftalk.activity.qb.util.share.qq

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import com.tencent.tauth.IUiListener
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.util.InitUtils

object QQShare {
    /**
     * Shared by all callers because the object is a singleton, and being a set it keeps one entry
     * when the same listener is added twice.
     */
    val eventHandlers = mutableSetOf<IUiListener>()

    fun addEventHandler(iUiListener: IUiListener) {
        eventHandlers.add(iUiListener)
    }

    /**
     * 分享图片到QQ好友
     * @param imagePath 本地图片路径
     */
    fun shareImageToQQ(
        context: Activity,
        imagePath: String,
        iUiListener: IUiListener? = null
    ) {
        // A null listener is not stored, but it is still passed as is to the share call below.
        if (iUiListener != null) {
            addEventHandler(iUiListener)
        }
        val params = Bundle().apply {
            putString("appName", context.getString(R.string.app_name))
            putString("imageLocalUrl", imagePath)
            putInt("req_type", 5)
            putInt("cflag", 2)
        }
        InitUtils.getInstance().tencent.shareToQQ(context, params, iUiListener)
    }

    /**
     * 分享图片到QQ空间
     * @param imagePath 本地图片路径
     * @param iUiListener
     */
    fun publishImageToQzone(
        context: Activity,
        imagePath: String,
        iUiListener: IUiListener? = null
    ) {
        if (iUiListener != null) {
            addEventHandler(iUiListener)
        }
        val bundle = Bundle()
        bundle.putString("appName", context.getString(R.string.app_name))
        // Qzone publishing reads imageUrl as a list, so the single path is wrapped in a
        // one-element ArrayList.
        val imageUrl: ArrayList<String> = arrayListOf(imagePath)
        bundle.putStringArrayList("imageUrl", imageUrl)
        bundle.putInt("req_type", 3)
        InitUtils.getInstance().tencent.publishToQzone(context, bundle, iUiListener)
    }

    /**
     * 分享网页到QQ好友
     * @param imagePath 封面图片URL。
     * @param url 网址
     * @param title 网址的标题。
     * @param description 网址的概要描述。
     */
    fun shareWebUrlToQQ(context: Activity, imagePath: String, url: String, title: String, description: String, iUiListener: IUiListener? = null) {
        if (iUiListener != null) {
            addEventHandler(iUiListener)
        }
        // An empty imagePath leaves imageUrl out, so the request then carries only title, summary,
        // targetUrl and the app name.
        val params = Bundle()
        params.putInt("req_type", 1)
        params.putString("title", title) //设置标题
        params.putString("summary", description) //设置摘要

        //设置应用跳转url
        params.putString("targetUrl", url)
        params.putString("appName", context.getString(R.string.app_name)) //设置应用名称

        //分享图片url
        if (!TextUtils.isEmpty(imagePath)) params.putString("imageUrl", imagePath)
        InitUtils.getInstance().tencent.shareToQQ(context, params, iUiListener)
    }

    /**
     * 分享网页到QQ空间
     * @param context
     * @param imagePath 封面图片URL。
     * @param url 网址
     * @param title 网址的标题。
     * @param description 网址的概要描述。
     * @param iUiListener
     */
    fun shareWebUrlToQzone(context: Activity, imagePath: String, url: String, title: String, description: String, iUiListener: IUiListener? = null) {
        if (iUiListener != null) {
            addEventHandler(iUiListener)
        }
        val params = Bundle()
        params.putInt("req_type", 1)
        params.putString("title", title)
        params.putString("summary", description)
        params.putString("targetUrl", url)
        params.putString("appName", context.getString(R.string.app_name))
        // Unlike shareWebUrlToQQ, the cover image goes in as a one-element list, and it is skipped
        // when imagePath is empty.
        if (!TextUtils.isEmpty(imagePath)) {
            val imageUrls = ArrayList<String?>()
            imageUrls.add(imagePath)
            params.putStringArrayList("imageUrl", imageUrls)
        }
        // This goes through shareToQzone, while shareWebUrlToQQ sends a similar bundle through
        // shareToQQ.
        InitUtils.getInstance().tencent.shareToQzone(context, params, iUiListener)
    }
}
