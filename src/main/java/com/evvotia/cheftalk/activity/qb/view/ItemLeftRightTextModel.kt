/*
 * Holds every display setting for one row with a left text and a right text, together with a data
 * item of any type T that the row carries. Colors, text sizes and the icon are Android resource
 * ids, while margins, paddings, widths and heights are plain Int values. Each optional field has a
 * neutral default, so callers set only what differs.
 */
package com.evvotia.cheftalk.activity.qb.view

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.evvotia.cheftalk.R

/**
 * text1StrSp and text2StrSp are nullable styled alternatives to the plain strings. onClick is the
 * only var, so a handler can be attached after construction, and it gets the data as Any? along
 * with the clicked View.
 */
class ItemLeftRightTextModel<T>(
    val data: T,
    val width: Int,
    val height: Int,
    val text1Str: String,
    val text1StrSp: CharSequence? = null,
    val text2Str: String,
    val text2StrSp: SpannableStringBuilder? = null,
    @ColorRes val backgroundColor:Int = R.color.white,
    @DimenRes val text1Size: Int = R.dimen.dimen_36pt,
    @DimenRes val text2Size: Int = R.dimen.dimen_36pt,
    @ColorRes val text1Color: Int = R.color.color_444444,
    @ColorRes val text2Color: Int = R.color.color_444444,

    val leftMargin: Int = 0,
    val topMargin: Int = 0,
    val rightMargin: Int = 0,
    val bottomMargin: Int = 0,

    val text1LeftMargin: Int = 0,
    val text1TopMargin: Int = 0,
    val text1RightMargin: Int = 0,
    val text1BottomMargin: Int = 0,

    val text2LeftMargin: Int = 0,
    val text2TopMargin: Int = 0,
    val text2RightMargin: Int = 0,
    val text2BottomMargin: Int = 0,
    @ColorRes val text2CornerColor: Int = R.color.color_transparent,
    val text2CornerRadius: Int = 0,
    val text2LeftPadding: Int = 0,
    val text2TopPadding: Int = 0,
    val text2RightPadding: Int = 0,
    val text2BottomPadding: Int = 0,
    val text1LeftIconVisible: Int = View.GONE,
    val text1LeftIconWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    val text1LeftIconHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    @DrawableRes val text1LeftIcon: Int = 0,
    val text1LeftIconMargin: Int = 0,
    val text1TopIconMargin: Int = 0,
    val text1RightIconMargin: Int = 0,
    val text1BottomIconMargin: Int = 0,
    val text1Style: Int  = 0,
    val text2Style: Int = 0,
    var onClick: ((data: Any?, v: View) -> Unit)? = null
)
