/*
 * Holds one topic's detail as Gson maps it from JSON. Each property is bound to its wire key
 * through @SerializedName, so a Kotlin property can be renamed without changing the JSON it reads.
 * Scalars are nullable and default to null, while the three lists default to empty ArrayLists.
 */
package com.evvotia.cheftalk.bean

import com.google.gson.annotations.SerializedName
import com.evvotia.cheftalk.resp.Circle
import java.util.ArrayList

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor that Gson can
 * call, so keys missing from the response keep these defaults. Flag-like fields such as status and
 * isHide are typed as String and are read as they arrive, with no conversion.
 */
data class TopicDetails(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("prizeDesc")
    var prizeDesc: String? = null,
    @SerializedName("prizeDescH5")
    var prizeDescH5: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("detailImg")
    var detailImg: String? = null,
    @SerializedName("listImage")
    var listImage: String? = null,
    @SerializedName("iconImage")
    var iconImage: String? = null,
    @SerializedName("isHide")
    var isHide: String? = null,
    @SerializedName("weight")
    var weight: Int? = null,
    @SerializedName("hotOrder")
    var hotOrder: Int? = null,
    @SerializedName("contentNum")
    var contentNum: Int? = null,
    @SerializedName("shareNum")
    var shareNum: Int? = null,
    @SerializedName("createdFrom")
    var createdFrom: Int? = null,
    @SerializedName("publicStatus")
    var publicStatus: Int? = null,
    @SerializedName("isHidePubBtn")
    var isHidePubBtn: String? = null,
    @SerializedName("topPosition")
    var topPosition: String? = null,
    @SerializedName("createUser")
    var createUser: String? = null,
    @SerializedName("updateUser")
    var updateUser: String? = null,
    @SerializedName("createTime")
    var createTime: String? = null,
    @SerializedName("updateTime")
    var updateTime: String? = null,
    @SerializedName("prizeEndTime")
    var prizeEndTime: String? = null,
    @SerializedName("circle")
    var circle: ArrayList<Circle> = ArrayList(),
    @SerializedName("showAdBoList")
    var showAdBoList: ArrayList<ShowAdBoList> = ArrayList(),
    @SerializedName("productBoList")
    var productBoList: ArrayList<ProductBoList> = ArrayList(),
)
