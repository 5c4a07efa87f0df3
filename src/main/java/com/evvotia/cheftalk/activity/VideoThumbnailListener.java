/*
 * Supplies video thumbnails to the picker by running FFmpeg to extract each video's first frame
 * into a new JPEG in the cache directory. FrameImageSubscriber reports the paths back through call
 * only when FFmpeg finishes.
 */
package com.evvotia.cheftalk.activity;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnVideoThumbnailEventListener;
import com.evvotia.cheftalk.activity.qb.extension.JavaCompressor;
import com.evvotia.cheftalk.util.Logger;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;

 class VideoThumbnailListener implements OnVideoThumbnailEventListener {
    final PublishProductActivity activity;

     VideoThumbnailListener(PublishProductActivity activity) {
        this.activity = activity;
    }

     @Override
     public void onVideoThumbnail(Context context, String videoPath, OnKeyValueResultCallbackListener call) {
         // With no callback to report to, no extraction is started.
         if (call != null) {
             // The media entry is built from videoPath to get the real file path for FFmpeg. call
             // still receives the original videoPath as its key.
             LocalMedia media = LocalMedia.generateLocalMedia(activity, videoPath);
             Logger.i(activity.getClass().getSimpleName() + "onVideoThumbnail_videoPath=" + media.getRealPath());
             // The name is the current millisecond time with a .jpg suffix, placed in the
             // activity's cache directory.
             String destFrameImgPath = activity.getCacheDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg";
             RxFFmpegInvoke.getInstance()
                     .runCommandRxJava(JavaCompressor.Companion.getCommandFirstFrame(media.getRealPath(), destFrameImgPath))
                     .subscribe(new FrameImageSubscriber(this, call, videoPath, destFrameImgPath));
         }
     }
}
