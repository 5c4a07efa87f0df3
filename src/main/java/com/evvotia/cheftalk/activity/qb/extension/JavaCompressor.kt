/*
 * Image compression runs compressImage on a new thread and posts the outcome to the main thread
 * through whichever callback type the caller passed. The ffmpeg helpers only build argument arrays
 * and run nothing themselves.
 */
package com.evvotia.cheftalk.activity.qb.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.File
import java.io.FileOutputStream

/**
 * Shrinks a picked image before it is uploaded, and builds the ffmpeg commands the publish screens
 * run (through RxFFmpegInvoke) to compress a picked video and to grab its first frame.
 *
 * Images are decoded at a power-of-two sample size that keeps the longer side at or above
 * MAX_SIDE pixels where the source allows it, then written as JPEG into the app's cache dir. The
 * work runs on a background thread; the result is delivered on the main thread.
 */
class JavaCompressor {

    /**
     * Result for Java callers: isSuccess false means the image could not be decoded or written,
     * and compressedFile is then null.
     */
    interface OnCompressCallBack {
        fun onCompressCompleted(isSuccess: Boolean, compressedFile: File?)
    }

    companion object {
        private const val TAG = "JavaCompressor"
        /**
         * The target for the longer side in pixels, and the JPEG quality (0–100) of the written
         * file.
         */
        private const val MAX_SIDE = 1280
        private const val QUALITY = 80

        @JvmStatic
        fun compress(context: Context, file: File, callBack: OnCompressCallBack) {
            // Marked JvmStatic so Java can call JavaCompressor.compress directly; the Callback
            // overload below is meant for Kotlin callers.
            compressInBackground(context, file) { ok, out -> callBack.onCompressCompleted(ok, out) }
        }

        fun compress(context: Context, file: File, callback: Callback) {
            compressInBackground(context, file) { ok, out -> callback.onComplete(ok, out) }
        }

        /** ffmpeg arguments that re-encode srcPath (H.264 + AAC) into a smaller destPath. */
        fun getCommandCompress(srcPath: String, destPath: String): Array<String> {
            // -y overwrites destPath if it already exists. -crf 28 with the veryfast preset trades
            // quality for size and speed; a higher crf gives a smaller file.
            return arrayOf(
                "ffmpeg", "-y", "-i", srcPath,
                "-c:v", "libx264", "-preset", "veryfast", "-crf", "28",
                "-c:a", "aac", "-b:a", "128k",
                destPath
            )
        }

        /** ffmpeg arguments that write the first video frame of srcPath as the image destPath. */
        fun getCommandFirstFrame(srcPath: String, destPath: String): Array<String> {
            // Stops once one video frame is written; the image format follows destPath's
            // extension.
            return arrayOf("ffmpeg", "-y", "-i", srcPath, "-frames:v", "1", destPath)
        }

        private fun compressInBackground(context: Context, file: File, done: (Boolean, File?) -> Unit) {
            // Only the application context goes into the thread, so a running compression does not
            // keep the caller's activity alive.
            val appContext = context.applicationContext
            val mainHandler = Handler(Looper.getMainLooper())
            Thread {
                val out = try {
                    compressImage(appContext, file)
                } catch (e: Exception) {
                    Log.e(TAG, "compress " + file.path, e)
                    null
                }
                // Runs once per call, on success or failure, so the callback always fires on the
                // main thread.
                mainHandler.post { done(out != null, out) }
            }.start()
        }

        private fun compressImage(context: Context, file: File): File? {
            val bounds = BitmapFactory.Options()
            bounds.inJustDecodeBounds = true
            BitmapFactory.decodeFile(file.path, bounds)
            // The bounds-only pass gives no positive size when the file is not a decodable image,
            // and that ends as a failed result.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null
            }
            val longSide = maxOf(bounds.outWidth, bounds.outHeight)
            var sample = 1
            // Doubles the sample while the halved side still reaches MAX_SIDE. A 4000 px side goes
            // to sample 2 (2000 px) and stops, because 4000 / 4 = 1000 is below 1280. A side under
            // 2560 stays at sample 1.
            while (longSide / (sample * 2) >= MAX_SIDE) {
                sample *= 2
            }
            val options = BitmapFactory.Options()
            options.inSampleSize = sample
            val bitmap = BitmapFactory.decodeFile(file.path, options) ?: return null
            // The file goes into the cache dir, which Android may clear when space runs low. The
            // timestamp separates repeated compressions of the same source.
            val out = File(context.cacheDir, "compress_" + System.currentTimeMillis() + "_" + file.nameWithoutExtension + ".jpg")
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
            bitmap.recycle()
            return out
        }
    }
}
