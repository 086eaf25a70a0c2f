/*
 * Dagger Factory for NutritionModel. It builds the model through its constructor, then sets its
 * Gson and Application fields through NutritionModel_MembersInjector before handing it out.
 */
package com.lansaza.active.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NutritionModel_Factory implements Factory<NutritionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NutritionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NutritionModel get() {
    // Construction must come before the two inject calls, so inside the NutritionModel constructor
    // both injected fields are still null. A fresh instance is built on every get.
    NutritionModel instance = newNutritionModel(repositoryManagerProvider.get());
    NutritionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NutritionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static NutritionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NutritionModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Plain constructor call, kept apart from the field injection that get performs next.
   */
  public static NutritionModel newNutritionModel(IRepositoryManager repositoryManager) {
    return new NutritionModel(repositoryManager);
  }
}
