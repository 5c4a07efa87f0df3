/*
 * Fills the package-visible mGson and mApplication fields of a PostDetailsModel that already
 * exists. injectMembers pulls fresh values from the two stored providers. The static setters take
 * values that are already resolved, and PostDetailsModel_Factory.get() calls them to finish a
 * newly constructed model.
 */
package com.evvotia.cheftalk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostDetailsModel_MembersInjector implements MembersInjector<PostDetailsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PostDetailsModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PostDetailsModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PostDetailsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PostDetailsModel instance) {
    // Both providers are queried on each call, so a repeated injection may assign different
    // objects when the providers are unscoped.
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMGson(PostDetailsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      PostDetailsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
