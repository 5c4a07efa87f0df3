/*
 * Holds one recipe entry's display fields with its group and tab context, plus the click callback
 * that receives the entry and its view.
 */
package com.evvotia.cheftalk.activity.qb.module.zhiJiang

import android.view.View

data class ZhiJiangItemItemModel (
    val zhiJiangTitle: String,
    val gaTitle: String,
    val tabIndex: Int,
    val index: Int,
    val id: Int,
    val artId: String,
    val title: String,
    val subTitle: String,
    val img: String,
    val onClick: (item: ZhiJiangItemItemModel, view: View) -> Unit,
    var tabName: String = "",
    var isShowGa: Boolean = false,
)
