/*
 * Two Gson-mapped lists of taste tabs, each entry a numeric id and a title; when built in code,
 * both lists start empty and a Taste starts with id 0 and no title.
 */
package com.evvotia.cheftalk.activity.qb.module.zhiJiang

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The 汁酱 taste tabs: the common tastes first, then the further ones. Each taste id selects the
 * sauces listed on its page.
 */
class ZhiJiangTagListData (

    @SerializedName("changYongTast")
    var changYongTast: ArrayList<Taste> = arrayListOf(),

    @SerializedName("moreTaste")
    var moreTaste: ArrayList<Taste> = arrayListOf()
) {
    data class Taste (

        @SerializedName("id")
        var id: Int = 0,

        @SerializedName("title")
        var title: String? = null
    )
}
