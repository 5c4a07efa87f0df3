/*
 * Carries every setting for an item with a first text, a second text and an optional icon beside
 * the first text, as one set of constructor properties. Only onClick is a var, so a click handler
 * can be attached after the model is built. The generic date property holds the item's payload of
 * type T. The handler receives that payload typed as Any, so the handler has to cast it back to T.
 */
package com.evvotia.cheftalk.activity.qb.view.global

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.LinearLayout

import com.evvotia.cheftalk.R

/**
 * text2StrSp is a nullable SpannableStringBuilder that defaults to null and sits alongside the
 * plain text2Str. Sizes and colours are resource IDs such as R.dimen.dimen_36pt,
 * R.color.color_444444 and R.color.white, not pixel or ARGB values. text1LeftIconVisible takes a
 * View visibility constant and defaults to View.GONE. text1LeftIconWidth and text1LeftIconHeight
 * default to LinearLayout.LayoutParams.WRAP_CONTENT, which is -2, so these take layout param
 * values rather than plain sizes. The margin, padding and corner radius fields all default to 0,
 * with text2CornerColor transparent.
 */
class ItemTopDrawableTextBottomTextModel<T>(val date: T,
                                            val text1Str: String
                                            , val text2Str: String
                                            , val text2StrSp: SpannableStringBuilder? = null
                                            , val backgroundColor: Int = R.color.white
                                            , val text1Size: Int = R.dimen.dimen_36pt
                                            , val text2Size: Int = R.dimen.dimen_36pt
                                            , val text1Color: Int = R.color.color_444444
                                            , val text2Color: Int = R.color.color_444444
                                            , val leftMargin: Int = 0
                                            , val topMargin: Int = 0
                                            , val rightMargin: Int = 0
                                            , val bottomMargin: Int = 0
                                            , val text1LeftMargin: Int = 0
                                            , val text1TopMargin: Int = 0
                                            , val text1RightMargin: Int = 0
                                            , val text1BottomMargin: Int = 0
                                            , val text2LeftMargin: Int = 0
                                            , val text2TopMargin: Int = 0
                                            , val text2RightMargin: Int = 0
                                            , val text2BottomMargin: Int = 0
                                            , val text2CornerColor: Int = R.color.color_transparent
                                            , val text2CornerRadius: Int = 0
                                            , val text2LeftPadding: Int = 0
                                            , val text2TopPadding: Int = 0
                                            , val text2RightPadding: Int = 0
                                            , val text2BottomPadding: Int = 0

                                            , val text1LeftIconVisible: Int = View.GONE
                                            , val text1LeftIconWidth: Int = LinearLayout.LayoutParams.WRAP_CONTENT
                                            , val text1LeftIconHeight: Int = LinearLayout.LayoutParams.WRAP_CONTENT
                                            , val text1LeftIcon: Int = 0

                                            , val text1LeftIconMargin: Int = 0
                                            , val text1TopIconMargin: Int = 0
                                            , val text1RightIconMargin: Int = 0
                                            , val text1BottomIconMargin: Int = 0
                                            , var onClick: ((data: Any, view: View) -> Unit)? = null
)
