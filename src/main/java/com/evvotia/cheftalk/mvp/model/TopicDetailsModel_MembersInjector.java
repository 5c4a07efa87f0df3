/*
 * Sets the package-visible mGson and mApplication fields of an existing TopicDetailsModel.
 * injectMembers fetches both values from the providers it stores. The static setters take values
 * that are already resolved, and TopicDetailsModel_Factory.get() uses them to finish a newly
 * constructed model.
 */
package com.evvotia.cheftalk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicDetailsModel_MembersInjector implements MembersInjector<TopicDetailsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TopicDetailsModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TopicDetailsModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TopicDetailsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TopicDetailsModel instance) {
    // Each call re-queries the providers, so a second injection can swap in different objects when
    // the providers are unscoped.
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMGson(TopicDetailsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      TopicDetailsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
