/*
 * Dagger module for the device screens. It hands the view passed to its constructor to the graph
 * and binds DeviceContract.Model to DeviceModel, both scoped per component instance.
 */
package com.lansaza.active.mvp.di.module;

import com.lansaza.active.mvp.contract.DeviceContract;
import com.lansaza.active.mvp.model.DeviceModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * 设备Module
 */
@dagger.Module
public class DeviceModule {
    /**
     * Set once by the constructor. Every request for DeviceContract.View in one component gets
     * this same object.
     */
    private DeviceContract.View view;

    /**
     * 构建DeviceModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public DeviceModule(DeviceContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    DeviceContract.View provideUserView() {
        return this.view;
    }


    /**
     * Maps the DeviceContract.Model interface onto the DeviceModel instance the graph supplies.
     */
    @ActivityScope
    @Provides
    DeviceContract.Model provideUserModel(DeviceModel model) {
        return model;
    }

}
