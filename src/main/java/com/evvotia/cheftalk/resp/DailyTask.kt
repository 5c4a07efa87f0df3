/*
 * Immutable value holding one daily task's fields, compared by content.
 */
package com.evvotia.cheftalk.resp

/**
 * Only isCompleted has a default, false, so callers may omit it.
 */
data class DailyTask(
    val content: String,
    val displayOrder: String,
    val ruleContent: String,
    val finishAt: Int,
    val icon: String,
    val id: Int,
    val isCompleted: Boolean = false,
    val leavePlan: Int,
    val missionDailyId: Int,
    val missionNewId: Int,
    val plan: Int,
    val score: Int,
    val url: String,
    val taskId: Int,
    val urlTitle: String
)
