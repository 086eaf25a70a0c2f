/*
 * Wires the user screens. A UserModule supplies the view, the model binding and an RxPermissions
 * helper, and an AppComponent supplies the repository manager, error handler, Application and
 * AppManager; together these feed one UserPresenter. The Builder checks both inputs, initialize
 * creates every provider, and each inject call sets the presenter on its activity. All five
 * targets go through SuperActivity_MembersInjector, and FillUserInfoActivity alone also receives
 * the memoized RxPermissions. Targets injected by one component instance share the presenter and
 * the model.
 */
package com.lansaza.active.mvp.di.component;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.lansaza.active.app.base.SuperActivity_MembersInjector;
import com.lansaza.active.mvp.contract.UserContract;
import com.lansaza.active.mvp.di.module.UserModule;
import com.lansaza.active.mvp.di.module.UserModule_ProvideRxPermissionsFactory;
import com.lansaza.active.mvp.di.module.UserModule_ProvideUserModelFactory;
import com.lansaza.active.mvp.di.module.UserModule_ProvideUserViewFactory;
import com.lansaza.active.mvp.model.UserModel;
import com.lansaza.active.mvp.model.UserModel_Factory;
import com.lansaza.active.mvp.presenter.UserPresenter;
import com.lansaza.active.mvp.presenter.UserPresenter_Factory;
import com.lansaza.active.mvp.ui.activity.DelAccountActivity;
import com.lansaza.active.mvp.ui.activity.FillUserInfoActivity;
import com.lansaza.active.mvp.ui.activity.FillUserInfoActivity_MembersInjector;
import com.lansaza.active.mvp.ui.activity.FitBitActivity;
import com.lansaza.active.mvp.ui.activity.PersonalRNIActivity;
import com.lansaza.active.mvp.ui.activity.QuestionSubmitActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for {@link UserComponent} (用户Component).
 * Activity-scoped bindings are wrapped in DoubleCheck, so one component instance holds one model
 * and one presenter.
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * Memoized view from UserModule. It is the presenter's only view, whichever activity is
   * injected.
   */
  private Provider<UserContract.View> provideUserViewProvider;
  private Provider<IRepositoryManager> repositoryManagerProvider;
  /**
   * The concrete model needs only the repository manager, unlike the nutrition model, which also
   * takes Gson and Application.
   */
  private Provider<UserModel> userModelProvider;
  private Provider<UserContract.Model> provideUserModelProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<Application> applicationProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<UserPresenter> userPresenterProvider;
  /**
   * Built on its first get(), which only injectFillUserInfoActivity performs. So the module reads
   * its view's activity only when that screen is injected.
   */
  private Provider<RxPermissions> provideRxPermissionsProvider;

  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependencies are assigned before their consumers. The RxPermissions provider comes last
   * because nothing else in this graph depends on it.
   */
  private void initialize(final Builder builder) {
    this.provideUserViewProvider = DoubleCheck.provider(UserModule_ProvideUserViewFactory.create(builder.userModule));
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.userModelProvider = DoubleCheck.provider(UserModel_Factory.create(repositoryManagerProvider));
    this.provideUserModelProvider = DoubleCheck.provider(UserModule_ProvideUserModelFactory.create(builder.userModule, userModelProvider));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Argument order differs from the nutrition presenter: Application comes before AppManager,
    // and no ImageLoader is passed.
    this.userPresenterProvider = DoubleCheck.provider(UserPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.provideRxPermissionsProvider = DoubleCheck.provider(UserModule_ProvideRxPermissionsFactory.create(builder.userModule));
  }

  @Override
  public void inject(PersonalRNIActivity activity) {
    injectPersonalRNIActivity(activity);
  }

  @Override
  public void inject(FitBitActivity activity) {
    injectFitBitActivity(activity);
  }

  @Override
  public void inject(QuestionSubmitActivity activity) {
    injectQuestionSubmitActivity(activity);
  }

  @Override
  public void inject(DelAccountActivity activity) {
    injectDelAccountActivity(activity);
  }

  @Override
  public void inject(FillUserInfoActivity activity) {
    injectFillUserInfoActivity(activity);
  }

  /**
   * get() builds the presenter on first use and returns that same instance on every later call.
   */
  private PersonalRNIActivity injectPersonalRNIActivity(PersonalRNIActivity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private FitBitActivity injectFitBitActivity(FitBitActivity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private QuestionSubmitActivity injectQuestionSubmitActivity(QuestionSubmitActivity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private DelAccountActivity injectDelAccountActivity(DelAccountActivity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  /**
   * The presenter is set before the permissions helper. Both come from this component, so a second
   * FillUserInfoActivity injected by it would get the same RxPermissions, bound to the activity of
   * the module's view.
   */
  private FillUserInfoActivity injectFillUserInfoActivity(FillUserInfoActivity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    FillUserInfoActivity_MembersInjector.injectMRxPermissions(instance, provideRxPermissionsProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs. Each build() creates a separate component with its own memoized
   * presenter, model and RxPermissions.
   */
  public static final class Builder {
    private UserModule userModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if userModule or appComponent was never set.
     */
    public UserComponent build() {
      Preconditions.checkBuilderRequirement(userModule, UserModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUserComponent(this);
    }

    /**
     * A null argument throws NullPointerException. Calling the setter again keeps only the last
     * module.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * AppComponent adapter with no caching: each get() calls the accessor again, and a null result
   * becomes a NullPointerException carrying the message.
   */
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

  /**
   * Same adapter pattern, for the error handler, which only the presenter consumes.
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

  /**
   * Application adapter, used only by the presenter factory in this graph.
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
