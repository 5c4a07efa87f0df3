/*
 * Builds ReleaseNotesModel instances for a Dagger graph. get() constructs the model from a
 * repository manager taken from its provider, then assigns Gson and Application through
 * ReleaseNotesModel_MembersInjector's static setters. The providers are kept in final fields and
 * queried on every get(), so their scoping decides whether objects are shared between instances.
 * The static create() and newInstance() allow building the factory, or a bare model, directly.
 */
package com.evvotia.cheftalk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReleaseNotesModel_Factory implements Factory<ReleaseNotesModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ReleaseNotesModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ReleaseNotesModel get() {
    // Construction has to happen first, because the injection calls below write into this
    // instance.
    ReleaseNotesModel instance = newInstance(repositoryManagerProvider.get());
    // Gson is injected before Application, in the same order as the members injector's
    // injectMembers.
    ReleaseNotesModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ReleaseNotesModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ReleaseNotesModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ReleaseNotesModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves mGson and mApplication unset; only get() or the members injector assigns them.
   */
  public static ReleaseNotesModel newInstance(IRepositoryManager repositoryManager) {
    return new ReleaseNotesModel(repositoryManager);
  }
}
