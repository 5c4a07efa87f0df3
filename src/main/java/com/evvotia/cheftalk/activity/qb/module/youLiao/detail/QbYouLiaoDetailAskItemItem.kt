/*
 * Carries one issue list from a detail response into a row with its own nested list. The row keeps
 * category and index alongside, binds through items and rvItems, and uses a
 * YouLiaoDetailItemDecoration unless another decoration is given.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.detail

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.cheftalk.activity.qbOther.youLiaoDetail.YouLiaoDetailItemDecoration
import com.evvotia.cheftalk.resp.IssueList
import com.evvotia.cheftalk.resp.YouliaoDetailResponse
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

/**
 * Default arguments are evaluated on each construction, so every row gets its own list, binder and
 * decoration unless one is passed in.
 */
class QbYouLiaoDetailAskItemItem(
    val detail: YouliaoDetailResponse,
    val category: String,
    val index: Int,
    val issueList: IssueList,
    val items: ObservableArrayList<Any> = ObservableArrayList(),
    val rvItems: OnItemBindClass<Any> = OnItemBindClass(),
    val itemDecoration: RecyclerView.ItemDecoration = YouLiaoDetailItemDecoration(),
    var onClick: ((item: Any, view: View) -> Unit)? = null
)
