/*
 * Hands out the join-circle Circle list: each get() calls JoinCircleModule.provideDataList through
 * the null-checking static method, so the factory returns a new list every time and relies on the
 * component for scope sharing; create() returns a shared instance.
 */
package com.evvotia.cheftalk.di.module;

import com.evvotia.cheftalk.resp.Circle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class JoinCircleModule_ProvideDataListFactory implements Factory<List<Circle>> {
  @Override
  public List<Circle> get() {
    return provideDataList();
  }

  public static JoinCircleModule_ProvideDataListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<Circle> provideDataList() {
    return Preconditions.checkNotNull(
        JoinCircleModule.provideDataList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final JoinCircleModule_ProvideDataListFactory INSTANCE = new JoinCircleModule_ProvideDataListFactory();
  }
}
