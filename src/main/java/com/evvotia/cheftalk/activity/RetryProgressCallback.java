/*
 * Shows retry upload progress on one grid item. It writes the percentage to its ImageString and
 * redraws the position captured when the retry began. Errors are ignored and finish is only
 * logged.
 */
package com.evvotia.cheftalk.activity;

import android.util.Log;

import com.evvotia.cheftalk.bean.ImageString;
import com.evvotia.cheftalk.callback.UploadCallbacks;

 class RetryProgressCallback implements UploadCallbacks {
    final ImageItemClickListener ImageItemClickListener;
    final ImageString imageString;
    final int position;

     RetryProgressCallback(ImageItemClickListener ImageItemClickListener, ImageString imageString, int position) {
         this.ImageItemClickListener = ImageItemClickListener;
         this.imageString = imageString;
         this.position = position;
     }

     @Override
     public void onProgressUpdate(int percentage) {
         // Posted to the UI thread because adapter notifications touch views. position is the
         // value captured when the retry started and is not looked up again.
         ImageItemClickListener.activity.runOnUiThread(() -> {
             imageString.setProgres(percentage);
             ImageItemClickListener.activity.uploadImageAdapter.notifyItemChanged(position);
         });
     }

     @Override
     public void onError() {

     }

     @Override
     public void onFinish() {
         Log.e("quanbin", "onfinish");
     }
}
