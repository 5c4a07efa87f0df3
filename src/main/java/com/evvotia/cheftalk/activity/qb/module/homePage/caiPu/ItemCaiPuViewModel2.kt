/*
 * Holds the display values for one recipe or ad card, with its own click handler and visibility
 * flags; `gaIndex` and `gaShow` are mutable for analytics tracking.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.caiPu

import android.text.SpannableStringBuilder
import android.view.View
import com.evvotia.cheftalk.resp.ReciptRecommendList

data class ItemCaiPuViewModel2(
    val isAd: Boolean,
    // item imgUrl
    val image: String,
    val imageIcon: String,
    val count: String,
    val spannableStringUtils: SpannableStringBuilder,
    val data: ReciptRecommendList,
    val onClick: (Any, View) -> Unit,
    val isChefVisible: Int = View.GONE,
    var gaIndex: Int = 0,
    var gaShow: Boolean = false,
    val isRightVisible: Int = View.GONE
)
