/*
 * Saves a fetched GeoInfoBean list as JSON under the GEOINFOBEAN preference key, and keeps the
 * stored value when the call failed or the response or its data is null.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.grey

import com.google.gson.Gson
import com.evvotia.cheftalk.callback.ZCallBack
import com.evvotia.cheftalk.resp.GeoInfoBean
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.util.ZPreference

class GeoInfoRefreshCallBack: ZCallBack<RespBody<ArrayList<GeoInfoBean>>>() {

    override fun callBack(response: RespBody<ArrayList<GeoInfoBean>>?) {
        try {
            if (fail || response == null)
                return
            if (response.data == null)
                return
            ZPreference.put("GEOINFOBEAN", Gson().toJson(response.data))

        } catch (e: Exception) {
            // Serialization or storage exceptions are printed and swallowed.
            e.printStackTrace()
        }
    }
}
