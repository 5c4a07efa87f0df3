/*
 * Lists places near a map position so the user can pick a restaurant location, and posts the
 * chosen one over EventBus. searchPoi sends a nearby query through the Retrofit service from
 * DownloadUtil. On a status-0 reply it rebuilds items as alternating divider and POI rows, with
 * any previously tapped POI (topItem) first. Tapping a row runs onClick, which posts a
 * PickMapPoiEventMsg and stores the POI in topItem, so that POI is pinned at the top on the next
 * search. jumpOne posts the same message for the entry at index 0.
 */
package com.evvotia.cheftalk.activity.qb.module.tencentMap

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.BaseViewModel
import com.evvotia.cheftalk.activity.qb.util.download.DownloadUtil
import com.evvotia.cheftalk.activity.qb.view.global.ItemLineModel
import com.evvotia.cheftalk.activity.qb.view.global.ItemTopDrawableTextBottomTextModel
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.ZToast
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLEncoder

class TencentMapCreateCanTingViewModel() : BaseViewModel() {

    /**
     * The POI tapped last, kept across searches so searchPoi can put it first and skip results
     * sharing its title; null until the first tap.
     */
    var topItem: Data? = null

    /**
     * Binds each row model class to its layout under binding variable id 1; searchPoi only adds
     * these two model types to items.
     */
    val rvItems = OnItemBindClass<Any>().map(
        ItemTopDrawableTextBottomTextModel::class.java, 1, R.layout.qb_item_tencent_map_poi
    ).map(
        ItemLineModel::class.java,
        1,
        R.layout.qb_item_line
    )
    /**
     * Rows shown by the list; searchPoi changes them in the Retrofit callback, and as an
     * ObservableArrayList each change notifies the bound adapter.
     */
    val items = ObservableArrayList<Any>()

    /**
     * Shared row click handler, passed into every POI row model that searchPoi builds.
     */
    val onClick: (Any, View) -> Unit = { item: Any, view: View ->
        when (view.id) {
            R.id.poiRootView -> {
                // Only POI rows whose date holds a Data react; divider rows and other payloads are
                // ignored.
                if (item is ItemTopDrawableTextBottomTextModel<*>) {
                    (item.date as? Data)?.let { data ->

                        val province = data.adInfo?.province ?: ""
                        val city = data.adInfo?.city ?: ""
                        val district = data.adInfo?.district ?: ""

                        val address = data.address ?: ""
                        // Missing coordinates are sent as 0.0 and missing text as empty strings,
                        // so receivers never get nulls.
                        val lat = data.location?.lat ?: 0.0
                        val lng = data.location?.lng ?: 0.0

                        EventBus.getDefault().post(
                            PickMapPoiEventMsg(
                                province,
                                city,
                                district,
                                address,
                                lat,
                                lng
                            )
                        )

                        // Set after posting; it does not refresh items by itself and only affects
                        // the next searchPoi result.
                        topItem = data
                    }
                }
            }
        }
    }

