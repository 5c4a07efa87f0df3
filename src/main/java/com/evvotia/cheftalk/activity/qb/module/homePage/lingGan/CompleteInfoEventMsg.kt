/*
 * Declares a class with no fields, so every instance carries no data.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.lingGan

class CompleteInfoEventMsg
