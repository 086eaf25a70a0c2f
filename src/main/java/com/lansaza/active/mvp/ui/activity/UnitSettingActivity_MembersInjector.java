/*
 * Supplies UnitSettingActivity with its NutritionPresenter for Dagger. The constructor and create
 * keep the Provider; injectMembers asks it for a presenter and hands that to
 * SuperActivity_MembersInjector.injectMPresenter for the given instance.
 */
package com.lansaza.active.mvp.ui.activity;

import com.lansaza.active.app.base.SuperActivity_MembersInjector;
import com.lansaza.active.mvp.presenter.NutritionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnitSettingActivity_MembersInjector implements MembersInjector<UnitSettingActivity> {
  private final Provider<NutritionPresenter> mPresenterProvider;

  public UnitSettingActivity_MembersInjector(Provider<NutritionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnitSettingActivity> create(
      Provider<NutritionPresenter> mPresenterProvider) {
    return new UnitSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnitSettingActivity instance) {
    // The provider is queried on each injection, so whether presenters are shared depends on how
    // that provider is scoped.
    SuperActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
