/*
 * Builds UserPresenter instances for Dagger in two stages. The model and view from their providers
 * go into the constructor. Then the error handler, application and app manager are written into
 * the new object through UserPresenter_MembersInjector's static setters. create wraps the five
 * providers, and newUserPresenter builds from given instances and skips the field stage.
 */
package com.lansaza.active.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.lansaza.active.mvp.contract.UserContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * A creation functor for {@link UserPresenter}
 */
public final class UserPresenter_Factory implements Factory<UserPresenter> {
  /**
   * Each of these five providers is asked exactly once per get() call.
   */
  private final Provider<UserContract.Model> modelProvider;
  private final Provider<UserContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public UserPresenter_Factory(
      Provider<UserContract.Model> modelProvider,
      Provider<UserContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public UserPresenter get() {
    // Every call returns a fresh presenter; the three injected fields are still unset while the
    // constructor runs.
    UserPresenter result =
        new UserPresenter(modelProvider.get(), rootViewProvider.get());
    UserPresenter_MembersInjector.injectMErrorHandler(result, mErrorHandlerProvider.get());
    UserPresenter_MembersInjector.injectMApplication(result, mApplicationProvider.get());
    UserPresenter_MembersInjector.injectMAppManager(result, mAppManagerProvider.get());
    return result;
  }

  public static UserPresenter_Factory create(
      Provider<UserContract.Model> modelProvider,
      Provider<UserContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new UserPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mAppManagerProvider);
  }

  /**
   * The returned presenter keeps its error handler, application and app manager fields at their
   * defaults until something injects them.
   */
  public static UserPresenter newUserPresenter(
      UserContract.Model model, UserContract.View rootView) {
    return new UserPresenter(model, rootView);
  }
}
