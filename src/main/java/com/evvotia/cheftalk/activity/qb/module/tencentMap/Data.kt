/*
 * Gson maps the JSON keys named in SerializedName onto these classes. Every field is nullable with
 * a null default, so a key missing from a POI leaves its field null.
 */
package com.evvotia.cheftalk.activity.qb.module.tencentMap

import com.google.gson.annotations.SerializedName

/**
 * One POI of the Tencent place search (ws/place/v1/search) answer.
 */
class Data(
    @SerializedName("title") var title: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("location") var location: Location? = null,
    @SerializedName("ad_info") var adInfo: AdInfo? = null
) {
    class Location(
        @SerializedName("lat") var lat: Double? = null,
        @SerializedName("lng") var lng: Double? = null
    )

    /**
     * Filled from the ad_info object, holding the POI's province, city and district names.
     */
    class AdInfo(
        @SerializedName("province") var province: String? = null,
        @SerializedName("city") var city: String? = null,
        @SerializedName("district") var district: String? = null
    )
}
