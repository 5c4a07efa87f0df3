/*
 * Relays upload events from the Aliyun short-video compose SDK to whichever of two publishing
 * screens is held by the public weak-reference fields, which callers assign after construction.
 * Holding the screens weakly lets an activity be collected while an upload is still running, so
 * every handler checks both the reference and its referent before use. UI changes and most flag
 * updates are posted with runOnUiThread because the SDK callbacks are not assumed to arrive on the
 * main thread. For PublishProductActivity the compose client's state picks the flow: success
 * during the image-uploading state chains into the video upload, and success in any other state
 * marks the post as fully uploaded.
 */
package com.evvotia.cheftalk.util;

import android.util.Log;
import android.view.View;

import com.aliyun.svideosdk.editor.AliyunIVodCompose;
import com.evvotia.cheftalk.activity.PublishProductActivity;
import com.evvotia.cheftalk.activity.PublishVideoProductActivity;

import java.lang.ref.WeakReference;

public class ZAliyunIVodUploadCallback implements AliyunIVodCompose.AliyunIVodUploadCallBack{
    /**
     * Screen that receives success, failure and progress events; when this field is null or its
     * activity has been collected, every handler skips that screen.
     */
    public WeakReference<PublishProductActivity> publishVideoProductActivityRef;
    /**
     * The older video-post screen registers here; a finished upload lets it publish.
     */
    public WeakReference<PublishVideoProductActivity> videoProductActivityRef;

    public ZAliyunIVodUploadCallback(){

    }

    /**
     * The two references are checked one after the other and not as alternatives, so if both
     * screens are registered each one is notified.
     */
    @Override
    public void onUploadSucceed() {
        if (videoProductActivityRef != null && videoProductActivityRef.get() != null) {
            PublishVideoProductActivity activity = videoProductActivityRef.get();
            activity.runOnUiThread(() -> {
                activity.uploadSuccess = true;
                activity.loadCircleView.setVisibility(View.GONE);
            });
        }
        if(publishVideoProductActivityRef!=null && publishVideoProductActivityRef.get()!=null){
            PublishProductActivity activity=publishVideoProductActivityRef.get();
            Logger.d("onUploadSucceed");
            activity.runOnUiThread(()->{
                activity.updateLoginButtonStatus();
                activity.serviceImage.setForeground(null);
                // A success while the client is still in the image-uploading state means only the
                // cover image finished, so the video upload is started next and the spinner stays
                // up; in any other state the whole upload is treated as done and the play icon,
                // spinner and percentage are updated.
                if(activity.mComposeClient!=null && activity.mComposeClient.getState()==AliyunIVodCompose.AliyunComposeState.STATE_IMAGE_UPLOADING){
                    activity.startVideoUpload();
                }else{
                    activity.uploadSuccess=true;
                    activity.uploadVideoLoad=false;
                    activity.uploadVideoFail=false;
                    activity.ivPlayIcon.setVisibility(View.VISIBLE);
                    activity.loadCircleView.setVisibility(View.GONE);
                    activity.tv_progressValue.setVisibility(View.GONE);
                    activity.updateLoginButtonStatus();
                }
            });

        }
    }

    @Override
    public void onUploadFailed(String code, String msg) {
        Log.e("AliYunLog","onUploadFailed, errorCode:" + code + ", msg:" + msg);
        if(publishVideoProductActivityRef!=null && publishVideoProductActivityRef.get()!=null){
            PublishProductActivity activity=publishVideoProductActivityRef.get();
            // uploadSuccess is cleared on the callback thread right away, while the other flags
            // change only when the posted UI work runs.
            activity.uploadSuccess=false;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.uploadVideoLoad=false;
                    activity.uploadVideoFail=true;
                    activity.loadCircleView.setVisibility(View.GONE);
                    activity.tv_progressValue.setVisibility(View.GONE);
                    activity.updateLoginButtonStatus();
                }
            });
        }
    }

    @Override
    public void onUploadRetry(String code, String msg) {}

    @Override
    public void onUploadRetryResume() {}

    @Override
    public void onUploadProgress(long uploadedSize, long totalSize) {
        if(publishVideoProductActivityRef!=null && publishVideoProductActivityRef.get()!=null){
            PublishProductActivity activity=publishVideoProductActivityRef.get();
            Logger.d(totalSize+"uploading "+uploadedSize);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(activity.mComposeClient==null){
                        return;
                    }
                    // Progress is drawn only in the video-uploading state, so bytes from the image
                    // upload never move the video progress ring.
                    if(!(activity.mComposeClient.getState()==AliyunIVodCompose.AliyunComposeState.STATE_IMAGE_UPLOADING)){
                        if(activity.mComposeClient.getState()==AliyunIVodCompose.AliyunComposeState.STATE_VIDEO_UPLOADING){
                            // Multiplying the long byte count by 100 before dividing keeps the
                            // whole percentage, e.g. 3,000,000 of 12,000,000 bytes gives
                            // 300,000,000 / 12,000,000 = 25.
                            int value=(int)(uploadedSize*100/totalSize);
                            // never let the progress go backwards
                            if(value<activity.loadCircleView.getProgress()){
                                return;
                            }
                            activity.loadCircleView.setProgress(value);
                            activity.tv_progressValue.setText(value+"%");
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onUploadTokenExpired() {
        if(publishVideoProductActivityRef!=null && publishVideoProductActivityRef.get()!=null){
            PublishProductActivity activity=publishVideoProductActivityRef.get();
            if (activity.mComposeClient == null) {
                return;
            }
            if (!(activity.mComposeClient.getState() == AliyunIVodCompose.AliyunComposeState.STATE_IMAGE_UPLOADING)) {
                if (activity.mComposeClient.getState() == AliyunIVodCompose.AliyunComposeState.STATE_VIDEO_UPLOADING) {

                }
            }
        }
    }
}
