/*
 * Dagger members injector for DelAccountActivity: each injectMembers call takes a UserPresenter
 * from its provider and hands it to the base activity's injector, which sets mPresenter.
 */
package com.lansaza.active.mvp.ui.activity;

import com.lansaza.active.app.base.SuperActivity_MembersInjector;
import com.lansaza.active.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DelAccountActivity_MembersInjector implements MembersInjector<DelAccountActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public DelAccountActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DelAccountActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new DelAccountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DelAccountActivity instance) {
    // The provider is asked on every call, so whether presenters are shared depends on its scope.
    SuperActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
