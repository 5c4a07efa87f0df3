/*
 * Holds one recommended user parsed by Gson; every field is nullable and defaults to null when its
 * key is missing.
 */
package com.evvotia.cheftalk.bean

import com.google.gson.annotations.SerializedName

data class RecommendUser(
    @SerializedName("aid"      ) var aid      : String? = null,
    @SerializedName("avatar"   ) var avatar   : String? = null,
    @SerializedName("id"       ) var id       : Int?    = null,
    @SerializedName("image"    ) var image    : String? = null,
    @SerializedName("isFollow" ) var isFollow : Int?    = null,
    @SerializedName("nickname" ) var nickname : String? = null,
    @SerializedName("title"    ) var title    : String? = null
)
