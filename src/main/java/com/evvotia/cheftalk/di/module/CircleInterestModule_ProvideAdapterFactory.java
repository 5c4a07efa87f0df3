/*
 * Supplies CircleInterestAdapter to the component: get() pulls the recommend list from its
 * provider and passes it to the static provideAdapter, which calls the module method and rejects a
 * null result.
 */
package com.evvotia.cheftalk.di.module;

import com.evvotia.cheftalk.activity.qbOther.login.RecommendCircleBo;
import com.evvotia.cheftalk.mvp.ui.adapter.CircleInterestAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class CircleInterestModule_ProvideAdapterFactory implements Factory<CircleInterestAdapter> {
  /**
   * Whatever this provider returns is what the adapter is built from; this factory adds no caching
   * of its own.
   */
  private final Provider<List<RecommendCircleBo>> mDataProvider;

  public CircleInterestModule_ProvideAdapterFactory(
      Provider<List<RecommendCircleBo>> mDataProvider) {
    this.mDataProvider = mDataProvider;
  }

  @Override
  public CircleInterestAdapter get() {
    return provideAdapter(mDataProvider.get());
  }

  public static CircleInterestModule_ProvideAdapterFactory create(
      Provider<List<RecommendCircleBo>> mDataProvider) {
    return new CircleInterestModule_ProvideAdapterFactory(mDataProvider);
  }

  public static CircleInterestAdapter provideAdapter(List<RecommendCircleBo> mData) {
    // checkNotNull throws NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(
        CircleInterestModule.provideAdapter(mData),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
