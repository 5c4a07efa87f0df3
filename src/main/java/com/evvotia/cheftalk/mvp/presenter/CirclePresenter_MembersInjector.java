/*
 * Fills the nine injectable fields of a CirclePresenter from Dagger Providers. The constructor or
 * create() stores one Provider per field, and injectMembers then pulls one value from each and
 * passes it to a matching static setter that assigns the presenter's field directly. The static
 * setters can also be called on their own, so code that has already built a CirclePresenter can
 * set single fields without going through injectMembers. Direct assignment from this class works
 * because these fields are not private in CirclePresenter and this class is in the same package.
 */
package com.evvotia.cheftalk.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.evvotia.cheftalk.mvp.ui.adapter.CircleTagAdapter;
import com.evvotia.cheftalk.mvp.ui.adapter.MyCircleAdapter;
import com.evvotia.cheftalk.mvp.ui.adapter.RightCircleAdapter;
import com.evvotia.cheftalk.resp.Circle;
import com.evvotia.cheftalk.resp.CircleTagList;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CirclePresenter_MembersInjector implements MembersInjector<CirclePresenter> {
  // Every Provider is kept and queried again on each injectMembers call, so one injector can fill
  // any number of presenters. Whether two calls get the same object or a new one depends on how
  // each provider is bound, not on this class.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<Circle>> mRightDatasProvider;

  private final Provider<List<CircleTagList>> mCircleTagDatasProvider;

  private final Provider<MyCircleAdapter> myCircleAdapterProvider;

  private final Provider<CircleTagAdapter> mCircleTagAdapterProvider;

  private final Provider<RightCircleAdapter> mRightAdapterProvider;

  // The nine parameters are stored unchanged and in the same order as the fields. No argument is
  // checked for null here, so a null provider only fails later, when injectMembers calls get() on
  // it.
  public CirclePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Circle>> mRightDatasProvider,
      Provider<List<CircleTagList>> mCircleTagDatasProvider,
      Provider<MyCircleAdapter> myCircleAdapterProvider,
      Provider<CircleTagAdapter> mCircleTagAdapterProvider,
      Provider<RightCircleAdapter> mRightAdapterProvider) {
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

  // Same as calling the constructor. The order of the arguments must match the constructor's,
  // because all three list and adapter providers are told apart only by position and generic type.
  public static MembersInjector<CirclePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Circle>> mRightDatasProvider,
      Provider<List<CircleTagList>> mCircleTagDatasProvider,
      Provider<MyCircleAdapter> myCircleAdapterProvider,
      Provider<CircleTagAdapter> mCircleTagAdapterProvider,
      Provider<RightCircleAdapter> mRightAdapterProvider) {
    return new CirclePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRightDatasProvider, mCircleTagDatasProvider, myCircleAdapterProvider, mCircleTagAdapterProvider, mRightAdapterProvider);
  }

  // Calls get() once per field, in field order. If a provider throws, the fields before it are
  // already assigned and the ones after it stay unset, so the presenter is left partly filled.
  @Override
  public void injectMembers(CirclePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    // Each list is assigned by reference. The presenter holds the exact List object that the
    // provider returned, and no copy is made at this step.
    injectMRightDatas(instance, mRightDatasProvider.get());
    injectMCircleTagDatas(instance, mCircleTagDatasProvider.get());
    injectMyCircleAdapter(instance, myCircleAdapterProvider.get());
    injectMCircleTagAdapter(instance, mCircleTagAdapterProvider.get());
    injectMRightAdapter(instance, mRightAdapterProvider.get());
  }

  // Each static setter overwrites the field with no check. A null argument is stored as null, and
  // calling a setter twice keeps only the second value.
  public static void injectMErrorHandler(CirclePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(CirclePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(CirclePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(CirclePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  // Because the list is shared by reference, later changes the presenter makes to mRightDatas also
  // show up in the object the provider handed out.
  public static void injectMRightDatas(CirclePresenter instance, List<Circle> mRightDatas) {
    instance.mRightDatas = mRightDatas;
  }

  public static void injectMCircleTagDatas(CirclePresenter instance,
      List<CircleTagList> mCircleTagDatas) {
    instance.mCircleTagDatas = mCircleTagDatas;
  }

  public static void injectMyCircleAdapter(CirclePresenter instance,
      MyCircleAdapter myCircleAdapter) {
    instance.myCircleAdapter = myCircleAdapter;
  }

  public static void injectMCircleTagAdapter(CirclePresenter instance,
      CircleTagAdapter mCircleTagAdapter) {
    instance.mCircleTagAdapter = mCircleTagAdapter;
  }

  public static void injectMRightAdapter(CirclePresenter instance,
      RightCircleAdapter mRightAdapter) {
    instance.mRightAdapter = mRightAdapter;
  }
}
