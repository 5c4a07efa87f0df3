// Hand-written in the shape Dagger 2 generates for PostDetailsComponent
// (the annotation processor does not run in this build): builds the bindings from the *_Factory
// classes and injects through the *_MembersInjector classes; ActivityScope bindings are held
// once per component through DoubleCheck.
package com.evvotia.cheftalk.di.component;

import android.app.Application;

import com.evvotia.cheftalk.adapter.RecommendAdapter;
import com.evvotia.cheftalk.bean.CommentPostBo;
import com.evvotia.cheftalk.bean.PostDetail;
import com.evvotia.cheftalk.di.module.PostDetailsModule_ProvideCommentPostFactory;
import com.evvotia.cheftalk.di.module.PostDetailsModule_ProvidePostDetailFactory;
import com.evvotia.cheftalk.di.module.PostDetailsModule_ProvideRecommendAdapterFactory;
import com.evvotia.cheftalk.mvp.contract.PostDetailsContract;
import com.evvotia.cheftalk.mvp.model.PostDetailsModel;
import com.evvotia.cheftalk.mvp.model.PostDetailsModel_Factory;
import com.evvotia.cheftalk.mvp.presenter.PostDetailsPresenter;
import com.evvotia.cheftalk.mvp.presenter.PostDetailsPresenter_Factory;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Needed for the raw Provider cast on the model provider in initialize.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerPostDetailsComponent implements PostDetailsComponent {
  // All provider fields are set once in initialize. The AppComponent bridges are uncached, and the
  // rest are DoubleCheck-wrapped.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<PostDetailsModel> postDetailsModelProvider;

  private Provider<PostDetailsContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  // The comment list is passed only to the presenter factory; no adapter in this component depends
  // on it.
  private Provider<List<CommentPostBo>> provideCommentPostProvider;

  // The post-detail list is shared by the recommend adapter factory and the presenter factory
  // through this one provider.
  private Provider<List<PostDetail>> providePostDetailProvider;

  private Provider<RecommendAdapter> provideRecommendAdapterProvider;

  private Provider<PostDetailsPresenter> postDetailsPresenterProvider;

  // Reached only through Builder.build, which ensures both arguments are non-null.
  private DaggerPostDetailsComponent(AppComponent appComponentParam, PostDetailsContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  // Returns a new Builder each time; callers see it through PostDetailsComponent.Builder.
  public static PostDetailsComponent.Builder builder() {
    return new Builder();
  }

  // Create calls read the provider fields as they are at that moment. So the post-detail list is
  // assigned before the recommend adapter, and every dependency before the presenter; reordering
  // would leave a factory holding null.
  private void initialize(final AppComponent appComponentParam,
      final PostDetailsContract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // The model factory receives the repository manager, Gson and Application providers.
    // DoubleCheck postpones building the model until the first get().
    this.postDetailsModelProvider = DoubleCheck.provider(PostDetailsModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view from the builder becomes a provider that always returns that one object.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // The comment list and the post-detail list have no dependencies, so their order relative to
    // each other is free. Only the adapter must follow the post-detail list.
    this.provideCommentPostProvider = DoubleCheck.provider(PostDetailsModule_ProvideCommentPostFactory.create());
    this.providePostDetailProvider = DoubleCheck.provider(PostDetailsModule_ProvidePostDetailFactory.create());
    this.provideRecommendAdapterProvider = DoubleCheck.provider(PostDetailsModule_ProvideRecommendAdapterFactory.create(providePostDetailProvider));
    // The presenter factory arguments are the model (raw cast), view, error handler, application,
    // image loader, app manager, comment list, post-detail list and recommend adapter. The
    // presenter thus sees the same post-detail list provider as the adapter.
    this.postDetailsPresenterProvider = DoubleCheck.provider(PostDetailsPresenter_Factory.create((Provider) postDetailsModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, provideCommentPostProvider, providePostDetailProvider, provideRecommendAdapterProvider));
  }

  // The activity's presenter and recommend adapter are filled only through this call.
  @Override
  public void inject(PostDetailsActivity activity) {
    injectPostDetailsActivity(activity);
  }

  // Presenter first, then the recommend adapter. Since both come from DoubleCheck providers, a
  // second inject on this component would give a second activity the same presenter and adapter.
  // The comment and post-detail lists themselves are not injected into the activity.
  private PostDetailsActivity injectPostDetailsActivity(PostDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, postDetailsPresenterProvider.get());
    PostDetailsActivity_MembersInjector.injectRecommendAdapter(instance, provideRecommendAdapterProvider.get());
    return instance;
  }

  // Setters reject null at once with NullPointerException and return this; a later call replaces
  // the earlier value.
  private static final class Builder implements PostDetailsComponent.Builder {
    private PostDetailsContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(PostDetailsContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming PostDetailsContract.View or AppComponent if that input
     * was never supplied. Success always yields a new component with fresh caches.
     */
    @Override
    public PostDetailsComponent build() {
      Preconditions.checkBuilderRequirement(view, PostDetailsContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPostDetailsComponent(appComponent, view);
    }
  }

  // Bridges AppComponent.repositoryManager() to Provider with no caching. Each get() re-queries
  // and turns a null result into a NullPointerException with the quoted message.
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Bridge for rxErrorHandler(). Like the image loader and app manager bridges, only the presenter
  // factory receives it.
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Bridge for appManager(), with the same null rule as the other bridges.
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
