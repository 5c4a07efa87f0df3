// Stand-in for the Aliyun short-video SDK (not served by any Maven registry): the VOD upload
// client's interface, its states and its callbacks. See impl.AliyunVodCompose for the upload.
package com.aliyun.svideosdk.editor;

import android.content.Context;

public interface AliyunIVodCompose {
    void init(Context context);

    void uploadVideoWithVod(String videoPath, String uploadAddress, String uploadAuth, AliyunIVodUploadCallBack callback);

    AliyunComposeState getState();

    enum AliyunComposeState {
        STATE_IDLE, STATE_IMAGE_UPLOADING, STATE_VIDEO_UPLOADING
    }

    /** Called on a background thread. */
    interface AliyunIVodUploadCallBack {
        void onUploadSucceed();

        void onUploadFailed(String code, String message);

        void onUploadRetry(String code, String message);

        void onUploadRetryResume();

        void onUploadProgress(long uploadedSize, long totalSize);

        void onUploadTokenExpired();
    }
}
