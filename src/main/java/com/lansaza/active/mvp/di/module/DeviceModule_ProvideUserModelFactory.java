/*
 * Supplies DeviceContract.Model by taking a DeviceModel from modelProvider and passing it through
 * DeviceModule.provideUserModel. create wires it once, then get runs each time the binding is
 * requested. No caching happens in this class.
 */
package com.lansaza.active.mvp.di.module;

import com.lansaza.active.mvp.contract.DeviceContract;
import com.lansaza.active.mvp.model.DeviceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceModule_ProvideUserModelFactory implements Factory<DeviceContract.Model> {
    /**
     * Module instance whose provideUserModel does the mapping.
     */
    private final DeviceModule module;
    private final Provider<DeviceModel> modelProvider;

    public DeviceModule_ProvideUserModelFactory(DeviceModule module, Provider<DeviceModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Asks modelProvider for a value on every call. A null result from the module method throws
     * NullPointerException with the given message.
     */
    public DeviceContract.Model get() {
        return Preconditions.checkNotNull(this.module.provideUserModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DeviceModule_ProvideUserModelFactory create(DeviceModule module, Provider<DeviceModel> modelProvider) {
        return new DeviceModule_ProvideUserModelFactory(module, modelProvider);
    }

    /**
     * Same null check as get, but takes the module and model directly instead of going through
     * providers.
     */
    public static DeviceContract.Model proxyProvideUserModel(DeviceModule instance, DeviceModel model) {
        return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
