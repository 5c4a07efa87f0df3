/*
 * Serializable category record holding an id, name, weight and mutable subject list.
 */
package com.evvotia.cheftalk.bean

import java.io.Serializable

data class TopicSelectBean(
    val categoryId: Int,
    val categoryName: String,
    val categoryWeight: Int,
    var subjects: MutableList<Subject>
) : Serializable
