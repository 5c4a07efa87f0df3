/*
 * Lets a Retrofit call be enqueued without handling its result: both the response and any failure
 * are ignored.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.detail

import com.evvotia.cheftalk.resp.base.RespBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmptyRetrofitCallback : Callback<RespBody<Any>> {
    override fun onResponse(call: Call<RespBody<Any>>, response: Response<RespBody<Any>>) {

    }

    override fun onFailure(call: Call<RespBody<Any>>, t: Throwable) {

    }

}
