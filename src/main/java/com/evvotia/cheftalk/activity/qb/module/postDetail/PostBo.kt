/*
 * Holds one post as Gson fills it from JSON, each property bound to its key by SerializedName,
 * covering content, media, author details, counters, flags and attached Circle and Subject lists.
 * Two derived members turn raw fields into display values: createTime formats the raw timestamp
 * through ZR.getCommentTime, and getFollowButtonVisible compares the post's aid with the user id
 * in ZPreference. onClick carries no SerializedName and holds a callback taking any value and a
 * View.
 */
package com.evvotia.cheftalk.activity.qb.module.postDetail

import android.text.TextUtils
import android.view.View
import com.google.gson.annotations.SerializedName
import com.evvotia.cheftalk.util.ZPreference
import com.evvotia.cheftalk.util.ZR

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property, including
 * the onClick lambda.
 */
data class PostBo(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("aid")
        var aid: String? = null,
        @SerializedName("content")
        var content: String? = null,
        @SerializedName("richContent")
        var richContent: String? = null,
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("images")
        var images: String? = null,
        @SerializedName("imagesList")
        var imagesList: ArrayList<String> = ArrayList(),
        @SerializedName("videos")
        var videos: String? = null,
        @SerializedName("pvideos")
        var pvideos: String? = null,
        @SerializedName("videoImage")
        var videoImage: String? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("isSettop")
        var isSettop: Int? = null,
        @SerializedName("isBottom")
        var isBottom: Int? = null,
        @SerializedName("isGood")
        var isGood: Int? = null,
        @SerializedName("isHigh")
        var isHigh: Int? = null,
        @SerializedName("hotCorder")
        var hotCorder: Int? = null,
        @SerializedName("createTime")
        var _createTime: String? = null,

        @SerializedName("updateTime")
        var updateTime: String? = null,
        @SerializedName("level")
        var level: Int? = null,
        @SerializedName("levelImg")
        var levelImg: String? = null,
        @SerializedName("nickname")
        var nickname: String? = null,
        @SerializedName("identity")
        var identity: Int? = null,
        @SerializedName("gradeImage")
        var gradeImage: String? = null,
        @SerializedName("identityImg")
        var identityImg: String? = null,
        @SerializedName("avatar")
        var avatar: String? = null,
        @SerializedName("cookScore")
        var cookScore: String? = null,
        @SerializedName("medalImg")
        var medalImg: String? = null,
        @SerializedName("levelJiao")
        var levelJiao: String? = null,
        @SerializedName("identifyChefImg")
        var identifyChefImg: String? = null,
        @SerializedName("praiseNum")
        var praiseNum: Int? = null,
        @SerializedName("collectionNum")
        var collectionNum: Int? = null,
        @SerializedName("commentNum")
        var commentNum: Int? = null,
        @SerializedName("isFollow")
        var isFollow: Int? = null,
        @SerializedName("isPraise")
        var isPraise: Int? = null,
        @SerializedName("isCollection")
        var isCollection: Int? = null,
        @SerializedName("isState")
        var isState: String? = null,
        @SerializedName("opStatus")
        var opStatus: String? = null,
        @SerializedName("circle")
        var circle: ArrayList<Circle> = ArrayList(),
        @SerializedName("subject")
        var subject: ArrayList<Subject> = ArrayList(),
        @SerializedName("abTest")
        var abTest: String? = null,
        @SerializedName("deleted")
        var deleted: String? = null,
        @SerializedName("isValid")
        var isValid: Int? = null,
        var onClick: ((Any, View) -> Unit)? = null
) {

    // Computed on every read and never stored: a null or empty _createTime yields "" without
    // calling ZR.getCommentTime, and any other value is passed to it for formatting.
    val createTime: String
        get() = if (TextUtils.isEmpty(_createTime)) "" else ZR.getCommentTime(_createTime)

    // Returns a View visibility constant for setVisibility; the follow button is hidden when
    // either condition below holds.
    fun getFollowButtonVisible(): Int {
        // TextUtils.equals also counts two nulls as equal, so a missing stored id and missing aid
        // give GONE; for example aid "42" with stored id "42" gives GONE, while aid "7" with
        // identity 1 gives VISIBLE.
        return if (TextUtils.equals(ZPreference.getUserId(), aid) || identity == 2) View.GONE
        else View.VISIBLE
    }
}
