/*
 * Dagger component that injects the login, password, registration and email-binding screens, plus
 * MineFragment, using LoginModule and the AppComponent it depends on. Each screen builds its own
 * instance with a LoginModule that holds that screen as the LoginContract.View. So @ActivityScope
 * bindings are shared only within that screen's instance.
 */
package com.lansaza.active.mvp.di.component;

import com.lansaza.active.mvp.di.module.LoginModule;
import com.lansaza.active.mvp.ui.activity.AccountBindEmailActivity;
import com.lansaza.active.mvp.ui.activity.AccountModifyEmailStep1Activity;
import com.lansaza.active.mvp.ui.activity.AccountModifyEmailStep2Activity;
import com.lansaza.active.mvp.ui.activity.ForgetPswActivity;
import com.lansaza.active.mvp.ui.activity.LoginActivity;
import com.lansaza.active.mvp.ui.activity.ModifyPswActivity;
import com.lansaza.active.mvp.ui.activity.RegisterStepOneActivity;
import com.lansaza.active.mvp.ui.fragment.MineFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * <pre>
 * desc   : 登录Component
 * </pre>
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent {


    void inject(LoginActivity activity);

    void inject(ForgetPswActivity activity);

    void inject(RegisterStepOneActivity activity);

    void inject(ModifyPswActivity activity);

    /**
     * Fragments share this component type with activities. A fragment gets a separate instance,
     * and so separate scoped objects.
     */
    void inject(MineFragment fragment);

    void inject(AccountBindEmailActivity activity);

    void inject(AccountModifyEmailStep1Activity activity);

    void inject(AccountModifyEmailStep2Activity activity);
}
