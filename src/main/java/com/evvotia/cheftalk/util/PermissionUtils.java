/*
 * Checks and requests Android runtime permissions in groups. checkPermissionsGroup needs every
 * listed permission granted and treats all as granted below API 23. requestPermissions asks the
 * system only when that check fails, and the result arrives through the activity's
 * permission-result callback. checkXiaomi reads app-op modes instead of permission grants.
 */
package com.evvotia.cheftalk.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    private static final String TAG = PermissionUtils.class.getName();

    /**
     * 应用所需的权限集
     * 只有6.0以上的系统需要在运行时动态请求
     */
    public static final String[] PERMISSION_MANIFEST = {
            Manifest.permission.CAMERA,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE

    };
    public static final String[] PERMISSION_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * PERMISSION_CAMERA combines camera, audio and both storage permissions for capture flows.
     */
    public static final String[] PERMISSION_CAMERA = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 检测当前应用程序的权限集
     *
     * @param permissions 目标Activity的权限集
     */
    public static boolean checkPermissionsGroup(Context context, String[] permissions) {
        // Stops at the first missing permission; an empty array returns true.
        for (String permission : permissions) {
            if (!checkPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检测当前权限是否授权
     */
    private static boolean checkPermission(Context context, String permission) {

        /**
         * 6.0 才用动态权限
         */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {   //lower 6.0

            // Before API 23 permissions are granted at install time, so every check passes.
            return true;
        }

        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        return true;
    }




    /**
     * 申请当前应用程序的权限集
     *
     * @param requestCode 请求码
     */
    public static void requestPermissions(Activity activity, String[] permissions, int
            requestCode) {
        // When all are already granted nothing is requested and no result callback follows, so
        // callers must handle that case themselves.
        if (checkPermissionsGroup(activity, permissions)) {
            // 权限已同意时不再次申请

        } else {

            // The whole array is passed, including permissions already granted.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    /**
     * 检测android 当前应用程序 小米的权限集
     *
     * @param context, opstrArrays: AppOpsManager.OPSTR_CAMERA,AppOpsManager.OPSTR_RECORD_AUDIO..
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean checkXiaomi(Context context, String[] opstrArrays) {
        AppOpsManager ops = (AppOpsManager) context.getSystemService
                (Context.APP_OPS_SERVICE);
        String PackageName = context.getPackageName();
        for (String opstr : opstrArrays) {
            // Outside an incoming binder call, Binder.getCallingUid returns this process's own
            // uid.
            int result = ops.checkOp(opstr, Binder.getCallingUid(), PackageName);   //检测是否已授权
            // Only MODE_IGNORED counts as denied; other modes pass. An empty array returns true.
            if (result == AppOpsManager.MODE_IGNORED) {

                return false;
            }
        }
        return true;
    }
}
