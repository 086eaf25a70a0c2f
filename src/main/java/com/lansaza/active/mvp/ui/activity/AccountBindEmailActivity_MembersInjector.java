/*
 * Injects a LoginPresenter into AccountBindEmailActivity through Dagger's MembersInjector
 * interface. The provider is kept from construction. Each injectMembers call takes one presenter
 * from it and stores it through SuperActivity_MembersInjector.injectMPresenter.
 */
package com.lansaza.active.mvp.ui.activity;

import com.lansaza.active.app.base.SuperActivity_MembersInjector;
import com.lansaza.active.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountBindEmailActivity_MembersInjector
        implements MembersInjector<AccountBindEmailActivity> {
    private final Provider<LoginPresenter> mPresenterProvider;
    public AccountBindEmailActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider
    ) {

        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AccountBindEmailActivity> create(
            Provider<LoginPresenter> mPresenterProvider) {
        return
                new AccountBindEmailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AccountBindEmailActivity instance) {
        // The provider is asked on every call; whether repeated calls share one presenter depends
        // on that provider's scope.
        SuperActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
