/*
 * Wraps a detail response as one title row item with no other state.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.detail

import com.evvotia.cheftalk.resp.YouliaoDetailResponse

class QbYouLiaoDetailTitleItem(
    val detail: YouliaoDetailResponse
)
