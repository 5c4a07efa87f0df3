/*
 * Holds a Gson-mapped company search result: a total count and a list of records, each with a
 * name, address, Tencent POI, and province, city and district names and IDs.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.search.response

import com.google.gson.annotations.SerializedName

/**
 * 企业 搜索
 */
class QBSearchCompanyResponse(
    @SerializedName("total_number") var totalNumber: Int? = null,
    @SerializedName("records") var records: ArrayList<Records> = arrayListOf()
) {
    /**
     * Every field is nullable and defaults to null, so a key absent from the JSON leaves null and
     * readers must null-check each value.
     */
    data class Records(
        @SerializedName("tencent_poi") var tencentPoi: String? = null,
        @SerializedName("address") var address: String? = null,
        @SerializedName("province") var province: String? = null,
        @SerializedName("province_id") var provinceId: String? = null,
        @SerializedName("city") var city: String? = null,
        @SerializedName("district") var district: String? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("district_id") var districtId: String? = null,
        @SerializedName("city_id") var cityId: String? = null
    )
}
