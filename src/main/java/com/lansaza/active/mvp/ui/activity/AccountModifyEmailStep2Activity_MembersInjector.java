/*
 * Injects a LoginPresenter into AccountModifyEmailStep2Activity through Dagger's MembersInjector
 * interface. The provider is kept from construction. Each injectMembers call takes one presenter
 * from it and assigns it through SuperActivity_MembersInjector.injectMPresenter.
 */
package com.lansaza.active.mvp.ui.activity;

import com.lansaza.active.app.base.SuperActivity_MembersInjector;
import com.lansaza.active.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountModifyEmailStep2Activity_MembersInjector
        implements MembersInjector<AccountModifyEmailStep2Activity> {
    private final Provider<LoginPresenter> mPresenterProvider;
    public AccountModifyEmailStep2Activity_MembersInjector(Provider<LoginPresenter> mPresenterProvider
    ) {

        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AccountModifyEmailStep2Activity> create(
            Provider<LoginPresenter> mPresenterProvider) {
        return
                new AccountModifyEmailStep2Activity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AccountModifyEmailStep2Activity instance) {
        // The provider is asked again on each call; whether the same presenter comes back depends
        // on its scope.
        SuperActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
