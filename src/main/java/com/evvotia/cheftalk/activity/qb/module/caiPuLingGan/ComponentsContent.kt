/*
 * Maps one content block from JSON via Gson; every property is nullable with a null default, so a
 * key absent from the payload leaves that property null.
 */
package com.evvotia.cheftalk.activity.qb.module.caiPuLingGan

import com.google.gson.annotations.SerializedName

data class ComponentsContent(
    @SerializedName("deleted")
    var deleted:Int?= null,
    @SerializedName("createTime")
    var createTime:String?= null,
    @SerializedName("articleId")
    var articleId:Int?= null,
    @SerializedName("link")
    var link:String?= null,
    @SerializedName("linkUrl")
    var linkUrl:String?= null,
    @SerializedName("videoCover")
    var videoCover:String?= null,
    @SerializedName("linkType")
    var linkType:Int?= null,
    @SerializedName("updateTime")
    var updateTime:String?= null,
    @SerializedName("id")
    var id:Int?= null,
    @SerializedName("type")
    var type:Int?= null,
    @SerializedName("content")
    var content:String?= null,
    @SerializedName("minProgramId")
    var minProgramId:String?= null,
)
