/*
 * Provider wiring for JoinCircleModel: get builds the model through its constructor with the
 * repository manager, then injects the Gson and Application fields via
 * JoinCircleModel_MembersInjector.
 */
package com.evvotia.cheftalk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinCircleModel_Factory implements Factory<JoinCircleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public JoinCircleModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Construction precedes field injection because the setters need an instance; each call yields a
   * new model and queries each provider once.
   */
  @Override
  public JoinCircleModel get() {
    JoinCircleModel instance = newInstance(repositoryManagerProvider.get());
    JoinCircleModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    JoinCircleModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static JoinCircleModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new JoinCircleModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor; the Gson and Application fields stay null until injected.
   */
  public static JoinCircleModel newInstance(IRepositoryManager repositoryManager) {
    return new JoinCircleModel(repositoryManager);
  }
}
