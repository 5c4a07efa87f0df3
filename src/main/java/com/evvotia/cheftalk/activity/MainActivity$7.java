/*
 * Retrofit callback tied to MainActivity. Both onFailure and onResponse have empty bodies, so
 * neither a response nor a failure of the call it is attached to has any effect.
 */
package com.evvotia.cheftalk.activity;

import com.evvotia.cheftalk.resp.base.RespBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    class MainActivity$7 implements Callback<RespBody> {
        final  MainActivity  mainActivity;

        MainActivity$7(final  MainActivity  mainActivity) {
            this.mainActivity = mainActivity;
        }

        @Override
        public void onFailure(final Call<RespBody> call, final Throwable t) {
        }

        @Override
        public void onResponse(final Call<RespBody> call, final Response<RespBody> response) {
        }
    }
