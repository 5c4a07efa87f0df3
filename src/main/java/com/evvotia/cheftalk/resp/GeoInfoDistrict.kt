/*
 * A district name paired with its numeric id.
 */
package com.evvotia.cheftalk.resp

data class GeoInfoDistrict(
    val districts: String,
    val districtsId: Int
)
