/*
 * Immutable pair of a show flag and a source string.
 */
package com.evvotia.cheftalk.activity.qb.util.publishCountDown

class MainPublishEventMsg(val isShow: Boolean, val source: String)
