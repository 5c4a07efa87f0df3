/*
 * Gson-mapped pair of a string aid and an integer fpostatus, both null when missing from the JSON.
 */
package com.evvotia.cheftalk.activity.qbOther.login

import com.google.gson.annotations.SerializedName

data class FpoData(
        @SerializedName("aid")
        var aid: String? = null,
        @SerializedName("fpostatus")
        var fpostatus: Int? = null
)
