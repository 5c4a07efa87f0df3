/*
 * Completes a retried grid image upload. On an accepted reply the item gets the returned URL;
 * otherwise it is marked failed. In every case loading ends and the adapter is refreshed.
 */
package com.evvotia.cheftalk.activity;

import com.evvotia.cheftalk.bean.ImageString;
import com.evvotia.cheftalk.resp.base.RespBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

 class RetryUploadCallback implements Callback<RespBody<String>> {
    final ImageItemClickListener ImageItemClickListener;
    final ImageString imageString;
    final int position;


     RetryUploadCallback(ImageItemClickListener ImageItemClickListener, ImageString imageString, int position) {
         this.ImageItemClickListener = ImageItemClickListener;
         this.imageString = imageString;
         this.position = position;
     }

     @Override
     public void onResponse(Call<RespBody<String>> call, Response<RespBody<String>> response) {
         imageString.setLoading(false);
         // Success needs HTTP 200, a non-null body and a body code of 200. Anything else, such as
         // HTTP 500 or a body code of 500, marks the item failed.
         if (response.code() == 200 && response.body() != null && response.body().code == 200) {
             imageString.setImageUrl(response.body().data);
             // Only the retried slot is redrawn on success, while the failure paths refresh the
             // whole list through runOnUiThread.
             ImageItemClickListener.activity.uploadImageAdapter.notifyItemChanged(position);
         } else {
             imageString.setFail(true);
             ImageItemClickListener.activity.runOnUiThread(() -> ImageItemClickListener.activity.uploadImageAdapter.notifyDataSetChanged());
         }
     }

     @Override
     public void onFailure(Call<RespBody<String>> call, Throwable t) {
         // A transport failure sets fail and clears loading, so the item shows as failed again and
         // can be tapped for another retry.
         imageString.setFail(true);
         imageString.setLoading(false);
         ImageItemClickListener.activity.runOnUiThread(() -> ImageItemClickListener.activity.uploadImageAdapter.notifyDataSetChanged());
     }
}
