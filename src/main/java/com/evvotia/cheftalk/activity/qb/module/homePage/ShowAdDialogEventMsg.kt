/*
 * Message carrying a single flag for whether to show a dialog.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage

class ShowAdDialogEventMsg(val isShow: Boolean)
