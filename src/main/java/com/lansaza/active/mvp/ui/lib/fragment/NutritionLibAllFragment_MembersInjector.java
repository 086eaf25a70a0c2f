/*
 * Gives a NutritionLibAllFragment its presenter. The constructor or create stores a Provider, and
 * each injectMembers call takes one NutritionPresenter from it. That presenter goes to
 * SurperFragment_MembersInjector.injectMPresenter, which sets the presenter field the fragment
 * reads as mPresenter.
 */
package com.lansaza.active.mvp.ui.lib.fragment;

import com.lansaza.active.app.base.SurperFragment_MembersInjector;
import com.lansaza.active.mvp.presenter.NutritionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NutritionLibAllFragment_MembersInjector implements MembersInjector<NutritionLibAllFragment> {
  private final Provider<NutritionPresenter> mPresenterProvider;

  public NutritionLibAllFragment_MembersInjector(Provider<NutritionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NutritionLibAllFragment> create(
      Provider<NutritionPresenter> mPresenterProvider) {
    return new NutritionLibAllFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(NutritionLibAllFragment instance) {
    SurperFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
