/*
 * Immutable content record whose yes/no-style fields such as isRead, isReport and isFeedback are
 * held as Int, while images and publishAt are plain Strings.
 */
package com.evvotia.cheftalk.resp

data class MyContentBo(
    val aid: String,
    val content: String,
    val createdFrom: Int,
    val hotCorder: Int,
    val id: Int,
    val images: String,
    val isFeedback: Int,
    val isFromAdmin: Int,
    val isRead: Int,
    val isReport: Int,
    val opStatus: Int,
    val orgId: Int,
    val publishAt: String,
    val richContent: String,
    val title: String,
    val type: Int
)
