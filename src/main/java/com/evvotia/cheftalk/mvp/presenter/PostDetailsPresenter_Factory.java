/*
 * Builds a PostDetailsPresenter for the dependency graph. The constructor stores nine providers.
 * get() builds the presenter from the model and view, then passes seven more provider values to
 * PostDetailsPresenter_MembersInjector's static inject methods, one each. create and newInstance
 * expose the same steps statically.
 */
package com.evvotia.cheftalk.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.evvotia.cheftalk.adapter.RecommendAdapter;
import com.evvotia.cheftalk.bean.CommentPostBo;
import com.evvotia.cheftalk.bean.PostDetail;
import com.evvotia.cheftalk.mvp.contract.PostDetailsContract;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PostDetailsPresenter_Factory implements Factory<PostDetailsPresenter> {
  /**
   * This and rootViewProvider feed the constructor; the other seven are used only for the inject
   * calls in get().
   */
  private final Provider<PostDetailsContract.Model> modelProvider;

  private final Provider<PostDetailsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Provider of a list of CommentPostBo entries, handed to injectCommentPostBoList.
   */
  private final Provider<List<CommentPostBo>> commentPostBoListProvider;

  private final Provider<List<PostDetail>> postDetailsProvider;

  private final Provider<RecommendAdapter> recommendAdapterProvider;

  /**
   * Only stores the providers; calling none means nothing is built until get().
   */
  public PostDetailsPresenter_Factory(Provider<PostDetailsContract.Model> modelProvider,
      Provider<PostDetailsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<List<CommentPostBo>> commentPostBoListProvider,
      Provider<List<PostDetail>> postDetailsProvider,
      Provider<RecommendAdapter> recommendAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.commentPostBoListProvider = commentPostBoListProvider;
    this.postDetailsProvider = postDetailsProvider;
    this.recommendAdapterProvider = recommendAdapterProvider;
  }

  /**
   * Each call makes a new presenter and calls every provider once. The seven inject calls run
   * after construction, so those values are not yet set while the constructor runs.
   */
  @Override
  public PostDetailsPresenter get() {
    PostDetailsPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    PostDetailsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PostDetailsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PostDetailsPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    PostDetailsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    PostDetailsPresenter_MembersInjector.injectCommentPostBoList(instance, commentPostBoListProvider.get());
    PostDetailsPresenter_MembersInjector.injectPostDetails(instance, postDetailsProvider.get());
    PostDetailsPresenter_MembersInjector.injectRecommendAdapter(instance, recommendAdapterProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor, taking the nine providers in the same order.
   */
  public static PostDetailsPresenter_Factory create(
      Provider<PostDetailsContract.Model> modelProvider,
      Provider<PostDetailsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<List<CommentPostBo>> commentPostBoListProvider,
      Provider<List<PostDetail>> postDetailsProvider,
      Provider<RecommendAdapter> recommendAdapterProvider) {
    return new PostDetailsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, commentPostBoListProvider, postDetailsProvider, recommendAdapterProvider);
  }

  /**
   * Runs only the constructor. No inject method is called, so a caller must supply those seven
   * values itself.
   */
  public static PostDetailsPresenter newInstance(PostDetailsContract.Model model,
      PostDetailsContract.View rootView) {
    return new PostDetailsPresenter(model, rootView);
  }
}
