/*
 * Supplies the empty Circle list for the circle component; the factory holds no state, so create()
 * always returns the same holder instance, and every get() asks CircleModule for a fresh list.
 */
package com.evvotia.cheftalk.di.module;

import com.evvotia.cheftalk.resp.Circle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CircleModule_ProvideRightDateFactory implements Factory<List<Circle>> {
  @Override
  public List<Circle> get() {
    return provideRightDate();
  }

  public static CircleModule_ProvideRightDateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<Circle> provideRightDate() {
    return Preconditions.checkNotNull(
        CircleModule.provideRightDate(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final CircleModule_ProvideRightDateFactory INSTANCE = new CircleModule_ProvideRightDateFactory();
  }
}
