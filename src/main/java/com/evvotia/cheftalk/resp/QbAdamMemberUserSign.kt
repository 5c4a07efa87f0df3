/*
 * Plain mutable class rather than a data class, so it gets no generated equals, hashCode or copy;
 * every property defaults to null, so any key missing from the JSON stays null.
 */
package com.evvotia.cheftalk.resp

import com.google.gson.annotations.SerializedName

class QbAdamMemberUserSign(
    @SerializedName("aid")
    var aid: String? = null,
    @SerializedName("linkType")
    var linkType: Int? = null,
    @SerializedName("readPack")
    var readPack: Boolean? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("url")
    var url: String? = null
)
