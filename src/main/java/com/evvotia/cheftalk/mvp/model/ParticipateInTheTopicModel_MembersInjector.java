/*
 * Writes Gson and Application into the package-visible fields of an existing
 * ParticipateInTheTopicModel. injectMembers draws both values from the stored providers each time
 * it is called. The static injectMGson and injectMApplication take values that are already
 * resolved. The matching factory's get() uses those static setters to finish a freshly constructed
 * model without creating an injector.
 */
package com.evvotia.cheftalk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParticipateInTheTopicModel_MembersInjector implements MembersInjector<ParticipateInTheTopicModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ParticipateInTheTopicModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ParticipateInTheTopicModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ParticipateInTheTopicModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ParticipateInTheTopicModel instance) {
    // The providers are asked again on each call, so injecting the same instance twice can replace
    // its objects if the providers are unscoped.
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMGson(ParticipateInTheTopicModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      ParticipateInTheTopicModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
