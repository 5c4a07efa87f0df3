/*
 * Fills a CircleInterestActivity's presenter, circle list and adapter from three Providers.
 * injectMembers sets the presenter through the base activity's injector, then writes the list and
 * the adapter directly into the activity's package-visible fields. The activity's initData later
 * replaces the injected list with the intent's list, so the injected list matters only until then.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.evvotia.cheftalk.activity.qbOther.login.RecommendCircleBo;
import com.evvotia.cheftalk.mvp.presenter.CircleInterestPresenter;
import com.evvotia.cheftalk.mvp.ui.adapter.CircleInterestAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class CircleInterestActivity_MembersInjector implements MembersInjector<CircleInterestActivity> {
  private final Provider<CircleInterestPresenter> mPresenterProvider;

  private final Provider<List<RecommendCircleBo>> mDataProvider;

  private final Provider<CircleInterestAdapter> mAdapterProvider;

  public CircleInterestActivity_MembersInjector(
      Provider<CircleInterestPresenter> mPresenterProvider,
      Provider<List<RecommendCircleBo>> mDataProvider,
      Provider<CircleInterestAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataProvider = mDataProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<CircleInterestActivity> create(
      Provider<CircleInterestPresenter> mPresenterProvider,
      Provider<List<RecommendCircleBo>> mDataProvider,
      Provider<CircleInterestAdapter> mAdapterProvider) {
    return new CircleInterestActivity_MembersInjector(mPresenterProvider, mDataProvider, mAdapterProvider);
  }

  /**
   * The presenter is set through BaseActivity's injector because that field belongs to the base
   * class; the three steps are plain assignments and do not depend on one another.
   */
  @Override
  public void injectMembers(CircleInterestActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMData(instance, mDataProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMData(CircleInterestActivity instance, List<RecommendCircleBo> mData) {
    instance.mData = mData;
  }

  public static void injectMAdapter(CircleInterestActivity instance,
      CircleInterestAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
