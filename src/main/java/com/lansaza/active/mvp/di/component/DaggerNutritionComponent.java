/*
 * Builds the object graph for the nutrition screens. A NutritionModule supplies the view and the
 * model binding, an AppComponent supplies shared app services, and the two meet in one
 * NutritionPresenter. The Builder collects both inputs, and the private constructor wires every
 * provider once in initialize. Each inject call then gives its target the presenter, through the
 * activity base-class injector or the fragment one. Because the presenter is memoized, every
 * target injected by one component instance receives the same presenter, and that presenter is
 * bound to the single view passed to NutritionModule.
 */
package com.lansaza.active.mvp.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.lansaza.active.app.base.SuperActivity_MembersInjector;
import com.lansaza.active.app.base.SurperFragment_MembersInjector;
import com.lansaza.active.mvp.contract.NutritionContract;
import com.lansaza.active.mvp.di.module.NutritionModule;
import com.lansaza.active.mvp.di.module.NutritionModule_ProvideLoginViewFactory;
import com.lansaza.active.mvp.di.module.NutritionModule_ProvideNutritionModelFactory;
import com.lansaza.active.mvp.model.NutritionModel;
import com.lansaza.active.mvp.model.NutritionModel_Factory;
import com.lansaza.active.mvp.presenter.NutritionPresenter;
import com.lansaza.active.mvp.presenter.NutritionPresenter_Factory;
import com.lansaza.active.mvp.ui.activity.UnitSettingActivity;
import com.lansaza.active.mvp.ui.fragment.home.HomeFragment;
import com.lansaza.active.mvp.ui.fragment.recording.RecordingFragment;
import com.lansaza.active.mvp.ui.lib.NutritionLibActivity;
import com.lansaza.active.mvp.ui.lib.detail.FoodCustomActivity;
import com.lansaza.active.mvp.ui.lib.detail.FoodDetailActivity;
import com.lansaza.active.mvp.ui.lib.fragment.NutritionLibAllFragment;
import com.lansaza.active.mvp.ui.lib.fragment.NutritionLibCommonlyUseFragment;
import com.lansaza.active.mvp.ui.lib.fragment.NutritionLibCustomizeFragment;
import com.lansaza.active.mvp.ui.lib.search.FoodSearchActivity;
import com.lansaza.active.mvp.ui.lib.search.FoodSearchByCategoryActivity;
import com.lansaza.active.mvp.ui.lib.search.NutritionSearchActivity;
import com.lansaza.active.mvp.ui.report.NutritionAnalysisReportActivity;
import com.lansaza.active.mvp.ui.report.NutritionReportShareActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for {@link NutritionComponent} (Nutrition module).
 * Activity-scoped bindings are wrapped in DoubleCheck, so one component instance holds one model
 * and one presenter.
 */
public final class DaggerNutritionComponent implements NutritionComponent {
  /**
   * Memoized view taken from NutritionModule. The presenter factory uses it as its view argument,
   * so the presenter talks to this view whichever target is injected.
   */
  private Provider<NutritionContract.View> provideLoginViewProvider;
  /**
   * Unscoped adapter: each get() asks the AppComponent again. It is read only once per component
   * here because the model that consumes it is memoized.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  /**
   * Memoized concrete model, built from the repository manager, Gson and Application providers on
   * the first request.
   */
  private Provider<NutritionModel> nutritionModelProvider;
  /**
   * Whatever the module returns when given the memoized NutritionModel. This binding is memoized
   * too, so the presenter receives one contract model per component.
   */
  private Provider<NutritionContract.Model> provideNutritionModelProvider;
  /**
   * The error handler, AppManager and ImageLoader adapters below are unscoped and are read only by
   * the presenter factory.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  /**
   * Memoized presenter: the first inject call builds it and later calls reuse it.
   */
  private Provider<NutritionPresenter> nutritionPresenterProvider;

