/*
 * Supplies LoginContract.Model by taking a LoginModel from modelProvider and passing it to
 * LoginModule.provideLoginModel. create builds the factory once; get is called per request. It
 * caches nothing itself, so any reuse comes from scoping applied around it.
 */
package com.lansaza.active.mvp.di.module;

import com.lansaza.active.mvp.contract.LoginContract;
import com.lansaza.active.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginModelFactory implements Factory<LoginContract.Model> {
    private final LoginModule module;
    /**
     * Provider of the concrete LoginModel; queried anew on each get.
     */
    private final Provider<LoginModel> modelProvider;

    public LoginModule_ProvideLoginModelFactory(LoginModule module, Provider<LoginModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Throws NullPointerException with the given message when provideLoginModel returns null, so a
     * null model never reaches the presenter.
     */
    public LoginContract.Model get() {
        return Preconditions.checkNotNull(this.module.provideLoginModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LoginModule_ProvideLoginModelFactory create(LoginModule module, Provider<LoginModel> modelProvider) {
        return new LoginModule_ProvideLoginModelFactory(module, modelProvider);
    }

    /**
     * Direct path with the same null check, taking the module and LoginModel as arguments rather
     * than from providers.
     */
    public static LoginContract.Model proxyProvideLoginModel(LoginModule instance, LoginModel model) {
        return Preconditions.checkNotNull(instance.provideLoginModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
