/*
 * Bindable tag item with an observable title and checked state. getVisible shows the view only
 * while the title matches one of the two fixed strings tested by isExpand and isPickUp.
 */
package com.evvotia.cheftalk.activity.qb.dialog

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

data class NewRecipeItemTag<T>(
    val data: T?,
    val title: ObservableField<String>,
    val check: ObservableBoolean,
    val group: String,
    val onClick: (NewRecipeItemTag<T>, View) -> Unit,
    val items: List<T> = listOf()
) {

    fun getVisible(): Int {
        if (isExpand || isPickUp) {
            return View.VISIBLE
        }
        return View.GONE
    }

    /**
     * The literal is on the left, so a null title gives false.
     */
    val isExpand get() = "展开" == this.title.get()
    val isPickUp get() = "收起" == this.title.get()
}
