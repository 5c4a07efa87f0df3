package com.evvotia.cheftalk.resp

import com.google.gson.annotations.SerializedName

/**
 * 厨神级别信息
 */
data class MemberCookLevelBo(@SerializedName("avatar")
                             var avatar: String? = null,
                             @SerializedName("cookScore")
                             var cookScore: String? = null,
                             @SerializedName("level")
                             var level: Int ?= null) {
}
