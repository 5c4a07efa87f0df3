/*
 * Holds one clickable entry's click callback with its recipe, article, banner and position text,
 * which default to empty strings, and type 0.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.lingGan

import android.view.View

class ItemOperateChild(
    val onClick: (Any, View) -> Unit,
    val recipeDesc: String = "",
    val recipeId: String = "",
    val artId: String = "",
    val recipeImg: String = "",
    val recipeTitle: String = "",
    val index: String = "",
    val bannerName: String = "",
    val type: Int = 0,

    )
