/*
 * Carries an aid together with a mutable list of integer circle ids.
 */
package com.evvotia.cheftalk.resp

data class JoinCircleResponse(
    val aid: String,
    val circleIds: MutableList<Int>
)
