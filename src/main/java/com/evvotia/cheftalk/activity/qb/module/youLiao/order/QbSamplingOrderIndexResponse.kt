/*
 * Gson maps a page of sampling orders onto these classes by their @SerializedName keys, leaving
 * any missing key null. Only Items travels between screens. writeToParcel flattens it together
 * with its four nested objects, which are plain classes, and CREATOR rebuilds it by reading the
 * same values in the same order. Each nested object is preceded by an int flag: 1 when present and
 * 0 when null. A missing Product, RecommendAction, Logistics or ShippingInfo therefore comes back
 * null rather than empty.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One page of the sampling order list (adam/sampling/orderIndex). Items is also the answer of the
 * order view call and is passed between the order screens as a Parcelable.
 */
class QbSamplingOrderIndexResponse(
    @SerializedName("items") var items: List<Items>? = null
) {

    class Items(
        @SerializedName("id") var id: String? = null,
        /** pending, passed or failed */
        @SerializedName("auditStatus") var auditStatus: String? = null,
        @SerializedName("auditStatusCN") var auditStatusCN: String? = null,
        /** UTC, "yyyy-MM-dd'T'HH:mm:ss" */
        @SerializedName("createdAt") var createdAt: String? = null,
        @SerializedName("product") var product: Product? = null,
        @SerializedName("recommendAction") var recommendAction: RecommendAction? = null,
        @SerializedName("logistics") var logistics: Logistics? = null,
        @SerializedName("shippingInfo") var shippingInfo: ShippingInfo? = null
    ) : Parcelable {

        /**
         * The write order is a contract with createFromParcel: first four strings, then for each
         * nested object its flag and its fields. If a field is added, dropped or moved on one side
         * only, every later read is shifted.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(auditStatus)
            parcel.writeString(auditStatusCN)
            parcel.writeString(createdAt)
            // With flag 0 nothing follows, and the reader goes straight on to the next flag.
            parcel.writeInt(if (product != null) 1 else 0)
            product?.let {
                // writeValue tags the value's type, so a null productId stays null, and a number
                // comes back as a Long through readValue.
                parcel.writeValue(it.productId)
                parcel.writeString(it.sku)
                parcel.writeString(it.name)
                parcel.writeString(it.opoImgUrl)
            }
            parcel.writeInt(if (recommendAction != null) 1 else 0)
            recommendAction?.let {
                parcel.writeString(it.desc)
                parcel.writeString(it.tipsText)
                parcel.writeString(it.tipsBtn)
            }
            parcel.writeInt(if (logistics != null) 1 else 0)
            logistics?.let {
                parcel.writeString(it.providerNameCN)
                parcel.writeString(it.code)
            }
            parcel.writeInt(if (shippingInfo != null) 1 else 0)
            shippingInfo?.let {
                parcel.writeString(it.name)
                parcel.writeString(it.restName)
                parcel.writeString(it.phone)
                parcel.writeString(it.detailAddress)
            }
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Items> {
                override fun createFromParcel(parcel: Parcel): Items {
                    // The first four reads fill id, auditStatus, auditStatusCN and createdAt by
                    // position; the nested objects start null and are set below.
                    val items = Items(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
                    // Every flag is read even after an absent object, because writeToParcel always
                    // writes all four flags.
                    if (parcel.readInt() == 1) {
                        items.product = Product(
                            parcel.readValue(Long::class.java.classLoader) as Long?,
                            parcel.readString(), parcel.readString(), parcel.readString()
                        )
                    }
                    if (parcel.readInt() == 1) {
                        items.recommendAction = RecommendAction(parcel.readString(), parcel.readString(), parcel.readString())
                    }
                    if (parcel.readInt() == 1) {
                        items.logistics = Logistics(parcel.readString(), parcel.readString())
                    }
                    if (parcel.readInt() == 1) {
                        items.shippingInfo = ShippingInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
                    }
                    return items
                }

                // The array slots start null.
                override fun newArray(size: Int) = arrayOfNulls<Items>(size)
            }
        }
    }

    /**
     * Not Parcelable itself; Items writes these four fields inline.
     */
    class Product(
        @SerializedName("productId") var productId: Long? = null,
        @SerializedName("sku") var sku: String? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("opoImgUrl") var opoImgUrl: String? = null
    )

    /** What the order screens offer next: a status text, and a tip with its button. */
    class RecommendAction(
        @SerializedName("desc") var desc: String? = null,
        @SerializedName("tipsText") var tipsText: String? = null,
        @SerializedName("tipsBtn") var tipsBtn: String? = null
    )

    class Logistics(
        @SerializedName("providerNameCN") var providerNameCN: String? = null,
        @SerializedName("code") var code: String? = null
    )

    /** The phone arrives AES-encrypted. */
    class ShippingInfo(
        @SerializedName("name") var name: String? = null,
        @SerializedName("restName") var restName: String? = null,
        @SerializedName("phone") var phone: String? = null,
        @SerializedName("detailAddress") var detailAddress: String? = null
    )
}
