/*
 * Injects a LoginPresenter into AccountModifyEmailStep1Activity through Dagger's MembersInjector
 * interface. The provider is stored at construction. Each injectMembers call takes one presenter
 * from it and sets it through SuperActivity_MembersInjector.injectMPresenter.
 */
package com.lansaza.active.mvp.ui.activity;

import com.lansaza.active.app.base.SuperActivity_MembersInjector;
import com.lansaza.active.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountModifyEmailStep1Activity_MembersInjector
        implements MembersInjector<AccountModifyEmailStep1Activity> {
    private final Provider<LoginPresenter> mPresenterProvider;
    public AccountModifyEmailStep1Activity_MembersInjector(Provider<LoginPresenter> mPresenterProvider
    ) {

        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AccountModifyEmailStep1Activity> create(
            Provider<LoginPresenter> mPresenterProvider) {
        return
                new AccountModifyEmailStep1Activity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AccountModifyEmailStep1Activity instance) {
        // A presenter is pulled from the provider on every call; whether it is shared depends on
        // the provider's scope.
        SuperActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
