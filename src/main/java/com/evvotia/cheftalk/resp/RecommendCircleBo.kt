/*
 * A recommended circle parsed by Gson, with `select` as a local-only flag that has no serialized
 * name and defaults to false.
 */
package com.evvotia.cheftalk.resp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements `Serializable` so instances can be passed in a `Bundle`.
 */
data class RecommendCircleBo(
    @SerializedName("hotOrder")
    var hotOrder: Int? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("listImage")
    var listImage: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("weight")
    var weight: Int? = null,
    var select: Boolean = false
) : Serializable
