/*
 * Gson-mapped body of the save response, read by SaveSamplingOrderCallBack; every field is
 * nullable and defaults to null.
 */
package com.evvotia.cheftalk.activity.qb.module.demo

import com.google.gson.annotations.SerializedName

class SaveSamplingOrderRes(
    @SerializedName("isShow")
    var isShow: Boolean? = null,
    @SerializedName("orderId")
    var orderId: Int? = null,
    @SerializedName("qwImage")
    var qwImage: String? = null,
    @SerializedName("tips")
    var tips: String? = null
)
