/*
 * Handles a geo-info response by serializing its result list with Gson. The JSON is stored in
 * preferences under GEOINFOBEAN, but only when the call did not fail and the list is non-empty.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.grey

import com.google.gson.Gson
import com.evvotia.cheftalk.callback.ZCallBack
import com.evvotia.cheftalk.resp.GeoInfoBaseBean
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.util.ZPreference

class RefreshCallBack : ZCallBack<RespBody<GeoInfoBaseBean>>() {
    override fun callBack(response: RespBody<GeoInfoBaseBean>?) {
        try {
            if (!fail && response != null) {
                // An empty result leaves any earlier stored value in place.
                if (response.data != null && !response.data!!.result.isEmpty()) {
                    ZPreference.put("GEOINFOBEAN", Gson().toJson(response.data!!.result))
                }
            }
        } catch (e: Exception) {
            // Exceptions from parsing access, serialization or storage are printed and not
            // rethrown.
            e.printStackTrace()
        }
    }

}
