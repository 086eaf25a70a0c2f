/*
 * Injects the three field dependencies of a UserPresenter. injectMembers pulls one value from each
 * provider and passes it to a static setter that assigns the presenter field directly.
 * UserPresenter_Factory calls those same setters after construction, in the same order: error
 * handler, application, app manager.
 */
package com.lansaza.active.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * A member injector class to provide field injection to {@link UserPresenter} instances.
 */
public final class UserPresenter_MembersInjector implements MembersInjector<UserPresenter> {
  /**
   * Held for the injector's lifetime; each injectMembers call asks every provider again.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public UserPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Wraps the providers only; no provider is queried here.
   */
  public static MembersInjector<UserPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new UserPresenter_MembersInjector(
        mErrorHandlerProvider, mApplicationProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(UserPresenter instance) {
    // Repeated calls overwrite the fields instead of skipping ones that are already set.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Direct assignment, which is why the presenter field cannot be private; no null check is made.
   */
  public static void injectMErrorHandler(
      UserPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      UserPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMAppManager(
      UserPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
