/*
 * Holds one item that Gson parses from JSON keys of the same names; every field is nullable and
 * defaults to null.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.grey

import com.google.gson.annotations.SerializedName

data class LocalCityItem(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("parentId")
    var parentId: Int? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("type")
    var type: Int? = null

)
