/*
 * Message with show and click flags and an index defaulting to 0.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage

class HomePageNotFoundDialogMsg(val isShow: Boolean, val isClick: Boolean,val index: Int = 0)
