/*
 * Row model for one order: it wraps the response item with display strings and derives a status
 * color and a message visibility for binding.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.order

import android.text.TextUtils
import android.view.View

import com.evvotia.cheftalk.R

class QbYouLiaoOrderItem(
    val data: QbSamplingOrderIndexResponse.Items,

    val title: String,

    val subTitle: String,

    val status: String,

    val statusMsg: String = "",

    val statusMsgOp: String = "",

    val img: String = "",

    var onClick: ((Any, View) -> Unit)? = null
) {

    /**
     * Only an exact "failed" audit status picks the red resource; any other value, null included,
     * picks green.
     */
    val statusColor: Int
        get() = if (TextUtils.equals("failed", data.auditStatus)) {
            R.color.color_fff15b56
        } else R.color.color_03983d

    val groupVisibility: Int
        get() = if (TextUtils.isEmpty(statusMsg)) {
            View.GONE
        } else {
            View.VISIBLE
        }
}
