/*
 * Dagger module for the user screens. It stores the view passed at construction and provides that
 * view, the UserModel as the contract model, and an RxPermissions helper, all activity-scoped.
 */
package com.lansaza.active.mvp.di.module;

import androidx.fragment.app.FragmentActivity;

import com.lansaza.active.mvp.contract.UserContract;
import com.lansaza.active.mvp.model.UserModel;
import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Provides;

/**
 * 用户Module
 */
@dagger.Module
public class UserModule {
    private UserContract.View view;

    /**
     * 构建UserModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public UserModule(UserContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    UserContract.View provideUserView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    UserContract.Model provideUserModel(UserModel model) {
        return model;
    }

    /**
     * Every UserContract.View is an activity, so the permission helper is bound to that screen.
     */
    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions() {
        // view.getActivity() is called when this binding is first requested, not when the module
        // is constructed. If the result is not a FragmentActivity, the cast throws
        // ClassCastException.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

}
