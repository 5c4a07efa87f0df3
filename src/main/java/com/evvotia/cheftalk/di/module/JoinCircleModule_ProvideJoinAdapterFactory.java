/*
 * Builds JoinCircleAdapter for the join-circle component: get() reads the Circle list from
 * mListProvider and passes it to provideJoinAdapter, which calls JoinCircleModule and rejects
 * null.
 */
package com.evvotia.cheftalk.di.module;

import com.evvotia.cheftalk.mvp.ui.adapter.JoinCircleAdapter;
import com.evvotia.cheftalk.resp.Circle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class JoinCircleModule_ProvideJoinAdapterFactory implements Factory<JoinCircleAdapter> {
  /**
   * Set once at construction through create(); the same provider serves every get(), so the
   * adapter's list is whatever that provider returns at call time.
   */
  private final Provider<List<Circle>> mListProvider;

  public JoinCircleModule_ProvideJoinAdapterFactory(Provider<List<Circle>> mListProvider) {
    this.mListProvider = mListProvider;
  }

  @Override
  public JoinCircleAdapter get() {
    return provideJoinAdapter(mListProvider.get());
  }

  public static JoinCircleModule_ProvideJoinAdapterFactory create(
      Provider<List<Circle>> mListProvider) {
    return new JoinCircleModule_ProvideJoinAdapterFactory(mListProvider);
  }

  public static JoinCircleAdapter provideJoinAdapter(List<Circle> mList) {
    return Preconditions.checkNotNull(
        JoinCircleModule.provideJoinAdapter(mList),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
