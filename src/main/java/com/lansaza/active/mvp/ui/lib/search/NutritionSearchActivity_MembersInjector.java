/*
 * Supplies NutritionSearchActivity with its presenter: the provider passed to create is stored,
 * and each call to injectMembers takes a presenter from it and hands it to the shared setter of
 * SuperActivity.
 */
package com.lansaza.active.mvp.ui.lib.search;

import com.lansaza.active.app.base.SuperActivity_MembersInjector;
import com.lansaza.active.mvp.presenter.NutritionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NutritionSearchActivity_MembersInjector implements MembersInjector<NutritionSearchActivity> {
  private final Provider<NutritionPresenter> mPresenterProvider;

  public NutritionSearchActivity_MembersInjector(Provider<NutritionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NutritionSearchActivity> create(
      Provider<NutritionPresenter> mPresenterProvider) {
    return new NutritionSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NutritionSearchActivity instance) {
    // A new provider lookup happens on every injection, so injecting twice can give the activity a
    // different presenter instance.
    SuperActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
