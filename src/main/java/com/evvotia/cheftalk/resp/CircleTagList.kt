/*
 * Immutable tag record pairing an id and a name with a numeric type.
 */
package com.evvotia.cheftalk.resp

data class CircleTagList(
    val id: Int,
    val name: String,
    val type: Int
)
