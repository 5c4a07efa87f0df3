/*
 * Holds one row's title, image, count and prebuilt styled text, along with its source data,
 * category and gaIndex. The chef view stays GONE unless isChefVisible says otherwise.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.detail

import android.text.SpannableStringBuilder
import android.view.View

class QbYouLiaoDetailCaiShiItem(
    val title: String,
    val image: String,
    val count: String,
    val spannableStringUtils: SpannableStringBuilder,
    val data: Any,
    val category: String,
    val gaIndex: Int,
    val isChefVisible: Int = View.GONE,
    var onClick: ((item: Any, view: View) -> Unit)? = null
)
