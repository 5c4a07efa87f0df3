/*
 * Gson-mapped stock popup data: whether it shows, the product's name and sku, and a list of
 * replacement products.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.detail.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class QbYouLiaoDetailStockPop(
        @SerializedName("isShow")
        var isShow: Boolean? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("sku")
        var sku: String? = null,
        @SerializedName("substituteSkus")
        var substituteSkus: ArrayList<SubstituteSkus> = arrayListOf(),
) {
    /**
     * One replacement product, named by product id, name and sku, with every field nullable.
     */
    data class SubstituteSkus(
            @SerializedName("productId")
            var productId: Int? = null,
            @SerializedName("name")
            var name: String? = null,
            @SerializedName("sku")
            var sku: String? = null,
    )
}
