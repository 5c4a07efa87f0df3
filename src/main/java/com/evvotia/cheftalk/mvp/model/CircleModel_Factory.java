/*
 * Provider wiring for CircleModel: get constructs the model with the repository manager, then sets
 * its Gson and Application fields through CircleModel_MembersInjector.
 */
package com.evvotia.cheftalk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleModel_Factory implements Factory<CircleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CircleModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Order matters because field injection needs a built instance; every call returns a new model
   * and reads each provider once.
   */
  @Override
  public CircleModel get() {
    CircleModel instance = newInstance(repositoryManagerProvider.get());
    CircleModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CircleModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static shortcut that simply calls the constructor.
   */
  public static CircleModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CircleModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only; the injected fields remain null until set.
   */
  public static CircleModel newInstance(IRepositoryManager repositoryManager) {
    return new CircleModel(repositoryManager);
  }
}
