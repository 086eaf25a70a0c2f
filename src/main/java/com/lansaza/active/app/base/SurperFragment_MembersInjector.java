/*
 * Dagger members injector for SurperFragment. On every call, injectMembers asks the stored
 * Provider for a new presenter and passes it to injectMPresenter. That method writes it straight
 * into the fragment's mPresenter field, so the field must stay reachable from this package.
 */
package com.lansaza.active.app.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurperFragment_MembersInjector<P extends IPresenter> implements MembersInjector<SurperFragment<P>> {
    private final Provider<P> mPresenterProvider;

    public SurperFragment_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<SurperFragment<P>> create(Provider<P> mPresenterProvider) {
        return new SurperFragment_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(SurperFragment<P> instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static <P extends IPresenter> void injectMPresenter(SurperFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
