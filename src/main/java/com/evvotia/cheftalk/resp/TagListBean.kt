/*
 * Holds one tag as a non-null id, name and type.
 */
package com.evvotia.cheftalk.resp

data class TagListBean(
    val id: Int,
    val tagName: String,
    val tagType: String
)
