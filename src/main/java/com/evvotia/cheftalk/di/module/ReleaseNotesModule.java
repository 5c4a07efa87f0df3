/*
 * Dagger module that binds ReleaseNotesContract.Model to ReleaseNotesModel, so injecting the
 * contract interface yields that model.
 */
package com.evvotia.cheftalk.di.module;

import com.evvotia.cheftalk.mvp.contract.ReleaseNotesContract;
import com.evvotia.cheftalk.mvp.model.ReleaseNotesModel;

import dagger.Binds;

@dagger.Module
public abstract class ReleaseNotesModule {

    @Binds
    abstract ReleaseNotesContract.Model bindReleaseNotesModel(ReleaseNotesModel model);
}
