/*
 * Identity text transform that returns the given string unchanged as a CharSequence.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.grey

object ClickTextTransform25 : (String) -> CharSequence {
    override fun invoke(it: String) = it
}
