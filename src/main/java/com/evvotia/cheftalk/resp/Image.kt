/*
 * Single-field holder carrying one image value as a string.
 */
package com.evvotia.cheftalk.resp

data class Image(
    val image: String
)
