package com.evvotia.cheftalk.activity.qb.module.homePage.lingGan

import android.view.View
import androidx.databinding.ObservableInt

/**
 * Description :灵感头部
 */
class ItemLinGanHead(
    val onClick: (itemVM:Any, view: View) -> Unit,
    val completeInfoVisible: ObservableInt,
)
