/*
 * Bottom sheet that inflates a fixed layout and passes its root view to an outside listener, so
 * the caller wires up the sheet's controls itself.
 */
package com.evvotia.cheftalk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.cheftalk.R

class BottomFeckDialog : BottomSheetDialogFragment() {

    private var mListener: BottomSheetListener? = null

    interface BottomSheetListener {
        fun onButtonClicked(view: View)
    }//点击回调事件

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_bottom_feck, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once, as soon as the view is created and not on any click, so the listener must be
        // set before the sheet is shown or nothing gets wired.
        mListener?.onButtonClicked(view)
    }

    // 提供给外部调用的设置监听的方法
    fun setOnBottomSheetListener(listener: BottomSheetListener) {
        mListener = listener
    }
}
