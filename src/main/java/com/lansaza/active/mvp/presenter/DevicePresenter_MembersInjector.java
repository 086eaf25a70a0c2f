/*
 * Fills three fields of an already built DevicePresenter: its RxErrorHandler, AppManager and
 * Application. injectMembers takes one value from each provider and hands it to a static setter.
 * DevicePresenter_Factory calls the same setters directly after construction. The setters assign
 * the fields directly, so those fields must be visible from this package.
 */
package com.lansaza.active.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * A member injector class to provide field injection to {@link DevicePresenter} instances.
 */
public final class DevicePresenter_MembersInjector implements MembersInjector<DevicePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<Application> mApplicationProvider;

  public DevicePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DevicePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new DevicePresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DevicePresenter instance) {
    // Providers are queried in a fixed order: error handler, then AppManager, then Application,
    // each through a fresh get() call.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Static so the factory can reuse it without an injector instance; it overwrites any value
   * already in the field.
   */
  public static void injectMErrorHandler(
      DevicePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(
      DevicePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(
      DevicePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
