package com.lansaza.active.mvp.di.component;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.lansaza.active.app.base.SuperActivity_MembersInjector;
import com.lansaza.active.mvp.contract.DeviceContract;
import com.lansaza.active.mvp.di.module.DeviceModule;
import com.lansaza.active.mvp.di.module.DeviceModule_ProvideUserModelFactory;
import com.lansaza.active.mvp.di.module.DeviceModule_ProvideUserViewFactory;
import com.lansaza.active.mvp.model.DeviceModel;
import com.lansaza.active.mvp.model.DeviceModel_Factory;
import com.lansaza.active.mvp.presenter.DevicePresenter;
import com.lansaza.active.mvp.presenter.DevicePresenter_Factory;
import com.lansaza.active.mvp.ui.activity.AddDeviceActivity;
import com.lansaza.active.mvp.ui.activity.LauncherScrollActivity;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.activity.MyDeviceActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for {@link DeviceComponent} (设备设置component), written in the shape Dagger generates: the
 * @ActivityScope bindings are wrapped in DoubleCheck, so one component holds one presenter.
 */
public final class DaggerDeviceComponent implements DeviceComponent {
  private Provider<DeviceContract.View> provideUserViewProvider;
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<DeviceModel> deviceModelProvider;
  private Provider<DeviceContract.Model> provideUserModelProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<Application> applicationProvider;
  private Provider<DevicePresenter> devicePresenterProvider;

  private DaggerDeviceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideUserViewProvider = DoubleCheck.provider(DeviceModule_ProvideUserViewFactory.create(builder.deviceModule));
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.deviceModelProvider = DoubleCheck.provider(DeviceModel_Factory.create(repositoryManagerProvider));
    this.provideUserModelProvider = DoubleCheck.provider(DeviceModule_ProvideUserModelFactory.create(builder.deviceModule, deviceModelProvider));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.devicePresenterProvider = DoubleCheck.provider(DevicePresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider));
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(MyDeviceActivity activity) {
    injectMyDeviceActivity(activity);
  }

  @Override
  public void inject(AddDeviceActivity activity) {
    injectAddDeviceActivity(activity);
  }

  @Override
  public void inject(LauncherScrollActivity activity) {
    injectLauncherScrollActivity(activity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, devicePresenterProvider.get());
    return instance;
  }

  private MyDeviceActivity injectMyDeviceActivity(MyDeviceActivity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, devicePresenterProvider.get());
    return instance;
  }

  private AddDeviceActivity injectAddDeviceActivity(AddDeviceActivity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, devicePresenterProvider.get());
    return instance;
  }

  private LauncherScrollActivity injectLauncherScrollActivity(LauncherScrollActivity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, devicePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private DeviceModule deviceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public DeviceComponent build() {
      Preconditions.checkBuilderRequirement(deviceModule, DeviceModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDeviceComponent(this);
    }

    public Builder deviceModule(DeviceModule deviceModule) {
      this.deviceModule = Preconditions.checkNotNull(deviceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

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
