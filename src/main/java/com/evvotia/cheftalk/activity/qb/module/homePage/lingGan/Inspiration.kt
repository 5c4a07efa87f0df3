/*
 * Carries a record of strings, two ints and a list of tag strings through an Android Parcel.
 * writeToParcel and the Parcel constructor walk the fields in the same order, and CREATOR lets the
 * platform rebuild instances.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.lingGan

import android.os.Parcel
import android.os.Parcelable

data class Inspiration(
    val artId: String,
    val growthTrend: String,
    val id: Int,
    val ingredient: String,
    val recipeDesc: String,
    val recipeId: String,
    val recipeImg: String,
    val recipeTitle: String,
    val tagPoints: List<String>,
    val type: Int
) : Parcelable {
    /**
     * Each read matches one write in writeToParcel, in order. Every property is non-null, so a
     * null string or list in the parcel makes !! throw NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(artId)
        parcel.writeString(growthTrend)
        parcel.writeInt(id)
        parcel.writeString(ingredient)
        parcel.writeString(recipeDesc)
        parcel.writeString(recipeId)
        parcel.writeString(recipeImg)
        parcel.writeString(recipeTitle)
        // writeStringList stores the count and then each string, and createStringArrayList reads
        // them back, so an empty tagPoints comes back as an empty list.
        parcel.writeStringList(tagPoints)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Inspiration> {
        override fun createFromParcel(parcel: Parcel): Inspiration {
            return Inspiration(parcel)
        }

        override fun newArray(size: Int): Array<Inspiration?> {
            return arrayOfNulls(size)
        }
    }
}
