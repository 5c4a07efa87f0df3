/*
 * Wraps one Int type value; two instances are equal when their types match.
 */
package com.evvotia.cheftalk.bean

data class MessageSetUpEvent(
    val type: Int
)
