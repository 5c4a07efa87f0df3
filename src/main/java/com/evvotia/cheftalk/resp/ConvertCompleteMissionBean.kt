/*
 * Pairs a task name with its daily tasks; limitTask defaults to empty.
 */
package com.evvotia.cheftalk.resp

import java.util.ArrayList

data class ConvertCompleteMissionBean(
    val taskName:String,
    val dailyTask:List<DailyTask>,
    val limitTask:ArrayList<LimitTask> = ArrayList(),
)
