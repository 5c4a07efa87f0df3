/*
 * Task entry whose fields are all nullable and default to null, so missing JSON keys stay null.
 */
package com.evvotia.cheftalk.resp

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName repeats its property name, so a property can be renamed without changing its
 * JSON key.
 */
data class LimitTask(
    @SerializedName(value = "activityAwardType") var activityAwardType: String? = null,
    @SerializedName(value = "giftContent") var giftContent: String? = null,
    @SerializedName(value = "id") var id: Int? = null,
    @SerializedName(value = "imageUrl") var imageUrl: String? = null,
    @SerializedName(value = "itemId") var itemId: Int? = null,
    @SerializedName(value = "scoreContent") var scoreContent: String? = null,
    @SerializedName(value = "titleContent") var titleContent: String? = null,
    @SerializedName(value = "type") var type: String? = null
)
