/*
 * Extends the binding-collection adapter so it gathers guide anchor views from menu rows as they
 * bind. It posts ShowGuideMsgEvent through EventBus when their number equals count.
 * onCreateBinding only defers to the base class.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.util.Logger
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import org.greenrobot.eventbus.EventBus

class HomePageRecyclerViewAdapter<T>: BindingRecyclerViewAdapter<T>() {
    override fun onCreateBinding(
        inflater: LayoutInflater,
        layoutId: Int,
        viewGroup: ViewGroup
    ): ViewDataBinding {
        val binding = super.onCreateBinding(inflater, layoutId, viewGroup)
        return binding
    }

    val rootViewList: MutableList<View> = mutableListOf()
    var count: Int = 0
    override fun onBindBinding(
        binding: ViewDataBinding,
        bindingVariable: Int,
        layoutId: Int,
        position: Int,
        item: T
    ) {
        super.onBindBinding(binding, bindingVariable, layoutId, position, item)
        Logger.i("onBindBinding;name=${binding::class.java.simpleName}")
        // This matches menu rows by their generated binding class name, so renaming that layout
        // would stop the collection.
        if(TextUtils.equals(binding::class.java.simpleName, "QbMenuItemBindingImpl")){
            rootViewList.add(binding.root.findViewById(R.id.guideView))
            // count stays 0 unless it is set from outside. Each bind adds an entry, and that
            // includes a rebind of a recycled row.
            if(rootViewList.size>0 && count==rootViewList.size){
                EventBus.getDefault().post(ShowGuideMsgEvent())
            }
        }
    }
}
