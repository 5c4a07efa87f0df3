package com.evvotia.cheftalk.activity.qb.module.demo.items

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.databinding.ObservableField
import com.evvotia.cheftalk.R

/**
 * Intro: 主要用于表示选择的数据
 * 左边文本 选择文本 剪头
 */
class DemosChooseViewModel<T>(
    val data: T,
    @ColorRes val backgroundColor: Int = R.color.color_transparent,
    val title: String = "",
    val text1: ObservableField<String> = ObservableField(""),
    val text1Hint: String = "请选择",
    @ColorRes val text1Color: Int = R.color.color_1C1C1E,
    @ColorRes val hintColor:Int=R.color.color_B4B4B4,
    val text2: String = "",
    @ColorRes val text2Color: Int = R.color.color_FA6E3D,
    @DrawableRes val arrowIcon: Int = 0,
    var onClick: ((Any, View) -> Unit)? = null,
    val mTextSize2: Int = 0,
    @ColorRes val bottomLineColor: Int = 0

){


}
