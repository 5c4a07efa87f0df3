/*
 * Gson model for a subject whose id, title, name, status and rewardSign map to JSON keys of the
 * same name, each null by default.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.lingGan

import com.google.gson.annotations.SerializedName

data class Subject(
    @SerializedName("id")
    var id : Int? = null,
    @SerializedName("title")
    var title : String? = null,
    @SerializedName("name")
    var name  : String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("rewardSign")
    var rewardSign: String? = null
    )
