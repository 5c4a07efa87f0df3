/*
 * Bundles hint text, a text color resource id and a click callback.
 */
package com.evvotia.cheftalk.activity.qb.module

import android.view.View
import com.evvotia.cheftalk.R

class ItemSearchModel(
    val hint: String,
    val textColor: Int = R.color.color_CCCCCC, val onClick: (Any, View) -> Unit
)
