/*
 * Shows the user's saved drafts in a paged list with pull-to-refresh and load-more, and lets the
 * user delete a draft after confirming in a dialog. One shared PageBean holds the current page
 * number. The refresh listener sets that number before calling startLoad, and the response handler
 * reads it back to decide whether to replace the list or append to it. The draftList passed to
 * DraftEditAdapter is the same list the handlers change, so each change is followed by a notify
 * call on that adapter. Analytics events are sent with the category set in initView.
 */
package com.evvotia.cheftalk.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.adapter.DraftEditAdapter
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.callback.ZCallBack
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.databinding.ActivityDraftBinding
import com.evvotia.cheftalk.request.CollectRequest
import com.evvotia.cheftalk.request.DraftIdRequest
import com.evvotia.cheftalk.resp.DraftEditBean
import com.evvotia.cheftalk.resp.base.PageBean
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient

/**
 * Drives the drafts screen: its setup, paged loading and the delete flow that goes through a
 * confirm dialog.
 */
class DraftActivity : ZBaseActivity(){
    private lateinit var contentView: ActivityDraftBinding
    /**
     * Shared paging state, changed by the refresh listener and read both when the request is built
     * and when its response is handled.
     */
    private  val page: PageBean by lazy { PageBean(1) }
    /**
     * Lazily created once, then handed to the adapter, so clearing or removing items here changes
     * what the adapter shows.
     */
    internal val draftList: ArrayList<DraftEditBean> by lazy { ArrayList() }
    private val mContext: Context by lazy { this }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before initView and startLoad, since both reach views through
        // contentView.
        contentView = DataBindingUtil.setContentView(this, R.layout.activity_draft)
        initView()
        startLoad(page)
    }
    private fun initView() {
        // Set before any click or load can happen, because every sentEvent call in this class
        // passes mCategory.
        mCategory = "PersonalCenter_My_Drafts_ChefApp_900074"
        contentView.includedLayout.findViewById<TextView>(R.id.tv_title_bar).text = "草稿箱"
        contentView.refreshDraftActivity.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the response handler clear draftList instead of appending
                // to it.
                page.pageNo = 1
                startLoad(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Each load-more asks for the next page. For example, two load-mores after the
                // first page request page 3.
                page.pageNo+=1
                startLoad(page)
            }
        })
        contentView.rcDraftActivity.layoutManager = LinearLayoutManager(this)
        // Reading draftEditAdapter here is what first builds the lazy adapter and registers its
        // child-click listener.
        contentView.rcDraftActivity.adapter = draftEditAdapter
    }
    private  val draftEditAdapter :DraftEditAdapter by lazy {
        DraftEditAdapter (draftList).apply {
            // i is the item position at click time. The confirm handler uses it to find both the
            // draft id and the row to remove.
            setOnItemChildClickListener { quickAdapter, view, i ->
                when (view.id) {
                    R.id.tvDraftEditActivityDelete ->{
                        (Application.APP.get() as Application).sentEvent(
                            mCategory,
                            "Click",
                            "A::作品_B::_C::_D::" + i + "_E::_F::_G::删除作品"
                        )

                        (Application.APP.get() as Application).sentEvent(
                            mCategory, "View",
                            "A::确定删除弹窗_B::_C::_D::_E::_F::_G::View"
                        )

                        // A new dialog is built on each delete tap and closed by either button.
                        val dialog = Dialog(
                            mContext,
                            R.style.custom_dialog_style
                        ) //创建对话框
                        dialog.setContentView(R.layout.dialog_alert_delete_info)
                        val tvDialogCommentTips = dialog.findViewById<TextView>(R.id.tvDialogAlertTitle)
                        val cancel_bt = dialog.findViewById<Button>(R.id.cancel_bt)
                        val ok_bt = dialog.findViewById<Button>(R.id.confirm_bt)
                        tvDialogCommentTips.text = "确定要删除这条帖子吗？"
                        ok_bt.text = "确定"

                        cancel_bt.setOnClickListener {
                            dialog.dismiss()
                            (Application.APP.get() as Application).sentEvent(
                                mCategory, "Click",
                                "A::确定删除弹窗_B::_C::_D::_E::_F::_G::取消"
                            )
                        }

                        ok_bt.setOnClickListener {
                            dialog.dismiss()
                            (Application.APP.get() as Application).sentEvent(
                                mCategory, "Click",
                                "A::确定删除弹窗_B::_C::_D::_E::_F::_G::确定"
                            )
                            val request = DraftIdRequest()
                            // The draft id is read when OK is tapped, so it uses whatever item
                            // sits at position i at that moment.
                            request.draftId = draftList[i].id.toString()
                            APIClient.getInstance().apiInterface.deleteDraft(request)
                                .enqueue(object : ZCallBack<RespBody<Any>>() {
                                override fun callBack(body: RespBody<Any>) {
                                    try {
                                        // Only a delete the server accepted removes the row. It
                                        // goes by the position captured at click time, then
                                        // notifies that same position so the adapter stays in step
                                        // with draftList. An index outside the list is caught and
                                        // only logged.
                                        if (!fail) {
                                            draftList.removeAt(i)
                                            notifyItemRemoved(i)
                                        }
                                    }catch (e:java.lang.Exception){
                                        e.printStackTrace()
                                    }

                                }
                            })
                        }
                        dialog.show() }
                }
            }

        }
    }

    private fun startLoad(pageBean: PageBean) {
        val request = CollectRequest()
        // The page number comes from the page field, so it is the value the listener set just
        // before this call.
        request.pageNum =  page.pageNo
        APIClient.getInstance().apiInterface.getMyDraft(request)
            .enqueue(object : ZCallBackWithProgress<RespBody<List<DraftEditBean>>>() {
                override fun callBack(body: RespBody<List<DraftEditBean>>) {
                    try {
                        if (!fail) {
                            // A response for page 1 replaces the list and scrolls to the top. Any
                            // later page is added to the end of the current items.
                            if (page.pageNo == 1) {
                                contentView.rcDraftActivity.scrollToPosition(0)
                                contentView.refreshDraftActivity.finishRefresh()
                                draftList.clear()
                            }else contentView.refreshDraftActivity.finishLoadMore()
                            // When data is null, nothing is added, but the adapter is still told
                            // that the data changed.
                            if (body.data != null) draftList.addAll(body.data!!)
                            draftEditAdapter.notifyDataSetChanged()
                            // Load-more stops when data is null or shorter than page.pageSize. For
                            // example, 7 items against a page size of 10 means there is no more
                            // data.
                            contentView.refreshDraftActivity.setNoMoreData(body.data == null || body.data!!.size < page.pageSize)
                        }
                    }catch (e:java.lang.Exception){
                        e.printStackTrace()
                        contentView.refreshDraftActivity.finishRefresh()
                        contentView.refreshDraftActivity.finishLoadMore()
                    }finally {
                        contentView.refreshDraftActivity.finishRefresh()
                        contentView.refreshDraftActivity.finishLoadMore()
                    }
                }
            })
    }
}
