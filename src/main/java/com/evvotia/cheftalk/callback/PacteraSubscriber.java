/*
 * Observes one RxJava request whose response extends RespBody, optionally shows a delayed loading
 * dialog, and hands the subclass a converted result through callBack. The progress constructor
 * posts a one-second task on the main looper that builds the dialog over the current Activity
 * unless a reply already arrived, which onNext and onError signal through isBackQuickly before
 * closing the dialog. onNext alerts on codes other than 200 and 10003, stores first-share data,
 * then converts data with Gson into the Type from getTypeToken. Both onNext and onError call
 * callBack, with null whenever there is no usable result.
 */
package com.evvotia.cheftalk.callback;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.resp.ShareResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.view.FirstTaskDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandlerFactory;

/**
 * T is the raw response body; RT is the type callBack receives, built by a JSON round trip of T's
 * data.
 */
public abstract class PacteraSubscriber<T extends RespBody, RT> implements Observer<T> {
    private Dialog mProgressDialog;
    private ErrorHandlerFactory mHandlerFactory;
    /**
     * Copied into the dialog's tv_msg only when the dialog is built, so changing it after the
     * dialog appears does not update the shown text.
     */
    public String message = "正在加载中";
    private Gson mGson;
    /**
     * Set by onNext and onError so the delayed dialog task skips showing once the request has
     * already finished.
     */
    private boolean isBackQuickly;

    /**
     * Builds a subscriber that never shows a loading dialog.
     */
    public PacteraSubscriber(RxErrorHandler rxErrorHandler) {
        mHandlerFactory = rxErrorHandler.getHandlerFactory();
    }

    public PacteraSubscriber(RxErrorHandler rxErrorHandler, boolean isShowProgress) {
        mHandlerFactory = rxErrorHandler.getHandlerFactory();
        if (isShowProgress) {
            // 请求超过1秒仍未返回时才显示加载框
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        // A response or error arrived within the delay, so no dialog is built.
                        if (isBackQuickly) {
                            return;
                        }

                        // Dismisses any dialog this field already holds before a new one replaces
                        // it.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                            mProgressDialog = null;
                        }

                        // Without a current Activity there is nothing to inflate or attach the
                        // dialog to, so nothing is shown.
                        if (ZActivityManager.getInstance().getCurrentActivity() == null) {
                            return;
                        }
                        View view = ZActivityManager.getInstance().getCurrentActivity().getLayoutInflater().inflate(R.layout.loading_dialog, null);
                        // The dialog's context comes from AppManager's current Activity, while
                        // inflation, sizing and the owner come from ZActivityManager's.
                        mProgressDialog = new Dialog(AppManager.getAppManager().getCurrentActivity(), R.style.custom_dialog_style);
                        mProgressDialog.setContentView(view);
                        ((TextView) view.findViewById(R.id.tv_msg)).setText(message);

                        ImageView imageView = view.findViewById(R.id.iv_loading);
                        // Plays the loading GIF with Application.APP.get() as the Glide context,
                        // caching the decoded resource on disk.
                        Glide.with(Application.APP.get()).asGif().load(R.drawable.loading2).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);


                        WindowManager.LayoutParams LayoutParams = mProgressDialog.getWindow().getAttributes();
                        // Makes the dialog square, each side being the screen width divided by
                        // 2.5; a 1080-pixel wide screen gives 432 by 432.
                        LayoutParams.width = (int) (ZActivityManager.getInstance().getCurrentActivity().getResources().getDisplayMetrics().widthPixels / 2.5);
                        LayoutParams.height = (int) (ZActivityManager.getInstance().getCurrentActivity().getResources().getDisplayMetrics().widthPixels / 2.5);
                        mProgressDialog.getWindow().setAttributes(LayoutParams);
                        // Setting the owner lets the check below and closeProgressDialog find the
                        // Activity the dialog belongs to.
                        mProgressDialog.setOwnerActivity(ZActivityManager.getInstance().getCurrentActivity());
                        mProgressDialog.setCanceledOnTouchOutside(false);
                        Activity a = mProgressDialog.getOwnerActivity();
                        // Showing a window for a finishing or destroyed Activity can fail with a
                        // bad token error, so the dialog is shown only while its owner is alive.
                        if (a != null && !a.isFinishing() && !a.isDestroyed()) {
                            mProgressDialog.show();
                        }

                    }
                    , 1000);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        // Marks the request as answered first, so a delayed dialog task that has not run yet skips
        // showing.
        isBackQuickly = true;
        closeProgressDialog();

        // Code 10003 passes silently like 200, but only 200 later hands data to callBack; any
        // other code alerts with the server message, or toasts a generic notice when there is no
        // message.
        if (t == null || (t.code != 200L && t.code != 10003L)) {
            if (t != null && !StringUtil.isEmpty(t.message)) {
                ZToast.alertDialog(t.message);

            } else {
                // Prints a stack trace of this point when the reply is missing or has no message.
                new Exception().printStackTrace();
                ZToast.toast("服务器暂时无法为你服务");

            }
        }

        // If t is null, reading t.data throws here; the catch prints it and the finally block
        // still calls callBack(null).
        try {
            if (t.data instanceof ShareResponse) {
                ShareResponse shareResponse = (ShareResponse) t.data;
                // On a first share, stores the flag and toast text in preferences and constructs
                // FirstTaskDialog with the current Activity.
                if (shareResponse != null && shareResponse.isFirst()) {
                    ZPreference.put("ISFIRST", shareResponse.isFirst());
                    ZPreference.put("TOASTMESSAGE", shareResponse.getToastMessage());
                    new FirstTaskDialog(ZActivityManager.getInstance().getCurrentActivity());
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even after an exception above. Data is serialized to JSON and parsed back into
            // the Type from getTypeToken, so RT may differ from the data's own class as long as
            // the JSON fits.
            if (t != null && t.code == 200L && t.data != null) {
                mGson = new Gson();
                String toJson = mGson.toJson(t.data);
                RT fromJson = mGson.fromJson(toJson, getTypeToken());
                callBack(fromJson);
            } else callBack(null);


        }

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // callBack(null) runs before the error handler and the dialog closing; a
        // SocketTimeoutException also shows a retry toast.
        callBack(null);
        mHandlerFactory.handleError(e);
        Logger.d("onFaile" + e.getMessage());
        // Also stops a pending delayed dialog task from showing.
        isBackQuickly = true;
        closeProgressDialog();

        if (e instanceof SocketTimeoutException) {
            ZToast.toast("链接超时，请重试");
        }

    }

    /**
     * Receives the converted data on a 200 reply with data, and null on any other reply or on
     * error.
     */
    public abstract void callBack(RT result);

    /**
     * Must give the full generic Type of RT so Gson can rebuild it, such as a parameterized list
     * type.
     */
    public abstract Type getTypeToken();

    @Override
    public void onComplete() {

    }

    /**
     * Dismisses only when the owner Activity exists and is not finishing; otherwise the dialog is
     * left as is, and the field keeps its reference either way.
     */
    private void closeProgressDialog() {
        if (mProgressDialog == null) return;
        Activity activity = mProgressDialog.getOwnerActivity();
        if (activity != null && !activity.isFinishing()) {
            mProgressDialog.dismiss();
        }
    }
}
