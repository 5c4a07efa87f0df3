/*
 * Fetches one post by the content id carried in the starting intent and hands it to data binding
 * through an observable field, alongside a recycler list whose layout is picked per item class.
 * The base refresh runs first, then a request map gets the id and is sent asynchronously. On a
 * successful callback the post gets a click handler that opens MainActivity and closes this
 * screen, and only then is it published.
 */
package com.evvotia.cheftalk.activity.qb.module.postDetail

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.MainActivity
import com.evvotia.cheftalk.activity.qb.BaseViewModel
import com.evvotia.cheftalk.activity.qb.view.VideoItemModel
import com.evvotia.cheftalk.callback.ZCallBack
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.ZR
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import java.io.Serializable

class QbPostDetailViewModel : BaseViewModel() {
    // Loads the post detail and publishes it as the title post
    override fun onRefresh() {
        super.onRefresh()
        // The shared request map is cast to a mutable map so the id can be added before sending.
        val dataMap = ZR.getDataMap() as MutableMap<String, Any>
        dataMap["contentId"] = mContentId
        APIClient.getInstance().apiInterface.postDetail(dataMap).enqueue(object :
            ZCallBack<RespBody<ApiPostBoData>>() {
            override fun callBack(response: RespBody<ApiPostBoData>?) {
                if (!fail) {
                    val postBo = response?.data?.postBo
                    // The handler is attached before the field is set, so bound views already have
                    // it when the change notifies them.
                    postBo?.onClick = mClick
                    mTitlePostBo.set(postBo!!)
                }
            }
        })
    }

    private val mClick = { item: Any, view: View ->
        startActivity(MainActivity::class.java)
        finish()
    }

    /**
     * Read from the intent on first use, which is during the refresh, with a fixed fallback id
     * when TOPIC_ID is missing.
     */
    private val mContentId: Long by lazy { getIntent().getLongExtra("TOPIC_ID", 494388L) }
    private val mPostBoBean: Serializable? by lazy { getIntent().getSerializableExtra(CONST.IntentKey.POSTBOKEY) }  // 获取 Serializable 对象
    var mTitlePostBo: ObservableField<PostBo> = ObservableField()
    val rvItems = OnItemBindClass<Any>().apply {
        // Only VideoItemModel entries have a layout, bound through variable id 1.
        map(VideoItemModel::class.java,
            OnItemBind<VideoItemModel> { itemBinding, _, _ ->
                itemBinding[1] = R.layout.qb_item_page_video
            })
    }
    val items = ObservableArrayList<Any>()
}
