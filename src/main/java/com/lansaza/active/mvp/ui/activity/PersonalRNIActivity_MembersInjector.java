/*
 * Supplies a PersonalRNIActivity with its UserPresenter through Dagger's MembersInjector contract.
 * The provider is held from construction. Each injectMembers call takes a fresh value from it and
 * hands it to SuperActivity_MembersInjector, which sets the presenter on the base activity.
 */
package com.lansaza.active.mvp.ui.activity;

import com.lansaza.active.app.base.SuperActivity_MembersInjector;
import com.lansaza.active.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalRNIActivity_MembersInjector
    implements MembersInjector<PersonalRNIActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public PersonalRNIActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonalRNIActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new PersonalRNIActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalRNIActivity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
