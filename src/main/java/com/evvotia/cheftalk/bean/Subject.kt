/*
 * Holds one serializable subject record whose fields are read-only except name and isSelect, which
 * callers can change after construction.
 */
package com.evvotia.cheftalk.bean

import java.io.Serializable

/**
 * isSelect defaults to false, but weight, link and linkType follow it without defaults, so
 * omitting isSelect requires named arguments. Java serialization fails if an Any field holds a
 * non-serializable value.
 */
data class Subject(
    val addSign: Any,
    val content: String,
    val contentNum: Int,
    val createTime: String,
    val createUser: Any,
    val createdFrom: Int,
    val detailImg: Any,
    val hotOrder: Int,
    val iconImage: Any,
    val id: Long,
    val isHide: String,
    val isHidePubBtn: String,
    val listImage: String,
    var name: String,
    val prizeDesc: String,
    val prizeDescH5: Any,
    val prizeEndTime: String,
    val publicStatus: Int,
    val rewardSign: String,
    val status: String,
    val title: String,
    val topPosition: String,
    val updateTime: String,
    val updateUser: Any,
    var isSelect: Boolean = false,
    val weight: Int,
    val link: String,
    val linkType:Int
) : Serializable
