/*
 * Holds one recommended circle read from JSON. Every field is read-only except select, a mutable
 * flag whose default is false.
 */
package com.evvotia.cheftalk.activity.qbOther.login

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RecommendCircleBo(
    @SerializedName("hotOrder") val hotOrder: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("listImage") val listImage: String,
    @SerializedName("title") val title: String,
    @SerializedName("weight") val weight: Int,
    var select: Boolean = false
) : Serializable
