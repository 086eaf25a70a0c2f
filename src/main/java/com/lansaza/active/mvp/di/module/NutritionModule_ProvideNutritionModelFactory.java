/*
 * Supplies NutritionContract.Model by taking a NutritionModel from modelProvider and passing it to
 * NutritionModule.provideNutritionModel. create builds the factory once and get is called per
 * request. Nothing is cached here, so whether hosts share one model depends on scoping applied
 * around this factory.
 */
package com.lansaza.active.mvp.di.module;

import com.lansaza.active.mvp.contract.NutritionContract;
import com.lansaza.active.mvp.model.NutritionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NutritionModule_ProvideNutritionModelFactory
        implements Factory<NutritionContract.Model> {
    private final NutritionModule module;
    /**
     * Provider of the concrete NutritionModel; asked for a value on each get.
     */
    private final Provider<NutritionModel> modelProvider;

    public NutritionModule_ProvideNutritionModelFactory(NutritionModule module, Provider<NutritionModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Pulls from modelProvider on every call and throws NullPointerException with the given
     * message if provideNutritionModel returns null.
     */
    public NutritionContract.Model get() {
        return Preconditions.checkNotNull(this.module.provideNutritionModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NutritionModule_ProvideNutritionModelFactory create(NutritionModule module, Provider<NutritionModel> modelProvider) {
        return new NutritionModule_ProvideNutritionModelFactory(module, modelProvider);
    }

    /**
     * Same null check as get, but takes the module and model as arguments instead of from
     * providers.
     */
    public static NutritionContract.Model proxyProvideNutritionModel(NutritionModule instance, NutritionModel model) {
        return Preconditions.checkNotNull(instance.provideNutritionModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
