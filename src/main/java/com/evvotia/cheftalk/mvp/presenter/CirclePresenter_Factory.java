/*
 * Builds CirclePresenter instances. It keeps one provider per dependency, creates the presenter
 * from the model and view through its constructor, then sets the nine injected fields through
 * CirclePresenter_MembersInjector. Each get call asks every provider again, so whether instances
 * are shared depends on how those providers are scoped.
 */
package com.evvotia.cheftalk.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.evvotia.cheftalk.mvp.contract.CircleContract;
import com.evvotia.cheftalk.mvp.ui.adapter.CircleTagAdapter;
import com.evvotia.cheftalk.mvp.ui.adapter.MyCircleAdapter;
import com.evvotia.cheftalk.mvp.ui.adapter.RightCircleAdapter;
import com.evvotia.cheftalk.resp.Circle;
import com.evvotia.cheftalk.resp.CircleTagList;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements dagger's Factory, so a component can obtain a ready presenter through get.
 */
public final class CirclePresenter_Factory implements Factory<CirclePresenter> {
  /**
   * The model and view providers feed the constructor; the remaining nine feed field injection.
   */
  private final Provider<CircleContract.Model> modelProvider;
  private final Provider<CircleContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<List<Circle>> mRightDatasProvider;
  private final Provider<List<CircleTagList>> mCircleTagDatasProvider;
  private final Provider<MyCircleAdapter> myCircleAdapterProvider;
  private final Provider<CircleTagAdapter> mCircleTagAdapterProvider;
  private final Provider<RightCircleAdapter> mRightAdapterProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get runs.
   */
  public CirclePresenter_Factory(
      Provider<CircleContract.Model> modelProvider,
      Provider<CircleContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Circle>> mRightDatasProvider,
      Provider<List<CircleTagList>> mCircleTagDatasProvider,
      Provider<MyCircleAdapter> myCircleAdapterProvider,
      Provider<CircleTagAdapter> mCircleTagAdapterProvider,
      Provider<RightCircleAdapter> mRightAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRightDatasProvider = mRightDatasProvider;
    this.mCircleTagDatasProvider = mCircleTagDatasProvider;
    this.myCircleAdapterProvider = myCircleAdapterProvider;
    this.mCircleTagAdapterProvider = mCircleTagAdapterProvider;
    this.mRightAdapterProvider = mRightAdapterProvider;
  }

  /**
   * Constructs first and injects afterwards, so the presenter's fields are still null during its
   * constructor. Every field listed here is filled before the instance is returned.
   */
  @Override
  public CirclePresenter get() {
    CirclePresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    CirclePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CirclePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CirclePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CirclePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    CirclePresenter_MembersInjector.injectMRightDatas(instance, mRightDatasProvider.get());
    CirclePresenter_MembersInjector.injectMCircleTagDatas(instance, mCircleTagDatasProvider.get());
    CirclePresenter_MembersInjector.injectMyCircleAdapter(instance, myCircleAdapterProvider.get());
    CirclePresenter_MembersInjector.injectMCircleTagAdapter(instance, mCircleTagAdapterProvider.get());
    CirclePresenter_MembersInjector.injectMRightAdapter(instance, mRightAdapterProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the same eleven providers in a new factory and does no other
   * work.
   */
  public static CirclePresenter_Factory create(
      Provider<CircleContract.Model> modelProvider,
      Provider<CircleContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Circle>> mRightDatasProvider,
      Provider<List<CircleTagList>> mCircleTagDatasProvider,
      Provider<MyCircleAdapter> myCircleAdapterProvider,
      Provider<CircleTagAdapter> mCircleTagAdapterProvider,
      Provider<RightCircleAdapter> mRightAdapterProvider) {
    return new CirclePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRightDatasProvider,
        mCircleTagDatasProvider,
        myCircleAdapterProvider,
        mCircleTagAdapterProvider,
        mRightAdapterProvider);
  }

  /**
   * Builds a presenter from the constructor arguments only; its injected fields stay null until
   * something injects them.
   */
  public static CirclePresenter newInstance(CircleContract.Model model,
      CircleContract.View rootView) {
    return new CirclePresenter(model, rootView);
  }
}
