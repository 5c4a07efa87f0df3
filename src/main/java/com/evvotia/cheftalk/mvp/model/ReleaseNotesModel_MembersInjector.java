/*
 * Assigns Gson and Application to the package-visible fields of an existing ReleaseNotesModel.
 * injectMembers resolves both values from its stored providers at call time. The static
 * injectMGson and injectMApplication accept values that are already resolved;
 * ReleaseNotesModel_Factory.get() uses them after constructing the model.
 */
package com.evvotia.cheftalk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReleaseNotesModel_MembersInjector implements MembersInjector<ReleaseNotesModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ReleaseNotesModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ReleaseNotesModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ReleaseNotesModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ReleaseNotesModel instance) {
    // Providers are read on each call, so injecting again may replace the objects if the providers
    // are unscoped.
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMGson(ReleaseNotesModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      ReleaseNotesModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
