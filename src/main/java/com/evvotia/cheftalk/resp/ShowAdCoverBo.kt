/*
 * Holds one ad cover record, carrying an optional list of RecipesCoverBo and an optional PostBo.
 */
package com.evvotia.cheftalk.resp

/**
 * Only userImage and isFirst are non-null; index, isFirst and postBo are var, so they can change
 * after construction and still count in equals and hashCode.
 */
data class ShowAdCoverBo(
    val adType: Int?,
    val aidTagId: Int?,
    var index: Int?,
    val artId: String?,
    val clickNum: Int?,
    val createTime: String?,
    val dataStatus: Int?,
    val displayOrder: Int?,
    val endDate: String?,
    val id: Int?,
    val image: String?,
    val imageIcon: String?,
    val imageType: Int?,
    val isShow: Int?,
    val link: String?,
    val minProgramId : String?,
    val linkType: Int?,
    val nickName: String?,
    val position: String?,
    val recipesCoverBo: List<RecipesCoverBo>?,
    val showTime: String?,
    val showType: Int?,
    val startDate: String?,
    val title: String?,
    val topicColour: String?,
    val updateTime: String?,
    val userImage : String,
    var isFirst: Boolean,
    var postBo:PostBo?
)
