/*
 * Handles the server reply to a cover-image upload. On success it stores the returned value in the
 * activity's videoImageUser and recomputes the publish button. Otherwise it turns the cover
 * progress label into the retry prompt.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;

import com.evvotia.cheftalk.resp.base.RespBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

 class CoverUploadCallback implements Callback<RespBody<String>> {
    final PublishProductActivity activity;

     CoverUploadCallback(PublishProductActivity activity) {
        this.activity = activity;
    }

     @Override
     public void onResponse(Call<RespBody<String>> call, Response<RespBody<String>> response) {
         // The progress views are cleared before the outcome is checked. isFailCover is reset here
         // and set again on either failure path.
         activity.isFailCover = false;
         activity.tv_progressValue1.setText("");
         activity.loadCircleView1.setVisibility(View.GONE);
         // Success needs HTTP 200, a parsed body and an application-level code of 200. A 200
         // response whose body code is 500 falls to the failure branch.
         if (response.code() == 200 && response.body() != null && response.body().code == 200) {
             activity.uploadCoverSuccess = false;
             activity.coverImage.setForeground(null);
             // coverPath and videoImageUser are updated before updateLoginButtonStatus runs, so
             // that call sees the new values.
             activity.coverPath = null;
             activity.videoImageUser = response.body().data;
             activity.updateLoginButtonStatus();
         } else {
             activity.isFailCover = true;
             activity.tv_progressValue1.setText("上传失败\n点击重新上传");
             activity.loadCircleView1.setVisibility(View.GONE);
         }
     }

     @Override
     public void onFailure(Call<RespBody<String>> call, Throwable t) {
         // A transport or parse failure leaves the views in the same retry state as a rejected
         // reply.
         activity.isFailCover = true;
         activity.tv_progressValue1.setText("上传失败\n点击重新上传");
         activity.loadCircleView1.setVisibility(View.GONE);
     }
}
