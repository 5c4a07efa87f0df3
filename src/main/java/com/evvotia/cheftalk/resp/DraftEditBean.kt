/*
 * Immutable value holding one draft's fields, including its image list, with generated equality
 * and copy.
 */
package com.evvotia.cheftalk.resp

/**
 * No parameter has a default or is nullable, so all twenty-one must be passed when constructing.
 */
data class DraftEditBean(
    val aid: String,
    val avatar: String,
    val content: String,
    val createdFrom: Int,
    val hotCorder: Int,
    val id: Int,
    val identify: Int,
    val identifyChefImg: String,
    val images: List<Image>,
    val isFeedback: Int,
    val isFromAdmin: Int,
    val isRead: Int,
    val isReport: Int,
    val levelImg: String,
    val nickname: String,
    val opStatus: Int,
    val orgId: Int,
    val publishAt: String,
    val richContent: String,
    val title: String,
    val type: Int
)
