/*
 * Groups tasks into four category lists, each defaulting to an empty ArrayList, so a construction
 * without arguments yields no nulls.
 */
package com.evvotia.cheftalk.resp

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CompleteMissionBean(
    @SerializedName("dailyTask")
    var dailyTask :ArrayList<DailyTask> = ArrayList() ,
    @SerializedName("limitTask")
    var limitTask:ArrayList<LimitTask> = ArrayList(),
    @SerializedName("newTask")
    var newTask:ArrayList<DailyTask> = ArrayList(),
    @SerializedName("otherTask")
    var otherTask:ArrayList<DailyTask> = ArrayList(),

    )
