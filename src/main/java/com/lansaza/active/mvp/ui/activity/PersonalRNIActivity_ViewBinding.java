/*
 * Binds views from the PersonalRNIActivity layout onto the activity's fields in the ButterKnife
 * manner, and clears them again later. The constructor finds each view by id under the source
 * view, casts it to the field's type and stores it. The confirm text view also gets a debouncing
 * click listener that forwards to onViewClicked. unbind must follow construction and may run only
 * once: it nulls the activity's fields and detaches that listener.
 */
package com.lansaza.active.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansaza.active.R;
import com.lansaza.active.widget.MyRulerView;

public class PersonalRNIActivity_ViewBinding implements Unbinder {
    private PersonalRNIActivity target;

    /**
     * Kept so unbind can still reach the confirm view to remove its listener after the activity's
     * own field has been set to null.
     */
    private View tvRniConfirmView;

    public PersonalRNIActivity_ViewBinding(PersonalRNIActivity target) {
        // The window's decor view is the search root, so every id below must be inside the
        // activity's content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalRNIActivity_ViewBinding(final PersonalRNIActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolBarImg = Utils.findRequiredViewAsType(source, R.id.tool_bar_img, "field 'toolBarImg'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rulerView = Utils.findRequiredViewAsType(source, R.id.rulerView, "field 'rulerView'", MyRulerView.class);
        target.tvRniResult = Utils.findRequiredViewAsType(source, R.id.tv_rni_result, "field 'tvRniResult'", AppCompatTextView.class);
        target.tvTipsRni = Utils.findRequiredViewAsType(source, R.id.tv_tips_rni, "field 'tvTipsRni'", AppCompatTextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit_rni, "field 'tvUnit'", AppCompatTextView.class);
        View view;
        // Looked up as a plain View first because it is used twice: it is cast into the field, and
        // it is kept for attaching and later removing the listener.
        view = Utils.findRequiredView(source, R.id.tv_rni_confirm, "field 'tvRniConfirm' and method 'onViewClicked'");
        target.tvRniConfirm = Utils.castView(view, R.id.tv_rni_confirm, "field 'tvRniConfirm'", AppCompatTextView.class);
        tvRniConfirmView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFoodIngredientName = Utils.findRequiredViewAsType(source, R.id.tv_food_ingredient_name, "field 'tvFoodIngredientName'", AppCompatTextView.class);
        target.tvFoodIngredientContent = Utils.findRequiredViewAsType(source, R.id.tv_food_ingredient_content, "field 'tvFoodIngredientContent'", AppCompatTextView.class);
        target.rcyRniFoodNutritionCustom = Utils.findRequiredViewAsType(source, R.id.rcy_rni_food_nutrition_custom, "field 'rcyRniFoodNutritionCustom'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PersonalRNIActivity target = this.target;
        // target is null after the first unbind, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolBarImg = null;
        target.toolbar = null;
        target.rulerView = null;
        target.tvRniResult = null;
        target.tvTipsRni = null;
        target.tvUnit = null;
        target.tvRniConfirm = null;
        target.tvFoodIngredientName = null;
        target.tvFoodIngredientContent = null;
        target.rcyRniFoodNutritionCustom = null;

        // Removing the listener stops the view from holding the anonymous class, which refers to
        // the activity.
        tvRniConfirmView.setOnClickListener(null);
        tvRniConfirmView = null;
    }
}
