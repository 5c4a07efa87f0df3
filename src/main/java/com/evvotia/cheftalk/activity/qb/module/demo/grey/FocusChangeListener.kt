/*
 * When a DemosEditTextViewModel loses focus, sends an input event tagged with the item's title;
 * every call is logged, whatever the item type.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.grey

import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosEditTextViewModel
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.util.Logger

object FocusChangeListener : (Any, Boolean) -> Unit {
    override fun invoke(item: Any, hasFocus: Boolean) {
        if (item is DemosEditTextViewModel && !hasFocus) {
            // Throws if Application.APP holds null, because of the !! operator.
            Application.APP.get()!!.sentEvent(
                "ChefTalk_AccountException_ChefApp_900074",
                "Input",
                "A::基本信息_B::_C::_D::_E::_F::_G::${item.title}"
            )
        }


        Logger.i("onFocusChange -- $item $hasFocus")
    }
}
