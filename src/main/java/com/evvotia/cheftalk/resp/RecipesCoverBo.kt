/*
 * Holds one recipe cover entry as plain values. Only isFirst is mutable, and as a constructor
 * property it still counts in equals, hashCode and copy.
 */
package com.evvotia.cheftalk.resp

data class RecipesCoverBo(
    val aid: String,
    val art_id: String,
    val avatar: String,
    val content: String,
    val created: String,
    val gradeImage: String,
    val identifyChefImg: String,
    val identity: Int,
    val identityImg: String,
    val image: String,
    val images: String,
    val level: Int,
    val levelImg: String,
    val levelJiao: String,
    val medalImg: String,
    val nickname: String,
    val readNum: Int,
    val recipeTypeEnum: String,
    val themeLink: String,
    val title: String,
    var isFirst : Boolean
)
