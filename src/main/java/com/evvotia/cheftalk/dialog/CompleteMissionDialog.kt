/*
 * A plain dialog shows the complete-mission layout and pins its window to the top of the screen.
 */
package com.evvotia.cheftalk.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.evvotia.cheftalk.R

class CompleteMissionDialog(context: Context, themeResId:Int = 0) : Dialog(context, themeResId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.complete_mission_dialog)
        val window = window
        val attributes = window?.attributes
        attributes?.gravity = Gravity.TOP
        // Reassigning the attributes makes the window apply the gravity; a null window keeps its
        // default position.
        window?.attributes = attributes
    }
}
