/*
 * Gson-mapped record with id, title, name, a string status and reward sign; each field stays null
 * when the JSON omits it.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.video.item

import com.google.gson.annotations.SerializedName

data class Subject(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("rewardSign")
    var rewardSign: String? = null,
)
