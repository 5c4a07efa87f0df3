/*
 * Function object returning a new PageBean(1) on every call.
 */
package com.evvotia.cheftalk.fragment

import com.evvotia.cheftalk.resp.base.PageBean

internal object DefaultPage : () -> PageBean {
    override fun invoke() = PageBean(1)
}
