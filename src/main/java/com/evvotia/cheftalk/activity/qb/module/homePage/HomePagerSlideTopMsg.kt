/*
 * Show flag plus an index defaulting to 1. CaiPuFragment posts it as the list scrolls.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage

class HomePagerSlideTopMsg(val isShow: Boolean, val index:Int=1)
