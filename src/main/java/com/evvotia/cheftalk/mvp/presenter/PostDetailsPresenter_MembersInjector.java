/*
 * Fills the fields of a PostDetailsPresenter from seven Providers: an error handler, the
 * Application, an image loader, an app manager, a comment list, a post-detail list and a recommend
 * adapter. The constructor or create() stores the providers. injectMembers then calls get() on
 * each one and passes the result to the matching static inject method, which writes it straight
 * into the presenter's field. Because these are plain field assignments made after construction,
 * the fields must be visible to this package, and the presenter cannot use them inside its own
 * constructor.
 */
package com.evvotia.cheftalk.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.evvotia.cheftalk.adapter.RecommendAdapter;
import com.evvotia.cheftalk.bean.CommentPostBo;
import com.evvotia.cheftalk.bean.PostDetail;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PostDetailsPresenter_MembersInjector implements MembersInjector<PostDetailsPresenter> {
  /**
   * Each provider is read once per injectMembers call; whether get() hands back a new or a shared
   * object depends on how that provider was bound.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The two list providers feed the presenter's comment list and post-detail list; the presenter
   * holds whatever list instance the provider returns, and no copy is made here.
   */
  private final Provider<List<CommentPostBo>> commentPostBoListProvider;

  private final Provider<List<PostDetail>> postDetailsProvider;

  private final Provider<RecommendAdapter> recommendAdapterProvider;

  public PostDetailsPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<CommentPostBo>> commentPostBoListProvider,
      Provider<List<PostDetail>> postDetailsProvider,
      Provider<RecommendAdapter> recommendAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.commentPostBoListProvider = commentPostBoListProvider;
    this.postDetailsProvider = postDetailsProvider;
    this.recommendAdapterProvider = recommendAdapterProvider;
  }

  /**
   * Takes the providers in the same order as the constructor, so adding a member means changing
   * both signatures and injectMembers together.
   */
  public static MembersInjector<PostDetailsPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<CommentPostBo>> commentPostBoListProvider,
      Provider<List<PostDetail>> postDetailsProvider,
      Provider<RecommendAdapter> recommendAdapterProvider) {
    return new PostDetailsPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, commentPostBoListProvider, postDetailsProvider, recommendAdapterProvider);
  }

  /**
   * Assigns in declaration order with no null check, so a provider that returns null leaves that
   * field null.
   */
  @Override
  public void injectMembers(PostDetailsPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectCommentPostBoList(instance, commentPostBoListProvider.get());
    injectPostDetails(instance, postDetailsProvider.get());
    injectRecommendAdapter(instance, recommendAdapterProvider.get());
  }

  /**
   * Each static inject method sets exactly one field and can be called on its own to replace a
   * single dependency without touching the others.
   */
  public static void injectMErrorHandler(PostDetailsPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(PostDetailsPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(PostDetailsPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(PostDetailsPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectCommentPostBoList(PostDetailsPresenter instance,
      List<CommentPostBo> commentPostBoList) {
    instance.commentPostBoList = commentPostBoList;
  }

  public static void injectPostDetails(PostDetailsPresenter instance,
      List<PostDetail> postDetails) {
    instance.postDetails = postDetails;
  }

  public static void injectRecommendAdapter(PostDetailsPresenter instance,
      RecommendAdapter recommendAdapter) {
    instance.recommendAdapter = recommendAdapter;
  }
}
