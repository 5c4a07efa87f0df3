/*
 * A Gson-mapped response with a KOL flag, a member sign object and an ad image list, whose Kotlin
 * defaults are empty instances.
 */
package com.evvotia.cheftalk.resp

import com.google.gson.annotations.SerializedName

data class AccountsNewKolBannerResponse(
    @field:SerializedName("isKol")
    var isKol: Boolean? = null,
    @field:SerializedName("memberSignBo")
    var memberSignBo: QbAdamMemberUserSign? = QbAdamMemberUserSign(),
    @field:SerializedName("showAdBoList")
    var showAdBoList: ArrayList<ImageResponse> = arrayListOf()
)
