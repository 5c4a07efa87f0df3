/*
 * Immutable data class whose equality and hashCode compare all six fields.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.lingGan

data class FamousChefAdList(
    val id: Int,
    val imageUrl: String,
    val isNew: Int,
    val title: String,
    val type: Int,
    val weight: Int
)
