/*
 * Mutable status holder for one sku; Gson fills each nullable property from the JSON key named by
 * its @SerializedName.
 */
package com.evvotia.cheftalk.resp

import com.google.gson.annotations.SerializedName

data class QBProductStatusResponse(
    @SerializedName("freeProductIcon") var freeProductIcon: String? = null,
    @SerializedName("skuStatus") var skuStatus: Int? = null,
    @SerializedName("sku") var sku: String? = null
)
