/*
 * Handles the server reply for an upload that is either the cover or one grid image. Which one is
 * decided by the activity's uploadCoverSuccess flag at the time of the reply. Cover replies set
 * videoImageUser and the first progress ring. Image replies store the returned value on
 * imageString or mark it failed, and the grid adapter is then refreshed.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;

import com.evvotia.cheftalk.bean.ImageString;
import com.evvotia.cheftalk.resp.base.RespBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

 class ImageUploadCallback implements Callback<RespBody<String>> {
    final PublishProductActivity activity;
    final ImageString imageString;

     ImageUploadCallback(PublishProductActivity activity, ImageString imageString) {
        this.activity = activity;
        this.imageString = imageString;
    }


     @Override
     public void onResponse(Call<RespBody<String>> call, Response<RespBody<String>> response) {
         // On every response, loading ends and the cover progress views are reset, whichever
         // upload this was.
         imageString.setLoading(false);
         activity.isFailCover = false;
         activity.tv_progressValue1.setText("");
         activity.loadCircleView1.setVisibility(View.GONE);
         // This is the same success test as the other upload callbacks: HTTP 200, a non-null body
         // and a body code of 200.
         if (response.code() == 200 && response.body() != null && response.body().code == 200) {
             // When uploadCoverSuccess is true the reply is treated as the cover's. The flag is
             // then cleared, so later replies take the image branch.
             if (activity.uploadCoverSuccess) {
                 activity.uploadCoverSuccess = false;
                 activity.coverImage.setForeground(null);
                 activity.coverPath = null;
                 activity.videoImageUser = response.body().data;
             } else {
                 imageString.setImageUrl(response.body().data);
                 // The shared list is passed back to the adapter so the item's new URL is picked
                 // up.
                 activity.uploadImageAdapter.setData(activity.publishImageStrings);
             }
             // Runs after either success branch, so the button state sees the stored value.
             activity.updateLoginButtonStatus();
         } else {
             if (activity.uploadCoverSuccess) {
                 activity.isFailCover = true;
                 activity.tv_progressValue1.setText("上传失败\n点击重新上传");
                 activity.loadCircleView1.setVisibility(View.GONE);
             } else {
                 imageString.setFail(true);
                 activity.runOnUiThread(() -> activity.uploadImageAdapter.notifyDataSetChanged());
             }
         }
     }

     @Override
     public void onFailure(Call<RespBody<String>> call, Throwable t) {
         // On a transport failure the flag still picks the target. Only the image branch clears
         // the item's loading state here.
         if (activity.uploadCoverSuccess) {
             activity.isFailCover = true;
             activity.tv_progressValue1.setText("上传失败\n点击重新上传");
             activity.loadCircleView1.setVisibility(View.GONE);
         } else {
             imageString.setFail(true);
             imageString.setLoading(false);
             activity.runOnUiThread(() -> activity.uploadImageAdapter.notifyDataSetChanged());
         }
     }
}
