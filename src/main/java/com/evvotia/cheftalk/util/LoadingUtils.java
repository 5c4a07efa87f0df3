/*
 * Shows one app-wide loading dialog with an animated GIF and hides it again. Both methods share
 * the static mProgressDialog field. showLoading dismisses a dialog that is still showing, builds a
 * new one owned by the given activity and stores it in that field. closeProgressDialog later
 * dismisses whatever that field holds.
 */
package com.evvotia.cheftalk.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.Application;

public class LoadingUtils {
    /**
     * The one dialog both methods act on. Each showLoading call replaces it, and it keeps its
     * owner activity as context until the next call.
     */
    private static Dialog mProgressDialog;

    public static void showLoading(Activity mContext){
        // Only a dialog still on screen is dismissed; one that is no longer showing is simply
        // overwritten.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        // With a null activity no new dialog is made, so nothing is left to close afterwards.
        if(mContext == null)return;
        View content = mContext.getLayoutInflater().inflate(R.layout.loading_dialog, null);
        mProgressDialog = new Dialog(mContext,R.style.custom_dialog_style);//创建自定义样式dialog
        mProgressDialog.setContentView(content);
        TextView msgTv = content.findViewById(R.id.tv_msg);
        msgTv.setText("正在加载中");
        ImageView iv_loading = content.findViewById(R.id.iv_loading);
        Glide.with(Application.APP.get())
                .asGif()
                .load(R.drawable.loading2)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(iv_loading);
        WindowManager.LayoutParams dialogParams
                = mProgressDialog.getWindow().getAttributes();//获取对话框当前的参数值
        // Width and height both derive from screen width, giving a square, e.g. a 1080 px wide
        // screen gives 1080 / 2.5 = 432 px per side.
        dialogParams.width= (int) (mContext.getResources().getDisplayMetrics().widthPixels/2.5);
        dialogParams.height= (int) (mContext.getResources().getDisplayMetrics().widthPixels/2.5);
        mProgressDialog.getWindow().setAttributes(dialogParams);
        mProgressDialog.setOwnerActivity(mContext);
        mProgressDialog.setCanceledOnTouchOutside(false);
        Activity activity = mProgressDialog.getOwnerActivity();
        // Showing a window on a finishing or destroyed activity can throw a bad-token error, so
        // the dialog is then built but stays hidden.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            mProgressDialog.show();
        }
    }

    public static void closeProgressDialog() {
        if (mProgressDialog == null) {
            return;
        }
        Activity activity = mProgressDialog.getOwnerActivity();
        // The field is not cleared after dismissing, so repeated calls dismiss the same dialog
        // again, and nothing happens once its activity is finishing.
        if (activity != null && !activity.isFinishing()) {
            mProgressDialog.dismiss();
        }
    }
}
