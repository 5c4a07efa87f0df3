/*
 * Adds a gate on each side of BaseCallBack: the lifecycle check runs before any status or body
 * check, and the data check runs after conversion, so onSuccess only gets results with non-null
 * data.
 */
package com.evvotia.cheftalk.callback;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.evvotia.cheftalk.resp.BaseResult;

import retrofit2.Call;
import retrofit2.Response;

/**
 * BaseCallBack for BaseResult bodies, bound to a screen: nothing is delivered once the activity is
 * finishing, a result without data counts as a failure (with its code and message), and callers
 * handle failures themselves in onFailed.
 */
public abstract class BaseResultCallback<T extends BaseResult<?>> extends BaseCallBack<T> {

    private final Context context;

    public BaseResultCallback(Context context) {
        this.context = context;
    }

    @Override
    protected abstract void onFailed(@Nullable String code, @Nullable String message);

    @Override
    protected void deliver(T result) {
        // So a 2xx reply can still fail, e.g. a body with code "401" and no data calls
        // onFailed("401", its message).
        if (result.data == null) {
            onFailed(result.code, result.message);
            return;
        }
        super.deliver(result);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Returning early means a closed screen gets no callback at all, not even onFailed.
        if (isGone()) {
            return;
        }
        super.onResponse(call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (isGone()) {
            return;
        }
        super.onFailure(call, t);
    }

    private boolean isGone() {
        // Only an Activity is checked; any other Context always counts as present.
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }
}
