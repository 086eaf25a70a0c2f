/*
 * Dagger members injector for FoodSearchActivity. It keeps a NutritionPresenter provider and, on
 * each injectMembers call, passes one presenter to the base activity injector.
 */
package com.lansaza.active.mvp.ui.lib.search;

import com.lansaza.active.app.base.SuperActivity_MembersInjector;
import com.lansaza.active.mvp.presenter.NutritionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodSearchActivity_MembersInjector implements MembersInjector<FoodSearchActivity> {
  private final Provider<NutritionPresenter> mPresenterProvider;

  public FoodSearchActivity_MembersInjector(Provider<NutritionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FoodSearchActivity> create(
      Provider<NutritionPresenter> mPresenterProvider) {
    return new FoodSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FoodSearchActivity instance) {
    // The presenter is taken from the provider when injection runs, not when this injector is
    // created.
    SuperActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
