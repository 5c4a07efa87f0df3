/*
 * Tab item with fixed text, observable check and tip flags starting false, and an optional click
 * callback.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage

import android.view.View
import androidx.databinding.ObservableBoolean

class ItemMenuTabViewModel(
    val text: String,
    val check: ObservableBoolean = ObservableBoolean(false),
    val tip: ObservableBoolean = ObservableBoolean(false),
    var onClick: ((Any, View) -> Unit)? = null,

    )
