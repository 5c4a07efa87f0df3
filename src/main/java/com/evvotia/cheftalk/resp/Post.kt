/*
 * Post record in which every field except the non-null topPosition is nullable.
 */
package com.evvotia.cheftalk.resp

data class Post(
    val flag: Int?,
    val id: Int?,
    val isHidePubBtn: Boolean?,
    val name: String?,
    val status: String?,
    val title: String?,
    val topPosition: Boolean
)
