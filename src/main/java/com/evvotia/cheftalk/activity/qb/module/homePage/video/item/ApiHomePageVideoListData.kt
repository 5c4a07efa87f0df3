/*
 * Gson-mapped home page payload holding a numeric form plus optional video and post lists; absent
 * fields stay null.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.video.item

import com.google.gson.annotations.SerializedName

data class ApiHomePageVideoListData(
    @SerializedName("form")
    var form: Int? = null,
    @SerializedName("videoList")
    var videoList: VideoList? = null,
    @SerializedName("postBoList")
    var postBoList: PostBoList? = null,
)
