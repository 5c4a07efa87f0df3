/*
 * Holds one recipe entry inside a search-result group, along with its group title, the search
 * keyword and its running position.
 */
package com.evvotia.cheftalk.activity.qb.module.zhiJiang

import android.view.View

data class ZhiJiangSearchItemItemModel(
    val zhiJiangTitle: String,
    val keyword: String,
    val index: Int,
    val id: Int,
    val artId: String,
    val title: String,
    val subTitle: String,
    val img: String,
    val onClick: (ZhiJiangSearchItemItemModel, View) -> Unit,
)
