/*
 * Fills the Gson and Application fields of an existing JoinCircleModel from two providers. Its
 * static setters write the package-private fields directly, which ties it to the model's package.
 */
package com.evvotia.cheftalk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinCircleModel_MembersInjector implements MembersInjector<JoinCircleModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public JoinCircleModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<JoinCircleModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new JoinCircleModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gets a value from each provider on every call and overwrites the fields.
   */
  @Override
  public void injectMembers(JoinCircleModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * JoinCircleModel_Factory.get calls this after construction.
   */
  public static void injectMGson(JoinCircleModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(JoinCircleModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
