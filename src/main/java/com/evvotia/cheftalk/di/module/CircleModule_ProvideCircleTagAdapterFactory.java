/*
 * Creates CircleTagAdapter for the circle component: get() fetches the tag list from
 * mDatasProvider and hands it to the static provideCircleTagAdapter, which defers to CircleModule
 * and null-checks the adapter.
 */
package com.evvotia.cheftalk.di.module;

import com.evvotia.cheftalk.mvp.ui.adapter.CircleTagAdapter;
import com.evvotia.cheftalk.resp.CircleTagList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class CircleModule_ProvideCircleTagAdapterFactory implements Factory<CircleTagAdapter> {
  private final Provider<List<CircleTagList>> mDatasProvider;

  public CircleModule_ProvideCircleTagAdapterFactory(
      Provider<List<CircleTagList>> mDatasProvider) {
    this.mDatasProvider = mDatasProvider;
  }

  /**
   * Builds a new adapter on each call; a single adapter per fragment scope depends on the
   * component holding this factory behind its scope cache.
   */
  @Override
  public CircleTagAdapter get() {
    return provideCircleTagAdapter(mDatasProvider.get());
  }

  public static CircleModule_ProvideCircleTagAdapterFactory create(
      Provider<List<CircleTagList>> mDatasProvider) {
    return new CircleModule_ProvideCircleTagAdapterFactory(mDatasProvider);
  }

  public static CircleTagAdapter provideCircleTagAdapter(List<CircleTagList> mDatas) {
    return Preconditions.checkNotNull(
        CircleModule.provideCircleTagAdapter(mDatas),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
