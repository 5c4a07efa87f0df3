/*
 * Carries a chosen QBSearchResponse.Records entry and the isCanting flag, compared by value.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.msg

import com.evvotia.cheftalk.activity.qb.module.demo.search.response.QBSearchResponse

data class ChooseCanTingMsg(
    val record: QBSearchResponse.Records,
    val isCanting:Boolean,


    )
