/*
 * Holds a single YouliaoDetailResponse, exposed as the read-only detail property.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.detail

import com.evvotia.cheftalk.resp.YouliaoDetailResponse

class QbYouLiaoDetailWebViewItem(
        val detail: YouliaoDetailResponse
)
