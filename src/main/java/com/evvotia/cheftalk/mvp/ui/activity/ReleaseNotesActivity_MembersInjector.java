/*
 * Gives ReleaseNotesActivity its presenter: injectMembers takes one from the provider and stores
 * it through the base activity's injector.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.evvotia.cheftalk.mvp.presenter.ReleaseNotesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReleaseNotesActivity_MembersInjector implements MembersInjector<ReleaseNotesActivity> {
  private final Provider<ReleaseNotesPresenter> mPresenterProvider;

  public ReleaseNotesActivity_MembersInjector(Provider<ReleaseNotesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReleaseNotesActivity> create(
      Provider<ReleaseNotesPresenter> mPresenterProvider) {
    return new ReleaseNotesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReleaseNotesActivity instance) {
    // get is called on every injection, so whether activities share a presenter depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
