/*
 * Maps a canteen search result from JSON into a total count plus records holding name, address,
 * Tencent POI, canteen type, and province, city and county fields, each paired with a separate
 * name field.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.search.response

import com.google.gson.annotations.SerializedName

class QBSearchResponse(
    @SerializedName("total_number") var totalNumber: Int? = null,
    @SerializedName("records") var records: ArrayList<Records> = arrayListOf()
) {
    /**
     * Unlike the company records, these fields default to empty strings, so a key absent from the
     * JSON yields an empty string rather than null.
     */
    data class Records(
        @SerializedName("tencent_poi") var tencentPoi: String = "",
        @SerializedName("address") var address: String = "",
        @SerializedName("cityName") var cityName: String = "",
        @SerializedName("province") var province: String = "",
        @SerializedName("city") var city: String = "",
        @SerializedName("name") var name: String = "",
        @SerializedName("county") var county: String = "",
        @SerializedName("provinceName") var provinceName: String = "",
        @SerializedName("canteenType") var canteenType: String = "",
        @SerializedName("countyName") var countyName: String = ""
    )
}
