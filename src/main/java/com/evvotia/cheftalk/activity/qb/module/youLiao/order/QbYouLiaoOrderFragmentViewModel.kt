/*
 * Backs a paged list of sampling orders filtered by the fragment's "orderStatus" argument, loading
 * pages through qbSamplingOrderIndex into the observable items list. The two binding commands set
 * currentPage and call onRefresh, whose callback rebuilds or extends items, updates refreshStatus
 * and posts the empty-view state. Rows share the onClick lambda, which logs an event and opens the
 * detail page or chains isBlocked and isAppeal requests to choose a follow-up screen.
 * toDemoActivity reads an order that onClick must first store in the fragment arguments.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.order

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData

import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.BaseViewModel
import com.evvotia.cheftalk.activity.qb.extension.BindingAction
import com.evvotia.cheftalk.activity.qb.module.demo.DemoActivity
import com.evvotia.cheftalk.activity.qb.module.demo.black.DemoBlackActivity
import com.evvotia.cheftalk.activity.qb.module.demo.grey.DemoGreyActivity
import com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail.QbYouLiaoOrderDetailActivity
import com.evvotia.cheftalk.activity.qb.view.global.ItemSpaceModel
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.callback.ZCallBack
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.MyPermissionUtil
import com.evvotia.cheftalk.util.PermissionSpecificationUtil
import com.evvotia.cheftalk.util.ZR

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

class QbYouLiaoOrderFragmentViewModel: BaseViewModel() {

    /**
     * Page number sent with the next request; both commands change it before calling onRefresh,
     * and a failed later page rolls it back.
     */
    var currentPage = 1
    /**
     * Set to 0 before each load, 1 when a page with items arrives and 2 when the page is empty or
     * data is null.
     */
    val refreshStatus = ObservableInt(0)
    /**
     * Carries the order status argument (or "" when absent) with View.VISIBLE or View.GONE for the
     * empty view, posted so it may be set from any thread.
     */
    val emptyViewLive = MutableLiveData<Pair<String,Int>>()

    val onRefreshCommand = BindingAction {
        refreshStatus.set(0)
        currentPage = 1
        onRefresh()
    }

    val onLoadMoreCommand = BindingAction {
        refreshStatus.set(0)
        // The page is advanced before the request, so a failed load must undo it in the callback.
        currentPage++
        onRefresh()
    }

    val items = ObservableArrayList<Any>()

    /**
     * Maps each row class to its layout under binding variable id 1, so items may only hold these
     * two classes.
     */
    val rvItems = OnItemBindClass<Any>()
        .map(ItemSpaceModel::class.java, 1, R.layout.qb_item_space)
        .map(QbYouLiaoOrderItem::class.java, 1, R.layout.qb_you_liao_order_item)

    override fun onRefresh() {
        super.onRefresh()
        val map = ZR.getDataMap()
        // Captured so the callback can tell whether currentPage still refers to this request.
        val page = currentPage
        map["page"] = page
        map["campaignCode"] = "900074"
        map["perPage"] = 10.toString()
        map["auditStatus"] = arguments?.getString("orderStatus")
        APIClient.getInstance().apiInterface.qbSamplingOrderIndex(map).enqueue(object : ZCallBack<RespBody<QbSamplingOrderIndexResponse>>() {
            override fun callBack(response: RespBody<QbSamplingOrderIndexResponse>?) {
                if (fail){
                    // Rolls back a failed load-more only if no newer command has changed
                    // currentPage since; page 1 is never decremented.
                    if (page > 1 && currentPage == page) currentPage--
                    return
                }
                refreshStatus.set(1)
                // The old rows are cleared only once a first-page response succeeds, so they stay
                // visible while a refresh is in flight.
                if (currentPage == 1)items.clear()
                // Reaches the else branch when data is null or its item list is empty; a null item
                // list with non-null data passes this check and adds nothing.
                if (response?.data!=null&&response?.data?.items?.isEmpty()!=true){
                    response?.data?.items?.forEachIndexed { index, item ->
                        if (index == 0) items.add(ItemSpaceModel(ViewGroup.LayoutParams.MATCH_PARENT, R.dimen.dimen_15pt))
                        items.add(QbYouLiaoOrderItem(
                            data = item,
                            title = item.product?.name?:"",
                            subTitle =  item.recommendAction?.desc?:"",
                            status =  item.auditStatusCN?:"",
                            statusMsg = item.recommendAction?.tipsText?:"",
                            statusMsgOp = item.recommendAction?.tipsBtn?:"",
                            img = item.product?.opoImgUrl?:"",
                            onClick = onClick))
                        items.add(ItemSpaceModel(ViewGroup.LayoutParams.MATCH_PARENT, R.dimen.dimen_20pt))
                    }
                }else{
                    refreshStatus.set(2)
                    // On later pages an empty response only sets refreshStatus, so the rows
                    // already loaded stay without the empty view.
                    if (currentPage == 1)
                        emptyViewLive.postValue(Pair(arguments?.getString("orderStatus")?:"", View.VISIBLE))
                    return
                }
                // Reached only after rows were added, so the empty view is hidden.
                emptyViewLive.postValue(Pair(arguments?.getString("orderStatus")?:"", View.GONE))
            }
        })
    }

    val onClick: (Any, View) -> Unit = click@{ item, view ->
        when(view.id){
            R.id.qbOrderButton,R.id.qbOrderRoot->{
                if(item is QbYouLiaoOrderItem){
                    // Index among order rows alone, skipping spacers: the second order row reports
                    // 1 even though it sits at index 3 of items.
                    val position = items.toList().filterIsInstance<QbYouLiaoOrderItem>().indexOf(item)
                    Application.APP.get()!!.sentEvent(
                        "BrandProduct_Sampling_OrderList_900074",
                        "Click",
                        "A::${arguments?.getString("tabName")}_B::产品:${item.data.product?.name}_C::${item.data.product?.sku}_D::${position}_E::_F::_G::${item.data.id}:${item.data.auditStatusCN}:查看详情")
                    val intent = Intent(view.context, QbYouLiaoOrderDetailActivity::class.java)
                    intent.putExtra(CONST.IntentKey.KEY_32,item.data)
                    view.context.startActivity(intent)
                }
            }
            R.id.view8->{
                if(item is QbYouLiaoOrderItem){
                    val position = items.toList().filterIsInstance<QbYouLiaoOrderItem>().indexOf(item)
                    Application.APP.get()!!.sentEvent(
                        "BrandProduct_Sampling_OrderList_900074",
                        "Click",
                        "A::${arguments?.getString("tabName")}_B::产品:${item.data.product?.name}_C::${item.data.product?.sku}_D::${position}_E::_F::_G::${item.data.id}:${item.data.auditStatusCN}:${item.data.recommendAction?.tipsBtn}")
                    // First checks the block state; only a successful true response leads to the
                    // appeal check, and any failure stops the chain without a screen change.
                    APIClient.getInstance().apiInterface.isBlocked(ZR.getDataMap()).enqueue(object : ZCallBackWithProgress<RespBody<Boolean>>() {
                        override fun callBack(mData: RespBody<Boolean>?) {
                            if (fail)return
                            if (mData!!.data == true){
                                //拉黑土地，申诉,判断申诉状态
                                APIClient.getInstance().apiInterface.isAppeal(ZR.getDataMap()).enqueue(object : ZCallBackWithProgress<RespBody<Boolean>>(){
                                    override fun callBack(mData: RespBody<Boolean>?) {
                                        if (fail)return
                                        // A true result opens DemoBlackActivity and anything else
                                        // opens DemoGreyActivity, both with the same product id,
                                        // sku and name extras.
                                        if (mData!!.data == true){
                                            //可以申诉，跳转页面
                                            val intent = Intent(this@QbYouLiaoOrderFragmentViewModel.context, DemoBlackActivity::class.java)
                                            intent.putExtra(CONST.IntentKey.KEY_21, item.data.product?.productId)
                                            intent.putExtra(CONST.IntentKey.KEY_24, item.data.product?.sku)
                                            intent.putExtra(CONST.IntentKey.KEY_27, item.data.product?.name)
                                            this@QbYouLiaoOrderFragmentViewModel.context?.startActivity(intent)
                                        }else{
                                            //不可申诉，跳转提示页面
                                            val intent = Intent(this@QbYouLiaoOrderFragmentViewModel.context, DemoGreyActivity::class.java)
                                            intent.putExtra(CONST.IntentKey.KEY_21, item.data.product?.productId)
                                            intent.putExtra(CONST.IntentKey.KEY_24, item.data.product?.sku)
                                            intent.putExtra(CONST.IntentKey.KEY_27, item.data.product?.name)
                                            this@QbYouLiaoOrderFragmentViewModel.context?.startActivity(intent)
                                        }
                                    }
                                })
                            }else{
                                //没拉黑土地，前端限制跳转地理位置验证页面
                                //通过Fragment传参给子页面，再进行地理位置验证
                                arguments?.putParcelable("orderItem",item.data)
                                val permissionUtil = MyPermissionUtil.getPermissionUtil()
                                // The order is stored in arguments before this check so
                                // toDemoActivity can read it later; the screen opens here only
                                // when the check returns true, and the context must be an Activity
                                // for this cast.
                                if (permissionUtil.judgePermissionCallBack(this@QbYouLiaoOrderFragmentViewModel.context as Activity, 4, PermissionSpecificationUtil.PermissionCallback {
                                    }, *CONST.permissionLocation)) {
                                    toDemoActivity()
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    fun toDemoActivity(){
        // Depends on onClick having stored "orderItem" in arguments; with no stored order nothing
        // happens.
        val orderItem: QbSamplingOrderIndexResponse.Items? = arguments?.getParcelable("orderItem")
        if (orderItem != null) {
            val intent = Intent(context, DemoActivity::class.java)
            // A missing product or productId is sent as 0L, while sku and the tips texts may be
            // sent as null.
            intent.putExtra(CONST.IntentKey.KEY_21, orderItem.product?.productId?:0L)
            intent.putExtra(CONST.IntentKey.KEY_24,  orderItem.product?.sku)
            intent.putExtra(CONST.IntentKey.KEY_33,  orderItem.recommendAction?.tipsText)
            intent.putExtra(CONST.IntentKey.KEY_34,   orderItem.recommendAction?.tipsBtn)
            context?.startActivity(intent)
        }
    }
}
