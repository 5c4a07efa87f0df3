/*
 * Carries a NewCanTingRequest with its cityCountry string array and the isCanting flag.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.msg

import com.evvotia.cheftalk.resp.NewCanTingRequest

data class ChooseCreateCanTingMsg(
    val cityCountry: Array<String>,
    val canTing: NewCanTingRequest,
    val isCanting:Boolean,


    )
