/*
 * Holds one invite list entry: a generic payload, display texts, an image value and an optional
 * click handler.
 */
package com.evvotia.cheftalk.activity.qb.module.invite

import android.view.View

data class ItemInvite<T>(
    val data: T,
    val first: Boolean,
    val title: String,
    val statusNumber: String,
    val subTitle: String,
    val msg: String,
    val img: Int,
    var onClick: ((Any, View) -> Unit)? = null
)
