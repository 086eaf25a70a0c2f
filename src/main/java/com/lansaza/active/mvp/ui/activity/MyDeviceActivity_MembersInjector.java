/*
 * Dagger members injector for MyDeviceActivity: on each injection it takes a DevicePresenter from
 * the provider and hands it to the superclass injector, which sets the activity's presenter field.
 * create() is a factory for the same constructor.
 */
package com.lansaza.active.mvp.ui.activity;

import com.lansaza.active.app.base.SuperActivity_MembersInjector;
import com.lansaza.active.mvp.presenter.DevicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDeviceActivity_MembersInjector implements MembersInjector<MyDeviceActivity> {
  private final Provider<DevicePresenter> mPresenterProvider;

  public MyDeviceActivity_MembersInjector(Provider<DevicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyDeviceActivity> create(
      Provider<DevicePresenter> mPresenterProvider) {
    return new MyDeviceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyDeviceActivity instance) {
    SuperActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
