/*
 * Pairs a list of inspired recipe items with a hot food list and implements Parcelable by hand.
 * writeToParcel writes the list size, then each item, then the hot list, and createFromParcel
 * reads them back in that same order.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.lingGan

import android.os.Parcel
import android.os.Parcelable

data class MergeSixth(
    val inspirationModuleListBos: ArrayList<InspiredRecipeItem> = arrayListOf(),
    val recipeHotListBo: HotFoodList) :Parcelable {
    companion object CREATOR : Parcelable.Creator<MergeSixth> {
        override fun createFromParcel(parcel: Parcel): MergeSixth {
            // The count must come first, as it was written first; a count of 3 is followed by
            // three item records and then the hot list.
            val size = parcel.readInt()
            val items = ArrayList<InspiredRecipeItem>(size)
            for (i in 0 until size) {
                items.add(InspiredRecipeItem.CREATOR.createFromParcel(parcel))
            }

            return MergeSixth(
                items,
                HotFoodList.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MergeSixth?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(inspirationModuleListBos.size)
        inspirationModuleListBos.forEach { it.writeToParcel(parcel, flags) }
        recipeHotListBo.writeToParcel(parcel, flags)
    }
}
