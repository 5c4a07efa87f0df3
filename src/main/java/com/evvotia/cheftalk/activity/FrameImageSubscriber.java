/*
 * Receives the events of an FFmpeg run that extracts a video's first frame to destFrameImgPath.
 * When the run finishes, it passes the video path and the frame path back through the picker's
 * key-value callback. Progress, cancel and error events are only logged, so on those paths call is
 * never invoked.
 */
package com.evvotia.cheftalk.activity;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.evvotia.cheftalk.util.Logger;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

 class FrameImageSubscriber extends RxFFmpegSubscriber {
    final VideoThumbnailListener VideoThumbnailListener;
    final OnKeyValueResultCallbackListener call;
    final String videoPath;
    final String destFrameImgPath;

     FrameImageSubscriber(VideoThumbnailListener VideoThumbnailListener, OnKeyValueResultCallbackListener call, String videoPath, String destFrameImgPath) {
         this.VideoThumbnailListener = VideoThumbnailListener;
         this.call = call;
         this.videoPath = videoPath;
         this.destFrameImgPath = destFrameImgPath;
     }

     @Override
     public void onFinish() {
         // Reports videoPath as the key and the extracted image path as the value.
         call.onCallback(videoPath, destFrameImgPath);
         Logger.i(getClass().getSimpleName() + "FrameImg subscribe onFinish");
     }

     @Override
     public void onProgress(int progress, long progressTime) {
         Logger.i(getClass().getSimpleName() + "FrameImg subscribe onProgress_progress=" + progress + "_progressTime=" + progressTime);
     }

     @Override
     public void onCancel() {
         Logger.i(getClass().getSimpleName() + "FrameImg subscribe onCancel");
     }

     @Override
     public void onError(String message) {
         Logger.i(getClass().getSimpleName() + "FrameImg subscribe onError_msg=" + message);
     }
}
