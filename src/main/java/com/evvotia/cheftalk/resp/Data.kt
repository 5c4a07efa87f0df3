/*
 * Groups two lists, comment entries and content entries, in one value.
 */
package com.evvotia.cheftalk.resp

data class Data(
    val myCommentBo: List<MyCommentBo>,
    val myContentBo: List<MyContentBo>
)
