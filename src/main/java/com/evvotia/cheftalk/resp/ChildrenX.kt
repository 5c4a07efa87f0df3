/*
 * Immutable value holding a named entry with its location and pinyin list.
 */
package com.evvotia.cheftalk.resp

data class ChildrenX(
    val fullname: String,
    val id: String,
    val location: LocationXX,
    val name: String,
    val pinyin: List<String>
)
