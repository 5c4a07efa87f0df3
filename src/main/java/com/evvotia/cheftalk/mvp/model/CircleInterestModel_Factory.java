/*
 * Provider wiring for CircleInterestModel: get builds the model through its constructor with the
 * repository manager, then fills the Gson and Application fields via
 * CircleInterestModel_MembersInjector.
 */
package com.evvotia.cheftalk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleInterestModel_Factory implements Factory<CircleInterestModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CircleInterestModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Construction must come first because the field setters need an instance; each call builds a
   * new model and asks each provider exactly once.
   */
  @Override
  public CircleInterestModel get() {
    CircleInterestModel instance = newInstance(repositoryManagerProvider.get());
    CircleInterestModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CircleInterestModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static CircleInterestModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CircleInterestModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor; the Gson and Application fields stay null until they are injected.
   */
  public static CircleInterestModel newInstance(IRepositoryManager repositoryManager) {
    return new CircleInterestModel(repositoryManager);
  }
}
