/*
 * Supplies NutritionContract.View by forwarding to NutritionModule.provideLoginView on the held
 * module. create wires the factory once, and get runs per request with no caching inside this
 * class.
 */
package com.lansaza.active.mvp.di.module;

import com.lansaza.active.mvp.contract.NutritionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NutritionModule_ProvideLoginViewFactory
        implements Factory<NutritionContract.View> {
    /**
     * Module instance that owns the view object.
     */
    private final NutritionModule module;

    public NutritionModule_ProvideLoginViewFactory(NutritionModule module) {
        this.module = module;
    }

    /**
     * Throws NullPointerException with the given message when the module returns null. So a
     * NutritionModule built with a null view breaks injection here.
     */
    public NutritionContract.View get() {
        return Preconditions.checkNotNull(this.module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NutritionModule_ProvideLoginViewFactory create(NutritionModule module) {
        return new NutritionModule_ProvideLoginViewFactory(module);
    }

    /**
     * Same null-checked call, taking the module directly rather than through a factory instance.
     */
    public static NutritionContract.View proxyProvideLoginView(NutritionModule instance) {
        return Preconditions.checkNotNull(instance.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
