/*
 * Static helpers that check free space on the data partition and clear WebView leftovers from the
 * app's private storage. clearWebViewDataCacheFolder runs as a TaskScheduler task. The task first
 * empties the WebViewChromiumPrefs shared preferences. It then scans the app data root and the
 * cache directory for entries whose lowercased path contains "webview", and passes each match to
 * the recursive deleteFile. Any thrown error is caught and printed, and the timing log still runs
 * afterwards.
 */
package com.evvotia.cheftalk.activity.qb.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import com.silencedut.taskscheduler.TaskScheduler
import java.io.File
import java.util.Locale

class DiskUtil {

    companion object {

        /**
         * 判断磁盘空间是否不足 300M
         * */
        fun isDiskFull(): Boolean {
            val mountPoint = Environment.getDataDirectory();
            // Free bytes are compared with 300 * 1024 * 1024 = 314,572,800, so a device with 200
            // MB free returns true.
            return mountPoint.freeSpace < 300 * 1024 * 1024
        }

        /*
        * 进入系统内存清理界面*/
        private fun toCleanDisk(context: Context) {
            val intent = Intent()
            intent.action = Intent.ACTION_MAIN
            intent.setClassName("com.android.settings", "com.android.settings.ManageApplications")
            context.startActivity(intent)
        }
        /**
         * 清楚 WebView 历史缓存,  寻找包含 webview 的缓存文件并删除
         * */
        @SuppressLint("ApplySharedPref")
        fun clearWebViewDataCacheFolder(application: Application) {
            // The work is queued asynchronously, so this method returns before any preference or
            // file is cleared.
            TaskScheduler.execute {
                val currentTimeMillis = System.currentTimeMillis()
                Log.e("DiskUtil", "clearWebViewDataCacheFolder: >>> start")
                try {
                    // clear() drops every key in this preferences file, and apply() writes the
                    // empty result asynchronously.
                    val preferences = application.getSharedPreferences("WebViewChromiumPrefs", Context.MODE_PRIVATE)
                    val edit = preferences.edit()
                    edit.clear()
                    edit.apply()

                    val dataFile = application.filesDir
                    if (  dataFile != null && dataFile.parent != null) {
                        // 应用数据根目录
                        val file = File(dataFile.parent)
                        if (file.exists() && file.isDirectory) {
                            val files = file.listFiles()
                            if (files != null) {
                                for (listFile in files) {
                                    val absolutePath = listFile.absolutePath
                                    if (!TextUtils.isEmpty(absolutePath) && absolutePath.lowercase(Locale.getDefault()).contains("webview")) {
                                        deleteFile(listFile)
                                        continue
                                    }
                                    if (absolutePath.contains("lib")) {
                                        continue
                                    }
                                }
                            }
                        }
                    }
                    val cacheDir = application.cacheDir
                    if (cacheDir == null || !cacheDir.isDirectory) {
                        return@execute
                    }
                    // listFiles returns null on an I/O error; like the non-directory check above,
                    // this ends the task early and skips the end-timing log.
                    val cacheFiles = cacheDir.listFiles() ?: return@execute
                    for (cacheFile in cacheFiles) {
                        val absolutePath = cacheFile.absolutePath
                        if (TextUtils.isEmpty(absolutePath)) {
                            continue
                        }

                        if (absolutePath.lowercase(Locale.getDefault()).contains("webview")) {
                            deleteFile(cacheFile)
                        }
                    }
                } catch (error: Throwable) {
                    error.printStackTrace()
                }
                Log.e("DiskUtil", "clearWebViewDataCacheFolder: >>> end:${System.currentTimeMillis() - currentTimeMillis}")

            }
        }

        private fun deleteFile(file: File?) {
            if (file == null || !file.exists()) {
                return
            }

            // Recurses depth-first through directories and deletes each regular file it reaches; a
            // null or missing file is ignored.
            if (file.isDirectory) {
                val files = file.listFiles()
                if (files != null) {
                    for (listFile in files) {
                        deleteFile(listFile)
                    }
                }

            } else {
                file.delete()
            }
        }
    }
}
