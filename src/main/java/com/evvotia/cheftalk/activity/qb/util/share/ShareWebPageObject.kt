/*
 * Shares a web page link with a title, a description and an optional thumbnail to WeChat, QQ or
 * Qzone, chosen by an integer position, then hands that position to a callback. Before dispatch,
 * the URL gets a tracking query string stamped with today's date and loses all spaces, and the
 * thumbnail may be scaled down. The QQ targets need the current Activity and a thumbnail file
 * path, while WeChat takes the Bitmap directly.
 */
package com.evvotia.cheftalk.activity.qb.util.share

import android.app.Activity
import android.graphics.Bitmap
import com.evvotia.cheftalk.activity.qb.util.share.qq.QQDefaultUiListener
import com.evvotia.cheftalk.activity.qb.util.share.qq.QQShare
import com.evvotia.cheftalk.app.ZActivityManager
import com.evvotia.cheftalk.util.ZR
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.joda.time.DateTime

object ShareWebPageObject {
    fun share(
        position: Int,
        resource: Bitmap?,
        url: String,
        title: String,
        description: String,
        formatBitmap: Boolean,
        callback: (Int) -> Unit
    ) {

        var wxTitle: String = title

        val channel = "utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd")

        var webpageUrl: String
        // A URL that already has a query gets the tracking string joined with &, so a.com/p?id=1
        // becomes a.com/p?id=1&utm_medium=... A URL with no ? or one containing v= gets it joined
        // with ?.
        if (url.contains("?") && !url.contains("v=")) {
            webpageUrl = "$url&$channel"
        } else {
            webpageUrl = "$url?$channel"
        }
        // Spaces are stripped from the whole URL, including the caller's part.
        webpageUrl = webpageUrl.replace(" ", "")
        // When formatBitmap is set, the thumbnail becomes a filtered 150x150 copy whatever its
        // aspect ratio; a null resource stays null.
        var thumbImg: Bitmap? = if (resource != null && formatBitmap) {
            Bitmap.createScaledBitmap(resource, 150, 150, true)
        } else {
            resource
        }
        when (position) {
            1 -> {
                Wechat.shareWebPage(webpageUrl, wxTitle, description, thumbImg, WXScene.Session, object : EventHandler {
                    override fun onResp(resp: BaseResp) {
                        callback(position)
                    }
                })
            }
            2 -> {
                Wechat.shareWebPage(webpageUrl, wxTitle, description, thumbImg, WXScene.Timeline, object : EventHandler {
                    override fun onResp(resp: BaseResp) {
                        callback(position)
                    }
                })
            }
            3 -> {
                // Only the QQ target trims the title: 45 characters become 36 plus ... (39 in
                // all), 35 become 26 plus ... (29), and 30 or fewer stay as they are.
                if (title.length > 40) {
                    wxTitle = title.substring(0, 36) + "..."
                } else if (title.length > 30) {
                    wxTitle = title.substring(0, 26) + "..."
                }
                // With no current Activity, the method returns without sharing or calling the
                // callback.
                val context: Activity = ZActivityManager.getInstance().currentActivity ?: return
                // The thumbnail is passed as the absolute path of the file from ZR.generateFile,
                // or as an empty string when there is none.
                QQShare.shareWebUrlToQQ(
                    context,
                    if (thumbImg != null) ZR.generateFile(thumbImg).absolutePath else "",
                    webpageUrl,
                    wxTitle,
                    description,
                    object : QQDefaultUiListener() {
                        override fun onCancel() {
                            super.onCancel()
                            callback(position)
                        }

                        override fun onComplete(o: Any) {
                            super.onComplete(o)
                            callback(position)
                        }
                    })
            }

            4 -> {
                val context: Activity = ZActivityManager.getInstance().currentActivity ?: return
                // Qzone gets the original, untrimmed title.
                QQShare.shareWebUrlToQzone(
                    context,
                    if (thumbImg != null) ZR.generateFile(thumbImg).absolutePath else "",
                    webpageUrl,
                    title,
                    description,
                    object : QQDefaultUiListener() {
                        override fun onCancel() {
                            super.onCancel()
                            callback(position)
                        }

                        override fun onComplete(o: Any) {
                            super.onComplete(o)
                            callback(position)
                        }
                    })
            }
        }
    }

    /**
     * Always scales the thumbnail to 150x150.
     */
    fun share(position: Int, resource: Bitmap?, url: String, title: String, description: String, callback: (Int) -> Unit) {
        this.share(position, resource, url, title, description, true, callback)
    }
}
