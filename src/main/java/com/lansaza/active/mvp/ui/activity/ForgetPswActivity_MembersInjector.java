/*
 * Member injector for ForgetPswActivity. It holds a LoginPresenter provider and, in injectMembers,
 * takes one presenter from it and passes it to the SuperActivity injector to set on the activity.
 */
package com.lansaza.active.mvp.ui.activity;

import com.lansaza.active.app.base.SuperActivity_MembersInjector;
import com.lansaza.active.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPswActivity_MembersInjector implements MembersInjector<ForgetPswActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public ForgetPswActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPswActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new ForgetPswActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPswActivity instance) {
    // The provider is asked on each injection, so whether the presenter instance is shared depends
    // on how that provider is scoped.
    SuperActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
