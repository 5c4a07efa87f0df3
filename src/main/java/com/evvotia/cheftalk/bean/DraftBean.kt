/*
 * Holds one draft post record as a data class, so equality, hashing and copy cover every
 * constructor field; only subjects can be reassigned after construction.
 */
package com.evvotia.cheftalk.bean

import java.util.ArrayList

/**
 * Every field is non-null, so a missing value must be supplied as an explicit default.
 */
data class DraftBean(
    val aid: String,
    val avatar: String,
    val collectionNum: Int,
    val commentNum: Int,
    val content: String,
    val createdFrom: Int,
    val hotCorder: Int,
    val id: Int,
    var subjects: ArrayList<Subject>,
    val identify: Int,
    val identifyChefImg: String,
    val images: List<String>,
    val isFromAdmin: Int,
    val isRead: Int,
    val isReport: Int,
    val isState: Boolean,
    val level: Int,
    val levelImg: String,
    val nickname: String,
    val opStatus: Int,
    val orgId: Int,
    val praiseNum: Int,
    val publishAt: String,
    val richContent: String,
    val title: String,
    val type: Int
)
