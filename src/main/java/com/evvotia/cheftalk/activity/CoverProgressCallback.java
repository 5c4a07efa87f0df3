/*
 * Mirrors cover-image upload progress onto the activity's first progress ring and its percentage
 * label. Error and finish events are ignored, and CoverUploadCallback resets these views once the
 * reply arrives.
 */
package com.evvotia.cheftalk.activity;

import com.evvotia.cheftalk.callback.UploadCallbacks;

 class CoverProgressCallback implements UploadCallbacks {
    final PublishProductActivity activity;

     CoverProgressCallback(PublishProductActivity activity) {
        this.activity = activity;
    }

     @Override
     public void onProgressUpdate(int percentage) {
         // View changes are posted to the UI thread because the reporting thread is not assumed to
         // be it. A value of 42 sets the ring to 42 and the label to "42%".
         activity.runOnUiThread(() -> {
             activity.loadCircleView1.setProgress(percentage);
             activity.tv_progressValue1.setText(percentage + "%");
         });
     }

     @Override
     public void onError() {

     }

     @Override
     public void onFinish() {

     }
}
