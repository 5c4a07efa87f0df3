/*
 * Holds one post from a feed response, with each JSON key bound by Gson's SerializedName to a
 * nullable field or an empty-list default. A few extra fields carry screen state instead: a shown
 * flag, a list of child items and a click callback. Two helpers turn stored values into display
 * values: a cover-image URL and a View visibility constant.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.video.item

import android.view.View
import androidx.databinding.ObservableArrayList
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * keys missing from the JSON then keep these defaults rather than being filled with null.
 */
data class PostBoList(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("aid") var aid: String? = null,
    @SerializedName("content") var content: String? = null,
    @SerializedName("richContent") var richContent: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("images") var images: String? = null,
    @SerializedName("imagesList") var imagesList: String? = null,
    @SerializedName("videos") var videos: String? = null,
    @SerializedName("pvideos") var pvideos: ArrayList<String> = arrayListOf(),
    @SerializedName("videoImage") var videoImage: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("isSettop") var isSettop: Int? = null,
    @SerializedName("isBottom") var isBottom: Int? = null,
    @SerializedName("isGood") var isGood: Int? = null,
    @SerializedName("isHigh") var isHigh: Int? = null,
    @SerializedName("hotCorder") var hotCorder: Int? = null,
    @SerializedName("createTime") var createTime: String? = null,
    @SerializedName("updateTime") var updateTime: String? = null,
    @SerializedName("level") var level: Int? = null,
    @SerializedName("levelImg") var levelImg: String? = null,
    @SerializedName("nickname") var nickname: String? = null,
    @SerializedName("identity") var identity: Int? = null,
    @SerializedName("gradeImage") var gradeImage: String? = null,
    @SerializedName("identityImg") var identityImg: String? = null,
    @SerializedName("avatar") var avatar: String? = null,
    @SerializedName("cookScore") var cookScore: String? = null,
    @SerializedName("medalImg") var medalImg: String? = null,
    @SerializedName("levelJiao") var levelJiao: String? = null,
    @SerializedName("identifyChefImg") var identifyChefImg: String? = null,
    @SerializedName("praiseNum") var praiseNum: Int? = null,
    @SerializedName("collectionNum") var collectionNum: Int? = null,
    @SerializedName("commentNum") var commentNum: Int? = null,
    @SerializedName("isFollow") var isFollow: Int? = null,
    @SerializedName("isPraise") var isPraise: Int? = null,
    @SerializedName("isCollection") var isCollection: Int? = null,
    @SerializedName("isState") var isState: String? = null,
    @SerializedName("opStatus") var opStatus: String? = null,
    @SerializedName("circle") var circle: ArrayList<Circle> = arrayListOf(),
    @SerializedName("subject") var subject: ArrayList<Subject> = arrayListOf(),
    @SerializedName("abTest") var abTest: String? = null,
    @SerializedName("deleted") var deleted: String? = null,
    @SerializedName("isValid") var isValid: Int? = null,
    @SerializedName("isAd") var isAd: String? = null,
    @SerializedName("adTitle") var adTitle: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("linkType") var linkType: String? = null,
    @SerializedName("link") var link: String? = null,
    @SerializedName("isChef") var isChef: Int? = null,
    var isShow: Boolean = false,
    @Transient var items: ObservableArrayList<Any> = ObservableArrayList(),
    var onClick: ((Any, View) -> Unit)? = null
) {

    // Appends the OSS parameter that requests the cover image as webp
    fun getImageUrl() = buildString {
        // A null videoImage becomes an empty string, so the result is never null; with no cover
        // set, the output is just the parameter that starts with a question mark.
        val string = videoImage.orEmpty()
        append(string)
        // The parameter joins with "?" when the URL has no query yet, and with "&" when it does.
        // For example, "a.jpg" gives "a.jpg?x-oss-process=image/format,webp", and "a.jpg?v=1"
        // gives "a.jpg?v=1&x-oss-process=image/format,webp".
        append(
            if (!string.contains("?")) {
                "?x-oss-process=image/format,webp"
            } else if (string.contains("?")) {
                "&x-oss-process=image/format,webp"
            } else {
                ""
            }
        )
    }

    // A null isChef counts as 0, so only a positive value shows the view; for example, 1 gives
    // VISIBLE, while null, 0 or -1 give GONE.
    fun isChefVisible() = if ((isChef ?: 0) > 0) View.VISIBLE else View.GONE
}
