/*
 * Builds the login and account presenter graph and injects one LoginPresenter into seven
 * activities and a fragment. initialize memoizes the view, LoginModel, contract model and
 * presenter with DoubleCheck, so one component instance yields one presenter for every target it
 * injects. Gson, the application, repository manager, error handler, image loader and app manager
 * are re-read from AppComponent on each get through adapter classes. The application provider is
 * shared by both the model and the presenter. A component can only be obtained through builder(),
 * whose build() requires a LoginModule and an AppComponent.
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
import com.lansaza.active.mvp.contract.LoginContract;
import com.lansaza.active.mvp.di.module.LoginModule;
import com.lansaza.active.mvp.di.module.LoginModule_ProvideLoginModelFactory;
import com.lansaza.active.mvp.di.module.LoginModule_ProvideLoginViewFactory;
import com.lansaza.active.mvp.model.LoginModel;
import com.lansaza.active.mvp.model.LoginModel_Factory;
import com.lansaza.active.mvp.presenter.LoginPresenter;
import com.lansaza.active.mvp.presenter.LoginPresenter_Factory;
import com.lansaza.active.mvp.ui.activity.AccountBindEmailActivity;
import com.lansaza.active.mvp.ui.activity.AccountModifyEmailStep1Activity;
import com.lansaza.active.mvp.ui.activity.AccountModifyEmailStep2Activity;
import com.lansaza.active.mvp.ui.activity.ForgetPswActivity;
import com.lansaza.active.mvp.ui.activity.LoginActivity;
import com.lansaza.active.mvp.ui.activity.ModifyPswActivity;
import com.lansaza.active.mvp.ui.activity.RegisterStepOneActivity;
import com.lansaza.active.mvp.ui.fragment.MineFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for {@link LoginComponent} (登录Component).
 * Activity-scoped bindings are wrapped in DoubleCheck, so one component instance holds one model
 * and one presenter.
 */
public final class DaggerLoginComponent implements LoginComponent {
  private Provider<LoginContract.View> provideLoginViewProvider;
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<LoginModel> loginModelProvider;
  private Provider<LoginContract.Model> provideLoginModelProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Private, so instances come only from Builder.build after both dependencies have been checked.
   */
  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependencies are assigned before they are used. gsonProvider and applicationProvider must
   * exist before LoginModel_Factory.create receives them, and loginModelProvider must exist before
   * the module's model factory wraps it.
   */
  private void initialize(final Builder builder) {
    this.provideLoginViewProvider = DoubleCheck.provider(LoginModule_ProvideLoginViewFactory.create(builder.loginModule));
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // LoginModel needs the repository manager, Gson and the Application. It is memoized, so each
    // component has one model that keeps the Gson and Application it was built with.
    this.loginModelProvider = DoubleCheck.provider(LoginModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideLoginModelProvider = DoubleCheck.provider(LoginModule_ProvideLoginModelFactory.create(builder.loginModule, loginModelProvider));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Arguments follow LoginPresenter_Factory.create's order: model, view, error handler,
    // application, image loader, app manager. The presenter, and with it the model chain, is only
    // built on the first inject call.
    this.loginPresenterProvider = DoubleCheck.provider(LoginPresenter_Factory.create(provideLoginModelProvider, provideLoginViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(ForgetPswActivity activity) {
    injectForgetPswActivity(activity);
  }

  @Override
  public void inject(RegisterStepOneActivity activity) {
    injectRegisterStepOneActivity(activity);
  }

  @Override
  public void inject(ModifyPswActivity activity) {
    injectModifyPswActivity(activity);
  }

  /**
   * This is the only fragment target. It is routed to the fragment base-class injector instead of
   * the activity one.
   */
  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  @Override
  public void inject(AccountBindEmailActivity activity) {
    injectAccountBindEmailActivity(activity);
  }

  @Override
  public void inject(AccountModifyEmailStep1Activity activity) {
    injectAccountModifyEmailStep1Activity(activity);
  }

  @Override
  public void inject(AccountModifyEmailStep2Activity activity) {
    injectAccountModifyEmailStep2Activity(activity);
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // Each activity's mPresenter is set to the memoized presenter, so activities injected by the
    // same component share whatever state that presenter holds.
    SuperActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  private ForgetPswActivity injectForgetPswActivity(ForgetPswActivity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  private RegisterStepOneActivity injectRegisterStepOneActivity(RegisterStepOneActivity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  private ModifyPswActivity injectModifyPswActivity(ModifyPswActivity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    // Uses SurperFragment_MembersInjector because MineFragment gets mPresenter from the fragment
    // base class. It still receives the same presenter instance as the activities injected by this
    // component.
    SurperFragment_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  private AccountBindEmailActivity injectAccountBindEmailActivity(AccountBindEmailActivity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  private AccountModifyEmailStep1Activity injectAccountModifyEmailStep1Activity(AccountModifyEmailStep1Activity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  private AccountModifyEmailStep2Activity injectAccountModifyEmailStep2Activity(AccountModifyEmailStep2Activity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public LoginComponent build() {
      // Throws IllegalStateException if loginModule was never set; the AppComponent check follows,
      // and both run before any provider exists.
      Preconditions.checkBuilderRequirement(loginModule, LoginModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // A null module is rejected here with NullPointerException, not later at build time.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts an AppComponent method into a Provider. It holds the component rather than the value,
   * so each get queries it again.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If AppComponent returns null, checkNotNull throws NullPointerException with this message
      // instead of injecting null.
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
      // Gson is fetched from AppComponent on every get; the memoized LoginModel asks for it only
      // once.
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
      // The same uncached Application provider is passed to both LoginModel_Factory and
      // LoginPresenter_Factory.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
      // The image loader is requested only by the presenter factory, and like the other adapters
      // it is not cached here.
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Same null check as the other adapters: a null AppManager from AppComponent fails at
      // injection time.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
