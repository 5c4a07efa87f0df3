/*
 * Holds a detail response and a caller-supplied gaShow list for a banner row, with initBanner
 * starting at 0 and an atomic bannerStatus starting true.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.detail

import com.evvotia.cheftalk.resp.YouliaoDetailResponse
import java.util.concurrent.atomic.AtomicBoolean

class QbYouLiaoDetailBannerItem(
    val detail: YouliaoDetailResponse,
    val gaShow: MutableList<Any>,
    var initBanner: Int = 0,
    val bannerStatus: AtomicBoolean = AtomicBoolean(true)
)
