/*
 * onShare parses the JSON and loads the image through Glide with the application context. Both the
 * success and the failure path of that load end in share, which passes the fields to
 * ShareWebPageObject and relays its result to the ShareCallBack. When the JSON cannot be parsed,
 * parses to null, or has no link, nothing is shared and the callback is never called.
 */
package com.evvotia.cheftalk.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.evvotia.cheftalk.activity.qb.util.share.ShareWebPageObject;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.VoteShare;
import com.evvotia.cheftalk.callback.ShareCallBack;

import kotlin.Unit;

/**
 * Share requested by an H5 page: param is a VoteShare JSON {title, desc, link, imgUrl,
 * shareValue}, shareValue naming the target (1 WeChat chat, 2 Moments, 3 QQ, 4 Qzone). The link
 * is shared as a web page with imgUrl as thumbnail (none if it fails to load); callback gets the
 * target back once the share has been answered.
 */
public class HtmlVoteShareUtil {

    public static void onShare(String param, ShareCallBack callback) {
        VoteShare voteShare;
        try {
            // Gson throws on malformed JSON, and that case is logged and dropped below.
            voteShare = new Gson().fromJson(param, VoteShare.class);
        } catch (Exception e) {
            Logger.e("HtmlVoteShareUtil", "bad share param " + param);
            return;
        }
        if (voteShare == null || StringUtil.isEmpty(voteShare.getLink())) {
            return;
        }
        // The application context keeps the load from being tied to any page's lifecycle. A null
        // imgUrl makes Glide report a failed load, which still shares, without a thumbnail.
        Glide.with(Application.APP.get()).asBitmap().load(voteShare.getImgUrl()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                share(voteShare, resource, callback);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                share(voteShare, null, callback);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private static void share(VoteShare voteShare, Bitmap thumb, ShareCallBack callback) {
        // Null title and description become empty strings. The lambda returns Unit because the
        // share method takes a Kotlin function.
        ShareWebPageObject.INSTANCE.share(voteShare.getShareValue(), thumb, voteShare.getLink(),
                voteShare.getTitle() == null ? "" : voteShare.getTitle(),
                voteShare.getDesc() == null ? "" : voteShare.getDesc(), position -> {
                    callback.onReceiveValue(position);
                    return Unit.INSTANCE;
                });
    }
}
