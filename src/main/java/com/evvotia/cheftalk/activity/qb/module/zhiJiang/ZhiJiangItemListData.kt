/*
 * Models a titled group of recipes read through Gson's serialized names, with every recipe field
 * nullable so consumers must substitute defaults.
 */
package com.evvotia.cheftalk.activity.qb.module.zhiJiang

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ZhiJiangItemListData (

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("adamSauceRecipeBoList")
    var adamSauceRecipeBoList: ArrayList<AdamSauceRecipeBoList> = arrayListOf()
) {
    /**
     * One recipe entry; when converted, info becomes the subtitle and thumbnail becomes the image.
     */
    data class AdamSauceRecipeBoList (

        @SerializedName("id")
        var id: Int? = null,

        @SerializedName("artId")
        var artId: String? = null,

        @SerializedName("title")
        var title: String? = null,

        @SerializedName("thumbnail")
        var thumbnail: String? = null,

        @SerializedName("info")
        var info: String? = null
    )
}
