/*
 * Carries a list of GeoInfoBean results together with a data_version string.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.response

import com.evvotia.cheftalk.resp.GeoInfoBean

data class OauthDistrict2Response(
    val result: List<GeoInfoBean>,
    val data_version: String
)
