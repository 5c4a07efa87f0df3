/*
 * Bundles a generic payload with a styled title, two texts and an optional click callback.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.items

import android.text.Spannable
import android.view.View

class ItemDemoSearchModel<T>(
    val data: T,
    val title: Spannable,
    val text1: String, val text2: String,
    var onClick: ((Any, View) -> Unit)? = null


) {


}
