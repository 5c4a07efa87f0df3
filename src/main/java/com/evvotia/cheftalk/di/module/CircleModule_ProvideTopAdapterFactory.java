/*
 * Supplies MyCircleAdapter with no dependencies: get() calls the static provideTopAdapter, which
 * invokes CircleModule.provideTopAdapter and throws NullPointerException if it returns null;
 * create() reuses one stateless instance held in InstanceHolder.
 */
package com.evvotia.cheftalk.di.module;

import com.evvotia.cheftalk.mvp.ui.adapter.MyCircleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CircleModule_ProvideTopAdapterFactory implements Factory<MyCircleAdapter> {
  @Override
  public MyCircleAdapter get() {
    return provideTopAdapter();
  }

  public static CircleModule_ProvideTopAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyCircleAdapter provideTopAdapter() {
    return Preconditions.checkNotNull(
        CircleModule.provideTopAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final CircleModule_ProvideTopAdapterFactory INSTANCE = new CircleModule_ProvideTopAdapterFactory();
  }
}
