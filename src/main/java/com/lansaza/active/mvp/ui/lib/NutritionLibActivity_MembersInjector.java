/*
 * Injects a NutritionLibActivity by taking a presenter from the stored provider and passing it to
 * the SuperActivity injector, which assigns the activity's presenter field.
 */
package com.lansaza.active.mvp.ui.lib;

import com.lansaza.active.app.base.SuperActivity_MembersInjector;
import com.lansaza.active.mvp.presenter.NutritionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NutritionLibActivity_MembersInjector implements MembersInjector<NutritionLibActivity> {
  private final Provider<NutritionPresenter> mPresenterProvider;

  public NutritionLibActivity_MembersInjector(Provider<NutritionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NutritionLibActivity> create(
      Provider<NutritionPresenter> mPresenterProvider) {
    return new NutritionLibActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NutritionLibActivity instance) {
    // get() is called on each injection, so the activity receives whatever instance the provider
    // yields at that moment.
    SuperActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
