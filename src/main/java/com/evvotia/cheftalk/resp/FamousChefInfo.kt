/*
 * Serializable chef profile whose every field defaults to empty, title included as a mutable list.
 */
package com.evvotia.cheftalk.resp

import java.io.Serializable

data class FamousChefInfo(
    val aid: String = "",
    val avatar: String = "",
    val canteen: String = "",
    val canteenTag: String = "",
    val cookFeature: String = "",
    val name: String = "",
    val title: MutableList<String> = ArrayList()
) : Serializable
