/*
 * Retrofit callback that passes every response body to callBack, setting fail and showing an alert
 * with the URL, message and status when the HTTP status is not 200 or the body is missing. Unlike
 * QBZCallBack and ZCallBack, it does not check the body's own code. On a transport failure it
 * reinitializes APIClient when the application reference is set, alerts unless the call was
 * cancelled, and adds a retry toast for unknown-host or timeout errors; callBack is not called
 * then.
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

public abstract class QBToastZCallBack<T extends RespBody> implements Callback<T> {
    public abstract void callBack(T t);

    public void onLoading(File file, long totalBytes, long uploadedBytes) {
    }

    public boolean fail = false;
    /**
     * Creation time in milliseconds, set when the callback object is built.
     */
    public long timeStamp = System.currentTimeMillis();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        if (response.code() != 200 || response.body() == null) {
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
        if (!call.isCanceled())
            ZToast.alertDialog(call.request().url().toString() + " ：服务器错误：" + t.getMessage());

        Logger.d("onFaile" + t.getMessage());
        fail = true;

        if (t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
            ZToast.toast("链接超时，请重试");
        }
    }
}
