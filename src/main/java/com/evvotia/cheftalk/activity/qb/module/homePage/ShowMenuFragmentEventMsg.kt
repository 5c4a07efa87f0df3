/*
 * Holds one read-only flag, isShow, set once through the constructor.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage

class ShowMenuFragmentEventMsg {
    val isShow: Boolean

    constructor(isShow: Boolean) {
        this.isShow = isShow
    }
}
