/*
 * Recursive region node whose child list holds the next level down.
 */
package com.evvotia.cheftalk.resp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills name from provice, city or districts, and addressId from their id keys.
 */
data class GeoInfoBean(
    var child: List<GeoInfoBean>? = null,
    @SerializedName(value = "provice", alternate = ["city", "districts"]) var name: String = "", @SerializedName(value = "proviceId", alternate = ["cityId", "districtsId"]) var addressId: Int = 0,
    var addressIdStrings: String = ""
) : Serializable //区域(字段带id的都是)
