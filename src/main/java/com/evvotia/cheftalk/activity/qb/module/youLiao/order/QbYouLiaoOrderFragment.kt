/*
 * Shows one order tab, whose status and name are stored in the fragment arguments by newInstance.
 * initView refreshes the view model and watches its empty-state pairs, switching between the empty
 * layout and the list only when a pair's status equals this tab's status. callOnResume sets paging
 * back to page 1 before refreshing again.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.order

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.QBaseFragment

class QbYouLiaoOrderFragment : QBaseFragment<QbYouLiaoOrderFragmentViewModel>() {
    companion object {
        const val ORDER_ITEM = "orderItem"
        const val AUDIT_STATUS = "orderStatus"
        const val TAB_NAME = "tabName"

        /**
         * The type is stored under AUDIT_STATUS, the key initView reads back to filter empty-state
         * events.
         */
        fun newInstance(tabName: String, type: String): QbYouLiaoOrderFragment {
            var fragment = QbYouLiaoOrderFragment();
            var bundle = Bundle()
            bundle.putString(AUDIT_STATUS, type)
            bundle.putString(TAB_NAME, tabName)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.qb_you_liao_fragment

    override fun getBR(): Int = 1


    override fun initView() {
        mBinding.root.findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = null;
        mViewModel?.onRefresh()
        // Each pair holds an order status and the visibility of that tab's empty state
        mViewModel?.emptyViewLive?.observe(this, {
            // A missing argument becomes an empty string, so this tab then reacts only to pairs
            // whose status is also empty.
            val orderStatus = arguments?.getString(AUDIT_STATUS) ?: ""
            if (TextUtils.equals(orderStatus, it.first)) {
                // Any value other than GONE, such as VISIBLE or INVISIBLE, shows the empty layout
                // and hides the list.
                if (it.second == View.GONE) {
                    mBinding.root.findViewById<View>(R.id.emptyLayout).visibility = View.GONE
                    mBinding.root.findViewById<RecyclerView>(R.id.recyclerView).visibility =
                            View.VISIBLE

                } else {
                    mBinding.root.findViewById<View>(R.id.emptyLayout).visibility = View.VISIBLE
                    mBinding.root.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                }
            }

        })

    }


    override fun onResume() {
        super.onResume()

    }

    public fun callOnResume() {
        mViewModel?.currentPage = 1
        mViewModel?.onRefresh()
    }


    fun onLocation() {

        mViewModel?.toDemoActivity()
    }


}
