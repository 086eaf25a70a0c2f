/*
 * Gives LauncherScrollActivity its presenter. It keeps a Provider of DevicePresenter, and
 * injectMembers takes one presenter from it and stores it as the activity's mPresenter through
 * SuperActivity_MembersInjector.
 */
package com.lansaza.active.mvp.ui.activity;

import com.lansaza.active.app.base.SuperActivity_MembersInjector;
import com.lansaza.active.mvp.presenter.DevicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LauncherScrollActivity_MembersInjector implements MembersInjector<LauncherScrollActivity> {
  private final Provider<DevicePresenter> mPresenterProvider;

  public LauncherScrollActivity_MembersInjector(Provider<DevicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LauncherScrollActivity> create(
      Provider<DevicePresenter> mPresenterProvider) {
    return new LauncherScrollActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LauncherScrollActivity instance) {
    // The provider is asked on every injection; whether it returns the same presenter each time
    // depends on the provider's scope.
    SuperActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
