/*
 * Fills the eight injected fields of a ParticipateInTheTopicPresenter that already exists.
 * injectMembers calls each provider once and passes the value to a static setter, and the factory
 * calls those same setters after building the presenter. The setters assign the fields directly,
 * so those fields must stay at least package-visible and this class must stay in the presenter's
 * package.
 */
package com.evvotia.cheftalk.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.evvotia.cheftalk.bean.Subject;
import com.evvotia.cheftalk.bean.TopicSelectBean;
import com.evvotia.cheftalk.mvp.ui.adapter.TopicListAdapter;
import com.evvotia.cheftalk.mvp.ui.adapter.TopicTagAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ParticipateInTheTopicPresenter_MembersInjector implements MembersInjector<ParticipateInTheTopicPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<TopicTagAdapter> tagAdapterProvider;

  private final Provider<TopicListAdapter> mRightAdapterProvider;

  private final Provider<List<TopicSelectBean>> mTagsProvider;

  private final Provider<List<Subject>> mSubjectsProvider;

  /**
   * Providers are only stored here; values are fetched in injectMembers.
   */
  public ParticipateInTheTopicPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<TopicTagAdapter> tagAdapterProvider,
      Provider<TopicListAdapter> mRightAdapterProvider,
      Provider<List<TopicSelectBean>> mTagsProvider,
      Provider<List<Subject>> mSubjectsProvider) {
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
   * Static form of the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<ParticipateInTheTopicPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<TopicTagAdapter> tagAdapterProvider,
      Provider<TopicListAdapter> mRightAdapterProvider,
      Provider<List<TopicSelectBean>> mTagsProvider,
      Provider<List<Subject>> mSubjectsProvider) {
    return new ParticipateInTheTopicPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, tagAdapterProvider, mRightAdapterProvider, mTagsProvider, mSubjectsProvider);
  }

  /**
   * Order matches the factory's get(). Calling this twice fetches fresh values and overwrites
   * every field.
   */
  @Override
  public void injectMembers(ParticipateInTheTopicPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectTagAdapter(instance, tagAdapterProvider.get());
    injectMRightAdapter(instance, mRightAdapterProvider.get());
    injectMTags(instance, mTagsProvider.get());
    injectMSubjects(instance, mSubjectsProvider.get());
  }

  /**
   * Plain field assignment. A null argument is stored as is, and onDestroy later nulls this field
   * again.
   */
  public static void injectMErrorHandler(ParticipateInTheTopicPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(ParticipateInTheTopicPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(ParticipateInTheTopicPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(ParticipateInTheTopicPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * The same adapter instance later gets its click listener and data notices from
   * getListByCategory.
   */
  public static void injectTagAdapter(ParticipateInTheTopicPresenter instance,
      TopicTagAdapter tagAdapter) {
    instance.tagAdapter = tagAdapter;
  }

  public static void injectMRightAdapter(ParticipateInTheTopicPresenter instance,
      TopicListAdapter mRightAdapter) {
    instance.mRightAdapter = mRightAdapter;
  }

  /**
   * Stores the list reference itself. getListByCategory clears and refills that same list instead
   * of replacing it, so anything else holding this instance sees the new tags.
   */
  public static void injectMTags(ParticipateInTheTopicPresenter instance,
      List<TopicSelectBean> mTags) {
    instance.mTags = mTags;
  }

  /**
   * Same rule as mTags: the presenter refills this list in place when a category loads or a tag is
   * clicked.
   */
  public static void injectMSubjects(ParticipateInTheTopicPresenter instance,
      List<Subject> mSubjects) {
    instance.mSubjects = mSubjects;
  }
}
