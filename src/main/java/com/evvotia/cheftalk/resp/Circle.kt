/*
 * Circle record whose joined and select flags are the only mutable fields, so they can change
 * after construction.
 */
package com.evvotia.cheftalk.resp

import java.io.Serializable

/**
 * Serializable only succeeds at runtime if every nested type, including each RelatedTopic in post,
 * is serializable too.
 */
data class Circle(
    val id: Int,
    val title: String,
    val content: String,
    val detailImage: String,
    val endTime: String,
    val hotOrder: Int,
    val iconImage: String,
    val joinMember: Int,
    var joined: Boolean,
    var select: Boolean,
    val listImage: String,
    val newContent: Int,
    val path: String,
    val post: List<RelatedTopic>,
    val prizeContent: String,
    val prizeDesc: String,
    val prizeIcon : Boolean,
    val status: Int,
    val rewardSign: String
) : Serializable
