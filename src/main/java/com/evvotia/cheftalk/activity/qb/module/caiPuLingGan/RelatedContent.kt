/*
 * Wraps a payload of type T with display fields; isShow and onClick can be changed later, and
 * isChefVisible defaults to View.GONE.
 */
package com.evvotia.cheftalk.activity.qb.module.caiPuLingGan

import android.view.View

data class RelatedContent<T>(
    val data:T,
    val image:String,
    val title:String,
    val type:Int,
    var isShow:Boolean,
    val category:String,
    val eventLabel:String,
    val isChefVisible:Int = View.GONE,
    var onClick: ((view:Any, view1: View) -> Unit)? = null
)
