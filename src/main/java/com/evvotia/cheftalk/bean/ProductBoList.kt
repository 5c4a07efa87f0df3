/*
 * Holds one product entry parsed by Gson; each field maps to its named JSON key and stays null
 * when that key is absent.
 */
package com.evvotia.cheftalk.bean

import com.google.gson.annotations.SerializedName

data class ProductBoList(
    @SerializedName("name"     ) var name     : String? = null,
    @SerializedName("artId"    ) var artId    : String? = null,
    @SerializedName("thumbnails") var thumbnails: String? = null,
    @SerializedName("productId") var productId: String? = null,
    @SerializedName("skuCode"  ) var skuCode  : String? = null
)
