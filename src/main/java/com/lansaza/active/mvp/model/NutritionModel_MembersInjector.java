/*
 * Assigns NutritionModel's Gson and Application fields, either through injectMembers for both or
 * through the static helpers that NutritionModel_Factory calls one by one.
 */
package com.lansaza.active.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NutritionModel_MembersInjector implements MembersInjector<NutritionModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NutritionModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NutritionModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NutritionModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(NutritionModel instance) {
    // Gson is set before Application. Neither assignment depends on the other, so the order has no
    // effect on the result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(NutritionModel instance, Gson mGson) {
    // Direct field write, legal because the field is package-private and both classes share a
    // package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(NutritionModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
