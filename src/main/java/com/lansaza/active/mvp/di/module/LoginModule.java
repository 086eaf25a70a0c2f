/*
 * Dagger module for the login screen. It hands out the view given at construction and the injected
 * LoginModel as the LoginContract types, each held once per activity scope.
 */
package com.lansaza.active.mvp.di.module;

import com.lansaza.active.mvp.contract.LoginContract;
import com.lansaza.active.mvp.model.LoginModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * 登录Module
 */
@dagger.Module
public class LoginModule {
    private LoginContract.View view;

    /**
     * 构建LoginModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginContract.View provideLoginView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LoginContract.Model provideLoginModel(LoginModel model) {
        return model;
    }

}
