/*
 * Gson model for one comment in the post detail payload; every scalar field is nullable and stays
 * null when its JSON key is absent.
 */
package com.evvotia.cheftalk.activity.qb.module.postDetail

import com.google.gson.annotations.SerializedName

/**
 * createTime and updateTime stay as unparsed strings, and isPraise is an Int rather than a
 * Boolean; replys holds plain strings rather than nested CommentPostBo objects and starts as an
 * empty list.
 */
data class CommentPostBo(
        @SerializedName ("id")
        var id: Int? = null,
        @SerializedName ("aid")
        var aid: String? = null,
        @SerializedName ("contentId")
        var contentId: Int? = null,
        @SerializedName ("parentId")
        var parentId: Int? = null,
        @SerializedName ("content")
        var content: String? = null,
        @SerializedName ("commentNumbers")
        var commentNumbers: Int? = null,
        @SerializedName ("praiseNumbers")
        var praiseNumbers: Int? = null,
        @SerializedName ("type")
        var type: String? = null,
        @SerializedName ("rootId")
        var rootId: Int? = null,
        @SerializedName ("createTime")
        var createTime: String? = null,
        @SerializedName ("updateTime")
        var updateTime: String? = null,
        @SerializedName ("nickname")
        var nickname: String? = null,
        @SerializedName ("targetNickname")
        var targetNickname: String? = null,
        @SerializedName ("avatar")
        var avatar: String? = null,
        @SerializedName ("isPraise")
        var isPraise: Int? = null,
        @SerializedName ("replys")
        var replys: ArrayList<String> = ArrayList()
)
