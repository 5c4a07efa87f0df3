/*
 * Holds one grid image's imgUrl alongside the full items list, an eventLabel and an index that
 * defaults to 0; onClick receives taps.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.detail

import android.view.View
import com.evvotia.cheftalk.resp.YouliaoDetailResponse

class QbYouLiaoDetailGridImageItem(
    val detail: YouliaoDetailResponse,
    val items: List<String>,
    val imgUrl: String,
    val eventLabel: String,
    val index: Int = 0,
    var onClick: ((item: Any, view: View) -> Unit)? = null
)
