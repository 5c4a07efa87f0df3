/*
 * Dagger factory for PostCommentAdapter: get() pulls the comment list from the injected provider
 * and passes it to PostDetailsModule.providePostCommentAdapter. The static method lets callers
 * that already hold the list build the adapter directly. Either path throws rather than return
 * null if the module yields null.
 */
package com.evvotia.cheftalk.di.module;

import com.evvotia.cheftalk.adapter.PostCommentAdapter;
import com.evvotia.cheftalk.bean.CommentPostBo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link PostDetailsModule#providePostCommentAdapter(List)} which can
 * provide instances of {@link PostCommentAdapter}
 */
public final class PostDetailsModule_ProvidePostCommentAdapterFactory
    implements Factory<PostCommentAdapter> {
  private final Provider<List<CommentPostBo>> mDataProvider;

  public PostDetailsModule_ProvidePostCommentAdapterFactory(
      Provider<List<CommentPostBo>> mDataProvider) {
    this.mDataProvider = mDataProvider;
  }

  @Override
  public PostCommentAdapter get() {
    // The adapter wraps whatever list the provider returns at this moment, and the provider that
    // was passed in decides whether that list is shared.
    return providePostCommentAdapter(mDataProvider.get());
  }

  public static PostDetailsModule_ProvidePostCommentAdapterFactory create(
      Provider<List<CommentPostBo>> mDataProvider) {
    return new PostDetailsModule_ProvidePostCommentAdapterFactory(mDataProvider);
  }

  public static PostCommentAdapter providePostCommentAdapter(List<CommentPostBo> mData) {
    return Preconditions.checkNotNull(
        PostDetailsModule.providePostCommentAdapter(mData),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
