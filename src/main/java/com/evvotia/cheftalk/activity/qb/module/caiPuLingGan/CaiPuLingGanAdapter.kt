/*
 * Wraps the binding library's RecyclerView adapter and only adds logging when bindings are created
 * and bound; inflation and variable binding stay with the superclass.
 */
package com.evvotia.cheftalk.activity.qb.module.caiPuLingGan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.module.video.SampleCoverVideo
import com.evvotia.cheftalk.util.Logger
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

class CaiPuLingGanAdapter<T> : BindingRecyclerViewAdapter<T>() {

    override fun onCreateBinding(
        inflater: LayoutInflater,
        layoutId: Int,
        viewGroup: ViewGroup
    ): ViewDataBinding {
        Logger.d("${this::class.java.simpleName}created binding")
        return super.onCreateBinding(inflater, layoutId, viewGroup).apply {
            root.findViewById<SampleCoverVideo>(R.id.video)
        }
    }

    override fun onBindBinding(
        binding: ViewDataBinding,
        variableId: Int,
        layoutRes: Int,
        position: Int,
        item: T
    ) {
        // The superclass binds the item first, so the log line is written after the row already
        // holds its data.
        super.onBindBinding(binding, variableId, layoutRes, position, item)
        Logger.i("${this::class.java.simpleName}bound binding: $binding at position: $position")
    }


}
