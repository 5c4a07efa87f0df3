package com.evvotia.cheftalk.activity.qb.module.homePage.lingGan

import com.google.gson.annotations.SerializedName

/**
 * A circle an inspiration post belongs to. Every field defaults to null, so keys absent from the
 * response stay null.
 */
data class Circle(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("rewardSign")
    var rewardSign: String? = null
)
