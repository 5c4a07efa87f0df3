/*
 * Wraps one FamousChefContent for a list row, deriving the image path and tag icon from its
 * fields. gaIndex, gaShow and an onClick callback are carried alongside the content.
 */
package com.evvotia.cheftalk.activity.qb.module.famousChef

import android.view.View
import com.evvotia.cheftalk.R

data class FamousChefItemModel(
    val data: FamousChefContent,
    var tagIcon: Int = 0,
    val gaIndex: Int = 0,
    var gaShow: Boolean = false,
    var onClick: (item: Any, view: View) -> Unit
) {
    /**
     * Type 1 always uses the thumbnail; any other type uses the first entry of imagesList, or the
     * thumbnail when that list is empty. For example, type 2 with images [a, b] gives a.
     */
    val imgPath: String
        get() {
            return when {
                data.type == 1 -> {
                    data.thumbnail
                }
                data.imagesList.isEmpty() -> {
                    data.thumbnail
                }
                else -> {
                    data.imagesList[0]
                }
            }
        }

    /**
     * Tags 1 to 3 map to bundled icons and are stored into tagIcon; any other tag keeps the
     * current tagIcon, which is 0 unless it was set earlier.
     */
    val tagImg: Int
        get() {
            tagIcon = when (data.tag) {
                1 -> {
                    R.mipmap.famous_chef_tag1
                }
                2 -> {
                    R.mipmap.famous_chef_tag2
                }
                3 -> {
                    R.mipmap.famous_chef_tag3
                }
                else -> {
                    tagIcon
                }
            }
            return tagIcon
        }
}
