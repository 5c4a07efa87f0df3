/*
 * Holds the display values for an item with an icon field, a first text and an optional second
 * text. It is a set of immutable constructor properties with no behaviour of its own.
 */
package com.evvotia.cheftalk.activity.qb.view.global

import com.evvotia.cheftalk.R

/**
 * Colours and sizes are resource IDs, not raw values. text1Color defaults to R.color.color_000000
 * and text1Size to R.dimen.dimen_42pt. text2Str defaults to an empty string, and the four text2
 * margins default to 0.
 */
class ItemLeftDrawbleTextRightTextModel (val text1Str: String, val icon: Int = 0
                                         , val text1Color: Int = R.color.color_000000
                                         , val text1Size: Int = R.dimen.dimen_42pt
                                         , val text2Str: String = ""
                                         , val text2Color: Int = R.color.color_000000
                                         , val text2Size: Int = R.dimen.dimen_42pt
                                         , val text2LeftMargin: Int = 0
                                         , val text2TopMargin: Int = 0
                                         , val text2RightMargin: Int = 0
                                         , val text2BottomMargin: Int = 0)
