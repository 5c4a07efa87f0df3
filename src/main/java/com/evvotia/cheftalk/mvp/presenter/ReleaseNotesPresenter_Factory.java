/*
 * Supplies ReleaseNotesPresenter instances for injection. create wraps the two providers, and each
 * call to get pulls a model and a view from them and passes both to newInstance, which calls the
 * constructor. Nothing is cached, so every get builds a new presenter.
 */
package com.evvotia.cheftalk.mvp.presenter;

import com.evvotia.cheftalk.mvp.contract.ReleaseNotesContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Hand-written in the shape Dagger generates (the annotation processor does not run in this
 * build): builds a ReleaseNotesPresenter through its constructor; it has no injected fields.
 */
public final class ReleaseNotesPresenter_Factory implements Factory<ReleaseNotesPresenter> {
  private final Provider<ReleaseNotesContract.Model> modelProvider;

  private final Provider<ReleaseNotesContract.View> rootViewProvider;

  public ReleaseNotesPresenter_Factory(Provider<ReleaseNotesContract.Model> modelProvider,
      Provider<ReleaseNotesContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ReleaseNotesPresenter get() {
    // The providers are read on each get rather than in the constructor, so building the factory
    // never asks for a model or a view.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static ReleaseNotesPresenter_Factory create(
      Provider<ReleaseNotesContract.Model> modelProvider,
      Provider<ReleaseNotesContract.View> rootViewProvider) {
    return new ReleaseNotesPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static ReleaseNotesPresenter newInstance(ReleaseNotesContract.Model model,
      ReleaseNotesContract.View rootView) {
    return new ReleaseNotesPresenter(model, rootView);
  }
}
