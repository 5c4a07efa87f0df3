/*
 * Wraps one video entry as a list row for MultiTypeAdapter and as a Parcelable that can travel in
 * an Intent. The companion's converters build items from response lists. One of them attaches the
 * adapter, a tracking category and per-item impression and click strings, while the others copy
 * only the display fields. onBind sends the impression event when tracking strings are set.
 * onItemClick sends the click event and starts PageVideoActivity with the adapter's whole item
 * list and the tapped index. Parcelling goes through the companion's write and create, which must
 * keep the same field order.
 */
package com.evvotia.cheftalk.activity.qb.view

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.MultiTypeAdapter
import com.evvotia.cheftalk.activity.qb.module.homePage.video.item.VideoList
import com.evvotia.cheftalk.activity.qb.module.video.PageVideoActivity
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.fragment.MenuClassifyFragment
import com.evvotia.cheftalk.resp.VideoListResponse
import kotlinx.android.parcel.Parceler
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoItemModel(
    val title: String,
    val dateStr: String,
    val img: String,
    val createTime: String,
    val fullStatus: Int,
    var topRefresh: Int = 0,
    @Transient val isShow: Boolean = false,
    @Transient val adapter: MultiTypeAdapter? = null,
    @Transient val gaCategory: String = "",
    @Transient val gaImpression: String = "",
    @Transient val gaClick: String = "",
    @Transient val eventGroup: Int = -1
) : MultiTypeAdapter.IItem, Parcelable {

    override fun getVariableId() = 1

    override fun getType() = R.layout.item_video_placeholder

    /**
     * Tracking fields are read from this instance, not from item; item is only type-checked.
     * Returns -1 for a foreign item type and 0 otherwise.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, item: MultiTypeAdapter.IItem, position: Int): Int {
        if (item !is VideoItemModel) {
            return -1
        }
        // Items built without tracking data hold empty strings here, so they send nothing;
        // otherwise the impression event is sent each time onBind runs.
        if (gaCategory.isNotEmpty() && gaImpression.isNotEmpty()) {
            (Application.APP.get() as Application).sentEvent(
                gaCategory,
                "Impression",
                gaImpression
            )
        }
        return 0
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder, item: MultiTypeAdapter.IItem) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) = write(parcel, flags)

    override fun describeContents() = 0

    fun onItemClick(view: View, item: VideoItemModel) {
        val context = view.context
        // Only items made by the five-argument convert carry an adapter, so all other items ignore
        // clicks, including the click event.
        adapter ?: return
        if (gaCategory.isNotEmpty() && gaClick.isNotEmpty()) {
            (Application.APP.get() as Application).sentEvent(
                gaCategory,
                "Click_Video",
                gaClick
            )
        }

        val intent = Intent(context, PageVideoActivity::class.java)
        intent.putExtra(CONST.IntentKey.KEY_10, eventGroup)
        // indexOf relies on data-class equality, so the first item equal in every property gives
        // the position, and an absent item gives -1.
        intent.putExtra(CONST.IntentKey.KEY_5, adapter.getItems().indexOf(item))
        intent.putExtra(CONST.IntentKey.KEY_9, MenuClassifyFragment::class.java.simpleName)
        // The whole list is sent, and each entry is parcelled through write, so the receiver gets
        // display fields and topRefresh but no adapter.
        @Suppress("UNCHECKED_CAST")
        intent.putParcelableArrayListExtra(CONST.IntentKey.KEY_7, adapter.getItems() as ArrayList<VideoItemModel>)
        context.startActivity(intent)
    }

    // Only the display fields are parcelled; the tracking fields are rebuilt with their defaults.
    companion object : Parceler<VideoItemModel> {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoItemModel> {
            override fun createFromParcel(parcel: Parcel) = create(parcel)
            override fun newArray(size: Int) = arrayOfNulls<VideoItemModel>(size)
        }

        /**
         * Example: the first entry in items gets index 0, so its strings contain D::0; the index
         * is the position in items, not in the adapter. A null title, videoUrl, videoImage or
         * createTime throws at the !!.
         */
        fun convert(
            items: List<VideoListResponse.VideoList>,
            adapter: MultiTypeAdapter,
            gaCategory: String,
            gaTabName: String,
            eventGroup: Int
        ): List<MultiTypeAdapter.IItem> {
            val result = arrayListOf<MultiTypeAdapter.IItem>()
            if (items.isNotEmpty()) {
                items.forEachIndexed { index, videoList ->
                    val topGaImpression = "A::${gaTabName}_B::\u89c6\u9891:${videoList.title}_C::${videoList.videoId}_D::${index}_E::_F::_G::\u89c6\u9891\u5c55\u793a"
                    val topGaClick = "A::${gaTabName}_B::\u89c6\u9891:${videoList.title}_C::${videoList.videoId}_D::${index}_E::_F::_G::\u89c6\u9891\u8be6\u60c5\u70b9\u51fb"
                    result.add(
                        VideoItemModel(
                            videoList.title!!,
                            videoList.videoUrl!!,
                            videoList.videoImage!!,
                            videoList.createTime!!,
                            videoList.fullStatus,
                            adapter = adapter,
                            gaCategory = gaCategory,
                            gaImpression = topGaImpression,
                            gaClick = topGaClick,
                            eventGroup = eventGroup
                        )
                    )
                }
            }
            return result
        }

        /**
         * Keeps only entries whose type is 1; nulls in the four string fields throw.
         */
        fun convert(items: List<VideoListResponse.VideoList>): ArrayList<VideoItemModel> {
            val result = arrayListOf<VideoItemModel>()
            items.forEach {
                // 去掉播放列表类型type = 2
                if (it.type == 1) {
                    result.add(
                        VideoItemModel(
                            it.title!!,
                            it.videoUrl!!,
                            it.videoImage!!,
                            it.createTime!!,
                            it.fullStatus
                        )
                    )
                }
            }
            return result
        }

        /**
         * Works like the convert above but keeps every entry, whatever its type.
         */
        fun myConvert(items: List<VideoListResponse.VideoList>): ArrayList<VideoItemModel> {
            val result = arrayListOf<VideoItemModel>()
            items.forEach {
                result.add(
                    VideoItemModel(
                        it.title!!,
                        it.videoUrl!!,
                        it.videoImage!!,
                        it.createTime!!,
                        it.fullStatus
                    )
                )
            }
            return result
        }

        /**
         * Unlike the other converters, null strings become empty strings instead of throwing, and
         * fullStatus comes from getFullStatus().
         */
        fun convertHomePage(items: List<VideoList>): ArrayList<VideoItemModel> {
            val result = arrayListOf<VideoItemModel>()
            items.forEach {
                result.add(
                    VideoItemModel(
                        it.title ?: "",
                        it.videoUrl ?: "",
                        it.videoImage ?: "",
                        it.createTime ?: "",
                        it.getFullStatus()
                    )
                )

            }
            return result
        }

        /**
         * The write order must match the read order in create: four strings, then fullStatus, then
         * topRefresh.
         */
        override fun VideoItemModel.write(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(dateStr)
            parcel.writeString(img)
            parcel.writeString(createTime)
            parcel.writeInt(fullStatus)
            parcel.writeInt(topRefresh)
        }

        /**
         * Reads in write order; a null string read throws at !!, and eventGroup comes back as -1.
         */
        override fun create(parcel: Parcel): VideoItemModel {
            return VideoItemModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }
    }

}
