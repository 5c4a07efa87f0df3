/*
 * Routes upload progress to one of two places, chosen by the activity's uploadCoverSuccess flag
 * when each update runs. It goes either to the cover progress ring and label or to one grid item.
 * Error and finish events do nothing.
 */
package com.evvotia.cheftalk.activity;

import com.evvotia.cheftalk.bean.ImageString;
import com.evvotia.cheftalk.callback.UploadCallbacks;

 class PublishImageProgressCallback implements UploadCallbacks {
    final PublishProductActivity activity;
    final ImageString imageString;

     PublishImageProgressCallback(PublishProductActivity activity, ImageString imageString) {
        this.activity = activity;
        this.imageString = imageString;
    }

     @Override
     public void onProgressUpdate(int percentage) {
         // Posted to the UI thread because both branches touch views.
         activity.runOnUiThread(() -> {
             if (activity.uploadCoverSuccess) {
             activity.loadCircleView1.setProgress(percentage);
             activity.tv_progressValue1.setText(percentage + "%");
         } else {
             imageString.setProgres(percentage);
             // The position is looked up on each update rather than stored, so earlier removals
             // from the list do not shift the redraw onto another item.
             activity.uploadImageAdapter.notifyItemChanged(activity.publishImageStrings.indexOf(imageString));
         }
     });
     }

     @Override
     public void onError() {

     }

     @Override
     public void onFinish() {

     }
}
