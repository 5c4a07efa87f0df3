/*
 * Gson-mapped button state for the detail screen, holding a message code and a status code, each
 * null when absent.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.detail.response

import com.google.gson.annotations.SerializedName

class QbYouLiaoDetailButtonStatus(
        //按鈕上面的消息
        @SerializedName("buttonDesc")
        var buttonDesc: Int? = null,
        //按鈕状态status
        @SerializedName("buttonStatus")
        var buttonStatus: Int? = null
)
