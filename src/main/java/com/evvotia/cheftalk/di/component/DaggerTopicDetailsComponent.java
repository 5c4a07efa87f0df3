// Hand-written in the shape Dagger 2 generates for TopicDetailsComponent
// (the annotation processor does not run in this build): builds the bindings from the *_Factory
// classes and injects through the *_MembersInjector classes; ActivityScope bindings are held
// once per component through DoubleCheck.
package com.evvotia.cheftalk.di.component;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;
import com.evvotia.cheftalk.activity.qbOther.recipeThemeDetail.RecipeThemeDetailAdapter;
import com.evvotia.cheftalk.di.module.TopicDetailsModule_ProvideLayoutManagerFactory;
import com.evvotia.cheftalk.di.module.TopicDetailsModule_ProvideTopicDetailAdapterFactory;
import com.evvotia.cheftalk.mvp.contract.TopicDetailsContract;
import com.evvotia.cheftalk.mvp.model.TopicDetailsModel;
import com.evvotia.cheftalk.mvp.model.TopicDetailsModel_Factory;
import com.evvotia.cheftalk.mvp.presenter.TopicDetailsPresenter;
import com.evvotia.cheftalk.mvp.presenter.TopicDetailsPresenter_Factory;
import com.evvotia.cheftalk.mvp.ui.activity.TopicDetailsActivity;
import com.evvotia.cheftalk.mvp.ui.activity.TopicDetailsActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Needed because the model provider reaches the presenter factory through a raw Provider cast.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerTopicDetailsComponent implements TopicDetailsComponent {
  // Fields are set once in initialize. Only the repository manager, Gson, Application, error
  // handler and app manager are bridged from AppComponent; there is no image loader in this graph.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<TopicDetailsModel> topicDetailsModelProvider;

  private Provider<TopicDetailsContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<TopicDetailsPresenter> topicDetailsPresenterProvider;

  // The layout manager's factory receives the view provider, so it is derived from the view given
  // to the builder.
  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  // An adapter binding with no inputs. The presenter factory is not given it, so the activity is
  // its only recipient here.
  private Provider<RecipeThemeDetailAdapter> provideTopicDetailAdapterProvider;

  // Only Builder.build invokes this, after confirming both inputs.
  private DaggerTopicDetailsComponent(AppComponent appComponentParam, TopicDetailsContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  // A new Builder per call, exposed as TopicDetailsComponent.Builder.
  public static TopicDetailsComponent.Builder builder() {
    return new Builder();
  }

  // Each create call captures the current field values. So the bridges and view provider come
  // before the model and presenter, and the view provider before the layout manager; placing the
  // layout-manager line above the view assignment would give its factory null.
  private void initialize(final AppComponent appComponentParam,
      final TopicDetailsContract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // The model is built from the repository manager, Gson and Application providers, but only
    // when its DoubleCheck provider is first asked.
    this.topicDetailsModelProvider = DoubleCheck.provider(TopicDetailsModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // A constant provider: each get() returns the exact view passed to the builder, which both the
    // presenter factory and the layout-manager factory use.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // The presenter inputs are the model (raw cast), view, error handler, application and app
    // manager. Neither the layout manager nor the adapter is passed in, so assigning them after
    // this line does not affect the presenter.
    this.topicDetailsPresenterProvider = DoubleCheck.provider(TopicDetailsPresenter_Factory.create((Provider) topicDetailsModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.provideLayoutManagerProvider = DoubleCheck.provider(TopicDetailsModule_ProvideLayoutManagerFactory.create(viewProvider));
    // The adapter provider takes no dependencies, so its position in this method is unconstrained.
    this.provideTopicDetailAdapterProvider = DoubleCheck.provider(TopicDetailsModule_ProvideTopicDetailAdapterFactory.create());
  }

  // The presenter, layout manager and adapter reach the activity only through this call.
  @Override
  public void inject(TopicDetailsActivity activity) {
    injectTopicDetailsActivity(activity);
  }

  // The presenter is fetched first, then the layout manager and the adapter. Each comes from a
  // DoubleCheck provider, so a second inject on this component would share all three with a second
  // activity.
  private TopicDetailsActivity injectTopicDetailsActivity(TopicDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, topicDetailsPresenterProvider.get());
    TopicDetailsActivity_MembersInjector.injectMLayoutManager(instance, provideLayoutManagerProvider.get());
    TopicDetailsActivity_MembersInjector.injectMAdapter(instance, provideTopicDetailAdapterProvider.get());
    return instance;
  }

  // Setters null-check immediately (NullPointerException) and return this; repeated calls
  // overwrite.
  private static final class Builder implements TopicDetailsComponent.Builder {
    private TopicDetailsContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(TopicDetailsContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The IllegalStateException names the missing type when view or appComponent was never set.
     * Otherwise a fresh component with empty caches is returned.
     */
    @Override
    public TopicDetailsComponent build() {
      Preconditions.checkBuilderRequirement(view, TopicDetailsContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTopicDetailsComponent(appComponent, view);
    }
  }

  // Bridge to AppComponent.repositoryManager(). It is uncached, and a null result throws
  // NullPointerException with the quoted message.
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

  // Bridge for rxErrorHandler(). Like the app manager bridge, it is consumed only by the presenter
  // factory.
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
