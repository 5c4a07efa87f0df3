/*
 * Pairs a detail response with an optional click callback receiving a value and view.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.detail

import android.view.View
import com.evvotia.cheftalk.resp.YouliaoDetailResponse

class QbYouLiaoDetailAskEmptyItem(
        val detail: YouliaoDetailResponse,
        var onClick: ((c:Any, v:View)->Unit)? = null
)
