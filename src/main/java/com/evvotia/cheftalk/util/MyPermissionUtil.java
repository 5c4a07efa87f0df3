/*
 * Gates runtime permissions behind an explanation dialog. Each entry point first checks the whole
 * group with PermissionUtils.checkPermissionsGroup and returns true at once when everything is
 * granted. Otherwise it shows PermissionSpecificationUtil.showpop and returns false right away, so
 * the caller must wait for the result callback rather than act on the return value. Only an
 * agreeing answer leads to the system request, made through the activity or the fragment depending
 * on the overload.
 */
package com.evvotia.cheftalk.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Runtime permission checks. When a permission is missing, the explanation dialog
 * (PermissionSpecificationUtil) comes first; if the user agrees there, the system request is
 * made with the caller's request code, and its result arrives in the activity's
 * onRequestPermissionsResult (PermissionBaseActivity calls onStorage/onPicture/onVideo/onLocation
 * by code).
 */
public class MyPermissionUtil {

    /**
     * Eagerly created single shared instance; the class holds no state, so every caller can use
     * the same one.
     */
    private static final MyPermissionUtil INSTANCE = new MyPermissionUtil();

    public static MyPermissionUtil getPermissionUtil() {
        return INSTANCE;
    }

    /**
     * True when all the permissions are granted already; otherwise false, and the request starts
     * as described above.
     */
    public boolean judgePermission(Activity activity, int requestCode, String... permissions) {
        // Delegates with a null callback, so the dialog's answer only matters through the request
        // it triggers.
        return judgePermissionCallBack(activity, requestCode, null, permissions);
    }

    /**
     * The same for a fragment: the system request goes through the fragment, so the result arrives
     * in the fragment's own onRequestPermissionsResult.
     */
    public boolean judgePermission(final Fragment fragment, final int requestCode, final String... permissions) {
        // A detached fragment has no activity to check against, so nothing is requested and false
        // is returned.
        if (fragment.getActivity() == null) {
            return false;
        }
        if (PermissionUtils.checkPermissionsGroup(fragment.getActivity(), permissions)) {
            return true;
        }
        PermissionSpecificationUtil.showpop(permissions, agree -> {
            if (agree) {
                // Declining in the dialog requests nothing, so onRequestPermissionsResult never
                // fires for that request code.
                fragment.requestPermissions(permissions, requestCode);
            }
        });
        return false;
    }

    /**
     * Like judgePermission; callback (may be null) also learns whether the user agreed in the
     * explanation dialog.
     */
    public boolean judgePermissionCallBack(final Activity activity, final int requestCode,
                                           final PermissionSpecificationUtil.PermissionCallback callback,
                                           final String... permissions) {
        if (activity == null) {
            return false;
        }
        if (PermissionUtils.checkPermissionsGroup(activity, permissions)) {
            return true;
        }
        PermissionSpecificationUtil.showpop(permissions, agree -> {
            if (agree) {
                PermissionUtils.requestPermissions(activity, permissions, requestCode);
            }
            if (callback != null) {
                callback.onCallback(agree);
            }
        });
        return false;
    }
}
