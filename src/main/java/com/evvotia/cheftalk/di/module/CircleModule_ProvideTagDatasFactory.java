/*
 * Provides the empty CircleTagList list behind CircleTagAdapter: get() delegates to the static
 * provideTagDatas, which calls CircleModule and null-checks the result, and create() hands out a
 * single lazily built instance.
 */
package com.evvotia.cheftalk.di.module;

import com.evvotia.cheftalk.resp.CircleTagList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CircleModule_ProvideTagDatasFactory implements Factory<List<CircleTagList>> {
  @Override
  public List<CircleTagList> get() {
    return provideTagDatas();
  }

  public static CircleModule_ProvideTagDatasFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<CircleTagList> provideTagDatas() {
    return Preconditions.checkNotNull(
        CircleModule.provideTagDatas(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class loads only when create() first runs.
   */
  private static final class InstanceHolder {
    private static final CircleModule_ProvideTagDatasFactory INSTANCE = new CircleModule_ProvideTagDatasFactory();
  }
}
