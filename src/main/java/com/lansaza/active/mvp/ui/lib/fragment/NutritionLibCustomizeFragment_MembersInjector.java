/*
 * Dagger members injector for NutritionLibCustomizeFragment. It holds a provider of
 * NutritionPresenter, and each time injectMembers runs it takes a presenter from that provider and
 * assigns it through the base fragment's injector.
 */
package com.lansaza.active.mvp.ui.lib.fragment;

import com.lansaza.active.app.base.SurperFragment_MembersInjector;
import com.lansaza.active.mvp.presenter.NutritionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NutritionLibCustomizeFragment_MembersInjector implements MembersInjector<NutritionLibCustomizeFragment> {
  private final Provider<NutritionPresenter> mPresenterProvider;

  public NutritionLibCustomizeFragment_MembersInjector(Provider<NutritionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NutritionLibCustomizeFragment> create(
      Provider<NutritionPresenter> mPresenterProvider) {
    return new NutritionLibCustomizeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NutritionLibCustomizeFragment instance) {
    // The provider passed to create decides whether each call returns a new presenter; this class
    // does not.
    SurperFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
