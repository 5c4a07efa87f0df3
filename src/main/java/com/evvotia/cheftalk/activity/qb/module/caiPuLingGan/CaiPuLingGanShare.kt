/*
 * Holds the share title, text, image and link, and resolves the image to an absolute address.
 */
package com.evvotia.cheftalk.activity.qb.module.caiPuLingGan

import com.evvotia.cheftalk.util.StringUtil

data class CaiPuLingGanShare (
        val title: String,
        val desc: String,
        val image: String,
        val link: String
) {

        val shareImage: String
                get() {
                        // An empty image gives an empty string; anything starting with http passes
                        // through, and other paths get the fixed https host prepended.
                        if (StringUtil.isEmpty(image)) return ""
                        return if (image.startsWith("http")) {
                                image
                        } else "https://www.recipes.example${image}"
                }
}
