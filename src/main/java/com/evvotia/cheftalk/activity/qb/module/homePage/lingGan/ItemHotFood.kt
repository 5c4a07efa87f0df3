/*
 * Plain holder of values for a row containing a nested RecyclerView: the observable list, its
 * per-class item bindings and the layout-manager factory drive the inner list, while the margins,
 * background, optional decoration and visibility flags style the row.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.lingGan

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.extension.BindingFunction
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

/**
 * isShowLeft is nullable while isShowRight is not, and both start as View.VISIBLE; backgroundColor
 * holds a color resource id, not a color value.
 */
class ItemHotFood(
    val onClick: (itemVM:Any, view:View) -> Unit,
    val title:String = "",
    val listTitle:String="",
    val index:Int = 0,
    val rvItems: OnItemBindClass<Any>,
    val rvObservableList: ObservableArrayList<Any>,
    val layoutManager: BindingFunction<RecyclerView, RecyclerView.LayoutManager>,
    val leftMargin: Int = 0,
    val topMargin: Int = 0,
    val rightMargin: Int = 0,
    val bottomMargin: Int = 0,
    val backgroundColor: Int = R.color.color_transparent,
    val itemDecoration: RecyclerView.ItemDecoration? = null,
    val isShowLeft: ObservableInt? = ObservableInt(View.VISIBLE),
    val isShowRight: ObservableInt = ObservableInt(View.VISIBLE)
)
