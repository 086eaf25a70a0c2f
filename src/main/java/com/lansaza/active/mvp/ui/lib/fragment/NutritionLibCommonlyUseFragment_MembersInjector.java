/*
 * Gives a NutritionLibCommonlyUseFragment its presenter. The constructor or create stores a
 * Provider, and each injectMembers call takes one NutritionPresenter from it. That presenter goes
 * to SurperFragment_MembersInjector.injectMPresenter, which sets the field the fragment uses as
 * mPresenter, for example in its network fallback.
 */
package com.lansaza.active.mvp.ui.lib.fragment;

import com.lansaza.active.app.base.SurperFragment_MembersInjector;
import com.lansaza.active.mvp.presenter.NutritionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NutritionLibCommonlyUseFragment_MembersInjector implements MembersInjector<NutritionLibCommonlyUseFragment> {
  private final Provider<NutritionPresenter> mPresenterProvider;

  public NutritionLibCommonlyUseFragment_MembersInjector(
      Provider<NutritionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NutritionLibCommonlyUseFragment> create(
      Provider<NutritionPresenter> mPresenterProvider) {
    return new NutritionLibCommonlyUseFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(NutritionLibCommonlyUseFragment instance) {
    SurperFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
