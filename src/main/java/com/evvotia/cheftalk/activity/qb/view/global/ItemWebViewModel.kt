/*
 * Immutable holder of a width and height, four margins that each default to zero, and an HTML
 * label.
 */
package com.evvotia.cheftalk.activity.qb.view.global

class ItemWebViewModel(
    val width: Int, val height: Int,
    val leftMargin: Int = 0, val topMargin: Int = 0, val rightMargin: Int = 0, val bottomMargin: Int = 0,
    val htmlLabel: String
)
