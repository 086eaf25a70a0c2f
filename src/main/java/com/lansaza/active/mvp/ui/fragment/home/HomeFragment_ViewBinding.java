/*
 * Connects the home screen's views to HomeFragment: a wave view, header views, a permission row,
 * food selection and plate views, weight inputs for single-value and lb:oz entry, unit and
 * Bluetooth labels, the nutrient list and a confirm button. Five of these views forward taps to
 * the fragment's single onViewClicked, which has to branch on the view it receives. Those five are
 * also kept in fields here, so unbind can take their listeners off after the fragment's fields are
 * nulled. unbind may run only once; a second call throws.
 */
package com.lansaza.active.mvp.ui.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansaza.active.R;
import com.lansaza.active.widget.view.WaveView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each of these five fields holds a view that was given a click listener, so unbind can still
   * reach it after the fragment's field is nulled.
   */
  private View viewLlPermissionState;

  private View viewTvHomeSelectFood;

  private View viewIvHomeDinnerPlateCancle;

  private View viewLlUnit;

  private View viewTvHomeConfirmRecord;

  /**
   * This is the only constructor; source must contain every id looked up below, or binding stops
   * with an exception naming the missing field.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.homeWaveview = Utils.findRequiredViewAsType(source, R.id.home_waveview, "field 'homeWaveview'", WaveView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", AppCompatTextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", AppCompatImageView.class);
    // The permission row is fetched once as a View, cast for the field and reused for the
    // listener, so the field and the listened view are the same object.
    view = Utils.findRequiredView(source, R.id.ll_permission_state, "field 'llPermissionState' and method 'onViewClicked'");
    target.llPermissionState = Utils.castView(view, R.id.ll_permission_state, "field 'llPermissionState'", LinearLayoutCompat.class);
    viewLlPermissionState = view;
    // Debounced: a second tap that lands too soon after the first is dropped before it reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_select_food, "field 'tvHomeSelectFood' and method 'onViewClicked'");
    target.tvHomeSelectFood = Utils.castView(view, R.id.tv_home_select_food, "field 'tvHomeSelectFood'", AppCompatTextView.class);
    viewTvHomeSelectFood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivHomePlate gets no listener; of the two plate images, only the cancel image bound next is
    // clickable.
    target.ivHomePlate = Utils.findRequiredViewAsType(source, R.id.iv_home_dinner_plate, "field 'ivHomePlate'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_home_dinner_plate_cancle, "field 'ivHomeDinnerPlateCancle' and method 'onViewClicked'");
    target.ivHomeDinnerPlateCancle = Utils.castView(view, R.id.iv_home_dinner_plate_cancle, "field 'ivHomeDinnerPlateCancle'", AppCompatImageView.class);
    viewIvHomeDinnerPlateCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHomeSelectFoodSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_select_food_search, "field 'tvHomeSelectFoodSearch'", AppCompatTextView.class);
    // The lb and oz inputs and the single editFoodWeight input are all bound every time, so the
    // layout must hold every one of them whatever unit is in use.
    target.editFoodWeightLb = Utils.findRequiredViewAsType(source, R.id.edit_food_weight_lb, "field 'editFoodWeightLb'", AppCompatEditText.class);
    target.editFoodWeightOz = Utils.findRequiredViewAsType(source, R.id.edit_food_weight_oz, "field 'editFoodWeightOz'", AppCompatEditText.class);
    target.llHomeFoodWeightLb = Utils.findRequiredViewAsType(source, R.id.ll_home_food_weight_lb, "field 'llHomeFoodWeightLb'", LinearLayoutCompat.class);
    target.editFoodWeight = Utils.findRequiredViewAsType(source, R.id.edit_food_weight, "field 'editFoodWeight'", AppCompatEditText.class);
    target.editFoodWeightUnit = Utils.findRequiredViewAsType(source, R.id.edit_food_weight_unit, "field 'editFoodWeightUnit'", AppCompatTextView.class);
    // The llUnit row takes taps, whereas editFoodWeightUnit and tvHomeUnit are bound only as
    // fields.
    view = Utils.findRequiredView(source, R.id.ll_unit, "field 'llUnit' and method 'onViewClicked'");
    target.llUnit = Utils.castView(view, R.id.ll_unit, "field 'llUnit'", LinearLayoutCompat.class);
    viewLlUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHomeBluetoothState = Utils.findRequiredViewAsType(source, R.id.tv_home_bluetooth_state, "field 'tvHomeBluetoothState'", AppCompatTextView.class);
    target.tvHomeUnit = Utils.findRequiredViewAsType(source, R.id.tv_home_unit, "field 'tvHomeUnit'", AppCompatTextView.class);
    target.rcyHomeList = Utils.findRequiredViewAsType(source, R.id.rcy_home_list, "field 'rcyHomeList'", RecyclerView.class);
    // This is the last listener; the fragment's click handler must handle this view along with the
    // four above.
    view = Utils.findRequiredView(source, R.id.tv_home_confirm_record, "field 'tvHomeConfirmRecord' and method 'onViewClicked'");
    target.tvHomeConfirmRecord = Utils.castView(view, R.id.tv_home_confirm_record, "field 'tvHomeConfirmRecord'", AppCompatButton.class);
    viewTvHomeConfirmRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the null check above.
    this.target = null;

    target.homeWaveview = null;
    target.tvCenter = null;
    target.ivLeft = null;
    target.llPermissionState = null;
    target.tvHomeSelectFood = null;
    target.ivHomePlate = null;
    target.ivHomeDinnerPlateCancle = null;
    target.tvHomeSelectFoodSearch = null;
    target.editFoodWeightLb = null;
    target.editFoodWeightOz = null;
    target.llHomeFoodWeightLb = null;
    target.editFoodWeight = null;
    target.editFoodWeightUnit = null;
    target.llUnit = null;
    target.tvHomeBluetoothState = null;
    target.tvHomeUnit = null;
    target.rcyHomeList = null;
    target.tvHomeConfirmRecord = null;

    // Listeners come off last; the anonymous listeners capture the fragment, so leaving them in
    // place would keep it reachable through these views.
    viewLlPermissionState.setOnClickListener(null);
    viewLlPermissionState = null;
    viewTvHomeSelectFood.setOnClickListener(null);
    viewTvHomeSelectFood = null;
    viewIvHomeDinnerPlateCancle.setOnClickListener(null);
    viewIvHomeDinnerPlateCancle = null;
    viewLlUnit.setOnClickListener(null);
    viewLlUnit = null;
    viewTvHomeConfirmRecord.setOnClickListener(null);
    viewTvHomeConfirmRecord = null;
  }
}
