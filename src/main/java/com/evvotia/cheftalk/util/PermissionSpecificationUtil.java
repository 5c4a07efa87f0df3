/*
 * Shows a dialog over the current activity explaining why a permission group is needed, and
 * reports the user's choice through PermissionCallback. The complete button reports true and the
 * close button reports false. The given array picks which of up to three title and content rows
 * get text. Any exception while building or showing the dialog is printed and swallowed, and the
 * callback is then never called.
 */
package com.evvotia.cheftalk.util;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.ZActivityManager;

import java.util.Arrays;

@NBSInstrumented
public class PermissionSpecificationUtil {
    public static void showpop(String[] permission, PermissionCallback permissionCallback) {
        try {
            // Any failure here, including from getting the current activity, is caught below and
            // skips the callback entirely.
            Dialog mProgressDialog = new Dialog(ZActivityManager.getInstance().getCurrentActivity(),R.style.custom_dialog_style);//创建自定义样式dialog
            mProgressDialog.setContentView(R.layout.dialog_permission_specification);
            mProgressDialog.setCanceledOnTouchOutside(false);
            // A transparent window background lets only the layout's own drawing show around the
            // content.
            mProgressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mProgressDialog.findViewById(R.id.tv_complete).setOnClickListener(v -> {
                // Dismiss and the callback run between the monitoring enter and exit calls, and
                // click tracking is recorded last.
                NBSActionInstrumentation.onClickEventEnter(v);
                mProgressDialog.dismiss();
                permissionCallback.onCallback(true);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mProgressDialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                mProgressDialog.dismiss();
                permissionCallback.onCallback(false);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            TextView title1 = mProgressDialog.findViewById(R.id.tv_title1);
            TextView title2 = mProgressDialog.findViewById(R.id.tv_title2);
            TextView title3 = mProgressDialog.findViewById(R.id.tv_title3);
            TextView content1 = mProgressDialog.findViewById(R.id.tv_content1);
            TextView content2 = mProgressDialog.findViewById(R.id.tv_content2);
            TextView content3 = mProgressDialog.findViewById(R.id.tv_content3);
            // The reference is compared first, then the content, so a copied array with the same
            // permissions in the same order also matches. An unknown array matches no branch and
            // leaves the rows as the layout defines them.
            if (permission == CONST.permissionVideo || Arrays.equals(permission, CONST.permissionVideo)){
                title1.setText("照相机权限");
                content1.setText("获取相册权限用于发布图片、及录制视频使用");
                title2.setText("麦克风权限");
                content2.setText("获取麦克风权限用于视频录制及编辑");
                title3.setText("存储权限");
                content3.setText("获取存储权限用于保存，编辑，分享图片及视频时使用");
                // Visibility is only ever set to VISIBLE, so single-row groups leave rows 2 and 3
                // in their layout state.
                title2.setVisibility(View.VISIBLE);
                content2.setVisibility(View.VISIBLE);
                title3.setVisibility(View.VISIBLE);
                content3.setVisibility(View.VISIBLE);
            }else if (permission == CONST.permissionStorage || Arrays.equals(permission, CONST.permissionStorage)){
                title1.setText("存储权限");
                content1.setText("获取存储权限用于保存，编辑，分享图片及视频时使用");
            }else if (permission == CONST.permissionPicture || Arrays.equals(permission, CONST.permissionPicture)){
                title1.setText("照相机权限");
                content1.setText("获取相册权限用于发布图片、及录制视频使用");
                title2.setText("存储权限");
                content2.setText("获取存储权限用于保存，编辑，分享图片及视频时使用");
                title2.setVisibility(View.VISIBLE);
                content2.setVisibility(View.VISIBLE);
            }else if (permission == CONST.permissionLocation || Arrays.equals(permission, CONST.permissionLocation)){
                title1.setText("获取定位权限");
                content1.setText("获取定位权限用于分析及内容的推荐");
            }
            // The dialog is not cancelable by an outside touch, so one of the two buttons is how
            // the callback gets reached.
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public interface PermissionCallback{
        void onCallback(boolean agree);
    }
}
