/*
 * Holds one video entry whose annotated fields map to JSON keys through Gson, alongside UI-side
 * fields with no serialized name. Two getters derive values from the parsed data: an orientation
 * flag from width and height, and a thumbnail URL from videoImage.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.video.item

import android.view.View
import androidx.databinding.ObservableArrayList
import com.google.gson.annotations.SerializedName

data class VideoList(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("cateId")
    var cateId: Int? = null,
    @SerializedName("cateName")
    var cateName: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("info")
    var info: String? = null,
    @SerializedName("videoUrl")
    var videoUrl: String? = null,
    @SerializedName("videoLength")
    var videoLength: String? = null,
    @SerializedName("videoImage")
    var videoImage: String? = null,
    @SerializedName("videoId")
    var videoId: String? = null,
    @SerializedName("weight")
    var weight: Int? = null,
    @SerializedName("createTime")
    var createTime: String? = null,
    @SerializedName("width")
    var width: Int? = null,
    @SerializedName("height")
    var height: Int? = null,
    @SerializedName("form")
    var form: Int? = null,
    var isShow: Boolean = false,
    var gaTitle: String,
    var items: ObservableArrayList<Any>,
    var onClick: ((Any, View) -> Unit)? = null
) {

    /**
     * Gives 1 only when width is strictly greater than height, and a missing size counts as 0. For
     * example, 1920x1080 gives 1, while 1080x1920, equal sizes or both null give 0.
     */
    fun getFullStatus(): Int {
        return if ((width ?: 0) > (height ?: 0)) 1 else 0
    }

    // Appends the OSS webp conversion parameter to the image URL
    fun getImageUrl(): String {
        // A null videoImage becomes an empty string, so the result is just the parameter with a
        // leading "?".
        var url = videoImage ?: ""
        // The separator follows any existing query: "a.jpg" gets "?x-oss-process=…", while
        // "a.jpg?v=2" gets "&x-oss-process=…".
        if (!url.contains("?")) {
            url = "$url?x-oss-process=image/format,webp"
        } else if (url.contains("?")) {
            url = "$url&x-oss-process=image/format,webp"
        }
        return url
    }
}
