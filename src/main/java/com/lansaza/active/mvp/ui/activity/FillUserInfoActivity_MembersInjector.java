/*
 * Dagger members injector for FillUserInfoActivity with two providers. Each injectMembers call
 * first sets the presenter through the base activity's injector, then assigns an RxPermissions
 * instance straight to the activity's field. Both providers are asked on every call, so sharing
 * depends on their scopes.
 */
package com.lansaza.active.mvp.ui.activity;

import com.lansaza.active.app.base.SuperActivity_MembersInjector;
import com.lansaza.active.mvp.presenter.UserPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillUserInfoActivity_MembersInjector implements MembersInjector<FillUserInfoActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  public FillUserInfoActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static MembersInjector<FillUserInfoActivity> create(
      Provider<UserPresenter> mPresenterProvider, Provider<RxPermissions> mRxPermissionsProvider) {
    return new FillUserInfoActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(FillUserInfoActivity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Runs after the presenter is set, so both fields are filled when injection returns.
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  /**
   * Writes the field directly, so mRxPermissions must not be private; the helper can also be
   * called on its own.
   */
  public static void injectMRxPermissions(FillUserInfoActivity instance,
      RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
