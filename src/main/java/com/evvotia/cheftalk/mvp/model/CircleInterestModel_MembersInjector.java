/*
 * Fills the Gson and Application fields of an existing CircleInterestModel from two providers. The
 * static setters write the fields directly, which works because those fields are package-private
 * and this class shares their package.
 */
package com.evvotia.cheftalk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleInterestModel_MembersInjector implements MembersInjector<CircleInterestModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CircleInterestModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CircleInterestModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CircleInterestModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Pulls a value from each provider on every call and overwrites whatever the fields held before.
   */
  @Override
  public void injectMembers(CircleInterestModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Also called by CircleInterestModel_Factory.get right after construction.
   */
  public static void injectMGson(CircleInterestModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CircleInterestModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
