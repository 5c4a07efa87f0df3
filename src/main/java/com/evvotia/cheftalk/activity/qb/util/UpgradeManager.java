/*
 * Checks the server for a newer app build and, when one exists, shows an upgrade dialog. The
 * dialog downloads the package into the app's external Downloads folder and hands it to the system
 * installer. checkUpdateVersion compares the server's dotted version with a fixed local one, then
 * either calls showUpdateTipDialog or reports clickCancel to the listener. The upgrade button
 * calls downloadAPK, which reuses the stored mUploadVersion and mDialog, shows progress on the
 * button, and on success calls install and finishes the activity. When the install-unknown-apps
 * permission is missing, the listener gets a settings intent instead, so the hosting activity
 * handles that permission round trip.
 */
package com.evvotia.cheftalk.activity.qb.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.util.download.DownloadListener;
import com.evvotia.cheftalk.activity.qb.util.download.DownloadUtil;
import com.evvotia.cheftalk.activity.qb.util.download.InputParameter;
import com.evvotia.cheftalk.bean.UploadVersion;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.ZR;

import java.io.File;
import java.util.Map;

import retrofit2.Call;

@NBSInstrumented
public class UpgradeManager {
    /**
     * Request code passed with the settings intent to haveNoInstallPermission, so the host can
     * match the result it gets back.
     */
    public static int mUpgradeManagerPermissionCode = 8;
    /**
     * Defaults to true and is refreshed only in checkUpdateVersion on Android O and above. The
     * upgrade button reads this cached value.
     */
    private Boolean haveInstallPermission = true;
    private versionUpdateListener mListener;

    private Activity mContext;
    Dialog mDialog = null;
    /**
     * Set by showUpdateTipDialog. downloadAPK returns at once while this is null, so a download
     * only works after a dialog has been shown.
     */
    UploadVersion mUploadVersion = null;

    public interface versionUpdateListener {
        void clickCancel();

        void haveNoInstallPermission(Intent intent, int requestCode);
    }

