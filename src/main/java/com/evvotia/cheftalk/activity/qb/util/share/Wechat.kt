/*
 * Builds WeChat share messages for links, images, mini program cards and ready-made media objects,
 * and routes them all through send. Each public share fills a WXMediaMessage, with thumbnails made
 * by compress under the SDK's size limits. send then checks that WeChat is installed, stamps a
 * transaction id and passes the request to the lazily created api. A non-null handler is appended
 * to the shared eventHandlers list just before sending and taken out again when the SDK refuses
 * the request.
 */
package com.evvotia.cheftalk.activity.qb.util.share

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.ZToast
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

/**
 * Shares to WeChat through the OpenSDK with CONST.WECHAT_APP_ID. The handler given to a share is
 * kept in eventHandlers until WXEntryActivity receives WeChat's answer, calls every handler once
 * and clears the list. When WeChat is not installed nothing is sent and no handler is kept.
 */
object Wechat {

    /** Mini program shared when the caller names none. */
    private const val MINI_PROGRAM_USER_NAME = "YOUR_MINI_PROGRAM_ID"
    /**
     * Width in px of the image thumbnail; the height follows the image's aspect ratio.
     */
    private const val THUMB_SIZE = 150

    /**
     * Public and shared by every share call; send appends at most one handler per call and removes
     * it only when sendReq returns false.
     */
    val eventHandlers = mutableListOf<EventHandler>()

    /**
     * Created and registered on first access, which must come after Application.onCreate has set
     * Application.APP.
     */
    val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(Application.APP.get(), CONST.WECHAT_APP_ID, true).also {
            it.registerApp(CONST.WECHAT_APP_ID)
        }
    }

    /**
     * Link card: title, description and thumbnail (may be null) around webpageUrl.
     */
    fun shareWebPage(webpageUrl: String, title: String?, description: String?, thumb: Bitmap?, scene: WXScene, eventHandler: EventHandler?) {
        val message = WXMediaMessage(toWXMediaObject(WebpageObject(webpageUrl)))
        message.title = title
        message.description = description
        message.thumbData = compress(thumb, WXMediaMessage.THUMB_LENGTH_LIMIT)
        send("webpage", message, scene, eventHandler)
    }

    /**
     * The image file at imagePath, with a small copy of it as thumbnail.
     */
    fun shareImage(imagePath: String, scene: WXScene, eventHandler: EventHandler?) {
        val image = ImageObject()
        image.imagePath = imagePath
        // No message is built and the handler is never stored when the image yields no data.
        if (image.imageData == null) {
            Logger.i("微信分享图片读取失败 $imagePath")
            return
        }
        val message = WXMediaMessage(toWXMediaObject(image))
        val bitmap = BitmapFactory.decodeFile(imagePath)
        if (bitmap != null) {
            // Integer maths keeps the aspect ratio: a 1000x2000 image gives a 150x300 thumbnail,
            // and coerceAtLeast keeps the divisor above 0.
            val thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE * bitmap.height / bitmap.width.coerceAtLeast(1), true)
            message.thumbData = compress(thumb, WXMediaMessage.THUMB_LENGTH_LIMIT)
        }
        send("img", message, scene, eventHandler)
    }

    /**
     * Card of the default mini program opening path; webpageUrl is what older WeChat versions
     * open instead. thumbData is the card image as encoded bytes. Always goes to a chat.
     */
    fun shareMiniProgramForByteArray(webpageUrl: String?, title: String?, path: String?, thumbData: ByteArray?, eventHandler: EventHandler?) {
        shareMiniProgram(webpageUrl, title, path, thumbData, MINI_PROGRAM_USER_NAME, "", eventHandler)
    }

    /**
     * Card of the mini program userName opening path, with the bitmap as card image. Always goes
     * to a chat.
     */
    fun shareMiniProgramForBitmap(webpageUrl: String?, title: String?, path: String?, thumb: Bitmap?, userName: String?, description: String?, eventHandler: EventHandler?) {
        // Unlike the other shares, the thumbnail here is compressed against the SDK's mini program
        // limit.
        shareMiniProgram(webpageUrl, title, path, compress(thumb, WXMediaMessage.MINI_PROGRAM__THUMB_LENGHT), userName, description, eventHandler)
    }

    /**
     * Sends any ready-made media object; used by AppUtil for the H5 image share.
     */
    fun shareMediaObject(mediaObject: WXMediaMessage.IMediaObject, title: String?, description: String?, thumb: Bitmap?, scene: WXScene, eventHandler: EventHandler?) {
        val message = WXMediaMessage(mediaObject)
        message.title = title
        message.description = description
        message.thumbData = compress(thumb, WXMediaMessage.THUMB_LENGTH_LIMIT)
        send("media", message, scene, eventHandler)
    }

    private fun shareMiniProgram(webpageUrl: String?, title: String?, path: String?, thumbData: ByteArray?, userName: String?, description: String?, eventHandler: EventHandler?) {
        val miniProgram = WXMiniProgramObject()
        miniProgram.webpageUrl = webpageUrl
        miniProgram.userName = userName
        miniProgram.path = path
        // Always the release build of the mini program.
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
        val message = WXMediaMessage(miniProgram)
        message.title = title
        message.description = description
        message.thumbData = thumbData
        send("miniProgram", message, WXScene.Session, eventHandler)
    }

    /**
     * Only the two local wrapper types are accepted; any other MediaObject throws
     * IllegalArgumentException before anything is sent.
     */
    private fun toWXMediaObject(media: MediaObject): WXMediaMessage.IMediaObject = when (media) {
        is ImageObject -> WXImageObject(media.imageData)
        is WebpageObject -> WXWebpageObject(media.webpageUrl)
        else -> throw IllegalArgumentException("unsupported media $media")
    }

    private fun send(type: String, message: WXMediaMessage, scene: WXScene, eventHandler: EventHandler?) {
        if (!api.isWXAppInstalled) {
            ZToast.toast("分享需先安装微信客户端")
            return
        }
        val req = SendMessageToWX.Req()
        // The type prefix plus the current time in milliseconds, e.g. "img" followed by the
        // millis, tells requests apart.
        req.transaction = type + System.currentTimeMillis()
        req.message = message
        // WXScene lists the scenes in the order of the SDK's WXScene* values.
        req.scene = scene.ordinal
        // Added before sendReq, so the handler is already in the list by the time the request
        // leaves.
        if (eventHandler != null) {
            eventHandlers.add(eventHandler)
        }
        if (!api.sendReq(req)) {
            // remove drops the first equal entry, so a handler added by two shares stays listed
            // once.
            if (eventHandler != null) eventHandlers.remove(eventHandler)
            Logger.i("微信分享请求未发出 $type")
        }
    }

    /**
     * JPEG bytes of the bitmap, lowering the quality until they fit in limit; null for no bitmap.
     */
    private fun compress(bitmap: Bitmap?, limit: Int): ByteArray? {
        bitmap ?: return null
        // Quality drops by 10 per pass, for at most ten passes. For example, a thumb of 40 KB at
        // quality 100 and 30 KB at 90, under a 32 KB limit, returns the quality-90 bytes.
        var quality = 100
        var bytes: ByteArray
        do {
            // A fresh stream on each pass, so bytes holds only the latest attempt.
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            bytes = out.toByteArray()
            quality -= 10
        } while (bytes.size > limit && quality > 0)
        return bytes
    }
}
