package com.evvotia.cheftalk.activity.qb.response

import com.google.gson.annotations.SerializedName

/**
 * One home-page tab from adam/recipe/list. tagType picks the page: 8 inspiration, 9 video, any
 * other value a recipe list for the tag id. All fields may be missing and then stay null.
 */
data class QbRecipeMenuItem(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("tagName")
    var tagName: String? = null,
    @SerializedName("tagType")
    var tagType: Int? = null,
    @SerializedName("signUrl")
    var signUrl: String? = null
)
