/*
 * Shows a loading dialog for a Retrofit call only if no result has come back within one second,
 * closes it when the call ends, and reports errors as toasts or alert dialogs. Each constructor
 * posts one delayed task to the main looper. That task shares the isBackQuickly flag and
 * mProgressDialog with onResponse and onFailure. Setting the flag before the task runs means no
 * dialog is ever built. onResponse always passes the body, possibly null, to the subclass's
 * callBack after error handling and the first-task check. onFailure never calls callBack.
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
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.resp.ShareResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.view.FirstTaskDialog;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ZCallBackWithProgress<T extends RespBody>
        implements Callback<T> {
    // 网络请求是否失败
    public boolean fail = false;
    /**
     * Created only by the delayed task and stays null until then. It is not set back to null after
     * closeProgressDialog dismisses it.
     */
    private Dialog mProgressDialog;
    /**
     * Read by the delayed task when it runs, not when the object is built, so a value set right
     * after construction still shows in the dialog.
     */
    public String message = "正在加载中";
    /**
     * Set to true by onResponse and onFailure. If it is already true when the one-second task
     * runs, the dialog is never created.
     */
    private boolean isBackQuickly;

    long startTime;

    /**
     * Schedules the dialog for 1000 ms later on the main thread, whatever thread builds the
     * callback.
     */
    public ZCallBackWithProgress() {
        startTime = System.currentTimeMillis();
        // 延迟显示进度框
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isBackQuickly) {
                return;
            }
            // Drops any dialog this instance is still showing before building a new one.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
            // With no current activity there is no window to attach a dialog to, so nothing is
            // shown.
            if (ZActivityManager.getInstance().getCurrentActivity() == null)
                return;
            View inflate =
                    ZActivityManager.getInstance().getCurrentActivity().getLayoutInflater().inflate(R.layout.loading_dialog, null);
            mProgressDialog =
                    new Dialog(ZActivityManager.getInstance().getCurrentActivity(), R.style.custom_dialog_style);
            mProgressDialog.setContentView(inflate);
            TextView tvMsg = (TextView) inflate.findViewById(R.id.tv_msg);
            tvMsg.setText(this.message);


            ImageView iv_loading = (ImageView) inflate.findViewById(R.id.iv_loading);
            // Loads the animated GIF with the application context and caches the decoded resource
            // on disk.
            Glide.with(Application.APP.get())
                    .asGif()
                    .load(R.drawable.loading2)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(iv_loading);

            WindowManager.LayoutParams params = mProgressDialog.getWindow().getAttributes();
            // Width and height both come from the screen width, giving a square box. For example,
            // 1080 px / 2.5 gives a 432 x 432 px dialog.
            params.width = (int) (ZActivityManager.getInstance().getCurrentActivity().getResources().getDisplayMetrics().widthPixels / 2.5);
            params.height = (int) (ZActivityManager.getInstance().getCurrentActivity().getResources().getDisplayMetrics().widthPixels / 2.5);
            mProgressDialog.getWindow().setAttributes(params);
            // The owner activity is what the show check below and closeProgressDialog inspect.
            mProgressDialog.setOwnerActivity(ZActivityManager.getInstance().getCurrentActivity());
            //设置外部区域不可点击（cancel操作）
            mProgressDialog.setCanceledOnTouchOutside(false);

            Activity activity = mProgressDialog.getOwnerActivity();
            // Shows the dialog only while its activity is alive, because showing a dialog on a
            // finishing or destroyed activity fails on Android.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                mProgressDialog.show();
            }
        }, 1_000);
    }

    /**
     * Passing false schedules nothing and leaves startTime at 0, so the call runs with no dialog
     * at all.
     */
    public ZCallBackWithProgress(boolean isShowLoading) {
        if (!isShowLoading) return;
        startTime = System.currentTimeMillis();
        // 延迟显示进度框
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isBackQuickly) {
                return;
            }
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }

            if (ZActivityManager.getInstance().getCurrentActivity() == null)
                return;
            View inflate =
                    ZActivityManager.getInstance().getCurrentActivity().getLayoutInflater().inflate(R.layout.loading_dialog, null);
            mProgressDialog =
                    new Dialog(ZActivityManager.getInstance().getCurrentActivity(), R.style.custom_dialog_style);
            mProgressDialog.setContentView(inflate);
            TextView tvMsg = (TextView) inflate.findViewById(R.id.tv_msg);
            tvMsg.setText(this.message);


            ImageView iv_loading = (ImageView) inflate.findViewById(R.id.iv_loading);
            Glide.with(Application.APP.get())
                    .asGif()
                    .load(R.drawable.loading2)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(iv_loading);

            WindowManager.LayoutParams params = mProgressDialog.getWindow().getAttributes();
            params.width = (int) (ZActivityManager.getInstance().getCurrentActivity().getResources().getDisplayMetrics().widthPixels / 2.5);
            params.height = (int) (ZActivityManager.getInstance().getCurrentActivity().getResources().getDisplayMetrics().widthPixels / 2.5);
            mProgressDialog.getWindow().setAttributes(params);
            mProgressDialog.setOwnerActivity(ZActivityManager.getInstance().getCurrentActivity());
            //设置外部区域不可点击（cancel操作）
            mProgressDialog.setCanceledOnTouchOutside(false);

            Activity activity = mProgressDialog.getOwnerActivity();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                mProgressDialog.show();
            }
        }, 1_000);
    }

    /**
     * this() schedules the delayed task first. The message assigned next is still in place when
     * that task reads it a second later.
     */
    public ZCallBackWithProgress(String message) {
        this();
        this.message = message;
    }

    /**
     * Dismisses the dialog only when its owner activity is not finishing. It does nothing if the
     * dialog was never built.
     */
    private void closeProgressDialog() {
        if (mProgressDialog == null) {
            return;
        }
        Activity activity = mProgressDialog.getOwnerActivity();
        if (activity != null && !activity.isFinishing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // The flag is set before the dialog is closed, so a task that has not run yet sees it and
        // skips building the dialog.
        this.isBackQuickly = true;
        closeProgressDialog();
        // The call counts as failed on an HTTP status other than 200, a missing body, or a body
        // code other than 200. The server's message is shown when there is one, otherwise a
        // generic notice.
        if (response.code() != 200 || response.body() == null || response.body().code != 200) {
            fail = true;
            if (response.body() != null && !StringUtil.isEmpty(response.body().message)) {
                ZToast.alertDialog(response.body().message);
            } else {
                ZToast.toast("服务器暂时无法为你服务");
            }
        }
        // If data is a ShareResponse marked as first, the flag and its toast text are stored in
        // preferences and a FirstTaskDialog is opened. Any exception here is only printed.
        try {
            //第一次完成任务的提示
            if (response.body().data instanceof ShareResponse) {
                ShareResponse data = (ShareResponse) response.body().data;
                if (data != null && data.isFirst()) {
                    ZPreference.put("ISFIRST", data.isFirst());
                    ZPreference.put("TOASTMESSAGE", data.getToastMessage());
                    new FirstTaskDialog(ZActivityManager.getInstance().getCurrentActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Inside finally, so callBack runs on error responses too and may receive null.
            // Subclasses read fail to tell the cases apart.
            callBack(response.body());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Rebuilds the API client only while the application reference is still available.
        if (Application.APP != null && Application.APP.get() != null) {
            APIClient.initApiClient();
        }
        t.printStackTrace();
        // The alert shows the request URL together with the exception message.
        ZToast.alertDialog(call.request().url().toString() + "服务器错误：" + t.getMessage());
        Logger.d("onFaile" + t.getMessage());
        // Marks the call as finished and failed, then closes the dialog the same way onResponse
        // does.
        this.isBackQuickly = true;
        fail = true;
        closeProgressDialog();
        // A timeout also gets a retry toast and returns before the final log line.
        if (t instanceof SocketTimeoutException) {//处理超时回调
            ZToast.toast("链接超时，请重试");
            return;
        }

        Logger.d(call.request().url() + "错误信息打印出来了：" + t.getMessage());
    }

    /**
     * Receives the parsed body from onResponse only. The body can be null.
     */
    public abstract void callBack(T t);

}
