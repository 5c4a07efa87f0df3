/*
 * Carries an icon's image link and title, plus its link type and URL.
 */
package com.evvotia.cheftalk.resp

data class RecipeActiveIcon(
        val iconLink: String,
        val iconTitle: String,
        val linkType: String,
        val linkUrl: String
)
