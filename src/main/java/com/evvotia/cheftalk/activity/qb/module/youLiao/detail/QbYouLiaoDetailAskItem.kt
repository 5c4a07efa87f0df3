/*
 * Holds one detail response for a row that shows its own nested list: items are the nested rows,
 * rvItems picks each row's binding by class, and onClick receives taps.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.detail

import android.view.View
import androidx.databinding.ObservableArrayList
import com.evvotia.cheftalk.resp.YouliaoDetailResponse
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

class QbYouLiaoDetailAskItem(
    val detail: YouliaoDetailResponse,
    val items: ObservableArrayList<Any> = ObservableArrayList(),
    val rvItems: OnItemBindClass<Any> = OnItemBindClass(),
    var onClick: ((item: Any, view: View) -> Unit)? = null
)
