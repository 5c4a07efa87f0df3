/*
 * Gson model for a circle record; every field is nullable and stays null when its JSON key is
 * absent.
 */
package com.evvotia.cheftalk.activity.qb.module.postDetail

import com.google.gson.annotations.SerializedName

data class Circle(
        @SerializedName ("id")
        var id : Int? = null,
        @SerializedName ("title")
        var title : String? = null,
        @SerializedName ("status")
        var status : Int? = null,
        @SerializedName ("rewardSign")
        var rewardSign : String? = null
)
