/*
 * Dagger factory that yields an empty List<PostDetail> through
 * PostDetailsModule.providePostDetail, throwing if the module ever returns null.
 */
package com.evvotia.cheftalk.di.module;

import com.evvotia.cheftalk.bean.PostDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

/** A {@link Factory} for {@link PostDetailsModule#providePostDetail()} which can provide instances of {@link List<PostDetail>} */
public final class PostDetailsModule_ProvidePostDetailFactory
    implements Factory<List<PostDetail>> {
  @Override
  public List<PostDetail> get() {
    return providePostDetail();
  }

  public static PostDetailsModule_ProvidePostDetailFactory create() {
    // The factory is stateless and has no dependencies, so a single holder-class instance, created
    // on first use, is shared by all callers.
    return InstanceHolder.INSTANCE;
  }

  public static List<PostDetail> providePostDetail() {
    return Preconditions.checkNotNull(
        PostDetailsModule.providePostDetail(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final PostDetailsModule_ProvidePostDetailFactory INSTANCE = new PostDetailsModule_ProvidePostDetailFactory();
  }
}
