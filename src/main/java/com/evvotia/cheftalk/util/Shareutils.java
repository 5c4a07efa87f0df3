/*
 * Builds share links, titles and descriptions for posts and recipe products, then sends them to
 * WeChat chat, WeChat timeline, QQ or Qzone, picked by an integer type from 1 to 4. shareMyOwn
 * loads a thumbnail with Glide and hands the post and bitmap to postDetailsShare, which derives
 * the link, title and text and calls share. share tags the URL, scales the thumbnail and
 * dispatches to the chosen channel. The channel callbacks call shareSuccess, which reports the
 * share to the server only for a logged-in user and may show a toast.
 */
package com.evvotia.cheftalk.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.util.share.WXScene;
import com.evvotia.cheftalk.activity.qb.util.share.Wechat;
import com.evvotia.cheftalk.activity.qb.util.share.qq.QQDefaultUiListener;
import com.evvotia.cheftalk.activity.qb.util.share.qq.QQShare;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.ShareSuccess;
import com.evvotia.cheftalk.resp.PostBo;
import com.evvotia.cheftalk.resp.RecipeProduct;
import com.evvotia.cheftalk.resp.ShareResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;

import org.joda.time.DateTime;

public class Shareutils {

    /**
     * The link is the stored "SHARE_CONTEN" preference (empty when unset) followed by the post id,
     * and an empty title falls back to the app name. Under 5 comments the text names the poster's
     * nickname; otherwise it shows the comment count as formatted by convertNumToStrUnit.
     */
    public static void postDetailsShare(PostBo postBo, int type, Bitmap resource) {
        String url = ZPreference.pref.getString("SHARE_CONTEN", "") + postBo.getId();
        String title = postBo.getTitle();
        title = TextUtils.isEmpty(title) ? Application.APP.get().getString(R.string.app_name) : title;
        String content;
        if (postBo.getCommentNum() < 5) {
            content = "来自" + postBo.getNickname() + "的分享，快来围观";
        } else {
            content = TextViewKtxKt.convertNumToStrUnit(Integer.valueOf(postBo.getCommentNum()), "已有%s个回复，快来围观");
        }
        share(type, resource, url, title, content);
    }

