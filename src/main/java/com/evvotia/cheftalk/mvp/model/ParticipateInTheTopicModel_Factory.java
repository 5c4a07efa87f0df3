/*
 * Builds ParticipateInTheTopicModel instances for a Dagger graph. get() first takes a repository
 * manager from its provider and passes it to the constructor. It then fills the Gson and
 * Application fields through the members injector's static setters. The three providers are stored
 * once but read again on every get(), so whether repeated calls share the same Gson or repository
 * manager depends on how those providers are scoped. The static create() and newInstance() let
 * callers build the factory, or a bare model, without an instance of this class.
 */
package com.evvotia.cheftalk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParticipateInTheTopicModel_Factory implements Factory<ParticipateInTheTopicModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ParticipateInTheTopicModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ParticipateInTheTopicModel get() {
    // Constructor injection must come first, because the field setters below need an object to
    // write into.
    ParticipateInTheTopicModel instance = newInstance(repositoryManagerProvider.get());
    // Fields are set in the same order as the members injector's injectMembers: Gson, then
    // Application.
    ParticipateInTheTopicModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ParticipateInTheTopicModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ParticipateInTheTopicModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ParticipateInTheTopicModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only runs the constructor and does not set mGson or mApplication; get() or the members
   * injector fills those.
   */
  public static ParticipateInTheTopicModel newInstance(IRepositoryManager repositoryManager) {
    return new ParticipateInTheTopicModel(repositoryManager);
  }
}
