/*
 * Produces RightCircleAdapter: the static provideRightCircleAdapter can also be called directly
 * with a list, while get() first obtains that list from mDatasProvider; either path runs
 * CircleModule's method and checks for null.
 */
package com.evvotia.cheftalk.di.module;

import com.evvotia.cheftalk.mvp.ui.adapter.RightCircleAdapter;
import com.evvotia.cheftalk.resp.Circle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class CircleModule_ProvideRightCircleAdapterFactory implements Factory<RightCircleAdapter> {
  private final Provider<List<Circle>> mDatasProvider;

  public CircleModule_ProvideRightCircleAdapterFactory(Provider<List<Circle>> mDatasProvider) {
    this.mDatasProvider = mDatasProvider;
  }

  @Override
  public RightCircleAdapter get() {
    return provideRightCircleAdapter(mDatasProvider.get());
  }

  public static CircleModule_ProvideRightCircleAdapterFactory create(
      Provider<List<Circle>> mDatasProvider) {
    return new CircleModule_ProvideRightCircleAdapterFactory(mDatasProvider);
  }

  public static RightCircleAdapter provideRightCircleAdapter(List<Circle> mDatas) {
    // A null from CircleModule.provideRightCircleAdapter becomes a NullPointerException carrying
    // this message instead of an injected null.
    return Preconditions.checkNotNull(
        CircleModule.provideRightCircleAdapter(mDatas),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
