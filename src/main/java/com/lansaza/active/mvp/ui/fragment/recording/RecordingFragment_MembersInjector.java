/*
 * Dagger members injector that gives RecordingFragment its NutritionPresenter, handing the field
 * write to the SurperFragment injector.
 */
package com.lansaza.active.mvp.ui.fragment.recording;

import com.lansaza.active.app.base.SurperFragment_MembersInjector;
import com.lansaza.active.mvp.presenter.NutritionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class RecordingFragment_MembersInjector
        implements MembersInjector<RecordingFragment> {
    /**
     * Asked for a value on each injectMembers call, so each injection gets whatever instance the
     * provider returns.
     */
    private final Provider<NutritionPresenter> mPresenterProvider;

    public RecordingFragment_MembersInjector(Provider<NutritionPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<RecordingFragment> create(Provider<NutritionPresenter> mPresenterProvider) {
        return new RecordingFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(RecordingFragment instance) {
        SurperFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
