/*
 * Holds one feedback popup payload read from JSON, with each property mapped to its key by
 * SerializedName.
 */
package com.evvotia.cheftalk.activity.qbOther.main

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, and feedOptions starts as an empty list rather than null.
 */
data class UserFeedBackPopData(

    @SerializedName("id")
    var id:Int? = null,
    @SerializedName("scoreTitle")
    var scoreTitle:String? = null,
    @SerializedName("popType")
    var popType:Int? = null,
    @SerializedName("feedTitle")
    var feedTitle:String? = null,
    @SerializedName("feedOptions")
    var feedOptions:ArrayList<String> = arrayListOf()
)
