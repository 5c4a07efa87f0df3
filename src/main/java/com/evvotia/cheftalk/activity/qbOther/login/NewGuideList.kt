/*
 * Carries one guide entry parsed by Gson: an image URL with its size and placement fields, an id,
 * a tag id, and a link URL with its link type.
 */
package com.evvotia.cheftalk.activity.qbOther.login

import com.google.gson.annotations.SerializedName

/**
 * Each property is nullable and defaults to null, so JSON keys that are missing stay null and need
 * checks before use.
 */
data class NewGuideList(
        @SerializedName("baseline")
        var baseline: String? = null,
        @SerializedName("gravity")
        var gravity: Int? = null,
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("imageHeight")
        var imageHeight: Int? = null,
        @SerializedName("imgWidth")
        var imgWidth: Int? = null,
        @SerializedName("imgurl")
        var imgurl: String? = null,
        @SerializedName("position")
        var position: Int? = null,
        @SerializedName("tagId")
        var tagId: Int? = null,
        @SerializedName("appLinkType")
        var appLinkType: Int? = null,
        @SerializedName("url")
        var url: String? = null
)
