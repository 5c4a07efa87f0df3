/*
 * Gson-mapped record for one activity entry, with each JSON key bound by @SerializedName to a
 * property of the same name.
 */
package com.evvotia.cheftalk.activity.qbOther.login

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so keys missing from the JSON stay null and the
 * class can be built with no arguments; isNew and signStatus are Ints, not Booleans.
 */
data class ActivityBos(
    @SerializedName("appLinkType")
    var appLinkType: Int? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    @SerializedName("isNew")
    var isNew: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("weight")
    var weight: Int? = null,
    @SerializedName("signUrl")
    var signUrl: String? = null,
    @SerializedName("signStatus")
    var signStatus: Int? = null,
    @SerializedName("minProgramId")
    var minProgramId: String? = null,
)
