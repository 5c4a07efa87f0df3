/*
 * Read-only node holding nested children, a location and pinyin strings.
 */
package com.evvotia.cheftalk.resp

data class Result(
    val children: List<Children>,
    val fullname: String,
    val id: String,
    val location: LocationXX,
    val name: String,
    val pinyin: List<String>
)
