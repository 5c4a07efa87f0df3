/*
 * Presents a recipe theme's details and shares the theme to a social platform. getDetail asks the
 * model for the detail, and its callback stores the result in mDetail and passes it to the view's
 * header. showShare opens a dialog, and the position the user picks drives shareMyOwn. shareMyOwn
 * needs mDetail to be set first. It loads the theme image as a bitmap with Glide, builds the share
 * parameters from the load result, picks a platform and shares through JShareInterface. After a
 * completed share by a logged-in user, it reports the share to the server and may show the toast
 * message the server returns.
 */
package com.evvotia.cheftalk.mvp.presenter;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.ShareDialog;
import com.evvotia.cheftalk.mvp.contract.TopicDetailsContract;
import com.evvotia.cheftalk.request.RecipeRecommendRequest;
import com.evvotia.cheftalk.request.ShareSuccess;
import com.evvotia.cheftalk.resp.ReciptThemeDetail;
import com.evvotia.cheftalk.resp.ShareResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.joda.time.DateTime;

/**
 * Scoped to one activity. The model and view come in through the constructor, while the three
 * fields below are set after construction by the members injector.
 */
@ActivityScope
public class TopicDetailsPresenter extends BasePresenter<TopicDetailsContract.Model, TopicDetailsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    AppManager mAppManager;

    /**
     * Holds the last detail received by getDetail. It is null until the first response arrives,
     * and while it is null shareMyOwn does nothing. The asynchronous share callbacks read it again
     * when they run.
     */
    private ReciptThemeDetail mDetail;

    @Inject
    public TopicDetailsPresenter(TopicDetailsContract.Model model, TopicDetailsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Drops the injected references after the base teardown has run, so the presenter must not be
     * used after this call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Requests the theme detail for the given type and theme id. The model's callback hides the
     * loading view, caches the data for later sharing and passes it to the header.
     */
    public void getDetail(int mType, String mId,
                          boolean pullToRefresh) {
        RecipeRecommendRequest request = new RecipeRecommendRequest();
        request.setType(mType);
        request.setThemeId(mId);

        mModel.getReciptThemeDetail(request, new ZCallBack<RespBody<ReciptThemeDetail>>() {
            @Override
            public void callBack(RespBody<ReciptThemeDetail> response) {
                mRootView.hideLoading();
                mDetail = response.data;
                mRootView.initHeaderView(response.data);
            }
        });
    }

    /**
     * Opens the share dialog and passes the reported item position straight to shareMyOwn, where
     * the switch maps positions 1 to 4 to platforms.
     */
    public void showShare() {
        new ShareDialog(mRootView.getActivity(), new ShareDialog.OnSelectConfirm() {
            @Override
            public void onItemSeletec(int selectedPosition) {
                shareMyOwn(selectedPosition);
            }
        }).show();
    }

    /**
     * Resolves the image URL, then shares once the bitmap load either succeeds or fails. A failed
     * load therefore still shares, just without picture data.
     */
    private void shareMyOwn(int position) {
        if(mDetail == null) return;
        String s = "";
        // An image path that starts with http, which also matches https, is used as it is. Any
        // other path is treated as relative and gets the fixed site prefix, so /img/a.jpg becomes
        // the prefix followed by /img/a.jpg. An empty image leaves the load model as an empty
        // string.
        if(StringUtil.isEmpty(mDetail.getImage())) {
            s = "";
        } else {
            if(mDetail.getImage().startsWith("http")) {
                s = mDetail.getImage();
            } else {
                s = "https://www.app-host.example" + mDetail.getImage();
            }
        }
        Glide.with(mRootView.getActivity())
                .asBitmap()
                .load(s)
                .into(new SimpleTarget<Bitmap>() {
                    // Set by onLoadFailed, so that path shares at most once per target even if the
                    // failure callback fires again.
                    boolean shared = false;
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Success path: builds the share around the loaded bitmap.
                        ShareParams params = new ShareParams();
                        params.setUrl(mDetail.getThemeLink());

                        // Adds tracking parameters to the link. A link that already has a query
                        // and no v= gets them after an &, so .../t?id=5 becomes
                        // .../t?id=5&utm_medium=... Any other link gets them as a new query
                        // starting with ?. utm_term is the current day as eight digits: year,
                        // month, day.
                        if(params.getUrl().contains("?") && !params.getUrl().contains("v=")) {
                            params.setUrl(params.getUrl() + "&utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                        } else {
                            params.setUrl(params.getUrl() + "?utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                        }

                        params.setTitle(mDetail.getTitle());

                        // Html.fromHtml strips the markup from the description, so the share text
                        // is plain.
                        params.setText(Html.fromHtml(mDetail.getDesc()).toString());
                        params.setShareType(3);
                        // The in-memory image and the file written by ZR.generateFile each use a
                        // 150 by 150 scaled copy of the loaded bitmap, and each copy is scaled
                        // separately.
                        params.setImageData(Bitmap.createScaledBitmap(resource, 150, 150, true));

                        params.setImagePath(ZR.generateFile(Bitmap.createScaledBitmap(resource, 150, 150, true)).getAbsolutePath());

                        // Picks the platform from the dialog position and falls back to
                        // Wechat.Name for any position outside 1 to 4. The QQ case also shortens
                        // long text: a 31-character title becomes its first 26 characters plus
                        // "...", 29 in all, and a 41-character text becomes its first 36
                        // characters plus "...", 39 in all.
                        String s = Wechat.Name;
                        switch (position) {
                            case 1:
                                s = Wechat.Name;
                                break;
                            case 2:
                                s = WechatMoments.Name;
                                break;
                            case 3:
                                s = QQ.Name;
                                if(params.getTitle().length() > 30)
                                    params.setTitle(params.getTitle().substring(0, 26) + "...");

                                if(params.getText().length() > 40)
                                    params.setText(params.getText().substring(0, 36) + "...");
                                break;
                            case 4:
                                s = QZone.Name;
                                break;
                        }

                        // Only onComplete takes action; errors and cancellations are just logged.
                        JShareInterface.share(s, params, new PlatActionListener() {
                            @Override
                            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                                Logger.d("share success");

                                // The share is reported to the server only for a logged-in user.
                                // The channel is 1 for position 1 and 2 for positions 2 to 4. The
                                // link sent is the plain theme link, without the tracking
                                // parameters that were shared.
                                if(ZPreference.isLogin()) {
                                    ShareSuccess success = new ShareSuccess();
                                    success.setAid(ZPreference.getUserId());
                                    success.setLink(mDetail.getThemeLink());
                                    success.setChannel(position > 1 ? 2 : 1);
                                    success.setModule(3);
                                    APIClient.getInstance().apiInterface.shareAdd(success).enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                                        @Override
                                        public void callBack(RespBody<ShareResponse> response) {
                                            // Shows the server's toast only when the call did not
                                            // fail, the message is non-empty and isFirst is false.
                                            // Any exception here, for example from a null data
                                            // body, is printed and swallowed.
                                            try {
                                                if(!fail) {
                                                    if(!StringUtil.isEmpty(response.data.getToastMessage())) {
                                                        if(!response.data.isFirst())
                                                            ZToast.toast(response.data.getToastMessage());
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }
                            @Override
                            public void onError(Platform platform, int action, int errorCode, Throwable error) {
                                Logger.d("share onError");
                            }

                            @Override
                            public void onCancel(Platform platform, int action) {
                                Logger.d("share onCancel");
                            }
                        });
                    }

                    // Failure path: uses the same link tagging, title, text, QQ shortening and
                    // platform choice as onResourceReady, but sets no image data and no image
                    // file.
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (shared) return;
                        shared = true;
                        ShareParams params = new ShareParams();
                        params.setUrl(mDetail.getThemeLink());

                        if(params.getUrl().contains("?") && !params.getUrl().contains("v=")) {
                            params.setUrl(params.getUrl() + "&utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                        } else {
                            params.setUrl(params.getUrl() + "?utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                        }

                        params.setTitle(mDetail.getTitle());

                        params.setText(Html.fromHtml(mDetail.getDesc()).toString());
                        params.setShareType(3);

                        String s = Wechat.Name;
                        switch (position) {
                            case 1:
                                s = Wechat.Name;
                                break;
                            case 2:
                                s = WechatMoments.Name;
                                break;
                            case 3:
                                s = QQ.Name;
                                if(params.getTitle().length() > 30)
                                    params.setTitle(params.getTitle().substring(0, 26) + "...");

                                if(params.getText().length() > 40)
                                    params.setText(params.getText().substring(0, 36) + "...");
                                break;
                            case 4:
                                s = QZone.Name;
                                break;
                        }

                        // Reports a completed share the same way the success path does, with the
                        // same login check, channel rule and toast conditions.
                        JShareInterface.share(s, params, new PlatActionListener() {
                            @Override
                            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                                Logger.d("share success");

                                if(ZPreference.isLogin()) {
                                    ShareSuccess success = new ShareSuccess();
                                    success.setAid(ZPreference.getUserId());
                                    success.setLink(mDetail.getThemeLink());
                                    success.setChannel(position > 1 ? 2 : 1);
                                    success.setModule(3);
                                    APIClient.getInstance().apiInterface.shareAdd(success).enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                                        @Override
                                        public void callBack(RespBody<ShareResponse> response) {
                                            try {
                                                if(!fail) {
                                                    if(!StringUtil.isEmpty(response.data.getToastMessage())) {
                                                        if(!response.data.isFirst())
                                                            ZToast.toast(response.data.getToastMessage());
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }
                            @Override
                            public void onError(Platform platform, int action, int errorCode, Throwable error) {
                                Logger.d("share onError");
                            }

                            @Override
                            public void onCancel(Platform platform, int action) {
                                Logger.d("share onCancel");
                            }
                        });
                    }
                });
    }
}
