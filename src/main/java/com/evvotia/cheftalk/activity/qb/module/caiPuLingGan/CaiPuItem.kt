/*
 * Holds one list entry read from JSON, with each property tied to a key by @SerializedName, and
 * turns the isChef count into a view visibility that layouts can bind to.
 */
package com.evvotia.cheftalk.activity.qb.module.caiPuLingGan

import android.view.View.GONE
import android.view.View.VISIBLE
import com.google.gson.annotations.SerializedName

/**
 * Every property is a mutable var with a default, so an instance can be built empty and filled
 * later; tagList is untyped and starts as an empty list, not null.
 */
data class CaiPuItem(
    @SerializedName("chefInfo")
    var chefInfo: ChefInfo? = ChefInfo(),
    @SerializedName("thumbnail")
    var thumbnail: String? = null,
    @SerializedName("praiseCount")
    var praiseCount: Int? = null,
    @SerializedName("badgeName")
    var badgeName: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("tagList")
    var tagList: ArrayList<Any?> = arrayListOf(),
    @SerializedName("isLogin")
    var isLogin: Boolean? = null,
    @SerializedName("artid")
    var artid: String? = null,
    @SerializedName("rateCount")
    var rateCount: Int? = null,
    @SerializedName("henan")
    var henan: String? = null,
    @SerializedName("badgeTitle")
    var badgeTitle: String? = null,
    @SerializedName("isPraise")
    var isPraise: Boolean? = null,
    @SerializedName("recipeUrl")
    var recipeUrl: String? = null,
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("isFavorite")
    var isFavorite: Boolean? = null,
    @SerializedName("isChef")
    var isChef: Int? = null
) {
    /**
     * Null, zero and negative isChef all give GONE; for example, isChef = 2 gives VISIBLE.
     */
    fun isChefVisible(): Int {
        return if ((isChef ?: 0) > 0){
            VISIBLE
        }else {
            GONE
        }
    }
}
