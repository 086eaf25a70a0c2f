/*
 * Supplies LoginContract.View by calling LoginModule.provideLoginView on the held module. create
 * builds the factory and get runs on each request, with no caching here.
 */
package com.lansaza.active.mvp.di.module;

import com.lansaza.active.mvp.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideLoginViewFactory implements Factory<LoginContract.View> {
    /**
     * The module holds the view object; this factory only forwards to it.
     */
    private final LoginModule module;

    public LoginModule_ProvideLoginViewFactory(LoginModule module) {
        this.module = module;
    }

    /**
     * Throws NullPointerException with the given message if the module returns null, so the view
     * must be passed in before injection.
     */
    public LoginContract.View get() {
        return Preconditions.checkNotNull(this.module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LoginModule_ProvideLoginViewFactory create(LoginModule module) {
        return new LoginModule_ProvideLoginViewFactory(module);
    }

    /**
     * Same null-checked call, taking the module directly.
     */
    public static LoginContract.View proxyProvideLoginView(LoginModule instance) {
        return Preconditions.checkNotNull(instance.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
