/*
 * Message object holding a single integer index, with no behavior.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage

class HomePageShowSatisfactionMsg(val index: Int)