  /**
   * All wiring happens here, so a component is ready to inject as soon as build() returns.
   */
  private DaggerNutritionComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Set both nutritionModule and appComponent before calling build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before any factory that takes it as an argument, because the
   * factories capture provider references at create time. Moving the presenter assignment above
   * the model assignments would pass null providers into the presenter factory.
   */
  private void initialize(final Builder builder) {
    // Nothing is read from the module yet; DoubleCheck defers the module call until the presenter
    // first asks for its view.
    this.provideLoginViewProvider = DoubleCheck.provider(NutritionModule_ProvideLoginViewFactory.create(builder.nutritionModule));
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // The model factory receives providers, not values, so the AppComponent is not queried until
    // the model is first requested.
    this.nutritionModelProvider = DoubleCheck.provider(NutritionModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideNutritionModelProvider = DoubleCheck.provider(NutritionModule_ProvideNutritionModelFactory.create(builder.nutritionModule, nutritionModelProvider));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    // The presenter takes the contract model, the module's view and four AppComponent services.
    // applicationProvider is the same adapter instance the model factory was given.
    this.nutritionPresenterProvider = DoubleCheck.provider(NutritionPresenter_Factory.create(provideNutritionModelProvider, provideLoginViewProvider, rxErrorHandlerProvider, appManagerProvider, imageLoaderProvider, applicationProvider));
  }

  /**
   * Each public inject overload only forwards to a private helper that sets mPresenter. The static
   * type of the argument picks the overload, and so picks the helper.
   */
  @Override
  public void inject(NutritionLibActivity activity) {
    injectNutritionLibActivity(activity);
  }

  @Override
  public void inject(NutritionLibCommonlyUseFragment fragment) {
    injectNutritionLibCommonlyUseFragment(fragment);
  }

  @Override
  public void inject(NutritionLibCustomizeFragment fragment) {
    injectNutritionLibCustomizeFragment(fragment);
  }

  @Override
  public void inject(NutritionLibAllFragment fragment) {
    injectNutritionLibAllFragment(fragment);
  }

  @Override
  public void inject(FoodCustomActivity activity) {
    injectFoodCustomActivity(activity);
  }

  @Override
  public void inject(FoodDetailActivity activity) {
    injectFoodDetailActivity(activity);
  }

  @Override
  public void inject(FoodSearchActivity activity) {
    injectFoodSearchActivity(activity);
  }

  @Override
  public void inject(FoodSearchByCategoryActivity activity) {
    injectFoodSearchByCategoryActivity(activity);
  }

  @Override
  public void inject(NutritionSearchActivity activity) {
    injectNutritionSearchActivity(activity);
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(UnitSettingActivity activity) {
    injectUnitSettingActivity(activity);
  }

  @Override
  public void inject(NutritionAnalysisReportActivity activity) {
    injectNutritionAnalysisReportActivity(activity);
  }

  @Override
  public void inject(NutritionReportShareActivity activity) {
    injectNutritionReportShareActivity(activity);
  }

  @Override
  public void inject(RecordingFragment fragment) {
    injectRecordingFragment(fragment);
  }

  /**
   * This get() first builds the presenter, and through it the model, the view binding and the
   * AppComponent lookups, unless an earlier injection already did. Any exception from that chain
   * surfaces from inject.
   */
  private NutritionLibActivity injectNutritionLibActivity(NutritionLibActivity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, nutritionPresenterProvider.get());
    return instance;
  }

  /**
   * Fragment targets go through SurperFragment_MembersInjector rather than the activity injector,
   * but they receive the same presenter instance that activities do.
   */
  private NutritionLibCommonlyUseFragment injectNutritionLibCommonlyUseFragment(NutritionLibCommonlyUseFragment instance) {
    SurperFragment_MembersInjector.injectMPresenter(instance, nutritionPresenterProvider.get());
    return instance;
  }

  private NutritionLibCustomizeFragment injectNutritionLibCustomizeFragment(NutritionLibCustomizeFragment instance) {
    SurperFragment_MembersInjector.injectMPresenter(instance, nutritionPresenterProvider.get());
    return instance;
  }

  private NutritionLibAllFragment injectNutritionLibAllFragment(NutritionLibAllFragment instance) {
    SurperFragment_MembersInjector.injectMPresenter(instance, nutritionPresenterProvider.get());
    return instance;
  }

  private FoodCustomActivity injectFoodCustomActivity(FoodCustomActivity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, nutritionPresenterProvider.get());
    return instance;
  }

  private FoodDetailActivity injectFoodDetailActivity(FoodDetailActivity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, nutritionPresenterProvider.get());
    return instance;
  }

  private FoodSearchActivity injectFoodSearchActivity(FoodSearchActivity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, nutritionPresenterProvider.get());
    return instance;
  }

  private FoodSearchByCategoryActivity injectFoodSearchByCategoryActivity(FoodSearchByCategoryActivity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, nutritionPresenterProvider.get());
    return instance;
  }

  private NutritionSearchActivity injectNutritionSearchActivity(NutritionSearchActivity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, nutritionPresenterProvider.get());
    return instance;
  }

  /**
   * Example: injecting HomeFragment after NutritionLibActivity on one component gives both the
   * presenter created during the activity's injection.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    SurperFragment_MembersInjector.injectMPresenter(instance, nutritionPresenterProvider.get());
    return instance;
  }

  private UnitSettingActivity injectUnitSettingActivity(UnitSettingActivity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, nutritionPresenterProvider.get());
    return instance;
  }

  private NutritionAnalysisReportActivity injectNutritionAnalysisReportActivity(NutritionAnalysisReportActivity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, nutritionPresenterProvider.get());
    return instance;
  }

  private NutritionReportShareActivity injectNutritionReportShareActivity(NutritionReportShareActivity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, nutritionPresenterProvider.get());
    return instance;
  }

  /**
   * The helpers return the instance, but the public inject methods ignore that value.
   */
  private RecordingFragment injectRecordingFragment(RecordingFragment instance) {
    SurperFragment_MembersInjector.injectMPresenter(instance, nutritionPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs. A Builder can be reused, and each build() creates an
   * independent component with its own memoized model and presenter, though both would share the
   * same module and view.
   */
  public static final class Builder {
    private NutritionModule nutritionModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * If either setter was never called, this throws IllegalStateException naming the missing
     * class, so a half-configured component is never created.
     */
    public NutritionComponent build() {
      Preconditions.checkBuilderRequirement(nutritionModule, NutritionModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNutritionComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once. Calling the setter again replaces the
     * earlier module, so the last call wins.
     */
    public Builder nutritionModule(NutritionModule nutritionModule) {
      this.nutritionModule = Preconditions.checkNotNull(nutritionModule);
      return this;
    }

    /**
     * Same null check as nutritionModule. Only the reference is stored; the AppComponent is used
     * later, when the providers are first read.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent accessor to Provider. It caches nothing, so each get() calls the
   * accessor again.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent becomes a NullPointerException with this message instead of a
      // null passed into a model or presenter.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as the repository-manager adapter, for Gson, which only the model factory
   * consumes.
   */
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

  /**
   * Application adapter. It feeds both the model factory and the presenter factory, and each of
   * them reads it once per component.
   */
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

  /**
   * Error-handler adapter, read only by the presenter factory.
   */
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

  /**
   * ImageLoader adapter. Only this nutrition graph passes an ImageLoader to its presenter.
   */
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
}
