/*
 * Builds DevicePresenter instances for Dagger from five providers. get() first calls the
 * constructor with the model and view. It then fills the error handler, AppManager and Application
 * fields through DevicePresenter_MembersInjector's static setters. Each get() call asks every
 * provider again, so whether presenters share those objects depends on the providers passed to
 * create.
 */
package com.lansaza.active.mvp.presenter;

import android.app.Application;

import com.lansaza.active.mvp.contract.DeviceContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * A creation functor for {@link DevicePresenter}
 */
public final class DevicePresenter_Factory implements Factory<DevicePresenter> {
  private final Provider<DeviceContract.Model> modelProvider;
  private final Provider<DeviceContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<Application> mApplicationProvider;

  public DevicePresenter_Factory(
      Provider<DeviceContract.Model> modelProvider,
      Provider<DeviceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DevicePresenter get() {
    // The constructor runs before field injection, so the three injected fields are still unset
    // while the constructor body executes.
    DevicePresenter result =
        new DevicePresenter(modelProvider.get(), rootViewProvider.get());
    DevicePresenter_MembersInjector.injectMErrorHandler(result, mErrorHandlerProvider.get());
    DevicePresenter_MembersInjector.injectMAppManager(result, mAppManagerProvider.get());
    DevicePresenter_MembersInjector.injectMApplication(result, mApplicationProvider.get());
    return result;
  }

  public static DevicePresenter_Factory create(
      Provider<DeviceContract.Model> modelProvider,
      Provider<DeviceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new DevicePresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Builds a presenter from the constructor alone; unlike get(), it leaves the error handler,
   * AppManager and Application fields unset.
   */
  public static DevicePresenter newDevicePresenter(
      DeviceContract.Model model, DeviceContract.View rootView) {
    return new DevicePresenter(model, rootView);
  }
}
