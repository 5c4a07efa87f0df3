/*
 * Holds one recommended user read from JSON, plus a mutable onClick function taking the user and a
 * View; onClick has no default, so every constructor call must supply one.
 */
package com.evvotia.cheftalk.activity.qbOther.login

import android.view.View

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RecommendUserBo(
    @SerializedName("aid") val aid: String,
    @SerializedName("avatar") val avatar: String,
    @SerializedName("id") val id: Int,
    @SerializedName("image") val image: String,
    @SerializedName("isFollow") val isFollow: Int,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("title") val title: String,
    var onClick: (bo: RecommendUserBo, view: View) -> Unit
) : Serializable