    /**
     * Type 1 goes to WeChat session, 2 to WeChat timeline, 3 to QQ and 4 to Qzone. Any other value
     * builds the link and thumbnail and then does nothing.
     */
    private static void share(int type, Bitmap resource, String url, String title, String desc) {
        DateTime dateTime = DateTime.now();
        String param = "&utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=";
        param += dateTime.toString("yyyyMMdd");
        // The tracking parameters end with today's date as yyyyMMdd. A URL holding "?" but no "v="
        // gets them after "&"; every other URL gets them after "?", so "a?v=1" also receives a
        // "?".
        if (url.contains("?") && !url.contains("v=")) {
            url += "&" + param;
        } else {
            url += "?" + param;
        }
        final int WX_THUMB_SIZE = 150;
        // The thumbnail is scaled to 150 by 150 whatever its aspect ratio, and stays null when
        // there is no source image.
        Bitmap bitmap = resource != null ? Bitmap.createScaledBitmap(resource, WX_THUMB_SIZE, WX_THUMB_SIZE, true) : null;
        switch (type) {
            case 1:
                Wechat.INSTANCE.shareWebPage(url, title, desc, bitmap, WXScene.Session, resp -> shareSuccess(type));
                break;
            case 2:
                Wechat.INSTANCE.shareWebPage(url, title, desc, bitmap, WXScene.Timeline, resp -> shareSuccess(type));
                break;
            case 3:
                // Titles over 40 characters keep their first 36 plus "...", and those of 31 to 40
                // keep 26 plus "...". So a 45-character title becomes 39 characters and a
                // 35-character one becomes 29.
                int maxLength = 40;
                if (title.length() > maxLength) {
                    title = title.substring(0, (maxLength - 4)) + "...";
                } else if (title.length() > 30) {
                    title = title.substring(0, (30 - 4)) + "...";
                }
                Activity activity = ZActivityManager.getInstance().getCurrentActivity();
                // Without a current activity the QQ share is skipped silently and nothing is
                // reported.
                if (activity == null) return;
                // Stays empty when no image was given, so QQ gets no image path.
                String filePath = "";
                if (null != resource) {
                    filePath = ZR.generateFile(bitmap).getAbsolutePath();
                }
                QQShare.INSTANCE.shareWebUrlToQQ(activity, filePath, url, title, desc, new QQDefaultUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        super.onComplete(o);
                        shareSuccess(type);
                    }

                    // Cancelling is reported the same way as completing.
                    @Override
                    public void onCancel() {
                        super.onCancel();
                        shareSuccess(type);
                    }
                });
                break;
            case 4:
                Activity activity2 = ZActivityManager.getInstance().getCurrentActivity();
                if (activity2 == null) return;
                String filePath2 = "";
                if (null != resource) {
                    filePath2 = ZR.generateFile(bitmap).getAbsolutePath();
                }
                QQShare.INSTANCE.shareWebUrlToQzone(activity2, filePath2, url, title, desc, new QQDefaultUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        super.onComplete(o);
                        shareSuccess(type);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                        shareSuccess(type);
                    }
                });
                break;
        }
    }

    /**
     * Reports only when logged in. Type 1 is sent as channel 1 and every higher type as channel 2,
     * always with module 5.
     */
    private static void shareSuccess(int type) {
        if (ZPreference.isLogin()) {
            ShareSuccess shareSuccess = new ShareSuccess();
            shareSuccess.setAid(ZPreference.getUserId());
            shareSuccess.setChannel(type > 1 ? 2 : 1);
            shareSuccess.setModule(5);
            APIClient.getInstance().apiInterface.shareAdd(shareSuccess).enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                @Override
                public void callBack(RespBody<ShareResponse> zResp) {
                    // Any exception here, including one from a response without data, is caught
                    // and printed. The toast appears only for a non-empty message on a share that
                    // is not the first.
                    try {
                        if (fail) {
                            return;
                        }
                        if (!StringUtil.isEmpty(zResp.data.getToastMessage()) && !zResp.data.isFirst()) {
                            ZToast.toast(zResp.data.getToastMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Same derivation as the PostBo overload, applied to a recipe product.
     */
    public static void postDetailsShare(RecipeProduct postBo, int type, Bitmap resource) {
        String url = ZPreference.pref.getString("SHARE_CONTEN", "") + postBo.getId();
        String title = postBo.getTitle();
        title = TextUtils.isEmpty(title) ? Application.APP.get().getString(R.string.app_name) : title;
        String content;
        if (postBo.getCommentNum() < 5) {
            content = "来自" + postBo.getNickname() + "的分享，快来围观";
        } else {
            content = TextViewKtxKt.convertNumToStrUnit(Integer.valueOf(postBo.getCommentNum()), "已有%s个回复，快来围观");
        }
        share(type, resource, url, title, content);
    }

    /**
     * Uses the video image when the post has videos, else the first non-empty image passed through
     * spliceHttpsUrl. An empty choice, or one under 8 characters, loads the logo resource instead.
     */
    public static void shareMyOwn(Context context, PostBo data, int type) {
        final int COUNT = 8;
        String videoImage = "";
        String shareUrl = "";
        if (data.getPvideos() != null && !data.getPvideos().isEmpty()) {
            videoImage = data.getVideoImage();
            shareUrl = videoImage;
        } else {
            if (data.getImagesList() != null && !data.getImagesList().isEmpty() && !StringUtil.isEmpty(data.getImagesList().get(0))) {
                videoImage = StringUtil.spliceHttpsUrl(data.getImagesList().get(0));
                shareUrl = videoImage;
            }
        }
        Glide.with(context).asBitmap().load(StringUtil.isEmpty(videoImage) || videoImage.length() < COUNT ? R.mipmap.logo_ufs : shareUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                postDetailsShare(data, type, resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                postDetailsShare(data, type, null);
            }
        });
    }
}
