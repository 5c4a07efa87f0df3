/*
 * Fills a JoinCircleActivity's presenter and adapter from Dagger providers. Each injectMembers
 * call takes one value from each provider. The presenter is set through the base activity's
 * injector. The adapter is written straight into the package-visible field, which is why this
 * class sits in the activity's package.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.evvotia.cheftalk.mvp.presenter.JoinCirclePresenter;
import com.evvotia.cheftalk.mvp.ui.adapter.JoinCircleAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinCircleActivity_MembersInjector implements MembersInjector<JoinCircleActivity> {
  private final Provider<JoinCirclePresenter> mPresenterProvider;

  private final Provider<JoinCircleAdapter> mAdapterProvider;

  public JoinCircleActivity_MembersInjector(Provider<JoinCirclePresenter> mPresenterProvider,
      Provider<JoinCircleAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<JoinCircleActivity> create(
      Provider<JoinCirclePresenter> mPresenterProvider,
      Provider<JoinCircleAdapter> mAdapterProvider) {
    return new JoinCircleActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(JoinCircleActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Static, so the adapter can be set without an injector instance.
   */
  public static void injectMAdapter(JoinCircleActivity instance, JoinCircleAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
