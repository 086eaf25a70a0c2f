/*
 * Performs Dagger member injection for FoodDetailActivity, where the only value set is the
 * inherited presenter, passed through SuperActivity's injector.
 */
package com.lansaza.active.mvp.ui.lib.detail;

import com.lansaza.active.app.base.SuperActivity_MembersInjector;
import com.lansaza.active.mvp.presenter.NutritionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodDetailActivity_MembersInjector implements MembersInjector<FoodDetailActivity> {
  private final Provider<NutritionPresenter> mPresenterProvider;

  public FoodDetailActivity_MembersInjector(Provider<NutritionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FoodDetailActivity> create(
      Provider<NutritionPresenter> mPresenterProvider) {
    return new FoodDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FoodDetailActivity instance) {
    // A presenter is fetched from the provider each time injectMembers runs, which happens when
    // setupActivityComponent calls inject on the component.
    SuperActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
