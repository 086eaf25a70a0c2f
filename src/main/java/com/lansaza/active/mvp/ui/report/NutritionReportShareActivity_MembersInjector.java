/*
 * Dagger members injector for the activity: each injectMembers call takes a value from the
 * presenter Provider and stores it through SuperActivity_MembersInjector, which sets the inherited
 * presenter field.
 */
package com.lansaza.active.mvp.ui.report;

import com.lansaza.active.app.base.SuperActivity_MembersInjector;
import com.lansaza.active.mvp.presenter.NutritionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NutritionReportShareActivity_MembersInjector implements MembersInjector<NutritionReportShareActivity> {
  private final Provider<NutritionPresenter> mPresenterProvider;

  public NutritionReportShareActivity_MembersInjector(
      Provider<NutritionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor.
   */
  public static MembersInjector<NutritionReportShareActivity> create(
      Provider<NutritionPresenter> mPresenterProvider) {
    return new NutritionReportShareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NutritionReportShareActivity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
