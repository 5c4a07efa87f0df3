/*
 * Holds a subject record parsed by Gson, each property mapped to the same-named JSON key and left
 * null when absent.
 */
package com.evvotia.cheftalk.activity.qb.module.postDetail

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
    var rewardSign: String? = null
)
