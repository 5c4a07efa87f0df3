/*
 * Pairs a list of Subject results with the overall totalNum count.
 */
package com.evvotia.cheftalk.bean

data class TopicSearchBean(
    val subjects: List<Subject>,
    val totalNum: Int
)
