/*
 * Maps a related subject entry from JSON via Gson; all seven properties are nullable and default
 * to null, so missing keys stay null.
 */
package com.evvotia.cheftalk.activity.qb.module.caiPuLingGan

import com.google.gson.annotations.SerializedName

data class RelateSubjectData(
    @SerializedName("id") var id :Int ?= null ,
    @SerializedName("name") var name :String ?= null,
    @SerializedName("relateSubjectDesc") var relateSubjectDesc :String ?= null ,
    @SerializedName("linkUrl") var linkUrl :String ?= null ,
    @SerializedName("link") var link :String ?= null ,
    @SerializedName("linkType") var linkType :Int ?= null ,
    @SerializedName("button") var button :String ?= null ,)
