package com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail

import android.view.View

/**
 * 其他信息
 */
class QbYouLiaoOrderDetailItem3(
    val text1: String,

    val text2: String,

    var onClick: ((Any, View) -> Unit)? = null
)
