/*
 * Callback contract for a download: progress updates, the finished file, or an error message.
 */
package com.evvotia.cheftalk.activity.qb.util.download;

import java.io.File;

public interface DownloadListener {
    void onProgress(int currentLength, long curPos, long percent);

    void onFinish(File file);

    void onFailed(String error);
}
