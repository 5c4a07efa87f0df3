/*
 * Holds one banner record, and every field has a default, so it can be built with no arguments or
 * from partial data. All fields are read-only except isShowGA, an ObservableBoolean whose value
 * can change and be observed after construction.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.lingGan

import androidx.databinding.ObservableBoolean

/**
 * The isShowGA default is evaluated per construction, so each new instance gets its own
 * ObservableBoolean, but copy() passes the same object on unless one is given.
 */
data class InspirationBanner(
    val adId :String="",
    val adType: Int = 0,
    val aidTagId :Int =0,
    val artId :String="",
    val clickNum :Int =0,
    val createTime :String="",
    val dataStatus :Int =0,
    val displayOrder : Int = 0,
    val endDate :String="",
    val id: Int = 0,
    val image: String="",
    val imageType :Int =0,
    val isLoginExpire: Boolean=false,
    val isShow :Int =0,
    val link :String="",
    val linkType :Int =0,
    val minProgramId :String="",
    val position :String="",
    val showTime :String="",
    val showType :Int =0,
    val startDate :String="",
    val title :String="",
    val topicColour: String="",
    val updateTime :String="",
    val url: String="",
    val isShowGA: ObservableBoolean = ObservableBoolean(false),
)
