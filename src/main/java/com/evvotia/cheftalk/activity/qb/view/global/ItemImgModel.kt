package com.evvotia.cheftalk.activity.qb.view.global

import android.view.View

/**
 * Holds one image cell. onClick is a var, so a handler can be attached after construction. Its
 * first argument is typed Any, not T, so callers must cast it back.
 */
class ItemImgModel<T>(val data: T,
                      val img: String,
                      val leftMargin: Int = 0, //layout_marginLeft dp
                      val topMargin: Int = 0, //layout_marginTop dp
                      val rightMargin: Int = 0, //layout_marginRight dp
                      val bottomMargin: Int = 0, //layout_marginBottom dp
                      val leftRound: Int = 0, //圆角 图片  左边leftRound dp
                      val topRound: Int = 0, //圆角 图片  上边topRound dp
                      val rightRound: Int = 0, //圆角 图片  右边rightRound dp
                      val bottomRound: Int = 0, //圆角 图片下边bottomRound dp
                      var onClick: ((data: Any, view: View) -> Unit)? = null)
