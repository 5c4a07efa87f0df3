/*
 * Bottom sheet that shows a titled list of checkable strings and reports the tick states on
 * submit. Checkbox taps flip isTicked by position in mMultiData, the same list the adapter is
 * built from. Submit hands that list to the listener and then dismisses, while cancel only
 * dismisses. Ticks are changed in place, so they stay in mMultiData even after a cancel.
 */
package com.evvotia.cheftalk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.adapter.BottomMultiSelectAdaptor

class BottomMultiSelectedDialog(
    private val mMultiData: ArrayList<MultiBean> = ArrayList(),
    private var mTitle: String = ""
) : BottomSheetDialogFragment() {

    /**
     * Built lazily the first time initView reads it, after the view exists. Click positions index
     * mMultiData directly, so the adapter rows must stay in the same order as the list.
     */
    private val bottomMultiSelectAdaptor by lazy {
        BottomMultiSelectAdaptor(mMultiData).apply {
            setOnItemChildClickListener { _, view, position ->
                if (view.id == com.libRG.R.id.checkbox) {

                    // Flips the clicked row's flag, so false becomes true and a second tap turns
                    // it back to false.
                    mMultiData[position].isTicked = !mMultiData[position].isTicked
                }
            }
        }
    }

    private var mListener: BottomMultiSelectListener? = null//点击回调事件

    interface BottomMultiSelectListener {
        fun onMultiSelected(callBackMultiData: ArrayList<MultiBean>)
    }

    /**
     * One row holds its display text and its tick state, which is false unless given.
     */
    data class MultiBean(
        val string: String,
        var isTicked: Boolean = false
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_bottom_multiselect, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        requireView().findViewById<TextView>(R.id.tvMultiTitle).text = mTitle
        requireView().findViewById<RecyclerView>(R.id.rcBottomMultiSelectedDialog).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rcBottomMultiSelectedDialog).adapter = bottomMultiSelectAdaptor

        requireView().findViewById<Button>(R.id.btnMultiCancel).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<Button>(R.id.btnMultiSubmit).setOnClickListener {
            // Sends the whole list with ticked and unticked entries alike, so the receiver has to
            // read isTicked to find the selection.
            mListener?.onMultiSelected(mMultiData)
            dismiss()
        }
    }

    fun setOnBottomMultiSelectListener(listener: BottomMultiSelectListener) {
        mListener = listener
    }
}
