/*
 * Empty marker event, posted by HomePageRecyclerViewAdapter once the guide views are collected.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage

class ShowGuideMsgEvent
