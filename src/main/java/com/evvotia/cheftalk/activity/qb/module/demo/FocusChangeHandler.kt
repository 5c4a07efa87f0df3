/*
 * Singleton focus callback that sends an input event when an edit-text item loses focus, and logs
 * every focus change.
 */
package com.evvotia.cheftalk.activity.qb.module.demo

import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosEditTextViewModel
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.util.Logger

object FocusChangeHandler : (Any, Boolean) -> Unit {
    override fun invoke(it: Any, hasFocus: Boolean) {
        // The event label ends with the item's title, and the call throws if Application.APP.get()
        // returns null.
        if (it is DemosEditTextViewModel && !hasFocus) Application.APP.get()!!.sentEvent(
            "ChefTalk_Sampling_ChefApp_900074",
            "Input",
            "A::基本信息_B::_C::_D::_E::_F::_G::${it.title}"
        )
        Logger.i("onFocusChange -- $it $hasFocus")

    }

}
