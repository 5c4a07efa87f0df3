/*
 * Wraps one Boolean refresh flag in a data class compared by value.
 */
package com.evvotia.cheftalk.bean

data class LocationRefreshEvent(val isRefresh: Boolean)
