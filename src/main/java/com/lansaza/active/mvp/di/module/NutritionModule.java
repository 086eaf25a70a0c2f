/*
 * Dagger module for the nutrition screens and fragments. It exposes the view passed to its
 * constructor as NutritionContract.View and binds NutritionContract.Model to NutritionModel, each
 * once per component instance.
 */
package com.lansaza.active.mvp.di.module;

import com.lansaza.active.mvp.contract.NutritionContract;
import com.lansaza.active.mvp.model.NutritionModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Nutrition module
 */
@dagger.Module
public class NutritionModule {
    /**
     * Set only by the constructor. All requests for NutritionContract.View within one component
     * get this object.
     */
    private NutritionContract.View view;

    /**
     * 构建NutritionModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public NutritionModule(NutritionContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NutritionContract.View provideLoginView() {
        return this.view;
    }


    /**
     * Maps the NutritionContract.Model interface onto the NutritionModel instance the graph
     * supplies.
     */
    @ActivityScope
    @Provides
    NutritionContract.Model provideNutritionModel(NutritionModel model) {
        return model;
    }

}
