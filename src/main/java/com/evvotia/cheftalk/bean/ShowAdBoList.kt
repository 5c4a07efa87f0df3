/*
 * Holds one advertisement record as Gson maps it from JSON, with each property bound to the JSON
 * key named in its SerializedName annotation. Callers read the fields once the record is parsed.
 */
package com.evvotia.cheftalk.bean

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a null default, so Kotlin also generates a no-argument
 * constructor, and any key missing from the JSON leaves its property null. Because every property
 * is nullable, readers must check for null. linkType is the only numeric property. Counts, order,
 * flags and dates all stay Strings, so callers must convert them before comparing or doing
 * arithmetic.
 */
data class ShowAdBoList(
        @SerializedName("id")
        var id: String?=null,
        @SerializedName("title")
        var title: String?=null,
        @SerializedName("image")
        var image: String?=null,
        @SerializedName("adType")
        var adType: String?=null,
        @SerializedName("position")
        var position: String?=null,
        @SerializedName("showType")
        var showType: String?=null,
        @SerializedName("displayOrder")
        var displayOrder: String?=null,
        @SerializedName("isShow")
        var isShow: String?=null,
        @SerializedName("showTime")
        var showTime: String?=null,
        @SerializedName("aidTagId")
        var aidTagId: String?=null,
        @SerializedName("clickNum")
        var clickNum: String?=null,
        @SerializedName("topicColour")
        var topicColour: String?=null,
        @SerializedName("linkType")
        var linkType: Int?=null,
        @SerializedName("link")
        var link: String?=null,
        @SerializedName("artId")
        var artId: String?=null,
        @SerializedName("startDate")
        var startDate: String?=null,
        @SerializedName("endDate")
        var endDate: String?=null,
        @SerializedName("createTime")
        var createTime: String?=null,
        @SerializedName("dataStatus")
        var dataStatus: String?=null,
        @SerializedName("updateTime")
        var updateTime: String?=null,
        @SerializedName("imageType")
        var imageType: String?=null,
        @SerializedName("adId")
        var adId: String?=null,
        @SerializedName("isLoginExpire")
        var isLoginExpire: String?=null,
        @SerializedName("minProgramId")
        var minProgramId: String?=null
)