    /**
     * keyWord is passed on as it is, null included.
     */
    fun searchPoi(latlng: LatLng, keyWord: String? = null) {

        // Builds "lat,lng,1000" and URL-encodes it, so the commas become %2C; for example
        // 31.2,121.5 gives "31.2%2C121.5%2C1000", sent as the boundary
        // "nearby(31.2%2C121.5%2C1000)".
        val location = URLEncoder.encode(
            "${latlng.latitude},${latlng.longitude},1000",
            "UTF-8"
        )
        Logger.i("boundary = nearby(${location})")
        val task = DownloadUtil.getInstance().getOtherService()
            .tencentMapSearchPoiPoi(
                "nearby(${location})",
                20,
                1,
                "YOUR_TENCENT_MAP_KEY",
                keyWord
            )

        task.enqueue(object : Callback<ApiSearchPoiPoiData> {
            override fun onResponse(call: Call<ApiSearchPoiPoiData>, response: Response<ApiSearchPoiPoiData>) {
                // A successful HTTP reply with status 0 rebuilds the list, any other status (or a
                // null body, read as -1) leaves items unchanged without notice, and a non-2xx
                // reply shows a toast.
                if (response.isSuccessful) {
                    val body = response.body()

                    val status = body?.status ?: -1

                    if (status == 0) {
                        val dataArray = body?.data ?: arrayListOf()

                        // Cleared only once new data has arrived, so a failed search keeps the old
                        // rows on screen.
                        items.clear()

                        // The pinned POI comes first, and each row is preceded by a divider line.
                        topItem?.let {
                            items.add(
                                ItemLineModel(
                                    -1,
                                    R.dimen.dimen_2pt
                                )
                            )
                            items.add(
                                ItemTopDrawableTextBottomTextModel(
                                    date = it,
                                    text1Str = it.title ?: "",
                                    text2Str = it.address ?: "",
                                    text1Color = R.color.color_1C2023,
                                    text2Color = R.color.color_1C2023,
                                    text1LeftIconWidth = R.dimen.dimen_30pt,
                                    text1LeftIconHeight = R.dimen.dimen_25pt,
                                    text1TopMargin = R.dimen.dimen_30pt,
                                    text1BottomMargin = R.dimen.dimen_10pt,
                                    text2BottomMargin = R.dimen.dimen_30pt,
                                    text2TopMargin = R.dimen.dimen_10pt,
                                    leftMargin = R.dimen.dimen_30pt,
                                    rightMargin = R.dimen.dimen_10pt,
                                    onClick = onClick
                                )
                            )
                        }


                        dataArray.forEach {
                            // Skips results whose title equals the pinned POI's, so it is not
                            // listed twice, and distinct places that share that title are dropped
                            // as well. With no pinned POI the comparison is against "", which
                            // drops results with an empty title while null titles stay.
                            if (!android.text.TextUtils.equals(it.title, topItem?.title ?: "")) {
                                items.add(
                                    ItemLineModel(
                                        -1,
                                        R.dimen.dimen_2pt
                                    )
                                )
                                items.add(
                                    ItemTopDrawableTextBottomTextModel(
                                        date = it,
                                        text1Str = it.title ?: "",
                                        text2Str = it.address ?: "",
                                        text1Color = R.color.color_1C2023,
                                        text2Color = R.color.color_1C2023,
                                        text1LeftIconWidth = R.dimen.dimen_30pt,
                                        text1LeftIconHeight = R.dimen.dimen_25pt,
                                        text1TopMargin = R.dimen.dimen_30pt,
                                        text1BottomMargin = R.dimen.dimen_10pt,
                                        text2BottomMargin = R.dimen.dimen_30pt,
                                        text2TopMargin = R.dimen.dimen_10pt,
                                        leftMargin = R.dimen.dimen_30pt,
                                        rightMargin = R.dimen.dimen_10pt,
                                        onClick = onClick
                                    )
                                )
                            }

                        }

                    }
                } else {
                    ZToast.toast("腾讯地图POI接口报错")
                }
            }

            // Network or parse failures are only printed; the list and the UI stay as they were.
            override fun onFailure(call: Call<ApiSearchPoiPoiData>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    /**
     * Posts a PickMapPoiEventMsg for the entry at index 0 only if that entry is a POI row carrying
     * Data; it leaves topItem unchanged.
     */
    fun jumpOne() {
        val item = items[0]

        if (item is ItemTopDrawableTextBottomTextModel<*>) {
            (item.date as? Data)?.let { data ->

                val province = data.adInfo?.province ?: ""
                val city = data.adInfo?.city ?: ""
                val district = data.adInfo?.district ?: ""

                val address = data.address ?: ""
                val lat = data.location?.lat ?: 0.0
                val lng = data.location?.lng ?: 0.0

                EventBus.getDefault().post(
                    PickMapPoiEventMsg(
                        province,
                        city,
                        district,
                        address,
                        lat,
                        lng
                    )
                )
            }
        }
    }

}
