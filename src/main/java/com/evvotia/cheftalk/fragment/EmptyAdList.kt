/*
 * Function object returning a new, empty ShowAdCoverBo list on every call.
 */
package com.evvotia.cheftalk.fragment

import com.evvotia.cheftalk.resp.ShowAdCoverBo

internal object EmptyAdList : () -> ArrayList<ShowAdCoverBo> {
    override fun invoke() = ArrayList<ShowAdCoverBo>()
}
