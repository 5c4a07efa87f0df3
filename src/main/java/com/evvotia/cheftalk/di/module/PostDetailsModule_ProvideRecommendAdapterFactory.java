/*
 * Dagger factory for RecommendAdapter: get() reads the PostDetail list from the injected provider
 * and hands it to PostDetailsModule.provideRecommendAdapter. The static method offers the same
 * construction to callers that already hold the list. A null from the module is turned into an
 * exception with the message below.
 */
package com.evvotia.cheftalk.di.module;

import com.evvotia.cheftalk.adapter.RecommendAdapter;
import com.evvotia.cheftalk.bean.PostDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/** A {@link Factory} for {@link PostDetailsModule#provideRecommendAdapter(List)} which can provide instances of {@link RecommendAdapter} */
public final class PostDetailsModule_ProvideRecommendAdapterFactory
    implements Factory<RecommendAdapter> {
  /**
   * Supplies the list the adapter is built over, and it is read again on each get() call.
   */
  private final Provider<List<PostDetail>> mDataProvider;

  public PostDetailsModule_ProvideRecommendAdapterFactory(
      Provider<List<PostDetail>> mDataProvider) {
    this.mDataProvider = mDataProvider;
  }

  @Override
  public RecommendAdapter get() {
    return provideRecommendAdapter(mDataProvider.get());
  }

  public static PostDetailsModule_ProvideRecommendAdapterFactory create(
      Provider<List<PostDetail>> mDataProvider) {
    return new PostDetailsModule_ProvideRecommendAdapterFactory(mDataProvider);
  }

  public static RecommendAdapter provideRecommendAdapter(List<PostDetail> mData) {
    return Preconditions.checkNotNull(
        PostDetailsModule.provideRecommendAdapter(mData),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
