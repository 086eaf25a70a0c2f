/*
 * Dagger component that injects the nutrition library, food search and detail, report and
 * unit-setting activities, and the home, recording and library fragments. Bindings come from
 * NutritionModule and the AppComponent it depends on. Each host builds its own instance and passes
 * itself into NutritionModule as the view. A NutritionContract.Model that is @ActivityScope is
 * therefore reused only inside that host, not across screens.
 */
package com.lansaza.active.mvp.di.component;

import com.lansaza.active.mvp.di.module.NutritionModule;
import com.lansaza.active.mvp.ui.activity.UnitSettingActivity;
import com.lansaza.active.mvp.ui.fragment.home.HomeFragment;
import com.lansaza.active.mvp.ui.fragment.recording.RecordingFragment;
import com.lansaza.active.mvp.ui.lib.NutritionLibActivity;
import com.lansaza.active.mvp.ui.lib.detail.FoodCustomActivity;
import com.lansaza.active.mvp.ui.lib.detail.FoodDetailActivity;
import com.lansaza.active.mvp.ui.lib.fragment.NutritionLibAllFragment;
import com.lansaza.active.mvp.ui.lib.fragment.NutritionLibCommonlyUseFragment;
import com.lansaza.active.mvp.ui.lib.fragment.NutritionLibCustomizeFragment;
import com.lansaza.active.mvp.ui.lib.search.FoodSearchActivity;
import com.lansaza.active.mvp.ui.lib.search.FoodSearchByCategoryActivity;
import com.lansaza.active.mvp.ui.lib.search.NutritionSearchActivity;
import com.lansaza.active.mvp.ui.report.NutritionAnalysisReportActivity;
import com.lansaza.active.mvp.ui.report.NutritionReportShareActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * <pre>
 * desc   : Nutrition module
 * </pre>
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = NutritionModule.class)
public interface NutritionComponent {
    void inject(NutritionLibActivity activity);
    /**
     * The three library fragments each need their own component instance, because the module they
     * build it with holds one view.
     */
    void inject(NutritionLibCommonlyUseFragment fragment);
    void inject(NutritionLibCustomizeFragment fragment);
    void inject(NutritionLibAllFragment fragment);
    void inject(FoodCustomActivity activity);
    void inject(FoodDetailActivity activity);
    void inject(FoodSearchActivity activity);
    void inject(FoodSearchByCategoryActivity activity);
    void inject(NutritionSearchActivity activity);
    /**
     * Calling inject before the fragment's injected fields are read is required; a read before it
     * finds them null.
     */
    void inject(HomeFragment fragment);
    void inject(UnitSettingActivity activity);
    void inject(NutritionAnalysisReportActivity activity);
    void inject(NutritionReportShareActivity activity);
    /**
     * A host with no matching overload here cannot be injected by this component.
     */
    void inject(RecordingFragment fragment);
}
