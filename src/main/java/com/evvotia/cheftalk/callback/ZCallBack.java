/*
 * Retrofit callback that hands the body to callBack on every response, and sets fail with an alert
 * when the HTTP status or the body's code is not 200 or the body is missing. On a transport
 * failure it reinitializes APIClient if the application reference is set and shows the error alert
 * even for a cancelled call. It then toasts a retry hint for unknown-host or timeout errors and a
 * generic unavailable message for anything else, without calling callBack.
 */
package com.evvotia.cheftalk.callback;

import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.ZToast;

import java.io.File;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ZCallBack<T extends RespBody> implements Callback<T> {
    public abstract void callBack(T t);

    public void onLoading(File file, long totalBytes, long uploadedBytes) {
    }

    public boolean fail = false;
    public long timeStamp = System.currentTimeMillis();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        if (response.code() != 200 || response.body() == null || response.body().code != 200L) {
            fail = true;
            try {
                ZToast.alertDialog(call.request().url().toString() + "服务器暂时无法为你服务: " + response.message() + "code:" + response.code());
            } catch (Exception e) {
                Logger.d("服务器暂时无法为你服务" + e.getLocalizedMessage() + "code:" + response.code());
            }
        }
        callBack(response.body());
    }


    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (Application.APP != null && Application.APP.get() != null) {
            APIClient.initApiClient();
        }
        ZToast.alertDialog(call.request().url().toString() + " ：服务器错误：" + t.getMessage());
        Logger.d("onFaile" + t.getMessage());
        fail = true;
        if (t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
            ZToast.toast("链接超时，请重试");
        } else {
            // Prints a stack trace of this point for failures other than unknown host or timeout.
            new Exception().printStackTrace();
            ZToast.toast("服务器暂时无法为你服务");
        }
    }
}
