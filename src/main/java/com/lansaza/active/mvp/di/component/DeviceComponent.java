/*
 * Dagger component that fills the @Inject fields of four device-related activities, taking
 * bindings from DeviceModule and from the AppComponent it depends on. @ActivityScope bindings are
 * kept once per instance of this component.
 */
package com.lansaza.active.mvp.di.component;

import com.lansaza.active.mvp.di.module.DeviceModule;
import com.lansaza.active.mvp.ui.activity.AddDeviceActivity;
import com.lansaza.active.mvp.ui.activity.LauncherScrollActivity;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.activity.MyDeviceActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * <pre>
 * desc   : 设备设置component
 * </pre>
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = DeviceModule.class)
public interface DeviceComponent {
    /**
     * Each activity must build this component with its own DeviceModule and call inject before it
     * reads any injected field.
     */
    void inject(MainActivity activity);

    void inject(MyDeviceActivity activity);

    void inject(AddDeviceActivity activity);

    void inject(LauncherScrollActivity activity);

}
