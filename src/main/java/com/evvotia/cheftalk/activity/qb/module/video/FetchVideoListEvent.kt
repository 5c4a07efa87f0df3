/*
 * Event carrying a video-list fetch request's source, group and refresh flag.
 */
package com.evvotia.cheftalk.activity.qb.module.video

data class FetchVideoListEvent (
    val source:String,
    val group:Any,
    var topRefresh:Boolean = false
)
