/*
 * Carries the view type that a multi-item adapter reads for each row.
 */
package com.evvotia.cheftalk.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class QuickMultipleEntity(itemType: Int) : MultiItemEntity {

    companion object {
        const val ONLY_NAME_VIEW_HOLDER = 0x01
        const val MY_INTEREST_VIEW_HOLDER = 0x02
    }

    /**
     * The init block overwrites -1 with the constructor argument.
     */
    override var itemType = -1

    init {
        this.itemType = itemType
    }

}
