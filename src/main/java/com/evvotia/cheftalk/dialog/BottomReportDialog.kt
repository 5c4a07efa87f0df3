/*
 * A bottom-sheet dialog fragment inflates its report layout, passes the created view to an
 * optional listener so the caller can attach its own handlers, and expands the sheet fully each
 * time it starts. The listener is only consulted in onViewCreated, so it must be set before the
 * fragment's view is created.
 */
package com.evvotia.cheftalk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.evvotia.cheftalk.R

@NBSInstrumented
class BottomReportDialog : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = inflater.inflate(R.layout.dialog_bottom_report, container, false)
        return inflate
    }

    private var mListener: BottomSheetListener? = null

    interface BottomSheetListener {
        fun onButtonClicked(view: View)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no listener set, nothing is attached to the layout here.
        mListener?.onButtonClicked(view)
    }

    // 设置监听方法
    fun setOnBottomSheetListener(listener: BottomSheetListener) {
        this.mListener = listener
    }

    override fun onStart() {
        super.onStart()
        // Captured before posting, so the block reads this view's parent after layout, when the
        // sheet container holds it.
        val currentView = view
        // Expand the bottom sheet fully once the view has been laid out
        requireView().post {
            val parentView = currentView?.parent
            val bottomSheetBehavior =
                ((parentView as View).layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
