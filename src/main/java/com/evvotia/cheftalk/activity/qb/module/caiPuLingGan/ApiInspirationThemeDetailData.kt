/*
 * Gson fills these properties from a JSON object, using the keys named in SerializedName. Every
 * constructor parameter has a default, so Kotlin emits a no-argument constructor and keys missing
 * from the JSON stay null or an empty list.
 */
package com.evvotia.cheftalk.activity.qb.module.caiPuLingGan

import com.google.gson.annotations.SerializedName

/**
 * Elements of relatedContent are typed only as Any, so Gson yields maps, lists or primitives for
 * them.
 */
data class ApiInspirationThemeDetailData(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("artId")
    var artId: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("images")
    var images: String? = null,
    @SerializedName("shareLink")
    var shareLink: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("components")
    var components: String? = null,
    @SerializedName("componentsContent")
    var componentsContent: ArrayList<ComponentsContent> = arrayListOf(),
    @SerializedName("relatedType")
    var relatedType: Int? = null,
    @SerializedName("relatedInfo")
    var relatedInfo: String? = null,

    @SerializedName("relatedContent")
    var relatedContent: ArrayList<Any> = arrayListOf()
)
