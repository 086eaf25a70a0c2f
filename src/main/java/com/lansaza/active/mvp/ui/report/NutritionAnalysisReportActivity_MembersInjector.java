/*
 * Dagger members injector for NutritionAnalysisReportActivity: it keeps a provider of
 * NutritionPresenter and, on each injectMembers call, gets a presenter from it and passes it to
 * SuperActivity_MembersInjector.injectMPresenter.
 */
package com.lansaza.active.mvp.ui.report;

import com.lansaza.active.app.base.SuperActivity_MembersInjector;
import com.lansaza.active.mvp.presenter.NutritionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NutritionAnalysisReportActivity_MembersInjector
        implements MembersInjector<NutritionAnalysisReportActivity> {
  private final Provider<NutritionPresenter> mPresenterProvider;

  public NutritionAnalysisReportActivity_MembersInjector(
      Provider<NutritionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NutritionAnalysisReportActivity> create(
      Provider<NutritionPresenter> mPresenterProvider) {
    return new NutritionAnalysisReportActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NutritionAnalysisReportActivity instance) {
    // The provider is queried on every injection, so the presenter that is injected is whatever
    // the provider returns at that time.
    SuperActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
