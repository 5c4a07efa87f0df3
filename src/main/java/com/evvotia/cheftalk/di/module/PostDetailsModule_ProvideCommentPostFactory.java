/*
 * Dagger factory that yields the activity's empty List<CommentPostBo> by calling
 * PostDetailsModule.provideCommentPost and rejecting a null result.
 */
package com.evvotia.cheftalk.di.module;

import com.evvotia.cheftalk.bean.CommentPostBo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

/** A {@link Factory} for {@link PostDetailsModule#provideCommentPost()} which can provide instances of {@link List<CommentPostBo>} */
public final class PostDetailsModule_ProvideCommentPostFactory
    implements Factory<List<CommentPostBo>> {
  @Override
  public List<CommentPostBo> get() {
    return provideCommentPost();
  }

  public static PostDetailsModule_ProvideCommentPostFactory create() {
    // The factory has no dependencies and keeps no state, so one shared instance from the holder
    // class serves every caller, created on first use.
    return InstanceHolder.INSTANCE;
  }

  public static List<CommentPostBo> provideCommentPost() {
    return Preconditions.checkNotNull(
        PostDetailsModule.provideCommentPost(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final PostDetailsModule_ProvideCommentPostFactory INSTANCE = new PostDetailsModule_ProvideCommentPostFactory();
  }
}
