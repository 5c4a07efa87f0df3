/*
 * Mutable holder for whether to show sampling and its counts; both counts arrive as Strings, so
 * they must be parsed before any arithmetic.
 */
package com.evvotia.cheftalk.resp

import com.google.gson.annotations.SerializedName

class QbAdamSamplingStatusCountResponse(

    @SerializedName("isShow")
    var isShow: Boolean? = null,
    @SerializedName("samplingCount")
    var samplingCount: String? = null,
    @SerializedName("allCount")
    var allCount: String? = null
)
