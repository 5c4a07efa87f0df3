/*
 * Holds one tag record read from JSON by Gson. Each @SerializedName maps a JSON key, several in
 * snake_case such as created_at and parent_id, onto a camelCase property. Every property is a
 * nullable var that defaults to null.
 */
package com.evvotia.cheftalk.activity.qbOther.login

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor. A
 * key missing from the JSON leaves its property null, so callers must null-check any field before
 * using it.
 */
data class RecipeTagAppBo(
    @SerializedName("appLinkType")
    var appLinkType: Int? = null,
    @SerializedName("corder")
    var corder: Int? = null,
    @SerializedName("created_at")
    var createdAt: Int? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    @SerializedName("linkType")
    var linkType: String? = null,
    @SerializedName("parentTagName")
    var parentTagName: String? = null,
    @SerializedName("parent_id")
    var parentId: Int? = null,
    @SerializedName("searchKey")
    var searchKey: String? = null,
    @SerializedName("show_tag_id")
    var showTagId: Int? = null,
    @SerializedName("signUrl")
    var signUrl: String? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("tag_name")
    var tagName: String? = null,
    @SerializedName("tag_type")
    var tagType: Int? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("updated_at")
    var updatedAt: Int? = null,
    @SerializedName("signStatus")
    var signStatus: Int? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("minProgramId")
    var minProgramId: String? = null
)
