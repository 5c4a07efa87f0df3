/*
 * Holds one famous-chef content entry; FamousChefItemModel reads its type, tag, thumbnail and
 * imagesList to pick the row's image and tag icon.
 */
package com.evvotia.cheftalk.activity.qb.module.famousChef

data class FamousChefContent(
    val aid: String,
    val artId: String,
    val desc: String,
    val id: Int,
    val imageUrl: String,
    val imagesList: List<String>,
    val nickName: String,
    val recipeUrl: String,
    val rsName: String,
    val tag: Int,
    val thumbnail: String,
    val title: String,
    val type: Int
)
