/*
 * Reports upload progress as a percentage, an error, or completion.
 */
package com.evvotia.cheftalk.callback;

public interface UploadCallbacks {
    void onProgressUpdate(int percentage);

    void onError();

    void onFinish();
}
