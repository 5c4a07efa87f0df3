/*
 * Wraps a list of region entries, which starts empty by default.
 */
package com.evvotia.cheftalk.resp

data class GeoInfoBaseBean(
    val result: ArrayList<GeoInfoBean> = arrayListOf()
)
