/*
 * Builds a ParticipateInTheTopicPresenter for the dependency graph. The constructor only stores
 * ten providers. get() then makes the presenter from the model and view and fills its eight
 * injected fields one by one through ParticipateInTheTopicPresenter_MembersInjector's static
 * methods. create and newInstance give static access to the same two steps.
 */
package com.evvotia.cheftalk.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.evvotia.cheftalk.bean.Subject;
import com.evvotia.cheftalk.bean.TopicSelectBean;
import com.evvotia.cheftalk.mvp.contract.ParticipateInTheTopicContract;
import com.evvotia.cheftalk.mvp.ui.adapter.TopicListAdapter;
import com.evvotia.cheftalk.mvp.ui.adapter.TopicTagAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ParticipateInTheTopicPresenter_Factory implements Factory<ParticipateInTheTopicPresenter> {
  /**
   * Only this provider and rootViewProvider feed the constructor; the other eight supply field
   * values.
   */
  private final Provider<ParticipateInTheTopicContract.Model> modelProvider;

  private final Provider<ParticipateInTheTopicContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<TopicTagAdapter> tagAdapterProvider;

  private final Provider<TopicListAdapter> mRightAdapterProvider;

  private final Provider<List<TopicSelectBean>> mTagsProvider;

  private final Provider<List<Subject>> mSubjectsProvider;

  /**
   * No provider is called here, so nothing is created until get().
   */
  public ParticipateInTheTopicPresenter_Factory(
      Provider<ParticipateInTheTopicContract.Model> modelProvider,
      Provider<ParticipateInTheTopicContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<TopicTagAdapter> tagAdapterProvider,
      Provider<TopicListAdapter> mRightAdapterProvider,
      Provider<List<TopicSelectBean>> mTagsProvider,
      Provider<List<Subject>> mSubjectsProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.tagAdapterProvider = tagAdapterProvider;
    this.mRightAdapterProvider = mRightAdapterProvider;
    this.mTagsProvider = mTagsProvider;
    this.mSubjectsProvider = mSubjectsProvider;
  }

  /**
   * Each call builds a new presenter and calls every provider's get once. Fields are set only
   * after the constructor returns, so they are still null inside it. Injection runs in field
   * order, ending with mSubjects.
   */
  @Override
  public ParticipateInTheTopicPresenter get() {
    ParticipateInTheTopicPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    ParticipateInTheTopicPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ParticipateInTheTopicPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ParticipateInTheTopicPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ParticipateInTheTopicPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ParticipateInTheTopicPresenter_MembersInjector.injectTagAdapter(instance, tagAdapterProvider.get());
    ParticipateInTheTopicPresenter_MembersInjector.injectMRightAdapter(instance, mRightAdapterProvider.get());
    ParticipateInTheTopicPresenter_MembersInjector.injectMTags(instance, mTagsProvider.get());
    ParticipateInTheTopicPresenter_MembersInjector.injectMSubjects(instance, mSubjectsProvider.get());
    return instance;
  }

  /**
   * Same as the constructor, in a static form that takes the providers in the same order.
   */
  public static ParticipateInTheTopicPresenter_Factory create(
      Provider<ParticipateInTheTopicContract.Model> modelProvider,
      Provider<ParticipateInTheTopicContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<TopicTagAdapter> tagAdapterProvider,
      Provider<TopicListAdapter> mRightAdapterProvider,
      Provider<List<TopicSelectBean>> mTagsProvider,
      Provider<List<Subject>> mSubjectsProvider) {
    return new ParticipateInTheTopicPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, tagAdapterProvider, mRightAdapterProvider, mTagsProvider, mSubjectsProvider);
  }

  /**
   * Runs the constructor alone. A caller must set the eight fields itself before
   * getListByCategory, which uses mErrorHandler, both adapters and both lists.
   */
  public static ParticipateInTheTopicPresenter newInstance(ParticipateInTheTopicContract.Model model,
      ParticipateInTheTopicContract.View rootView) {
    return new ParticipateInTheTopicPresenter(model, rootView);
  }
}
