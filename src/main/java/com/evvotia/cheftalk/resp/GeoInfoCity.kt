/*
 * A city with its numeric id and an optional list of districts.
 */
package com.evvotia.cheftalk.resp

data class GeoInfoCity(
    val child: List<GeoInfoDistrict>? = null,
    val city: String,
    val cityId: Int
)
