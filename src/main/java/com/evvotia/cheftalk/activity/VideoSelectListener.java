/*
 * Handles the video chosen in the picker. It rejects an empty file, shows the picked thumbnail and
 * progress area, and restyles the publish button. It then opens a non-cancellable loading dialog
 * and starts FFmpeg compression into a new cache file. VideoCompressSubscriber takes over from
 * there, updating the dialog text and calling uploadThumbnailImage when done. Cancelling the
 * picker sets the activity's uploadSuccess flag.
 */
package com.evvotia.cheftalk.activity;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.extension.JavaCompressor;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.ZToast;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.util.ArrayList;

 class VideoSelectListener implements OnResultCallbackListener<LocalMedia> {
    final PublishProductActivity activity;

     VideoSelectListener(PublishProductActivity activity) {
        this.activity = activity;
    }



     @Override
     public void onResult(ArrayList<LocalMedia> result) {
         Gson gson = new Gson();
         Logger.i(getClass().getSimpleName() + "_PictureSelector.video_onResult_result:" + gson.toJson(result));
         // Reads index 0, so only the first picked item is used and the result must hold at least
         // one item.
         String mVideoPath = result.get(0).getRealPath();
         File file=new File(mVideoPath);
         // A length of zero, which is also what File.length returns for a missing file, stops here
         // with a toast before any view changes.
         if (file.length() <= 0) {
             ZToast.toast("视频大小为空，请检查视频并重新上传");
             return;
         }
         activity.publishButton.setTextColor(activity.getColor(R.color.color_B4B4B4));
         activity.publishButton.setBackgroundResource(R.drawable.rounded_solid_6dp_bg);
         activity.mThumbnailPath = result.get(0).getVideoThumbnailPath();
         // The disk cache is skipped for the thumbnail, so a later pick with the same path is
         // decoded from the file again.
         Glide.with(activity.serviceImage.getContext())
                 .load(activity.mThumbnailPath)
                 .diskCacheStrategy(DiskCacheStrategy.NONE)
                 .skipMemoryCache(false)
                 .into(activity.serviceImage);
         activity.clVideoLayout.setVisibility(View.VISIBLE);
         activity.coverClickLayout.setVisibility(View.VISIBLE);
         activity.loadCircleView.setVisibility(View.VISIBLE);
         activity.tv_progressValue.setVisibility(View.VISIBLE);
         activity.moreRecyclerView.setVisibility(View.GONE);
         activity.ivPlayIcon.setVisibility(View.GONE);
         // The click listener is removed so the label does not act as a retry button during
         // compression. The ring shown above is hidden again.
         activity.tv_progressValue.setOnClickListener(null);
         activity.tv_progressValue.setText("正在压缩视频");
         activity.loadCircleView.setVisibility(View.GONE);

         View view = activity.getLayoutInflater().inflate(R.layout.loading_dialog, null);
         Dialog dialog = new Dialog(activity, R.style.custom_dialog_style);
         dialog.setContentView(view);
         TextView tvMsg = view.findViewById(R.id.tv_msg);
         tvMsg.setText("正在压缩视频");
         ImageView ivLoading = view.findViewById(R.id.iv_loading);
         Glide.with(Application.APP.get()).asGif().load(R.drawable.loading2).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivLoading);

         WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
         // The dialog is a square with sides of the screen width divided by 2.5. On a screen 1080
         // pixels wide that is 432 by 432.
         int screenWidth = (int) (activity.getResources().getDisplayMetrics().widthPixels / 2.5);
         params.width = screenWidth;
         params.height = screenWidth;
         dialog.getWindow().setAttributes(params);
         dialog.setOwnerActivity(activity);
         // Neither back nor an outside tap dismisses the dialog. Only VideoCompressSubscriber
         // closes it, on finish or on error.
         dialog.setCancelable(false);
         dialog.setCanceledOnTouchOutside(false);
         // show is skipped if the activity is finishing or destroyed, but compression still starts
         // below.
         if (!activity.isFinishing() && !activity.isDestroyed()) {
             dialog.show();
         }



         Logger.i("old video size = " + file.length());
         // The output name comes from the current time in milliseconds, so picks made at different
         // moments write separate files in the cache directory.
         String destVideoPath = activity.getCacheDir().getPath() + File.separator + System.currentTimeMillis() + ".mp4";
         // The subscription is not kept, so nothing here can cancel the run.
         RxFFmpegInvoke.getInstance()
                 .runCommandRxJava(JavaCompressor.Companion.getCommandCompress(file.getPath(), destVideoPath))
                 .subscribe(new VideoCompressSubscriber(this, destVideoPath, dialog, tvMsg));
     }

     @Override
     public void onCancel() {
         // Cancelling the picker only sets uploadSuccess. No view is changed.
         activity.uploadSuccess = true;
     }
}
