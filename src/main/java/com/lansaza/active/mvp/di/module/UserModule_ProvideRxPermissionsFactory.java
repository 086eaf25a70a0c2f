/*
 * Wraps UserModule.provideRxPermissions as a Dagger Factory. Each get() calls the module again and
 * so constructs a new RxPermissions, unless the component memoizes this factory, as
 * DaggerUserComponent does with DoubleCheck.
 */
package com.lansaza.active.mvp.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the RxPermissions built by UserModule around the view's activity.
 */
public final class UserModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
    private final UserModule module;

    public UserModule_ProvideRxPermissionsFactory(UserModule module) {
        this.module = module;
    }

    public RxPermissions get() {
        return Preconditions.checkNotNull(this.module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UserModule_ProvideRxPermissionsFactory create(UserModule module) {
        return new UserModule_ProvideRxPermissionsFactory(module);
    }

    /**
     * Static route to the same null-checked module call, needing no factory instance.
     */
    public static RxPermissions proxyProvideRxPermissions(UserModule instance) {
        return Preconditions.checkNotNull(instance.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
