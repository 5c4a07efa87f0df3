// Hand-written in the shape Dagger 2 generates for ReleaseNotesComponent
// (the annotation processor does not run in this build): builds the bindings from the *_Factory
// classes and injects through the *_MembersInjector classes; ActivityScope bindings are held
// once per component through DoubleCheck.
package com.evvotia.cheftalk.di.component;

import android.app.Application;

import com.evvotia.cheftalk.mvp.contract.ReleaseNotesContract;
import com.evvotia.cheftalk.mvp.model.ReleaseNotesModel;
import com.evvotia.cheftalk.mvp.model.ReleaseNotesModel_Factory;
import com.evvotia.cheftalk.mvp.presenter.ReleaseNotesPresenter;
import com.evvotia.cheftalk.mvp.presenter.ReleaseNotesPresenter_Factory;
import com.evvotia.cheftalk.mvp.ui.activity.ReleaseNotesActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The suppressions cover the raw Provider cast used when the model provider is passed to the
 * presenter factory.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerReleaseNotesComponent implements ReleaseNotesComponent {
  // Only three AppComponent accessors are bridged here, all for the model; the presenter needs
  // nothing from AppComponent directly.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ReleaseNotesModel> releaseNotesModelProvider;

  // A constant provider wrapping the builder's view.
  private Provider<ReleaseNotesContract.View> viewProvider;

  private Provider<ReleaseNotesPresenter> releaseNotesPresenterProvider;

  // Called only from Builder.build, after both inputs pass the null and set checks.
  private DaggerReleaseNotesComponent(AppComponent appComponentParam, ReleaseNotesContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  // Returns a new Builder, visible to callers only as ReleaseNotesComponent.Builder.
  public static ReleaseNotesComponent.Builder builder() {
    return new Builder();
  }

  // The model factory must be created after the three bridges, and the presenter factory after
  // both the model and view providers. This is because each create call captures the field values
  // at that moment.
  private void initialize(final AppComponent appComponentParam,
      final ReleaseNotesContract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // Nothing is built here; the model is constructed on the first get() of this provider.
    this.releaseNotesModelProvider = DoubleCheck.provider(ReleaseNotesModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    // The presenter depends on just the model (through a raw cast) and the view.
    this.releaseNotesPresenterProvider = DoubleCheck.provider(ReleaseNotesPresenter_Factory.create((Provider) releaseNotesModelProvider, viewProvider));
  }

  // Sets the activity's presenter; this activity has no other injected members.
  @Override
  public void inject(ReleaseNotesActivity activity) {
    injectReleaseNotesActivity(activity);
  }

  // The first call builds the presenter; any later injection from this same component hands over
  // the identical presenter.
  private ReleaseNotesActivity injectReleaseNotesActivity(ReleaseNotesActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, releaseNotesPresenterProvider.get());
    return instance;
  }

  // Each setter throws NullPointerException for null and returns this; calling one again
  // overwrites the stored value.
  private static final class Builder implements ReleaseNotesComponent.Builder {
    private ReleaseNotesContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ReleaseNotesContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException for whichever required input is still unset. Each successful
     * call creates an independent component.
     */
    @Override
    public ReleaseNotesComponent build() {
      Preconditions.checkBuilderRequirement(view, ReleaseNotesContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerReleaseNotesComponent(appComponent, view);
    }
  }

  // Bridges AppComponent.repositoryManager(). Every get() calls through again and throws
  // NullPointerException with the quoted message if the result is null.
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

  // The same bridge for gson(); it holds only the AppComponent reference.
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

  // The same bridge and null rule for application().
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
}
