/*
 * Follows the FFmpeg compression of a picked video into destVideoPath and shows the percentage in
 * the loading dialog. On finish, the compressed file becomes the activity's video path, the dialog
 * closes and the thumbnail upload starts. On error, the dialog closes and nothing else changes.
 * Cancel is only logged.
 */
package com.evvotia.cheftalk.activity;

import android.app.Dialog;
import android.widget.TextView;

import com.evvotia.cheftalk.util.Logger;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;

 class VideoCompressSubscriber extends RxFFmpegSubscriber {
    final VideoSelectListener VideoSelectListener;
    final String destVideoPath;
    final Dialog dialog;
    final TextView tvMsg;

     VideoCompressSubscriber(VideoSelectListener VideoSelectListener, String destVideoPath, Dialog dialog, TextView tvMsg) {
         this.VideoSelectListener = VideoSelectListener;
         this.destVideoPath = destVideoPath;
         this.dialog = dialog;
         this.tvMsg = tvMsg;
     }

     @Override
     public void onFinish() {
         // mVideoPath is set before uploadThumbnailImage is called, so the activity holds the
         // compressed path when that step begins.
         VideoSelectListener.activity.mVideoPath = destVideoPath;
         // The dialog and the label are null-checked because they arrive as constructor arguments.
         if (dialog != null) {
             dialog.dismiss();
         }
         VideoSelectListener.activity.uploadThumbnailImage();
         Logger.i("video subscribe onFinish _old video size = " + new File(destVideoPath).length());
     }

     @Override
     public void onProgress(int progress, long progressTime) {
         Logger.i(getClass().getSimpleName() + "video subscribe onProgress_progress=" + progress + "_progressTime=" + progressTime);
         // Negative progress values are skipped, so the label never shows a negative percentage. A
         // value of 37 shows as the prefix followed by "37%".
         if (tvMsg != null && progress >= 0) {
             tvMsg.setText("正在压缩视频 " + progress + "%");
         }
     }

     @Override
     public void onCancel() {
         Logger.i(getClass().getSimpleName() + "Video subscribe onCancel");
     }

     @Override
     public void onError(String message) {
         Logger.i(getClass().getSimpleName() + "Video subscribe onError_msg=" + message);
         // On error the dialog is closed, so it is not left on screen, but mVideoPath is not set.
         if (dialog != null) {
             dialog.dismiss();
         }
     }
}
