/*
 * Holds a latitude and longitude pair as two non-null doubles.
 */
package com.evvotia.cheftalk.resp

data class LocationXX(
    val lat: Double,
    val lng: Double
)
