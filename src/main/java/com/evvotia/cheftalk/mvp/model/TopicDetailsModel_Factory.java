/*
 * Builds TopicDetailsModel instances for a Dagger graph. get() constructs the model with a
 * repository manager from its provider, then sets Gson and Application through
 * TopicDetailsModel_MembersInjector's static setters. Every get() reads all three providers again,
 * so whether instances share these objects depends on how the providers are scoped. create() and
 * newInstance() are static shortcuts for building the factory or an uninjected model.
 */
package com.evvotia.cheftalk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicDetailsModel_Factory implements Factory<TopicDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TopicDetailsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TopicDetailsModel get() {
    // The instance must exist before its fields can be written, so the constructor runs first.
    TopicDetailsModel instance = newInstance(repositoryManagerProvider.get());
    // Gson, then Application, matching the order in the members injector's injectMembers.
    TopicDetailsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TopicDetailsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TopicDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TopicDetailsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Does not set mGson or mApplication; get() performs that step.
   */
  public static TopicDetailsModel newInstance(IRepositoryManager repositoryManager) {
    return new TopicDetailsModel(repositoryManager);
  }
}
