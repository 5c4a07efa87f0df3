/*
 * A node with names, id, location, pinyin strings and nested children.
 */
package com.evvotia.cheftalk.resp

data class Children(
    val children: List<ChildrenX>,
    val fullname: String,
    val id: String,
    val location: LocationXX,
    val name: String,
    val pinyin: List<String>
)
