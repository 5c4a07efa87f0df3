/*
 * Moves an inspired-recipe record through an Android Parcel. writeToParcel writes id, the
 * inspiration list, inspired, title and type in that fixed order. The secondary constructor,
 * reached through CREATOR, reads them back in the same order.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.lingGan

import android.os.Parcel
import android.os.Parcelable

data class InspiredRecipeItem(
    val id: Int,
    val inspirationList: List<Inspiration>,
    val inspired: Int,
    val title: String,
    val type: Int
) : Parcelable {
    // The list is read as a count followed by the items, matching writeToParcel
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        List(parcel.readInt()) { Inspiration.CREATOR.createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()) {
    }

    /**
     * Field order here must match the Parcel constructor exactly; reordering or adding a write
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(inspirationList.size)
        for (item in inspirationList) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(inspired)
        parcel.writeString(title)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android's Parcelable lookup expects that name.
     */
    companion object CREATOR: Parcelable.Creator<InspiredRecipeItem> {
        override fun createFromParcel(parcel: Parcel): InspiredRecipeItem {
            return InspiredRecipeItem(parcel)
        }

        override fun newArray(size: Int): Array<InspiredRecipeItem?> {
            return arrayOfNulls(size)
        }
    }

}
