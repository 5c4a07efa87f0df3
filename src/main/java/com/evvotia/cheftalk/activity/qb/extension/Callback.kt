/*
 * Called once, on the main thread, when the background compression ends.
 */
package com.evvotia.cheftalk.activity.qb.extension

import java.io.File

/**
 * Result of JavaCompressor.compress for Kotlin callers: status false means the image could not be
 * compressed, and compressedFile is then null.
 */
interface Callback {
    fun onComplete(status: Boolean, compressedFile: File?)
}
