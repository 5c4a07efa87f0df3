/*
 * Read-only related-topic fields; Serializable works because every property is an Int, Boolean or
 * String.
 */
package com.evvotia.cheftalk.resp

import java.io.Serializable

data class RelatedTopic(
    val flag: Int,
    val id: Int,
    val isHidePubBtn: Boolean,
    val name: String,
    val status: String,
    val title: String,
    val topPosition: Boolean
) : Serializable
