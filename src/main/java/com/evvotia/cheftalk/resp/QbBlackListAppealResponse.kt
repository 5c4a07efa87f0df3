package com.evvotia.cheftalk.resp

/**
 * 黑名单投诉
 */
data class QbBlackListAppealResponse(
        val isBlack: Boolean,
        val isAppeal: Boolean,
        val isShow: Boolean,
        val samplingCount: Long,
        val allCount: Long
)
