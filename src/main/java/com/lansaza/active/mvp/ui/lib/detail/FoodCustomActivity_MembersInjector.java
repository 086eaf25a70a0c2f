/*
 * Supplies FoodCustomActivity's presenter for Dagger member injection by taking a
 * NutritionPresenter from the provider and handing it to SuperActivity's injector.
 */
package com.lansaza.active.mvp.ui.lib.detail;

import com.lansaza.active.app.base.SuperActivity_MembersInjector;
import com.lansaza.active.mvp.presenter.NutritionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodCustomActivity_MembersInjector implements MembersInjector<FoodCustomActivity> {
  private final Provider<NutritionPresenter> mPresenterProvider;

  public FoodCustomActivity_MembersInjector(
      Provider<NutritionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FoodCustomActivity> create(
      Provider<NutritionPresenter> mPresenterProvider) {
    return new FoodCustomActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FoodCustomActivity instance) {
    // get() runs on every injection, so whether activities share a presenter depends on the
    // provider the component passes in.
    SuperActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
