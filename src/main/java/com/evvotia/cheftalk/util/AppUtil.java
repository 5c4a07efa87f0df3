/*
 * convertDpToPx scales by the application's display density. The share methods build WeChat
 * message parts and hand them to Wechat.INSTANCE. shareQrcode goes through shareToWx with a ready
 * image object, the chat scene and the default thumbnail size. miniProgramShare passes its
 * arguments straight to the mini-program share. None of these methods reads its activity
 * parameter.
 */
package com.evvotia.cheftalk.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.evvotia.cheftalk.activity.qb.util.share.WXScene;
import com.evvotia.cheftalk.activity.qb.util.share.Wechat;
import com.evvotia.cheftalk.app.Application;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * Unit conversion and the WeChat shares started from H5 pages.
 */
public class AppUtil {

    private static final int DEFAULT_THUMB_SIZE = 150;

    public static float convertDpToPx(float dp) {
        // E.g. 10 dp at a density of 3.0 gives 30 px.
        return dp * Application.APP.get().getResources().getDisplayMetrics().density;
    }

    /**
     * Shares the mini program miniProgramId opening path to a WeChat chat, with bitmap as the card
     * image; webPath is the page older WeChat versions open instead.
     */
    public static void miniProgramShare(Activity activity, Bitmap bitmap, String webPath, String title, String path, String miniProgramId, String description) {
        Wechat.INSTANCE.shareMiniProgramForBitmap(webPath, title, path, bitmap, miniProgramId, description, null);
    }

    /**
     * Sends mediaObject to WeChat scene (a SendMessageToWX.Req.WXScene* value); without a media
     * object a link card for url is sent. bitmap, scaled so its width is thumbSize (150 when
     * thumbSize is not positive), becomes the thumbnail.
     */
    public static void shareToWx(Activity activity, String url, Bitmap bitmap, String title, String description, int scene, WXTYPE type,
                                 int thumbSize, WXMediaMessage.IMediaObject mediaObject) {
        WXMediaMessage.IMediaObject media = mediaObject;
        // When no media object is given, the fallback order is: an image object for IMAGE with a
        // bitmap, otherwise a web page for a non-empty url, otherwise nothing is sent.
        if (media == null) {
            if (type == WXTYPE.IMAGE && bitmap != null) {
                media = new WXImageObject(bitmap);
            } else if (!TextUtils.isEmpty(url)) {
                media = new WXWebpageObject(url);
            } else {
                return;
            }
        }
        Bitmap thumb = null;
        if (bitmap != null && bitmap.getWidth() > 0) {
            int width = thumbSize > 0 ? thumbSize : DEFAULT_THUMB_SIZE;
            // The height keeps the aspect ratio, so a 600x400 bitmap at width 150 becomes 150x100.
            // The width check above prevents dividing by zero.
            thumb = Bitmap.createScaledBitmap(bitmap, width, width * bitmap.getHeight() / bitmap.getWidth(), true);
        }
        // scene is used as an index into WXScene.values(), so it must lie within that enum's
        // range.
        Wechat.INSTANCE.shareMediaObject(media, title, description, thumb, WXScene.values()[scene], null);
    }

    /**
     * Sends the QR code image to a WeChat chat.
     */
    public static void shareQrcode(Activity activity, Bitmap bitmap) {
        shareToWx(activity, null, bitmap, "", "", WXScene.Session.ordinal(), WXTYPE.IMAGE, -1, new WXImageObject(bitmap));
    }
}
