/*
 * A function object taking an item and its focus state, meant to act as a focus-change callback.
 * When a DemosEditTextViewModel loses focus it sends an Input event carrying the field's title,
 * and it logs every call.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.grey

import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosEditTextViewModel
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.util.Logger

internal object OnFocusChangeHandler : (Any, Boolean) -> Unit {
    override fun invoke(item: Any, hasFocus: Boolean) {
        // Report the input event when an edit field loses focus
        if (item is DemosEditTextViewModel && !hasFocus) {
            // The !! throws if Application.APP holds no instance at this point.
            Application.APP.get()!!.sentEvent("ChefTalk_AccountException_ChefApp_900074",
                    "Input",
                    "A::基本信息_B::_C::_D::_E::_F::_G::${item.title}"
            )
        }
        Logger.i("onFocusChange -- $item $hasFocus")
    }
}
