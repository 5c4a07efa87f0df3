/*
 * Binding model for two ads from an ActivityBos list, with two observable labels and an optional
 * click callback.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage

import android.view.View
import androidx.databinding.ObservableField
import com.evvotia.cheftalk.activity.qbOther.login.ActivityBos

class FamousChefAdListViewModel(
    val myData: ArrayList<ActivityBos>,
    val isNew: ObservableField<String> = ObservableField(""),
    val isNew1: ObservableField<String> = ObservableField(""),
    var onClick: ((Any, View) -> Unit)? = null,
) {
    /**
     * Both getters read fixed indexes, so fewer than two entries makes a read throw.
     */
    val imageUrl
        get() = myData[0]?.imageUrl ?: ""
    val imageUrl1
        get() = myData[1]?.imageUrl ?: ""
}
