/*
 * Gives QuestionSubmitActivity its presenter: injectMembers takes a UserPresenter from the
 * provider and passes it to SuperActivity_MembersInjector.injectMPresenter.
 */
package com.lansaza.active.mvp.ui.activity;

import com.lansaza.active.app.base.SuperActivity_MembersInjector;
import com.lansaza.active.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuestionSubmitActivity_MembersInjector implements MembersInjector<QuestionSubmitActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public QuestionSubmitActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuestionSubmitActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new QuestionSubmitActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QuestionSubmitActivity instance) {
    // The provider is called once per injection; whether that yields a new presenter depends on
    // its scope.
    SuperActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
