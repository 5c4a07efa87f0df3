package com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail

import android.view.View

import com.evvotia.cheftalk.activity.qb.module.youLiao.order.QbSamplingOrderIndexResponse

/**
 * 领样订单商品信息
 */
class QbYouLiaoOrderDetailItem2(
    val data: QbSamplingOrderIndexResponse.Items,

    val img: String,

    val name: String,

    val orderNo: String,

    val date: String,

    var onClick: ((Any, View) -> Unit)? = null
)
