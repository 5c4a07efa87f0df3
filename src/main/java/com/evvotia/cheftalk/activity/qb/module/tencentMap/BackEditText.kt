/*
 * Routes two keys to the one listener set through setListener. The editor-action listener
 * installed in init catches search and enter, and onKeyPreIme catches back before the input method
 * sees it. With no listener, both keys keep their default handling.
 */
package com.evvotia.cheftalk.activity.qb.module.tencentMap

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

/**
 * Search box of the map screen. The back key pressed while it has the keyboard goes to
 * BackListener.back instead of the input method, and the keyboard's search (or enter) key goes to
 * BackListener.search.
 */
class BackEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface BackListener {
        fun back()
        fun search()
    }

    private var listener: BackListener? = null

    init {
        setOnEditorActionListener { _, actionId, event ->
            val enter = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
            // An enter key from a hardware keyboard arrives with an event rather than
            // IME_ACTION_SEARCH. Only its down event counts, so one press searches once.
            if (listener != null && (actionId == EditorInfo.IME_ACTION_SEARCH || enter)) {
                listener?.search()
                true
            } else {
                false
            }
        }
    }

    fun setListener(listener: BackListener?) {
        this.listener = listener
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        val l = listener
        // Only the key-up event calls back, so one press gives one call; the key-down event still
        // goes to super.
        if (l != null && keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            l.back()
            return true
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
