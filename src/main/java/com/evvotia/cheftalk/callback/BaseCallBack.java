/*
 * A response passes three steps in order: the status and body check, conversion in convert, then
 * deliver, the hook where a subclass can still reject a good body. Every failure path ends in
 * onFailed.
 */
package com.evvotia.cheftalk.callback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.ZToast;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that hands a successful body to onSuccess as T. T is read from the
 * subclass's declaration; a body of another type (e.g. through a raw Callback) is converted to T
 * through its JSON form. HTTP errors, empty bodies and network failures go to onFailed, which
 * shows the usual message unless overridden.
 */
public abstract class BaseCallBack<T> implements Callback<T> {

    protected abstract void onSuccess(T t);

    protected void onFailed(String code, String message) {
        Logger.d("BaseCallBack", "failed " + code + " " + message);
        ZToast.toast("服务器暂时无法为你服务");
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Object body = response.body();
        // isSuccessful means a code from 200 to 299; an empty 2xx reply, e.g. 204, still fails
        // here with code "204".
        if (!response.isSuccessful() || body == null) {
            onFailed(String.valueOf(response.code()), response.message());
            return;
        }
        T result;
        try {
            result = convert(body);
        } catch (Exception e) {
            Logger.e("BaseCallBack", "unexpected body " + e.getMessage());
            onFailed(String.valueOf(response.code()), e.getMessage());
            return;
        }
        deliver(result);
    }

    /**
     * Passes a successful result on; subclasses may turn some results into failures.
     */
    protected void deliver(T result) {
        onSuccess(result);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Failures without a response carry no HTTP status, so code is null; the message may be
        // null too.
        onFailed(null, t.getMessage());
    }

    @SuppressWarnings("unchecked")
    private T convert(Object body) {
        // An anonymous new BaseResultCallback<BaseResult<List<String>>>(ctx) {} has a
        // parameterized superclass; a raw subclass does not, so its body passes on unchecked.
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            return (T) body;
        }
        Type type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        if (TypeToken.get(type).getRawType().isInstance(body)) {
            return (T) body;
        }
        // Otherwise the body goes to a JSON tree and back as the full generic type; a value whose
        // JSON type does not fit throws, which onResponse turns into onFailed.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(body), type);
    }
}
