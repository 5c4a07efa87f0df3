/*
 * Holds one reply as an immutable value whose replys list holds further Reply objects, so replies
 * can nest.
 */
package com.evvotia.cheftalk.bean

/**
 * Generated equals and hashCode compare all sixteen fields, including the nested replys list.
 */
data class Reply(
    val aid: String,
    val avatar: String,
    val commentNumbers: Int,
    val content: String,
    val contentId: Int,
    val createTime: String,
    val id: Int,
    val isPraise: Int,
    val nickname: String,
    val parentId: Int,
    val praiseNumbers: Int,
    val replys: List<Reply>,
    val rootId: Int,
    val targetNickname: String,
    val type: String,
    val updateTime: String
)