    public UpgradeManager(Activity c, versionUpdateListener listener) {
        mContext = c;
        mListener = listener;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public void checkUpdateVersion ( ) {
        // Returns early while a dialog is already showing, so repeated checks do not stack dialogs
        // or requests.
        if (mDialog != null && mDialog.isShowing()) return;
        //获取是否有安装未知来源应用的权限，8.0以下默认是有权限。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            haveInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();
        }
        Map params = ZR.getDataMap();
        params.put("type",3);
        APIClient.getInstance().apiInterface.upgradeApk(params).enqueue(new ZCallBack<RespBody<UploadVersion>>() {
            @Override
            public void callBack(RespBody<UploadVersion> mData) {
                if(!fail && null != mData.data) {
                    UploadVersion uploadVersion = mData.data;
                    String version_code = uploadVersion.getVersionStr();//1.2.3
                    String[] split = version_code.split("\\.");
                    String localVersionName = "3.3.21";
                    String[] localSplit = localVersionName.split("\\.");
                    // Versions with a different number of segments are never compared and count as
                    // no update.
                    if(split.length == localSplit.length) {
                        //判断本地版本与服务器版本号大小
                        boolean isNeedUpdate = false;
                        // The first differing segment decides. Against 3.3.21, server 3.4.0 gives
                        // 3=3 then 4>3, so it needs an update; 3.2.99 stops at 2<3 and does not.
                        // Equal versions run to the end with isNeedUpdate still false.
                        for (int i = 0; i < split.length; i++) {
                            if (Integer.parseInt(split[i]) >= Integer.parseInt(localSplit[i])) {
                                if (Integer.parseInt(split[i]) > Integer.parseInt(localSplit[i])) {
                                    isNeedUpdate = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        //服务器版本高，手动设置重新更新
                        if (isNeedUpdate) {
                            showUpdateTipDialog(uploadVersion);
                        }else{
                            // Each outcome without a dialog, including the network failure below,
                            // reports clickCancel so the caller can move on.
                            mListener.clickCancel();
                        }
                    }else{
                        mListener.clickCancel();
                    }
                }else{
                    mListener.clickCancel();
                }

            }

            @Override
            public void onFailure(Call<RespBody<UploadVersion>> call, Throwable t) {
                mListener.clickCancel();
                super.onFailure(call, t);
            }
        });
    }

    private void showUpdateTipDialog(UploadVersion uploadVersion) {
        mUploadVersion = uploadVersion;
        mDialog = new Dialog(mContext, R.style.custom_dialog_style);
        mDialog.setContentView(R.layout.qb_dialog_upgrade_apk);
        mDialog.setCanceledOnTouchOutside(false);
        // Returning true for the back key's release while the dialog shows consumes it, so back
        // never closes the dialog. With outside touches also off, only the buttons can leave it.
        mDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && mDialog.isShowing());
        TextView version = mDialog.findViewById(R.id.version);
        version.setText("version " + uploadVersion.getVersionStr());
        TextView content = mDialog.findViewById(R.id.content);
        content.setText("本次主要更新：\n" + uploadVersion.getDescr());
        Button cancel_bt = mDialog.findViewById(R.id.cancel_bt);
        // A forced update hides the cancel button and its divider, leaving no way to skip.
        if (uploadVersion.getUpdate()) {
            cancel_bt.setVisibility(View.GONE);
            mDialog.findViewById(R.id.divider).setVisibility(View.GONE);
        }
        mDialog.findViewById(R.id.upgrade_bt).setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            // Without permission, the toast asks the user to allow unknown sources and the
            // listener receives a settings intent for this package with
            // mUpgradeManagerPermissionCode. Nothing is downloaded on this path.
            if (!haveInstallPermission) {
                Toast.makeText(mContext, "请打开安装未知来源应用的权限", Toast.LENGTH_SHORT).show();
                Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                mListener.haveNoInstallPermission(intent,mUpgradeManagerPermissionCode);
            } else {
                downloadAPK();
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        cancel_bt.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            mDialog.dismiss();
            mListener.clickCancel();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The dialog is shown only while the activity is not finishing.
        if (mContext != null && !mContext.isFinishing()) {
            mDialog.show();
        }
    }

    public void downloadAPK(){
        if (mUploadVersion == null) {
            return;
        }
        // Cancel is hidden and the click listener cleared, so the user can neither leave nor start
        // a second download. The button label becomes the progress display.
        if (mDialog != null) {
            mDialog.findViewById(R.id.divider).setVisibility(View.GONE);
            mDialog.findViewById(R.id.cancel_bt).setVisibility(View.GONE);
            TextView upgrade_bt = mDialog.findViewById(R.id.upgrade_bt);
            upgrade_bt.setOnClickListener(null);
            upgrade_bt.setText("0%");
        }
        Toast.makeText(mContext, "正在下载....", Toast.LENGTH_LONG).show();
        StringBuilder sb =new StringBuilder();
        // This path must match the one getUri rebuilds, or install would point at a missing file.
        sb.append(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString())
            .append("/")
            .append("ufs")
            .append(".apk");
        String savePath = sb.toString();
        // The listener touches dialog views, so callbacks are requested on the UI thread.
        InputParameter input = new InputParameter.Builder(
                "http://baidu.com/",
                mUploadVersion.getUploadLink(),
                savePath)
            .setCallbackOnUiThread(true)
            .build();
        DownloadUtil.getInstance().downloadFile(input, new DownloadListener() {
            @Override
            public void onFinish(final File savePath) {
                // Installation is launched from the saved file, then the hosting activity is
                // finished.
                install();
                mContext.finish();
            }

            @Override
            public void onProgress(final int progress, final long currentLength, final long totalLength) {
                Logger.e("quanbin", (String.format("文件文件下载进度：%d%s \n\n已下载:%sKB | 总长:%sKB", progress, "%", currentLength + "", totalLength + "")));
                if (mDialog != null) {
                    Button btn = mDialog.findViewById(R.id.upgrade_bt);
                    btn.setText(progress + "%");
                }
            }

            @Override
            public void onFailed(String errMsg) {
                if (mDialog != null) {
                    Button btn = mDialog.findViewById(R.id.upgrade_bt);
                    btn.setText("下载失败，点击重试");
                    // Retry reruns downloadAPK, which resets the label to 0% and clears this
                    // listener again, so a retry cannot be started twice.
                    btn.setOnClickListener(view -> {
                        NBSActionInstrumentation.onClickEventEnter(view);
                        downloadAPK();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                }
            }
        });
    }

    //安装应用
    public void install() {
        // The package-archive MIME type together with the URI from getUri lets the system
        // installer handle the downloaded file.
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //对目标应用临时授权该Uri所代表的文件
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(getUri(),
                "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }


    //获取文件Uri
    private Uri getUri() {
        File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()+"/"+ "ufs"+ ".apk");
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".FileProvider", file);  //包名 + ".FileProvider"，必须与Manifest中的android:authorities 一样
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }
}
