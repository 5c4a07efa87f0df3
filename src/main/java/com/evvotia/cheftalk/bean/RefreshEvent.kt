/*
 * Wraps one immutable Boolean flag, sent as a refresh signal.
 */
package com.evvotia.cheftalk.bean

data class RefreshEvent(
    val isRefresh:Boolean
)
