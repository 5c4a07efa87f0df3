/*
 * Shows a release-notes screen. Dagger injects the presenter, initView supplies the layout, and
 * initData sets the title and shows the app name with the installed version read from
 * PackageManager. The bound views must come from that layout before initData touches them. The
 * remaining methods satisfy the view contract: showMessage shows a snackbar, launchActivity starts
 * the intent and killMyself finishes the activity.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.di.component.DaggerReleaseNotesComponent;
import com.evvotia.cheftalk.mvp.contract.ReleaseNotesContract;
import com.evvotia.cheftalk.mvp.presenter.ReleaseNotesPresenter;

/**
 * Release notes screen: a title bar and the app name with the installed version. It requests
 * nothing, so the loading callbacks have nothing to show.
 */
public class ReleaseNotesActivity extends BaseActivity<ReleaseNotesPresenter> implements ReleaseNotesContract.View {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.viewToolbarDivider)
    View viewToolbarDivider;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Builds the generated component from the app component and this view, then injects the
     * presenter into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerReleaseNotesComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // This layout must contain titleTv, viewToolbarDivider and tvTitle, or the bindings above
        // have nothing to attach to.
        return R.layout.activity_release_notes;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleTv.setText("版本说明");
        String versionName = null;
        try {
            // Flags 0 asks for no extra package data. On NameNotFoundException versionName stays
            // null and only the name is shown; otherwise a version of 2.3.1 displays as the app
            // name followed by " V2.3.1".
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Without a version name in the manifest only the app name is shown.
        tvTitle.setText(versionName == null ? getString(R.string.app_name)
                : getString(R.string.app_name) + " V" + versionName);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any snackbar is attempted.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
