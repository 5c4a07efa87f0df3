/*
 * Reacts to taps in the product image grid. Deleting an image removes it from the activity's
 * shared list and recomputes the button state. Retrying a failed image recompresses its file and
 * uploads it again. RetryProgressCallback and RetryUploadCallback then update that same
 * ImageString at the tapped position.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;

import com.evvotia.cheftalk.activity.qb.extension.JavaCompressor;
import com.evvotia.cheftalk.activity.qb.util.FileUtils;
import com.evvotia.cheftalk.adapter.UploadTuImageAdapter;
import com.evvotia.cheftalk.bean.ImageString;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.retrofit.ProgressRequestBody;
import com.evvotia.cheftalk.util.ZToast;

import java.io.File;

import okhttp3.MultipartBody;

 class ImageItemClickListener implements UploadTuImageAdapter.OnItemClickListener {
    final PublishProductActivity activity;

     ImageItemClickListener(PublishProductActivity activity) {
        this.activity = activity;
    }


     @Override
     public void onItemDeleteClick(View view, int position) {
         // Removing an entry shifts every later entry down, so the whole adapter is refreshed
         // rather than a single item.
         activity.publishImageStrings.remove(activity.publishImageStrings.get(position));
         activity.uploadImageAdapter.notifyDataSetChanged();
         activity.checkFlg = false;
         activity.updateLoginButtonStatus();
     }


     @Override
     public void onRetryItem(View view, int position, ImageString imageString) {
         // The item is marked loading and not failed, and redrawn before compression starts, so
         // the retry shows its state at once.
         imageString.setLoading(true);
         imageString.setFail(false);
         activity.uploadImageAdapter.notifyItemChanged(position);
         // The file is rebuilt from the path of the item's stored Uri.
         File file = new File(imageString.getImageUri().getPath());
         JavaCompressor.compress(activity, file, (success, result) -> {
             // On success the compressed file is wrapped in a progress-reporting body and sent as
             // the multipart field named "file".
             if (success) {
                 ProgressRequestBody equestBody = new ProgressRequestBody(result, FileUtils.getMimeType(result), new RetryProgressCallback(this, imageString, position));
                 MultipartBody.Part part = MultipartBody.Part.createFormData("file", result.getName(), equestBody);
                 APIClient.getInstance()
                         .postProductImage(part, new RetryUploadCallback(this, imageString, position));
             } else {
                 // On compression failure the item returns to the failed state. The adapter
                 // refresh is posted to the UI thread because this callback's thread is not
                 // assumed to be it.
                 imageString.setFail(true);
                 imageString.setLoading(false);
                 activity.runOnUiThread(() -> activity.uploadImageAdapter.notifyDataSetChanged());
                 ZToast.toast("压缩失败");
             }
         });

     }


}
