/*
 * Carries shipping and recipient strings and a click callback; expressVisible is VISIBLE only when
 * both express and expressNo are non-empty, and GONE otherwise.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail

import android.view.View

/**
 * 物流信息
 */
class QbYouLiaoOrderDetailItem1(
    val express: String,

    val expressNo: String,

    val name: String,

    val restaurant: String,

    val phone: String,

    val address: String,

    var onClick: ((Any, View) -> Unit)? = null
) {

    val expressVisible: Int
        get() = if (express.isNotEmpty() && expressNo.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
}
