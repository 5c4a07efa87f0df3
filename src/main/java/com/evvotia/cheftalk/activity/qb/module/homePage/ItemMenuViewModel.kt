/*
 * Holds a RecipeTagAppBo with its id, text, image string and observable icon URL, plus an optional
 * click callback.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage

import android.view.View
import androidx.databinding.ObservableField
import com.evvotia.cheftalk.activity.qbOther.login.RecipeTagAppBo

class ItemMenuViewModel(
    val data: RecipeTagAppBo,
    val id: Int,
    val text: String,
    val iconUrl: ObservableField<String>,
    val img: String,
    var onClick: ((Any, View) -> Unit)? = null,
)
