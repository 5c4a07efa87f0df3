/*
 * Groups an id, an Int status, a first-time flag and toast text, all read-only.
 */
package com.evvotia.cheftalk.bean

data class MemberFollow(
    val id: Int,
    val isFirst: Boolean,
    val status: Int,
    val toastMessage: String
)
