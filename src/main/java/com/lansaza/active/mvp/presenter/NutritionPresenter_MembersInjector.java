/*
 * Fills the four field-injected dependencies of an existing NutritionPresenter. injectMembers
 * reads each provider once and hands the value to a static setter, which writes the presenter
 * field directly. NutritionPresenter_Factory calls the same setters after construction, so both
 * paths assign the same fields in the same order. Direct writes require the fields to be
 * non-private and the presenter to be in this package.
 */
package com.lansaza.active.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * A member injector class to provide field injection to {@link NutritionPresenter} instances.
 */
public final class NutritionPresenter_MembersInjector implements MembersInjector<NutritionPresenter> {
  /**
   * One provider per injected field; each is asked again on every injectMembers call.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<Application> mApplicationProvider;

  public NutritionPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Static entry point; it only wraps the providers and asks none of them for a value yet.
   */
  public static MembersInjector<NutritionPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    return new NutritionPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mImageLoaderProvider, mApplicationProvider);
  }

  /**
   * Calling this on a presenter that already has values overwrites all four fields with whatever
   * the providers return now.
   */
  @Override
  public void injectMembers(NutritionPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain field write with no null check, so a null argument leaves the field null.
   */
  public static void injectMErrorHandler(
      NutritionPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(
      NutritionPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMImageLoader(
      NutritionPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMApplication(
      NutritionPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
