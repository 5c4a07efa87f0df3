/*
 * Caches the geo lookup result as JSON under the preference key GEOINFOBEAN when the request
 * succeeds.
 */
package com.evvotia.cheftalk.activity.qb.module.demo

import com.google.gson.Gson
import com.evvotia.cheftalk.callback.ZCallBack
import com.evvotia.cheftalk.resp.GeoInfoBaseBean
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.util.ZPreference

class GeoInfoCallBack : ZCallBack<RespBody<GeoInfoBaseBean>?>() {

    override fun callBack(result: RespBody<GeoInfoBaseBean>?) {
        try {
            if (fail || result == null) return
            // A null or empty result keeps whatever was cached before, and errors while
            // serialising or storing are only printed.
            if (result.data?.result?.isNotEmpty() == true) ZPreference.put(
                "GEOINFOBEAN",
                Gson().toJson(result.data?.result)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
