/*
 * Packs a record of text fields, an id and five lists of Flavor items into an Android Parcel and
 * rebuilds it from one. writeToParcel writes the fields in declaration order, and the Parcel
 * constructor reads them back in that same order, so the two must always change together. Each
 * list is written as its count followed by each Flavor's own parcelled form, and is read back by
 * calling Flavor.createFromParcel that many times.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.lingGan

import android.os.Parcel
import android.os.Parcelable

data class HotFoodList(
    val flavorDesc: String,
    val flavorList: List<Flavor>,
    val hotSaleList: List<Flavor>,
    val id: Int,
    val ingredientDesc: String,
    val ingredientList: List<Flavor>,
    val innovateList: List<Flavor>,
    val listDate: String,
    val listDesc: String,
    val listTitle: String,
    val pushDesc: String,
    val pushTitle: String,
    val shareDesc: String,
    val shareTitle: String,
    val styleDesc: String,
    val styleList: List<Flavor>
) : Parcelable {
    // Lists are stored as their size followed by each item, with no per-item null marker
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        List(parcel.readInt()) { Flavor.createFromParcel(parcel) },
        List(parcel.readInt()) { Flavor.createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readString()!!,
        List(parcel.readInt()) { Flavor.createFromParcel(parcel) },
        List(parcel.readInt()) { Flavor.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        List(parcel.readInt()) { Flavor.createFromParcel(parcel) }
    ) {
    }

    /**
     * A Parcel holds no field names, so adding, removing or moving a write here without the
     * matching read in the constructor misaligns every later read. An empty list writes only 0,
     * and List(0) then reads no Flavor data and gives an empty list. A null string read back hits
     * the constructor's !! and throws.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(flavorDesc)
        parcel.writeInt(flavorList.size)
        flavorList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(hotSaleList.size)
        hotSaleList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(id)
        parcel.writeString(ingredientDesc)
        parcel.writeInt(ingredientList.size)
        ingredientList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(innovateList.size)
        innovateList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(listDate)
        parcel.writeString(listDesc)
        parcel.writeString(listTitle)
        parcel.writeString(pushDesc)
        parcel.writeString(pushTitle)
        parcel.writeString(shareDesc)
        parcel.writeString(shareTitle)
        parcel.writeString(styleDesc)
        parcel.writeInt(styleList.size)
        styleList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The platform looks up this companion by the name CREATOR to rebuild HotFoodList instances
     * and arrays.
     */
    companion object CREATOR : Parcelable.Creator<HotFoodList> {
        override fun createFromParcel(parcel: Parcel): HotFoodList {
            return HotFoodList(parcel)
        }

        override fun newArray(size: Int): Array<HotFoodList?> {
            return arrayOfNulls(size)
        }
    }
}
