/*
 * Fills a CircleFragment's injected fields from four Dagger providers. The constructor, or create,
 * stores the providers. injectMembers then calls get() on each one and writes the result into the
 * fragment: the presenter first, then the three adapters. The presenter goes through the base
 * fragment's injector, while the adapters use the static inject methods here, which can also be
 * called on their own.
 */
package com.evvotia.cheftalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.evvotia.cheftalk.mvp.presenter.CirclePresenter;
import com.evvotia.cheftalk.mvp.ui.adapter.CircleTagAdapter;
import com.evvotia.cheftalk.mvp.ui.adapter.MyCircleAdapter;
import com.evvotia.cheftalk.mvp.ui.adapter.RightCircleAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleFragment_MembersInjector implements MembersInjector<CircleFragment> {
  /**
   * Providers are stored rather than values, so every injectMembers call asks each provider again
   * through get().
   */
  private final Provider<CirclePresenter> mPresenterProvider;

  private final Provider<MyCircleAdapter> myCircleAdapterProvider;

  private final Provider<CircleTagAdapter> mCircleTagAdapterProvider;

  private final Provider<RightCircleAdapter> mRightAdapterProvider;

  public CircleFragment_MembersInjector(Provider<CirclePresenter> mPresenterProvider,
      Provider<MyCircleAdapter> myCircleAdapterProvider,
      Provider<CircleTagAdapter> mCircleTagAdapterProvider,
      Provider<RightCircleAdapter> mRightAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.myCircleAdapterProvider = myCircleAdapterProvider;
    this.mCircleTagAdapterProvider = mCircleTagAdapterProvider;
    this.mRightAdapterProvider = mRightAdapterProvider;
  }

  public static MembersInjector<CircleFragment> create(Provider<CirclePresenter> mPresenterProvider,
      Provider<MyCircleAdapter> myCircleAdapterProvider,
      Provider<CircleTagAdapter> mCircleTagAdapterProvider,
      Provider<RightCircleAdapter> mRightAdapterProvider) {
    return new CircleFragment_MembersInjector(mPresenterProvider, myCircleAdapterProvider, mCircleTagAdapterProvider, mRightAdapterProvider);
  }

  @Override
  public void injectMembers(CircleFragment instance) {
    // The presenter field belongs to the base fragment, so setting it is handed to the base class
    // injector instead of a local method.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMyCircleAdapter(instance, myCircleAdapterProvider.get());
    injectMCircleTagAdapter(instance, mCircleTagAdapterProvider.get());
    injectMRightAdapter(instance, mRightAdapterProvider.get());
  }

  /**
   * Assigns the field directly, so CircleFragment.myCircleAdapter must not be private and must be
   * visible from this package; the value is stored without a null check.
   */
  public static void injectMyCircleAdapter(CircleFragment instance,
      MyCircleAdapter myCircleAdapter) {
    instance.myCircleAdapter = myCircleAdapter;
  }

  public static void injectMCircleTagAdapter(CircleFragment instance,
      CircleTagAdapter mCircleTagAdapter) {
    instance.mCircleTagAdapter = mCircleTagAdapter;
  }

  public static void injectMRightAdapter(CircleFragment instance,
      RightCircleAdapter mRightAdapter) {
    instance.mRightAdapter = mRightAdapter;
  }
}
