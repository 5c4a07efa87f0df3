/*
 * Gson container for the two recommendation lists, which default to empty. Both use the types
 * imported from the login package, not the same-named class in this package.
 */
package com.evvotia.cheftalk.resp

import com.evvotia.cheftalk.activity.qbOther.login.RecommendCircleBo
import com.evvotia.cheftalk.activity.qbOther.login.RecommendUserBo
import com.google.gson.annotations.SerializedName

data class RecommendData(
    @SerializedName("recommendCircleBo")
    var recommendCircleBo: ArrayList<RecommendCircleBo> = arrayListOf(),

    @SerializedName("recommendUserBo")
    var recommendUserBo: ArrayList<RecommendUserBo> = arrayListOf()
)
