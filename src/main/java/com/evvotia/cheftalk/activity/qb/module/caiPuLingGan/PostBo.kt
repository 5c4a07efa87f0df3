/*
 * Holds one post or ad entry that Gson fills from JSON through the SerializedName keys, with every
 * field mutable and defaulted so that any key may be absent. Two derived members turn the raw
 * values into display data: isChefVisible maps isChef to an Android View visibility constant, and
 * getImageUrl picks one cover URL, preferring the video cover over the first picture. Neither
 * member caches its result, so each read reflects the current field values.
 */
package com.evvotia.cheftalk.activity.qb.module.caiPuLingGan

import android.view.View
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and the list fields start as empty lists rather than null when their key is missing from the
 * JSON.
 */
data class PostBo(

        @SerializedName("id")
        var id: Long?=null,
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
        //图片列表
        @SerializedName("imagesList")
        var imagesList: ArrayList<String> = ArrayList(),
        //视频
        @SerializedName("videos")
        var videos: String? = null,
        //视频列表
        @SerializedName("pvideos")
        var pvideos: ArrayList<String> = ArrayList(),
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
        var createTime: String? = null,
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
        var circle: ArrayList<Any> = ArrayList(),
        @SerializedName("subject")
        var subject: ArrayList<Any> = ArrayList(),
        @SerializedName("abTest")
        var abTest: String? = null,
        @SerializedName("deleted")
        var deleted: String? = null,
        @SerializedName("isValid")
        var isValid: Int? = null,
        //是否广告
        @SerializedName("isAd")
        var isAd: String? = null,
        @SerializedName("adTitle")
        var adTitle: String? = null,
        @SerializedName("image")
        var image: String? = null,
        @SerializedName("linkType")
        var linkType: String? = null,
        @SerializedName("link")
        var link: String? = null,
        @SerializedName("isChef")
        var isChef: Int? = null

) {

    // Visibility of the chef badge: shown only when isChef is positive
    val isChefVisible: Int
        get() {
            // isChef is a mutable property, so it cannot be smart-cast after the null check and is
            // read again with !!. For example, null or 0 gives GONE, while 1 gives VISIBLE.
            return if (isChef != null && isChef!! > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }


    // Returns an empty string instead of null when no URL is found, so callers always get a
    // non-null value.
    fun getImageUrl(): String {
        // Video posts use their cover image, even when it is missing
        if (!pvideos.isNullOrEmpty()) {
            // A post with videos never falls through to imagesList: with one entry in pvideos, a
            // null videoImage and two pictures in imagesList, the result is "" and not the first
            // picture.
            return videoImage ?: ""
        }

        // isNullOrEmpty on these non-null list types also covers an explicit JSON null, which Gson
        // can write into the field through reflection despite Kotlin's nullability.
        if (!imagesList.isNullOrEmpty()) {
            // Only the first entry is used: with imagesList ["a", "b"] and no videos, the result
            // is "a".
            return imagesList[0]
        }

        return ""
    }
}
