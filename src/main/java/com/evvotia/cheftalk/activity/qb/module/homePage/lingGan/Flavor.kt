/*
 * Carries seven non-null strings through a Parcel, written and read in one fixed order; CREATOR
 * rebuilds an instance through the Parcel constructor.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.lingGan

import android.os.Parcel
import android.os.Parcelable

/**
 * One recipe of a hot list (HotFoodList's style, ingredient, flavor, hot-sale and innovate lists).
 */
data class Flavor(
    val artId: String,
    val growthTrend: String,
    val ingredient: String,
    val recipeDesc: String,
    val recipeId: String,
    val recipeImg: String,
    val recipeTitle: String
) : Parcelable {
    /**
     * Every field is non-null, so writeToParcel never writes null and the !! reads succeed. Making
     * a field nullable means dropping the matching !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Written in the order the Parcel constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(artId)
        parcel.writeString(growthTrend)
        parcel.writeString(ingredient)
        parcel.writeString(recipeDesc)
        parcel.writeString(recipeId)
        parcel.writeString(recipeImg)
        parcel.writeString(recipeTitle)
    }

    override fun describeContents(): Int {
        // No file descriptors are written.
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcelable
     * lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<Flavor> {
        override fun createFromParcel(parcel: Parcel): Flavor {
            return Flavor(parcel)
        }

        override fun newArray(size: Int): Array<Flavor?> {
            return arrayOfNulls(size)
        }
    }
}
