/*
 * Injects the category screen's presenter. Each injectMembers call takes one presenter from the
 * provider and passes it to SuperActivity_MembersInjector.injectMPresenter together with the
 * activity.
 */
package com.lansaza.active.mvp.ui.lib.search;

import com.lansaza.active.app.base.SuperActivity_MembersInjector;
import com.lansaza.active.mvp.presenter.NutritionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodSearchByCategoryActivity_MembersInjector implements MembersInjector<FoodSearchByCategoryActivity> {
  /**
   * The provider is stored as given and is queried on every injection, not once at construction.
   */
  private final Provider<NutritionPresenter> mPresenterProvider;

  public FoodSearchByCategoryActivity_MembersInjector(
      Provider<NutritionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FoodSearchByCategoryActivity> create(
      Provider<NutritionPresenter> mPresenterProvider) {
    return new FoodSearchByCategoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FoodSearchByCategoryActivity instance) {
    // Calling get here means each injected activity receives whatever instance the provider yields
    // at that moment.
    SuperActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
