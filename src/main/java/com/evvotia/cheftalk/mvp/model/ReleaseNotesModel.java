/*
 * Model for a release-notes screen that holds only the injected Gson and Application plus the
 * repository manager passed to BaseModel. It declares no request methods of its own. onDestroy
 * clears both injected fields after the base cleanup.
 */
package com.evvotia.cheftalk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.evvotia.cheftalk.mvp.contract.ReleaseNotesContract;

import javax.inject.Inject;

@ActivityScope
public class ReleaseNotesModel extends BaseModel implements ReleaseNotesContract.Model {

    @Inject
    Gson mGson;

    @Inject
    Application mApplication;

    @Inject
    public ReleaseNotesModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base class releases its own resources before the local fields are set to null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
