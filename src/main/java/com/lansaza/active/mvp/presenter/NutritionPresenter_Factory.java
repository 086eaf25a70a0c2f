/*
 * Builds NutritionPresenter instances for Dagger in two stages. Each get() call pulls a model and
 * a view from their providers and passes them to the constructor. It then fills four more fields
 * (error handler, app manager, image loader, application) through the static setters of
 * NutritionPresenter_MembersInjector, so the constructor never sees those fields set. The static
 * create method wraps the six providers, and newNutritionPresenter builds a presenter with no
 * field injection at all.
 */
package com.lansaza.active.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.lansaza.active.mvp.contract.NutritionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * A creation functor for {@link NutritionPresenter}
 */
public final class NutritionPresenter_Factory implements Factory<NutritionPresenter> {
  /**
   * Held for the factory's whole life; each get() call asks every provider once, so whether the
   * same model or view is reused depends on how those providers are scoped.
   */
  private final Provider<NutritionContract.Model> modelProvider;
  private final Provider<NutritionContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<Application> mApplicationProvider;

  public NutritionPresenter_Factory(
      Provider<NutritionContract.Model> modelProvider,
      Provider<NutritionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NutritionPresenter get() {
    // A new presenter is built on every call; this class keeps no cached instance.
    NutritionPresenter result =
        new NutritionPresenter(modelProvider.get(), rootViewProvider.get());
    // The field setters run only after the constructor returns, so code in the NutritionPresenter
    // constructor would find these four fields still unset.
    NutritionPresenter_MembersInjector.injectMErrorHandler(result, mErrorHandlerProvider.get());
    NutritionPresenter_MembersInjector.injectMAppManager(result, mAppManagerProvider.get());
    NutritionPresenter_MembersInjector.injectMImageLoader(result, mImageLoaderProvider.get());
    NutritionPresenter_MembersInjector.injectMApplication(result, mApplicationProvider.get());
    return result;
  }

  public static NutritionPresenter_Factory create(
      Provider<NutritionContract.Model> modelProvider,
      Provider<NutritionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    return new NutritionPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mImageLoaderProvider, mApplicationProvider);
  }

  /**
   * Builds a presenter from ready instances but sets none of the four injected fields. They keep
   * their default values unless the caller injects them afterwards.
   */
  public static NutritionPresenter newNutritionPresenter(
      NutritionContract.Model model, NutritionContract.View rootView) {
    return new NutritionPresenter(model, rootView);
  }
}
