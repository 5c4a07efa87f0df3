/*
 * Bundles a video and its cover with a size and margins; only the four margins have defaults, all
 * zero.
 */
package com.evvotia.cheftalk.activity.qb.module.caiPuLingGan

class ItemCaiPuLingGanVideoModel(
    val width: Int,
    val height: Int,
    val leftMargin: Int = 0,
    val topMargin: Int = 0,
    val rightMargin: Int = 0,
    val bottomMargin: Int = 0,
    val video: String,
    val cover: String
)
