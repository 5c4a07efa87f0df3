/*
 * Bundles what a nested RecyclerView needs when it is bound through bindingcollectionadapter2. It
 * holds an OnItemBindClass that picks a layout for each item class, the observable list of items,
 * and a BindingFunction that turns the RecyclerView into its layout manager.
 */
package com.evvotia.cheftalk.activity.qb.view.global

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView

import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.extension.BindingFunction

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

/**
 * rvObservableList is an ObservableArrayList, so items added or removed after construction are
 * reported to listeners registered on it, while the val reference itself stays fixed.
 * itemDecoration and adapter are nullable and default to null. backgroundColor is a colour
 * resource ID that defaults to R.color.color_transparent.
 */
class ItemRecyclerViewModel(

        val rvItems: OnItemBindClass<Any>,
        val rvObservableList: ObservableArrayList<Any>,
        val layoutManager: BindingFunction<RecyclerView, RecyclerView.LayoutManager>,
        val leftMargin: Int = 0, //layout_marginLeft dp
        val topMargin: Int = 0, //layout_marginTop dp
        val rightMargin: Int = 0, //layout_marginRight dp
        val bottomMargin: Int = 0, //layout_marginBottom dp
        val backgroundColor: Int = R.color.color_transparent, //背景颜色
        val itemDecoration: RecyclerView.ItemDecoration? = null,
        val adapter: BindingRecyclerViewAdapter<Any>? = null)
