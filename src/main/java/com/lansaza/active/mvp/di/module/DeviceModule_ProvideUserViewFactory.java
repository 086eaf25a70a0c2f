/*
 * Adapts DeviceModule's view-providing method to a Dagger Factory, so a component can request a
 * DeviceContract.View. get() and the static proxy call the same module method and turn a null view
 * into a NullPointerException.
 */
package com.lansaza.active.mvp.di.module;

import com.lansaza.active.mvp.contract.DeviceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that returns the view held by DeviceModule.
 */
public final class DeviceModule_ProvideUserViewFactory implements Factory<DeviceContract.View> {
    private final DeviceModule module;

    public DeviceModule_ProvideUserViewFactory(DeviceModule module) {
        this.module = module;
    }

    public DeviceContract.View get() {
        return Preconditions.checkNotNull(this.module.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DeviceModule_ProvideUserViewFactory create(DeviceModule module) {
        return new DeviceModule_ProvideUserViewFactory(module);
    }

    /**
     * Static form for callers that hold a module but no factory instance; it applies the same null
     * check as get().
     */
    public static DeviceContract.View proxyProvideUserView(DeviceModule instance) {
        return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
