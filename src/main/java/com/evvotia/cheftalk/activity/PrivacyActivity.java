/*
 * Lists four permission groups as rows and shows, for each, whether the app currently holds it.
 * onCreate inflates one row per index of the parallel arrays and keeps each row's status TextView
 * in stateViews. onResume runs after onCreate and again on every return, and rewrites those status
 * texts from live permission checks. Tapping any row logs an analytics event carrying the row's
 * name and opens the app's page in the system settings.
 */
package com.evvotia.cheftalk.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.Application;

/**
 * Privacy settings (SettingActivity's 隐私 entry): the system permissions the app asks for, each
 * with what it is used for and whether it is granted now. A row opens the app's page in the
 * system settings, where the permission is switched; the states are read again on return.
 */
public class PrivacyActivity extends ZBaseActivity {

    /**
     * NAMES, USES and PERMISSIONS are read at the same index for one row, so they must keep the
     * same length and order.
     */
    private static final String[] NAMES = {"存储权限", "相机权限", "位置权限", "麦克风权限"};
    private static final String[] USES = {
            "用于保存和上传图片、视频",
            "用于拍摄照片，发布作品",
            "用于推荐附近的内容，填写地址",
            "用于录制视频"};
    private static final String[][] PERMISSIONS = {
            CONST.permissionStorage,
            CONST.permissionPicture,
            CONST.permissionLocation,
            CONST.permissionVideo};

    /**
     * Sized from NAMES but indexed by PERMISSIONS in onResume, which is another reason the arrays
     * must stay the same length.
     */
    private final TextView[] stateViews = new TextView[NAMES.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        category = "PersonalCenter_Privacy_ChefApp_900074";
        ((TextView) findViewById(R.id.title_tv)).setText("隐私");
        findViewById(R.id.back).setOnClickListener(this::onClickBack);
        LinearLayout container = findViewById(R.id.container);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < NAMES.length; i++) {
            View row = inflater.inflate(R.layout.item_privacy_permission, container, false);
            ((TextView) row.findViewById(R.id.title_tv)).setText(NAMES[i]);
            ((TextView) row.findViewById(R.id.desc_tv)).setText(USES[i]);
            stateViews[i] = row.findViewById(R.id.status_tv);
            // The loop counter is not effectively final, so the row's name is copied for the click
            // lambda.
            final String name = NAMES[i];
            row.setOnClickListener(v -> {
                Application.APP.get().sentEvent(category, "Click", "A::隐私设置_B::_C::_D::_E::_F::_G::" + name);
                openAppSettings();
            });
            container.addView(row);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (int i = 0; i < PERMISSIONS.length; i++) {
            stateViews[i].setText(isGranted(PERMISSIONS[i]) ? "已开启" : "去设置");
        }
    }

    /**
     * A group counts as granted only when every permission in it is.
     */
    private boolean isGranted(String[] permissions) {
        // An empty group never enters the loop and counts as granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        // If no activity on the device handles the settings intent, startActivity throws; the
        // exception is printed and the tap simply does nothing.
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
