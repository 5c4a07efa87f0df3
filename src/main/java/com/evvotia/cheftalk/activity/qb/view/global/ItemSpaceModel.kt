package com.evvotia.cheftalk.activity.qb.view.global

/**
 * Holds a spacer cell. roundColor defaults to 0 rather than to an R.color id like the color fields
 * of the sibling models.
 */
class ItemSpaceModel(val width: Int, //layout_width  px
                     val height: Int, //layout_height px
                     val leftMargin: Int = 0, //layout_marginLeft dp
                     val topMargin: Int = 0, //layout_marginTop dp
                     val rightMargin: Int = 0, //layout_marginRight dp
                     val bottomMargin: Int = 0, //layout_marginBottom dp
                     val leftRound: Int = 0, //圆角 图片  左边leftRound dp
                     val topRound: Int = 0, //圆角 图片  上边topRound dp
                     val rightRound: Int = 0, //圆角 图片  右边rightRound dp
                     val bottomRound: Int = 0, //圆角 图片下边bottomRound dp
                     val roundColor: Int = 0)
