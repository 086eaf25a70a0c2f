/*
 * Dagger component that injects the user-profile, intake, question, account-deletion and
 * info-filling activities. It uses UserModule and the AppComponent it depends on, with
 * @ActivityScope bindings held per component instance.
 */
package com.lansaza.active.mvp.di.component;

import com.lansaza.active.mvp.di.module.UserModule;
import com.lansaza.active.mvp.ui.activity.DelAccountActivity;
import com.lansaza.active.mvp.ui.activity.FillUserInfoActivity;
import com.lansaza.active.mvp.ui.activity.FitBitActivity;
import com.lansaza.active.mvp.ui.activity.PersonalRNIActivity;
import com.lansaza.active.mvp.ui.activity.QuestionSubmitActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * <pre>
 * desc   : 用户Component
 * </pre>
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = UserModule.class)
public interface UserComponent {

    /**
     * Each activity builds its own instance and calls this before it uses injected fields.
     */
    void inject(PersonalRNIActivity activity);

    void inject(FitBitActivity activity);

    void inject(QuestionSubmitActivity activity);

    void inject(DelAccountActivity activity);

    void inject(FillUserInfoActivity activity);
}
