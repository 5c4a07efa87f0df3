/*
 * Gson maps the JSON keys named in each SerializedName annotation onto these fields.
 */
package com.evvotia.cheftalk.resp

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable and default to null, so an absent key stays null.
 */
data class QbApplyCollarSample(
    @SerializedName("isShow")
    var isShow: Boolean? = null,
    @SerializedName("samplingCount")
    var samplingCount:String? = null,
    @SerializedName("allCount")
    var allCount: String? = null,
    @SerializedName("tips")
    var tips: String? = null,
    @SerializedName("minProgramImage")
    var minProgramImage: String? = null
)
