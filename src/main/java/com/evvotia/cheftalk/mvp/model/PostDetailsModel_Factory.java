/*
 * Builds PostDetailsModel instances for a Dagger graph. get() constructs the model with a
 * repository manager taken from its provider, then sets the Gson and Application fields through
 * PostDetailsModel_MembersInjector's static setters. Each get() reads all three providers again,
 * so the scoping of those providers decides whether objects are shared between instances. create()
 * wraps the providers in a new factory, and newInstance() builds a model without field injection.
 */
package com.evvotia.cheftalk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostDetailsModel_Factory implements Factory<PostDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PostDetailsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PostDetailsModel get() {
    // The model must exist before its fields can be injected, so construction comes first.
    PostDetailsModel instance = newInstance(repositoryManagerProvider.get());
    // Gson is set before Application, matching the order used by the members injector.
    PostDetailsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PostDetailsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PostDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PostDetailsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose mGson and mApplication have not been set here; get() does that
   * afterward.
   */
  public static PostDetailsModel newInstance(IRepositoryManager repositoryManager) {
    return new PostDetailsModel(repositoryManager);
  }
}
