package com.evvotia.cheftalk.activity.qb.module.demo.items

import android.text.InputType
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.evvotia.cheftalk.R

/**
 * Intro:
 * @link InputType
 *
 * TYPE_CLASS_TEXT        =      0x00000001;
 * TYPE_CLASS_NUMBER      =      0x00000002;
 * TYPE_CLASS_PHONE       =      0x00000003;
 * TYPE_CLASS_DATETIME    =      0x00000004;

 * TYPE_CLASS_TEXT：文本类型，用于普通字符输入。
 * TYPE_CLASS_NUMBER：数字类型，用于整数或浮点数输入。
 * TYPE_CLASS_PHONE：电话号码类型，用于电话号码输入。
 * TYPE_CLASS_DATETIME：日期时间类型，用于日期和时间输入。
 */
class DemosEditTextViewModel(
    val title: String, val hint: String,
    val input: ObservableField<String> = ObservableField(""),
    val backgroundColor: ObservableInt = ObservableInt(R.color.color_transparent),
    val strokeColor: ObservableInt = ObservableInt(R.color.color_ffcecece),
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
    val edFilterRegex: String = "",
    val edFilterToastMsg: String = "",
    var onTextChanged: ((Any, CharSequence) -> Unit)? = null,
    var onForceChange: ((Any, Boolean) -> Unit)? = null,

) {

}
