package com.evvotia.cheftalk.activity.qb.view.global

import com.evvotia.cheftalk.R

/**
 * Width and height have no defaults and must always be given. backgroundColor is a color resource
 * id, not an ARGB value.
 */
class ItemLineModel(val width: Int, //layout_width  px
                      val height: Int, //layout_height px
                      val backgroundColor: Int = R.color.color_f2f2f2, //background 颜色
                      val leftMargin: Int = 0, //layout_marginLeft dp
                      val topMargin: Int = 0, //layout_marginTop dp
                      val rightMargin: Int = 0, //layout_marginRight dp
                      val bottomMargin: Int = 0) //layout_marginBottom dp
