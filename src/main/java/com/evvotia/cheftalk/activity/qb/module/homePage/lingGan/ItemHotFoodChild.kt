package com.evvotia.cheftalk.activity.qb.module.homePage.lingGan

import android.view.View
import com.evvotia.cheftalk.R

/**
 * Description :热门食界文章
 */
class ItemHotFoodChild(
    val onClick: (itemVM: Any, view:View) -> Unit,
    val recipeDesc: String = "",
    val recipeId: String = "",
    val artId: String = "",
    val recipeImg: String = "",
    val recipeTitle: String = "",
    val index: String = "",
    val bannerName:String="",
    val textColor:Int = R.color.color_EA2935
)
