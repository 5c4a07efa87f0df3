/*
 * Holds one integer status, fixed at construction; readers decide what it means.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.msg

class HomePagerSmartRefreshLayoutStatusMsg(val status: Int)
