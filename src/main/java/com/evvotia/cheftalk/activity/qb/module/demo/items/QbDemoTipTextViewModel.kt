/*
 * Pairs a tip text with the integer color it is shown in.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.items

class QbDemoTipTextViewModel(val text: String, val textColor: Int)
