package com.lansaza.active.app.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for SuperActivity; it assigns the presenter field.
 */
public final class SuperActivity_MembersInjector<P extends IPresenter> implements MembersInjector<SuperActivity<P>> {
    private final Provider<P> mPresenterProvider;

    public SuperActivity_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<SuperActivity<P>> create(Provider<P> mPresenterProvider) {
        return new SuperActivity_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(SuperActivity<P> instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static <P extends IPresenter> void injectMPresenter(SuperActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
