/*
 * Holds one comment on a post with its author, replies and praise data. The var fields (counts,
 * praise flag, replies, flg) can change in place, while the rest stay fixed.
 */
package com.evvotia.cheftalk.bean

data class CommentPostBo(
    val aid: String,
    val avatar: String,
    var commentNumbers: Int,
    val content: String,
    val contentId: Int,
    val createTime: String,
    val id: Int,
    var isPraise: Int,
    val nickname: String,
    val parentId: Int,
    var praiseNumbers: Int,
    var replys: List<Reply>,
    val rootId: Int,
    val targetNickname: String,
    val type: String,
    val updateTime: String,
    var flg: Boolean
)
