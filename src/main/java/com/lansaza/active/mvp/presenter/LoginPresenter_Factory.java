/*
 * Builds a LoginPresenter in two steps: it passes the model and view to the constructor, then sets
 * the error handler, application, image loader and app manager fields through the static setters
 * of LoginPresenter_MembersInjector. Each get call asks all six providers again and returns a new
 * presenter. Whether the objects handed in are shared depends on how each provider is bound.
 */
package com.lansaza.active.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.lansaza.active.mvp.contract.LoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * A creation functor for {@link LoginPresenter}
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Providers are stored unresolved; nothing is fetched from them until get is called.
   */
  private final Provider<LoginContract.Model> modelProvider;
  private final Provider<LoginContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public LoginPresenter_Factory(
      Provider<LoginContract.Model> modelProvider,
      Provider<LoginContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Field injection comes after construction, so inside the LoginPresenter constructor
   * mErrorHandler, mApplication, mImageLoader and mAppManager are not set yet.
   */
  @Override
  public LoginPresenter get() {
    LoginPresenter result =
        new LoginPresenter(modelProvider.get(), rootViewProvider.get());
    LoginPresenter_MembersInjector.injectMErrorHandler(result, mErrorHandlerProvider.get());
    LoginPresenter_MembersInjector.injectMApplication(result, mApplicationProvider.get());
    LoginPresenter_MembersInjector.injectMImageLoader(result, mImageLoaderProvider.get());
    LoginPresenter_MembersInjector.injectMAppManager(result, mAppManagerProvider.get());
    return result;
  }

  /**
   * Static counterpart of the constructor, taking the same six providers in the same order.
   */
  public static LoginPresenter_Factory create(
      Provider<LoginContract.Model> modelProvider,
      Provider<LoginContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new LoginPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Runs only the constructor, so the four injected fields stay unset unless
   * LoginPresenter_MembersInjector fills them afterwards.
   */
  public static LoginPresenter newLoginPresenter(
      LoginContract.Model model, LoginContract.View rootView) {
    return new LoginPresenter(model, rootView);
  }
}
