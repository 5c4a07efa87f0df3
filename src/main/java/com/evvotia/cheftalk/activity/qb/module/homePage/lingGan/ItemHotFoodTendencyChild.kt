/*
 * Holds the display values for one trend entry and derives a percentage label from growthTrend.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.lingGan

import android.view.View
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.util.StringUtil

/**
 * Description :创思维榜-流行趋势
 */
class ItemHotFoodTendencyChild(
        val onClick: (itemVM: Any, view:View) -> Unit,
         val recipeDesc: String = "",
         val recipeId: String = "",
         val artId: String = "",
         val recipeImg: String = "",
         val recipeTitle: String = "",
         val index: String = "",
         val ingredient: String = "",
         val growthTrend: String = "",//生长趋势
         val bannerName:String="",
         val textColor:Int= R.color.color_EA2935
) {
    /**
     * When StringUtil.isEmpty reports the value empty, the label is "0%". Otherwise the text is
     * parsed as a double and truncated toward zero, so "12.7" gives "12%". Non-numeric text throws
     * NumberFormatException.
     */
    val growthTrendStr: String
        get() = if (StringUtil.isEmpty(growthTrend)) "0%" else growthTrend.toDouble().toInt().toString() + "%"
}
