/*
 * Drives the home screen where a user weighs food, typed in or read from a connected kitchen
 * scale, sees its nutrients against today's totals, and records it. Weight flows either from the
 * three text watchers into unitTrans or from scale callbacks into currentData, and both paths end
 * in getData and the confirm button state. isConnected is assigned only in setConnectStatus and
 * onDestroy, and it decides which weight source confirm, clear and unit switching use. Records are
 * saved locally, sent through the presenter when online, and today's cached totals are then
 * dropped and rebuilt. The screen also shows permission tips and refreshes an expired
 * linked-account token.
 */
package com.lansaza.active.mvp.ui.fragment.home;

import static com.lansaza.active.app.utils.NumberUutils.getFractionDigitsValue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galvilio.icdevicemanager.ICDeviceManagerSettingManager;
import cn.galvilio.icdevicemanager.model.data.ICKitchenScaleData;
import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.model.other.ICConstant.ICKitchenScaleUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lansaza.active.R;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.app.base.SurperFragment;
import com.lansaza.active.app.base.page.RequestPermissionManager2;
import com.lansaza.active.app.utils.AccountHelper;
import com.lansaza.active.app.utils.GsonUtil;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.ActivityUtils;
import com.lansaza.active.bj.util.LogUtils;
import com.lansaza.active.bj.util.NetworkUtils;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.bj.util.SizeUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.calc.CalcUtil;
import com.lansaza.active.calc.CashierInputFilter;
import com.lansaza.active.calc.LogMsg;
import com.lansaza.active.calc.TimeUtil;
import com.lansaza.active.devicemgr.WLConstant;
import com.lansaza.active.devicemgr.WLDMBleStateDelegate;
import com.lansaza.active.devicemgr.WLDMConnectStateDelegate;
import com.lansaza.active.devicemgr.WLDMDevice;
import com.lansaza.active.devicemgr.WLDMKitchenDataDelegate;
import com.lansaza.active.devicemgr.WLDeviceMgr;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.contract.NutritionContract;
import com.lansaza.active.mvp.di.component.DaggerNutritionComponent;
import com.lansaza.active.mvp.di.module.NutritionModule;
import com.lansaza.active.mvp.model.api.Api;
import com.lansaza.active.mvp.model.entity.AccountInfo;
import com.lansaza.active.mvp.model.entity.BindInfo;
import com.lansaza.active.mvp.model.entity.CommonlyUsed;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.IngredientInfo;
import com.lansaza.active.mvp.model.entity.Nutrient;
import com.lansaza.active.mvp.model.entity.ReportData;
import com.lansaza.active.mvp.model.entity.ReportInfo;
import com.lansaza.active.mvp.model.entity.ReportItem;
import com.lansaza.active.mvp.model.entity.User;
import com.lansaza.active.mvp.model.entity.UserAccess;
import com.lansaza.active.mvp.model.response.NutritionFoodsResponse;
import com.lansaza.active.mvp.model.response.ReportOperatingResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.lansaza.active.mvp.presenter.NutritionPresenter;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.lib.NutritionLibActivity;
import com.lansaza.active.mvp.ui.lib.util.FoodUitls;
import com.lansaza.active.util.ToastUtils;
import com.lansaza.active.widget.view.WaveView;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ClientSecretBasic;
import net.openid.appauth.TokenRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Acts as the presenter's view, the adapter's child-click listener, and the delegate for
 * kitchen-scale readings, connection changes and Bluetooth state from WLDeviceMgr; those delegates
 * are added in initCallBack and removed in onDestroy.
 */
public class HomeFragment extends SurperFragment<NutritionPresenter>
    implements NutritionContract.View, BaseQuickAdapter.OnItemChildClickListener,
    WLDMKitchenDataDelegate, WLDMConnectStateDelegate, WLDMBleStateDelegate,
    ICDeviceManagerSettingManager.ICSettingCallback {

  /**
   * Internal tip codes passed to refreshPermissionTip; checkBluetoothStatue translates
   * RequestPermissionManager2 results into them, and they key both tip maps.
   */
  private static final int CONNECT_STATUS_NO_LOCAL_PERMISSION = 1001;
  private static final int CONNECT_STATUS_NO_LOCAL_OPEN = 1002;
  private static final int CONNECT_STATUS_NO_BLUETOOTH_OPEN = 1003;
  private static final int CONNECT_STATUS_NO_BLUETOOTH_PERMISSION = 1006;

  @BindView(R.id.home_waveview)
  WaveView homeWaveview;
  @BindView(R.id.tv_center)
  AppCompatTextView tvCenter;
  @BindView(R.id.iv_left)
  AppCompatImageView ivLeft;
  @BindView(R.id.ll_permission_state)
  LinearLayoutCompat llPermissionState;
  @BindView(R.id.tv_home_select_food)
  AppCompatTextView tvHomeSelectFood;
  @BindView(R.id.iv_home_dinner_plate)
  AppCompatImageView ivHomePlate;
  @BindView(R.id.iv_home_dinner_plate_cancle)
  AppCompatImageView ivHomeDinnerPlateCancle;
  @BindView(R.id.tv_home_select_food_search)
  AppCompatTextView tvHomeSelectFoodSearch;
  @BindView(R.id.edit_food_weight_lb)
  AppCompatEditText editFoodWeightLb;
  @BindView(R.id.edit_food_weight_oz)
  AppCompatEditText editFoodWeightOz;
  @BindView(R.id.ll_home_food_weight_lb)
  LinearLayoutCompat llHomeFoodWeightLb;
  @BindView(R.id.edit_food_weight)
  AppCompatEditText editFoodWeight;
  @BindView(R.id.edit_food_weight_unit)
  AppCompatTextView editFoodWeightUnit;
  @BindView(R.id.ll_unit)
  LinearLayoutCompat llUnit;
  @BindView(R.id.tv_home_bluetooth_state)
  AppCompatTextView tvHomeBluetoothState;
  @BindView(R.id.tv_home_unit)
  AppCompatTextView tvHomeUnit;
  @BindView(R.id.rcy_home_list)
  RecyclerView rcyHomeList;
  @BindView(R.id.tv_home_confirm_record)
  AppCompatButton tvHomeConfirmRecord;
  private User user;
  private AccountInfo account;
  /**
   * Name of the chosen food; empty or null means none is chosen, which keeps the confirm button
   * disabled in updateViews and onReceiveKitchenScaleData.
   */
  private String foodName;
  private Food food;
  private Nutrient nutrient;
  /**
   * Record timestamp: epoch seconds taken at confirm time for manual entries, or copied from the
   * latest scale reading's time field when connected.
   */
  private long time;
  /**
   * True while a scale is connected; decides whether the weight fields are read-only scale output
   * or user input.
   */
  private boolean isConnected;
  private MainActivity activity;
  /**
   * Display and entry unit, seeded from the stored account and saved back to it whenever the unit
   * button or the scale changes it.
   */
  private ICKitchenScaleUnit currentUnit;
  private HomeAdapter mAdapter;
  /**
   * Backing list shared with mAdapter; getData clears and refills it in place, so it must stay the
   * same instance handed to the adapter in initAdapter.
   */
  private List<IngredientInfo> list;
  /**
   * Tip code to string resource and tip code to icon resource; both are filled in initData().
   */
  private HashMap<Integer, Integer> mapBluetoothStateName = new HashMap<>();
  private HashMap<Integer, Integer> mapBluetoothStateIcon = new HashMap<>();
  /**
   * Holds the manually entered weight in several units; its gram value drives the nutrient list,
   * the wave level and the button states.
   */
  private UnitTrans unitTrans = new UnitTrans();
  /**
   * Latest scale reading; it starts as an empty instance, so code that reads it before any scale
   * data arrives sees default values instead of null.
   */
  private ICKitchenScaleData currentData = new ICKitchenScaleData();
  /**
   * Created with the looper of the thread that builds the fragment; used only for the delayed unit
   * push in setConnectStatus.
   */
  private Handler handler = new Handler();
  /**
   * Cycle order for the unit button: each press picks the entry after the current one and wraps to
   * the first. ICKitchenScaleUnitMg is not in it.
   */
  private ICKitchenScaleUnit[] localSupportUnitArray =
      new ICKitchenScaleUnit[]{
          ICKitchenScaleUnit.ICKitchenScaleUnitG,
          ICKitchenScaleUnit.ICKitchenScaleUnitMl,
          ICKitchenScaleUnit.ICKitchenScaleUnitMlMilk,
          ICKitchenScaleUnit.ICKitchenScaleUnitOz,
          ICKitchenScaleUnit.ICKitchenScaleUnitLb,
          ICKitchenScaleUnit.ICKitchenScaleUnitFlOzWater,
          ICKitchenScaleUnit.ICKitchenScaleUnitFlOzMilk
      };
  /**
   * Created lazily on the first token refresh and reused afterwards.
   */
  private AuthorizationService mAuthService;
  /**
   * Recomputes the manual weight whenever the pound field changes.
   */
  private TextWatcher lbWather = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
      // When connected the fields only echo scale values, so they must not overwrite unitTrans;
      // the list and buttons are still refreshed.
      if (!isConnected) {
        // Empty fields count as zero, e.g. an empty pound field and "3.5" ounces give
        // setWeight_lb_oz(0, 3.5, 0). The pound part is parsed as an integer.
        String lb = replaceEmptyStrWithZero(editFoodWeightLb.getText().toString().trim());
        String oz = replaceEmptyStrWithZero(editFoodWeightOz.getText().toString().trim());
        unitTrans.setWeight_lb_oz(Integer.parseInt(lb), Double.parseDouble(oz), 0);
      }
      updateViews();
    }
  };

  /**
   * Shows the tip bar with the icon and text stored for the given code, or hides it for any other
   * code. Both maps are filled in initData(), which must run first, because a missing key gives
   * null and cannot be unboxed to an int resource.
   */
  private void refreshPermissionTip(int connectState) {
    if (connectState == CONNECT_STATUS_NO_LOCAL_PERMISSION
        || connectState == CONNECT_STATUS_NO_LOCAL_OPEN
        || connectState == CONNECT_STATUS_NO_BLUETOOTH_PERMISSION
        || connectState == CONNECT_STATUS_NO_BLUETOOTH_OPEN) {
      llPermissionState.setVisibility(View.VISIBLE);
      ivLeft.setImageResource(mapBluetoothStateIcon.get(connectState));
      tvCenter.setText(
          ViewUtil.getTransText(
              mapBluetoothStateName.get(connectState)));
    } else {
      llPermissionState.setVisibility(View.GONE);
    }
  }

  /**
   * Same handling as lbWather: both the pound and ounce fields are re-read together on any ounce
   * change, so an edit in either field yields one combined weight.
   */
  private TextWatcher ozWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
      if (!isConnected) {
        String lb = replaceEmptyStrWithZero(editFoodWeightLb.getText().toString().trim());
        String oz = replaceEmptyStrWithZero(editFoodWeightOz.getText().toString().trim());
        unitTrans.setWeight_lb_oz(Integer.parseInt(lb), Double.parseDouble(oz), 0);
      }
      updateViews();
    }
  };

  /**
   * Creates the fragment with an empty argument bundle; no arguments are read anywhere in it.
   */
  public static HomeFragment newInstance() {
    HomeFragment fragment = new HomeFragment();
    Bundle args = new Bundle();

    fragment.setArguments(args);

    return fragment;
  }

  /**
   * Dagger builds the nutrition component with this fragment as the view of NutritionModule and
   * injects mPresenter, which later answers through onReportOperatingResponseSuccess and
   * onCommonResp.
   */
  @Override
  public void setupFragmentComponent(AppComponent appComponent) {
    DaggerNutritionComponent.builder().appComponent(appComponent)
        .nutritionModule(new NutritionModule(this))
        .build()
        .inject(this);
  }

  @Override
  public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_home, container, false);

  }

  /**
   * Runs each time the fragment becomes visible. It restyles the tip bar with the current theme
   * color, reloads today's nutrient totals and refreshes the unit labels. It then rechecks
   * permissions with isResume true, so the location-off tip may show.
   */
  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    Timber.e("onSupportVisible");
    llPermissionState.setBackground(
        ViewUtil.getShape(ViewUtil.getThemeColor(), SizeUtils.dp2px(8f)));
    getNutrient();
    settingUnit();
    checkBluetoothStatue(true);
  }

  /**
   * Asks MainActivity which connection prerequisite is missing and shows the first matching tip.
   * Checks go location permission, location switch, Bluetooth permission, then Bluetooth switch,
   * and any other result hides the bar. Does nothing when detached from the activity.
   */
  private void checkBluetoothStatue(Boolean isResume) {
    MainActivity mainActivity = (MainActivity) getActivity();
    if (mainActivity == null) {
      return;
    }
    int connetState = mainActivity.checkConnectPermission();
    // The location-off tip shows only on resume while disconnected.
    if (connetState == RequestPermissionManager2.NO_LOCATION_PERMISSION) {//地理位置权限
      refreshPermissionTip(CONNECT_STATUS_NO_LOCAL_PERMISSION);
    } else if (connetState == RequestPermissionManager2.NO_GPS_OPEN && isResume && !isConnected) {//定位开关没开启
      refreshPermissionTip(CONNECT_STATUS_NO_LOCAL_OPEN);
    } else if (connetState == RequestPermissionManager2.NO_BLUETOOTH_PERMISSION) {//蓝牙权限
      refreshPermissionTip(CONNECT_STATUS_NO_BLUETOOTH_PERMISSION);
    } else if (connetState == RequestPermissionManager2.NO_BLUETOOTH_OPEN) {//蓝牙开关
      refreshPermissionTip(CONNECT_STATUS_NO_BLUETOOTH_OPEN);
    } else {
      llPermissionState.setVisibility(View.GONE);
    }
  }

  /**
   * Resolves today's Nutrient, first from MainActivity's cache keyed by today's report id,
   * otherwise rebuilt from the stored report and its items through FoodUitls.initNutrient. With no
   * report for today the previously held nutrient is kept. It always finishes by rebuilding the
   * list for the current manual gram weight.
   */
  public void getNutrient() {
    String reportId = GreenDaoManager.loadTodayReportId(TimeUtil.getCurrentDayYMD());
    // Cast without a null check, so this runs only while attached to MainActivity.
    MainActivity activity = (MainActivity) getActivity();
    HashMap<String, Nutrient> nutrientMap = activity.getNutrientMap();
    HashMap<String, List<ReportItem>> nutrientDetailMap = activity.getNutrientDetailMap();

    if (reportId != null) {
      LogMsg.log(TAG, "getNutrient " + reportId);
      Nutrient nutrient = nutrientMap.get(reportId);
      if (nutrient != null) {
        this.nutrient = nutrient;
      } else {
        ReportData reportData = GreenDaoManager.loadReportByReportId(reportId);
        List<ReportItem> reportItemList = GreenDaoManager.loadReportItemByReportId(reportId);
        Nutrient nutrient1 = new Nutrient();
        this.nutrient = nutrient1;
        // The new Nutrient is cached only when a stored report exists, and the items only when
        // there are some; otherwise the next call rebuilds it again.
        if (reportData != null) {
          nutrientMap.put(reportId, nutrient1);
        }
        if (reportItemList != null && reportItemList.size() > 0) {
          nutrientDetailMap.put(reportId, reportItemList);
        }
        FoodUitls.initNutrient(nutrient1, reportData, reportItemList);
      }
    }
    getData(unitTrans.getWeight_g());
  }

  /**
   * Repaints every theme-colored view with ViewUtil's current theme color. It reads the current
   * state (confirm enabled, grams above zero, Bluetooth label selected) and does not change it, so
   * it can run again after a theme change, as event 106 does.
   */
  private void setViewColor() {
    int themeColor = ViewUtil.getThemeColor();
    ivHomePlate.setColorFilter(themeColor);
    tvHomeSelectFood.setTextColor(themeColor);
    tvHomeSelectFoodSearch.setTextColor(themeColor);
    for (Drawable drawable : tvHomeSelectFoodSearch.getCompoundDrawables()) {
      if (drawable != null) {
        drawable.setColorFilter(new PorterDuffColorFilter(themeColor, PorterDuff.Mode.SRC_IN));
      }
    }
    GradientDrawable shape =
        ViewUtil.getFullShape(SizeUtils.dp2px(1f), themeColor, SizeUtils.dp2px(25f), Color.WHITE);
    tvHomeSelectFood.setBackground(shape);
    llUnit.setBackground(ViewUtil.getShape(themeColor, SizeUtils.dp2px(25f)));
    homeWaveview.setWaveColor1(ViewUtil.getAThemeColor());
    homeWaveview.setWaveColor2(ViewUtil.getA2ThemeColor());
    // A disabled confirm button keeps the fixed #d1d1d1 shape, so restyling does not make it look
    // active.
    if (tvHomeConfirmRecord.isEnabled()) {
      tvHomeConfirmRecord.setBackgroundDrawable(ViewUtil.getShape(themeColor, SizeUtils.dp2px(25f)));
    } else {
      tvHomeConfirmRecord.setBackgroundDrawable(
          ViewUtil.getShape(Color.parseColor("#d1d1d1"), SizeUtils.dp2px(25f)));
    }
    if (unitTrans.getWeight_g() > 0) {
      ivHomeDinnerPlateCancle.setColorFilter(themeColor);
    } else {
      ivHomeDinnerPlateCancle.setColorFilter(Color.parseColor("#d1d1d1"));
    }

    // The selected state is set by setConnectStatus and marks a connected scale.
    if (tvHomeBluetoothState.isSelected()) {
      tvHomeBluetoothState.setTextColor(themeColor);
      //icon_bluetooth
      Drawable drawable = getResources().getDrawable(R.drawable.icon_bluetooth);
      drawable.setTint(themeColor);
      drawable.setBounds(
          0, 0, drawable.getMinimumWidth(),
          drawable.getMinimumHeight());//必须设置图片大小，否则不显示
      tvHomeBluetoothState.setCompoundDrawables(drawable, null, null, null);// 设置图片在文字的哪个方向

    } else {
      tvHomeBluetoothState.setTextColor(Color.parseColor("#d1d1d1"));
      Drawable drawable = getResources().getDrawable(R.drawable.icon_bluetooth);
      drawable.setTint(Color.parseColor("#d1d1d1"));
      drawable.setBounds(
          0, 0, drawable.getMinimumWidth(),
          drawable.getMinimumHeight());//必须设置图片大小，否则不显示
      tvHomeBluetoothState.setCompoundDrawables(drawable, null, null, null);// 设置图片在文字的哪个方向
    }
  }

  /**
   * Rebuilds the adapter list for the given weight: the FoodUitls top items for the food, weight
   * and day nutrient, then one item of view type 42, then the food field items, followed by a full
   * adapter refresh. food stays null until a food is chosen.
   */
  private void getData(double weight) {
    list.clear();
    List<IngredientInfo> map1 = FoodUitls.getHomeFoodTopMap(food, weight, nutrient);
    list.addAll(map1);
    IngredientInfo ingredientInfo = new IngredientInfo();
    ingredientInfo.setViewType(42);
    list.add(ingredientInfo);
    List<IngredientInfo> map3 = FoodUitls.getFoodFiledMap(food, weight);
    list.addAll(map3);
    mAdapter.notifyDataSetChanged();
    ViewUtil.setRcyShadowColor(rcyHomeList, ViewUtil.getThemeColor());
  }

  /**
   * One-time setup, in order. The account must be loaded before currentUnit and user are derived
   * from it. initData() fills the tip maps before any tip is shown, and initAdapter creates the
   * list and adapter that getData needs. Delegates are registered before scale callbacks can
   * arrive. It ends with the token check and a call to MainActivity.requestPermission with false.
   */
  @Override
  public void initData(Bundle savedInstanceState) {
    Log.i(TAG, "initData");
    Timber.e("initData");
    account = AccountHelper.loadAccount();
    // isNegative is a boxed Boolean; setting it to false keeps the confirm checks from meeting
    // null before any reading arrives.
    currentData.isNegative = false;
    currentUnit = ICKitchenScaleUnit.value(account.getUnit());
    user = GreenDaoManager
        .loadUser(account.getUid(),account.getActive_suid());
    tvHomeSelectFoodSearch.setText(ViewUtil.getTransText("key_choosing_food",getContext(), R.string.key_choosing_food));
    tvHomeConfirmRecord.setText(ViewUtil.getTransText("key_confirmation_record",getContext(), R.string.key_confirmation_record));
    tvHomeBluetoothState.setText(ViewUtil.getTransText("no_connect",getContext(), R.string.no_connect));
    initData();
    initAdapter();
    initCallBack();
    initEditInput();
    settingUnit();
    setViewColor();
    startHomeWaveview();
    checkFitbit();
    requestPermission(false);
  }

  /**
   * Maps each tip code to its text and icon resources; the two location codes share one icon.
   */
  private void initData() {
    mapBluetoothStateName.put(CONNECT_STATUS_NO_LOCAL_PERMISSION, R.string.warn_location_perimission_tips);
    mapBluetoothStateName.put(CONNECT_STATUS_NO_LOCAL_OPEN, R.string.warn_gps_not_open);
    mapBluetoothStateName.put(CONNECT_STATUS_NO_BLUETOOTH_PERMISSION, R.string.permission_get_nearby_title);
    mapBluetoothStateName.put(CONNECT_STATUS_NO_BLUETOOTH_OPEN, R.string.warn_bluetooth_close);
    mapBluetoothStateIcon.put(CONNECT_STATUS_NO_LOCAL_PERMISSION, R.mipmap.icon_permission_location);
    mapBluetoothStateIcon.put(CONNECT_STATUS_NO_LOCAL_OPEN, R.mipmap.icon_permission_location);
    mapBluetoothStateIcon.put(CONNECT_STATUS_NO_BLUETOOTH_PERMISSION, R.mipmap.icon_permission_nearby);
    mapBluetoothStateIcon.put(CONNECT_STATUS_NO_BLUETOOTH_OPEN, R.mipmap.icon_permission_ble);
  }

  /**
   * Forwards to MainActivity only while attached.
   */
  private void requestPermission(boolean b) {
    MainActivity mainActivity = (MainActivity) getActivity();
    if (mainActivity != null) {
      mainActivity.requestPermission(b);
    }
  }

  /**
   * Reads the stored token info JSON. When its expiration time is at or before now and an access
   * token is stored, it points the "fitTokenStatus" domain at the stored host plus "/1.1" and asks
   * the presenter for the token status. The reply arrives in onCommonResp.
   */
  private void checkFitbit() {
    String fitInfo = SpHelper.getFitInfo();
    if (!StringUtils.isTrimEmpty(fitInfo)) {
      UserAccess userSetting = GsonUtil.jsonToFitBean(fitInfo);
      if (userSetting != null && userSetting.getExpirationDate() <= System.currentTimeMillis()) {
        LogMsg.log(TAG, "   fitbit token有效期 " + userSetting.getExpirationDate());
        if (!StringUtils.isTrimEmpty(SpHelper.getFitbitToken())) {
          RetrofitUrlManager.getInstance()
              .putDomain("fitTokenStatus", SpHelper.getFitbitHost() + "/1.1");
          mPresenter.getFitTokenStatus();
        }
      }
    }
  }

  /**
   * Starts the wave at the 0.6 level used for an empty plate; updateViews moves it as the weight
   * changes.
   */
  private void startHomeWaveview() {
    homeWaveview.setPrecent(0.6f);
    homeWaveview.start();
  }

  /**
   * Attaches one watcher and one CashierInputFilter to each field, each filter built with a cap
   * value and its own field; setFilters replaces any filters already on the field.
   */
  private void initEditInput() {
    editFoodWeight.addTextChangedListener(mGlobalSearchWatcher);
    InputFilter[] filters = {new CashierInputFilter(18000, editFoodWeight)};
    editFoodWeight.setFilters(filters);

    editFoodWeightLb.addTextChangedListener(lbWather);
    InputFilter[] filters0 = {new CashierInputFilter(39, editFoodWeightLb)};
    editFoodWeightLb.setFilters(filters0);
    editFoodWeightOz.addTextChangedListener(ozWatcher);
    InputFilter[] filters1 = {new CashierInputFilter(18000, editFoodWeightOz)};
    editFoodWeightOz.setFilters(filters1);
  }

  /**
   * Handles the single weight field used by every unit except lb:oz. While disconnected it strips
   * minus signs, treats blank input as 0 and stores the value in the current unit's slot of
   * unitTrans. It also stores grams where a converter exists; e.g. 2 in oz stores 2 oz and
   * CalcUtil.oz2g(2) grams.
   */
  private TextWatcher mGlobalSearchWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
      if (!isConnected) {
        String weight = replaceEmptyStrWithZero(editable.toString().trim())
            .replace("-", "").trim();
        if (StringUtils.isTrimEmpty(weight)) {
          weight = "0";
        }
        Double weightDouble = Double.parseDouble(weight);
        // ICKitchenScaleUnitLb and ICKitchenScaleUnitMg have no case here; lb:oz input arrives
        // through lbWather and ozWatcher instead.
        switch (currentUnit) {
          case ICKitchenScaleUnitG:
            unitTrans.setWeight_g(weightDouble);
            break;
          case ICKitchenScaleUnitOz:
            unitTrans.setOz(weightDouble);
            unitTrans.setWeight_g(CalcUtil.oz2g(weightDouble));
            break;
          case ICKitchenScaleUnitMl:
            unitTrans.setWeight_ml(weightDouble);
            break;
          case ICKitchenScaleUnitMlMilk:
            unitTrans.setMl_milk(weightDouble);
            unitTrans.setWeight_g(CalcUtil.ml_milk2g(weightDouble));
            break;
          case ICKitchenScaleUnitFlOzWater:
            unitTrans.setFloz(weightDouble);
            unitTrans.setWeight_g(CalcUtil.fl_oz2g(weightDouble));
            break;
          case ICKitchenScaleUnitFlOzMilk:
            unitTrans.setFloz_milk(weightDouble);
            unitTrans.setWeight_g(CalcUtil.fl_oz_milk2g(weightDouble));
            break;
        }
      }
      updateViews();
    }
  };

  /**
   * Maps only the empty string to "0"; callers trim first, so whitespace-only input also becomes
   * "0".
   */
  public String replaceEmptyStrWithZero(String s) {
    return StringUtils.isEmpty(s) ? "0" : s;
  }

  /**
   * Writes the unit label beside the input and the "unit:" caption, then shows either the
   * pound/ounce pair or the single field.
   */
  private void settingUnit() {
    editFoodWeightUnit.setText(getUnitString(currentUnit));
    tvHomeUnit.setText(ViewUtil.getTransText("unit",getContext(),R.string.unit) + ":" + getUnitString(currentUnit));
    showOrHideUnitViews();
  }

  /**
   * Display label per unit; ICKitchenScaleUnitMg also shows "g", and any unit not listed yields
   * null.
   */
  public String getUnitString(ICKitchenScaleUnit unit) {
    String text;
    switch (unit) {
      case ICKitchenScaleUnitLb:
        text = "lb:oz";
        break;
      case ICKitchenScaleUnitG:
        text = "g";
        break;
      case ICKitchenScaleUnitMl:
        text = "ml";
        break;
      case ICKitchenScaleUnitOz:
        text = "oz";
        break;
      case ICKitchenScaleUnitFlOzWater:
        text = "fl'oz";
        break;
      case ICKitchenScaleUnitFlOzMilk:
        text = "fl'oz(milk）";
        break;
      case ICKitchenScaleUnitMg:
        text = "g";
        break;
      case ICKitchenScaleUnitMlMilk:
        text = "ml(milk)";
        break;
      default:
        text = null;
        break;
    }
    return text;
  }

  /**
   * Pushes currentUnit to every bound device with a non-empty MAC, looked up for the uid stored in
   * SPUtils; devices without a MAC are skipped, and a null list sends nothing.
   */
  private void updateKitchenUnit() {
    String mUid = SPUtils.getInstance().getString("uid");
    List<BindInfo> bindInfos = GreenDaoManager.loadAccountBindDevices(mUid);
    if (bindInfos != null) {
      for (BindInfo bindInfo : bindInfos) {
        String mac = bindInfo.getMac();
        if (!StringUtils.isEmpty(mac)) {
          LogUtils.e("updateKitchenUnit" + "  mac:||unit:" + currentUnit.getValue());
          WLDeviceMgr.shared().setKitchenScaleUnit(mac, currentUnit.getValue());
        }
      }
    }
  }

  /**
   * Asks every bound device with a non-empty MAC to clear its weight, using the same device lookup
   * as updateKitchenUnit.
   */
  private void clearKitchenWeight() {
    String mUid = SPUtils.getInstance().getString("uid");
    List<BindInfo> bindInfos = GreenDaoManager.loadAccountBindDevices(mUid);
    if (bindInfos != null) {
      for (BindInfo bindInfo : bindInfos) {
        String mac = bindInfo.getMac();
        if (!StringUtils.isEmpty(mac)) {
          WLDeviceMgr.shared().delKitchenWeigh(mac);
        }
      }
    }
  }

  /**
   * Creates the list the adapter keeps and registers this fragment for child clicks.
   */
  private void initAdapter() {
    list = new ArrayList<>();
    mAdapter = new HomeAdapter(list);
    mAdapter.setHasStableIds(true);
    rcyHomeList.setAdapter(mAdapter);
    mAdapter.setOnItemChildClickListener(this);
  }

  /**
   * Required by the contract but left empty, like launchActivity, killMyself, onItemChildClick,
   * onFoodDetail and onNutirent below.
   */
  @Override
  public void setData(Object data) {

  }

  /**
   * The loading calls map to the base fragment's setLoading and setLoadingComplete.
   */
  @Override
  public void showLoading() {
    setLoading();

  }

  @Override
  public void hideLoading() {
    setLoadingComplete();

  }

  @Override
  public void showMessage(String message) {
    ToastUtils.showShort(message);

  }

  @Override
  public void launchActivity(Intent intent) {
  }

  @Override
  public void killMyself() {

  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
  }

  @Override
  public void onFoodDetail(Food food, int type) {

  }

  @Override
  public void onNutirent(Nutrient nutrient, int type) {

  }

  @OnClick({R.id.tv_home_select_food, R.id.iv_home_dinner_plate_cancle, R.id.tv_home_confirm_record,
      R.id.ll_permission_state, R.id.ll_unit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_unit:
        // Example: ICKitchenScaleUnitFlOzMilk sits at index 6, so (6 + 1) % 7 = 0 picks
        // ICKitchenScaleUnitG. A unit not in the array, such as ICKitchenScaleUnitMg, resolves to
        // the default index 0, so the next one is ICKitchenScaleUnitMl.
        int ss = getCurrentUnitIndexInLocalSupportArray();
        Integer index = (ss + 1) % localSupportUnitArray.length;
        ICKitchenScaleUnit unit = this.localSupportUnitArray[index];
        currentUnit = unit;
        account.setUnit(unit.getValue());
        // The unit is saved to the account first, so updateUnitUnConnect and later starts read it
        // back.
        GreenDaoManager.saveOrUpdateAccount(account);
        showOrHideUnitViews();
        // Connected: the last scale reading is redrawn in the new unit and the unit is pushed to
        // the scales. Disconnected: the typed value is converted into unitTrans for the new unit.
        if (isConnected) {
          setUnitViewsWitServerData();
          updateKitchenUnit();
        } else {
          setUnitViewsWithLocalWeight(false);
        }
        break;
      case R.id.iv_home_dinner_plate_cancle:
        // Connected: the scale owns the weight, so the fields are blanked and each bound device is
        // told to clear. Disconnected: unitTrans is cleared first, and the watchers fired by the
        // empty texts store zero again.
        if (isConnected) {
          editFoodWeight.setText("");
          editFoodWeightLb.setText("");
          editFoodWeightOz.setText("");
          clearKitchenWeight();
        } else {
          unitTrans.clear();
          editFoodWeight.setText("");
          editFoodWeightLb.setText("");
          editFoodWeightOz.setText("");
          setUnitViewsWithLocalWeight(false);
        }
        updateViews();
        break;
      case R.id.ll_permission_state:
        activity = (MainActivity) getActivity();
        if (activity == null) {
          return;
        }
        int checkConnectPermission = activity.checkConnectPermission();
        // Nothing is missing, so no request is made.
        if (checkConnectPermission == RequestPermissionManager2.YOU_CAN_CONNECT) {
          return;
        }
        activity.requestPermission(true);
        break;
      case R.id.tv_home_confirm_record:
        // Recording needs a chosen food, a positive manual weight when disconnected, and a
        // non-negative reading when connected; each failure shows the same choose-food tip.
        if (food != null && foodName != null) {
          if (!isConnected && unitTrans.getWeight_g() <= 0) {
            ToastUtils.showShort(ViewUtil.getTransText("key_tips_choose_food",getContext(),R.string.key_tips_choose_food));
            return;
          }
          // isNegative is checked for null before it is unboxed.
          if ((isConnected && currentData.isNegative != null) && currentData.isNegative) {
            ToastUtils.showShort(ViewUtil.getTransText("key_tips_choose_food",getContext(),R.string.key_tips_choose_food));
            return;
          }
          // Manual entries are stamped with the current epoch second; connected ones keep the time
          // from the last scale reading.
          if (!isConnected) {
            time = System.currentTimeMillis() / 1000;
          }
          String reportId = GreenDaoManager.loadTodayReportId(TimeUtil.getCurrentDayYMD());
          // A missing or blank category id is stored as "0000".
          if (food.getCid() == null || food.getCid().trim().equals("")) {
            food.setCid("0000");
          }
          String unitStr = "";
          String unitStrSave = "";
          ReportInfo reportInfo;
          // Connected: grams come from the scale reading formatted with its precision and parsed
          // back, while the display string comes from the reading's field for the current unit.
          // The fl oz units use the US fields when unitType is 1 and the UK fields otherwise, and
          // any other unit records "0".
          if (isConnected) {
            String result = getFractionDigitsValue(currentData.value_g, currentData.precision_g,
                currentData.isNegative);
            switch (currentUnit) {
              case ICKitchenScaleUnitLb:
                unitStr = currentData.value_lb + ":" + getFractionDigitsValue(currentData.value_lb_oz,
                    currentData.precision_lboz);
                unitStrSave = unitStr;
                break;
              case ICKitchenScaleUnitG:
                unitStr = result;
                unitStrSave = unitStr;
                break;
              case ICKitchenScaleUnitOz:
                unitStr = getFractionDigitsValue(currentData.value_oz, currentData.precision_oz,
                    currentData.isNegative);
                unitStrSave = unitStr;
                break;
              case ICKitchenScaleUnitFlOzWater:
                if (currentData.unitType == 1) {
                  unitStr = getFractionDigitsValue(currentData.value_fl_oz,
                      currentData.precision_floz_us,
                      currentData.isNegative);
                } else {
                  unitStr = getFractionDigitsValue(currentData.value_fl_oz_uk,
                      currentData.precision_floz_uk,
                      currentData.isNegative);
                }
                unitStrSave = unitStr;
                break;
              case ICKitchenScaleUnitMg:
                unitStr = getFractionDigitsValue(currentData.value_mg,
                    currentData.getPrecision_g(),
                    currentData.isNegative);
                unitStrSave = unitStr;
                break;
              case ICKitchenScaleUnitMlMilk:
                unitStr = getFractionDigitsValue(currentData.value_ml_milk,
                    currentData.precision_ml_milk,
                    currentData.isNegative);
                unitStrSave = unitStr;
                break;
              case ICKitchenScaleUnitFlOzMilk:
                if (currentData.unitType == 1) {
                  unitStr = getFractionDigitsValue(currentData.value_fl_oz_milk,
                      currentData.precision_floz_milk_us,
                      currentData.isNegative);
                } else {
                  unitStr = getFractionDigitsValue(currentData.value_fl_oz_milk_uk,
                      currentData.precision_floz_milk_uk,
                      currentData.isNegative);
                }
                unitStrSave = unitStr;
                break;
              case ICKitchenScaleUnitMl:
                unitStr = getFractionDigitsValue(currentData.value_ml, currentData.precision_ml,
                    currentData.isNegative);
                unitStrSave = unitStr;
                break;
              default:
                unitStr = "0";
                unitStrSave = unitStr;
                break;
            }
            reportInfo = new ReportInfo(
                reportId,
                user,
                food.getFood_id(),
                food.getName(),
                food.getCid(),
                Double.parseDouble(result),
                unitStr,
                time,
                currentUnit.getValue(),
                food.getLanguage());
          } else {
            // Disconnected: the display string comes from unitTrans for the current unit, and the
            // grams from its stored gram weight.
            unitStr = unitTrans.getValueShow(currentUnit);
            unitStrSave = unitStr;
            reportInfo = new ReportInfo(reportId, user, food.getFood_id(),
                food.getName(),
                food.getCid(),
                unitTrans.getWeight_g(),
                unitStr,
                time,
                currentUnit.getValue(),
                food.getLanguage());
          }
          activity = (MainActivity) getActivity();
          HashMap<String, Nutrient> nutrientMap = activity.getNutrientMap();
          HashMap<String, List<ReportItem>> nutrientDetailMap = activity.getNutrientDetailMap();
          // The fields are cleared only after reportInfo is built, because clearing fires the
          // watchers, which reset unitTrans to zero while disconnected.
          editFoodWeight.setText("");
          editFoodWeightLb.setText("");
          editFoodWeightOz.setText("");
          // Online: the record is first written locally, then the saved report and item are loaded
          // back by the two returned ids and sent to the presenter, and the unit is sent through
          // editUnit. Offline: the record is only written locally and the loading state is ended.
          if (NetworkUtils.isConnected()) {
            String[] id = FoodUitls
                .saveReportDataLocal1st(reportInfo, time, user, food, currentUnit.getValue(),
                    unitStrSave);
            ReportData reportData = GreenDaoManager.loadReportByReportId(id[0]);
            ReportItem reportItem = GreenDaoManager.loadReportItemDataId(id[1]);
            mPresenter.addReports(reportInfo, reportData, reportItem);
            editUnit();
          } else {
            FoodUitls
                .saveReportDataLocal1st(reportInfo, time, user, food, currentUnit.getValue(),
                    unitStrSave);
            //存本地
            hideLoading();
          }
          // Dropping today's cached totals makes getNutrient, called from saveRecordSuccess,
          // rebuild them from the stored report, now including the new item.
          if (nutrientMap != null) {
            nutrientMap.remove(reportInfo.getReport_id());
          }
          if (nutrientDetailMap != null) {
            nutrientDetailMap.remove(reportInfo.getReport_id());
          }
          saveRecordSuccess();

        } else {
          ToastUtils.showShort(ViewUtil.getTransText("key_tips_choose_food",getContext(),R.string.key_tips_choose_food));
        }
        break;
      case R.id.tv_home_select_food:
        ActivityUtils.startActivity(NutritionLibActivity.class);
        break;

    }
  }

  /**
   * Linear search for currentUnit; returns 0 when the unit is not in the array.
   */
  public int getCurrentUnitIndexInLocalSupportArray() {
    int index = 0;
    for (int i = 0; i < this.localSupportUnitArray.length; i++) {
      if (this.localSupportUnitArray[i] == this.currentUnit) {
        index = i;
        break;
      }
    }
    return index;
  }

  /**
   * Sends the current unit to the presenter with false; skipped while mPresenter is not injected.
   */
  private void editUnit() {
    if (mPresenter != null) {
      mPresenter.editUnit(currentUnit.getValue(), false);
    }

  }

  /**
   * Registers for scale readings, connection changes and Bluetooth state; onDestroy removes all
   * three.
   */
  private void initCallBack() {
    WLDeviceMgr.shared().addKitchenDataDelegate(this);
    WLDeviceMgr.shared().addConnectStateDelegate(this);
    WLDeviceMgr.shared().addBleStateDelegate(this);
  }

  /**
   * Any Bluetooth state change is treated as a disconnect, after which the permission tip is
   * rechecked.
   */
  @Override
  public void onDMBleState(WLConstant.WLBleState state) {
    setConnectStatus(false);
    checkBluetoothStatue(false);
  }

  /**
   * Central switch for the connection state. It sets the flag, label, icon tint and selected
   * state, and makes the weight fields read-only while connected. On connect it pushes the app's
   * unit to the scales one second later through handler; on disconnect it rechecks the permission
   * tip.
   */
  private void setConnectStatus(boolean b) {
    isConnected = b;
    tvHomeBluetoothState.setSelected(isConnected);
    tvHomeBluetoothState.setTextColor(
        isConnected ? ViewUtil.getThemeColor() : Color.parseColor("#d1d1d1"));
    tvHomeBluetoothState.setText(isConnected ? ViewUtil.getTransText("connected",getContext(), R.string.connected)
        : ViewUtil.getTransText("no_connect",getContext(), R.string.no_connect));
    Drawable drawable = getResources().getDrawable(R.drawable.icon_bluetooth);
    drawable.setTint(isConnected ? ViewUtil.getThemeColor() : Color.parseColor("#d1d1d1"));
    drawable.setBounds(
        0, 0, drawable.getMinimumWidth(),
        drawable.getMinimumHeight());//必须设置图片大小，否则不显示
    tvHomeBluetoothState.setCompoundDrawables(drawable, null, null, null);// 设置图片在文字的哪个方向
    editFoodWeight.setEnabled(!isConnected);
    editFoodWeightLb.setEnabled(!isConnected);
    editFoodWeightOz.setEnabled(!isConnected);
    if (isConnected) {
      handler.postDelayed(this::updateKitchenUnit, 1000);
    } else {
      checkBluetoothStatue(false);
    }
  }

  /**
   * Only WLConnectState.Connnected counts as connected; every other state disconnects and rechecks
   * the tip.
   */
  @Override
  public void onDMConnectState(WLDMDevice wlkDevice, WLConstant.WLConnectState connectState) {

    LogUtils.e(TAG, "WLDMDevice：" + wlkDevice + "connectState:-" + "-" + connectState);
    if (connectState == WLConstant.WLConnectState.Connnected) {
      setConnectStatus(true);
    } else {
      setConnectStatus(false);
      checkBluetoothStatue(false);
    }
  }

  /**
   * Rebuilds the weights after a unit change. The parameter shadows the field: the field picks the
   * branch, and the parameter matters only when the field is true. There, false detaches the
   * watchers while the text is written, so those writes do not feed back into unitTrans.
   */
  public void setUnitViewsWithLocalWeight(boolean isConnected) {

    if (!this.isConnected) {
      // Switching to lb:oz blanks the pound field and copies the typed number into the ounce
      // field. That copy fires ozWatcher, so unitTrans first takes 0 lb plus that many ounces
      // before changeValueByUnit converts it.
      if (this.currentUnit == ICKitchenScaleUnit.ICKitchenScaleUnitLb) {
        editFoodWeightLb.setText("");
        editFoodWeightOz.setText(editFoodWeight.getText());
        String s = editFoodWeightOz.getText().toString().trim();
        if (StringUtils.isEmpty(s)) {
          s = "0";
        }
        unitTrans.changeValueByUnit(2, this.currentUnit, 0, Double.parseDouble(s));
      } else {
        // Other units read the single field, with blank counting as 0, and convert it for the new
        // unit.
        String s = editFoodWeight.getText().toString().trim();
        if (StringUtils.isEmpty(s)) {
          s = "0";
        }
        unitTrans.changeValueByUnit(Double.parseDouble(s), this.currentUnit, 0, 0);
      }
      // The list is redrawn for the converted gram weight.
      getData(unitTrans.getWeight_g());
    } else {
      if (editFoodWeightOz != null) {
        if (!isConnected) {
          editFoodWeightOz.removeTextChangedListener(ozWatcher);
          editFoodWeightOz.setText(getFractionDigitsValue(unitTrans.getWeight_oz(), 3));
          editFoodWeightOz.addTextChangedListener(ozWatcher);
        } else {
          editFoodWeightOz.setText(getFractionDigitsValue(unitTrans.getWeight_oz(), 3));
        }

      }
      if (editFoodWeightLb != null) {
        if (!isConnected) {
          editFoodWeightLb.removeTextChangedListener(lbWather);
          editFoodWeightLb.setText(("" + unitTrans.getWeight_lb()).replace(".0", ""));
          editFoodWeightLb.addTextChangedListener(lbWather);
        } else {
          editFoodWeightLb.setText(("" + unitTrans.getWeight_lb()).replace(".0", ""));
        }

      }
      if (editFoodWeight != null) {
        if (!isConnected) {
          editFoodWeight.removeTextChangedListener(mGlobalSearchWatcher);
          if (this.currentUnit == ICKitchenScaleUnit.ICKitchenScaleUnitG) {
            editFoodWeight.setText(getFractionDigitsValue(unitTrans.getWeight_g(), 3));
          } else if (this.currentUnit == ICKitchenScaleUnit.ICKitchenScaleUnitMl) {
            editFoodWeight.setText(getFractionDigitsValue(unitTrans.getWeight_ml(), 3));
          } else {
            editFoodWeight.setText(getFractionDigitsValue(unitTrans.getWeight_oz(), 3));
          }
          editFoodWeight.addTextChangedListener(mGlobalSearchWatcher);
        } else {
          if (this.currentUnit == ICKitchenScaleUnit.ICKitchenScaleUnitG) {
            editFoodWeight.setText(getFractionDigitsValue(unitTrans.getWeight_g(), 3));
          } else if (this.currentUnit == ICKitchenScaleUnit.ICKitchenScaleUnitMl) {
            editFoodWeight.setText(getFractionDigitsValue(unitTrans.getWeight_ml(), 3));
          } else {
            editFoodWeight.setText(getFractionDigitsValue(unitTrans.getWeight_oz(), 3));
          }
        }
      }
    }
  }

  /**
   * Refreshes everything derived from the unitTrans grams: the list, the wave level, the confirm
   * button and the clear icon. The wave is full at 5000 g or more. Positive weights use grams /
   * 16000 + 0.7, so 800 g gives 0.75 and 1600 g gives 0.8, and zero or less shows 0.6.
   */
  public void updateViews() {
    getData(unitTrans.getWeight_g());
    if (unitTrans.getWeight_g() >= 5000) {
      homeWaveview.setPrecent(1f);
    } else if (unitTrans.getWeight_g() > 0) {
      homeWaveview.setPrecent((float) (unitTrans.getWeight_g() / 16000) + 0.7f);
    } else {
      homeWaveview.setPrecent(0.6f);
    }

    // Confirm is enabled only with a chosen food and positive grams.
    if (StringUtils.isEmpty(foodName) || unitTrans.getWeight_g() <= 0) {
      tvHomeConfirmRecord.setEnabled(false);
      tvHomeConfirmRecord.setBackgroundDrawable(
          ViewUtil.getShape(Color.parseColor("#d1d1d1"), SizeUtils.dp2px(25f)));
    } else {
      tvHomeConfirmRecord.setEnabled(true);
      tvHomeConfirmRecord.setBackgroundDrawable(
          ViewUtil.getShape(ViewUtil.getThemeColor(), SizeUtils.dp2px(25f)));
    }
    if (unitTrans.getWeight_g() > 0) {
      setIvHomeDinnerPlateCancle(true);
    } else {
      setIvHomeDinnerPlateCancle(false);
    }
  }

  /**
   * Enables the clear-plate icon with the theme tint, or disables it with #d1d1d1.
   */
  public void setIvHomeDinnerPlateCancle(boolean enabled) {
    ivHomeDinnerPlateCancle.setEnabled(enabled);
    ivHomeDinnerPlateCancle.setColorFilter(
        enabled ? ViewUtil.getThemeColor() : Color.parseColor("#d1d1d1"));
  }

  /**
   * Called by WLDeviceMgr for each scale reading, and ignored once the views are unbound or when
   * the reading is null. The reading becomes currentData, its time becomes the record time, and
   * its grams go into unitTrans, so the gram checks below and later clicks agree with the scale.
   */
  @Override
  public void onReceiveKitchenScaleData(ICDevice icDevice, ICKitchenScaleData data) {
    Gson gson = new Gson();
    LogUtils.e(gson.toJson(data));
    if (editFoodWeight == null) {
      return;
    }
    if (data == null) {
      return;
    }
    currentData = data;
    time = data.time;
    //蓝牙数据
    unitTrans.setWeight_g(currentData.value_g);
    setUnitViewsWitServerData();
    // Confirm is enabled only for a stabilized positive reading with a food chosen. A disabled
    // weight field stands for the connected state set by setConnectStatus.
    if ((data.isStabilized) && !StringUtils.isEmpty(foodName) && currentData.value_g > 0
        && !editFoodWeight.isEnabled()) {
      tvHomeConfirmRecord.setEnabled(true);
      tvHomeConfirmRecord.setBackgroundDrawable(
          ViewUtil.getShape(ViewUtil.getThemeColor(), SizeUtils.dp2px(25f)));
      getData(currentData.value_g);
    } else {
      getData(currentData.value_g);
      tvHomeConfirmRecord.setEnabled(false);
      tvHomeConfirmRecord.setBackgroundDrawable(
          ViewUtil.getShape(Color.parseColor("#d1d1d1"), SizeUtils.dp2px(25f)));
    }
    if (unitTrans.getWeight_g() > 0) {
      setIvHomeDinnerPlateCancle(true);
    } else {
      setIvHomeDinnerPlateCancle(false);
    }

    // A stabilized negative reading always disables confirm, overriding the branch above.
    if (data.isNegative && data.isStabilized) {
      if (unitTrans.getWeight_g() > 0) {
        setIvHomeDinnerPlateCancle(true);
      } else {
        setIvHomeDinnerPlateCancle(false);
      }
      tvHomeConfirmRecord.setEnabled(false);
      tvHomeConfirmRecord.setBackgroundDrawable(
          ViewUtil.getShape(Color.parseColor("#d1d1d1"), SizeUtils.dp2px(25f)));
    }
  }

  /**
   * Writes the last scale reading into the fields for currentUnit, formatted with the reading's
   * own precision and with a minus sign when negative, and marks the label connected. In lb:oz the
   * ounce part never gets a sign, and in oz the hidden pound field is set to "0" or "-0".
   * Afterwards the clear icon follows isConnected.
   */
  public void setUnitViewsWitServerData() {
    if (editFoodWeight != null) {
      tvHomeBluetoothState
          .setText(ViewUtil.getTransText("connected",getContext(), R.string.connected));
      Timber.e(" 单位：" + currentUnit);
      // isNegative is unboxed below, so a missing flag is stored as false.
      if (currentData.isNegative == null) {
        currentData.isNegative = false;
      }
      switch (currentUnit) {
        case ICKitchenScaleUnitLb:
          editFoodWeightLb
              .setText("" + ((currentData.isNegative ? "-" : "") + currentData.value_lb));
          editFoodWeightOz.setText(getFractionDigitsValue(currentData.value_lb_oz,
              currentData.precision_lboz, false));
          break;
        case ICKitchenScaleUnitG:
          editFoodWeight.setText(getFractionDigitsValue(currentData.value_g, currentData.precision_g,
              currentData.isNegative));
          break;
        case ICKitchenScaleUnitOz:
          editFoodWeightLb.setText(currentData.isNegative ? "-0" : "0");
          editFoodWeight.setText(getFractionDigitsValue(currentData.value_oz,
              currentData.precision_oz, currentData.isNegative));
          break;
        case ICKitchenScaleUnitFlOzWater:
          if (currentData.unitType == 1) {
            editFoodWeight.setText(
                getFractionDigitsValue(currentData.value_fl_oz, currentData.precision_floz_us,
                    currentData.isNegative));
          } else {
            editFoodWeight.setText(
                getFractionDigitsValue(currentData.value_fl_oz_uk, currentData.precision_floz_uk,
                    currentData.isNegative));
          }
          break;
        case ICKitchenScaleUnitMg:
          editFoodWeight.setText(
              getFractionDigitsValue(currentData.value_mg * 1.0,
                  0, currentData.isNegative));
          break;
        case ICKitchenScaleUnitMlMilk:
          editFoodWeight.setText(
              getFractionDigitsValue(currentData.value_ml_milk, currentData.precision_ml,
                  currentData.isNegative));
          break;
        case ICKitchenScaleUnitFlOzMilk:
          if (currentData.unitType == 1) {
            editFoodWeight.setText(
                getFractionDigitsValue(currentData.value_fl_oz_milk,
                    currentData.precision_floz_milk_us,
                    currentData.isNegative));
          } else {
            editFoodWeight.setText(
                getFractionDigitsValue(currentData.value_fl_oz_milk_uk,
                    currentData.precision_floz_milk_uk,
                    currentData.isNegative));
          }
          break;
        case ICKitchenScaleUnitMl:
          editFoodWeight.setText(getFractionDigitsValue(currentData.value_ml, currentData.precision_ml,
              currentData.isNegative));
          break;
      }
    }
    if (isConnected) {
      ivHomeDinnerPlateCancle.setEnabled(true);
      ivHomeDinnerPlateCancle.setColorFilter(ViewUtil.getThemeColor());
    } else {
      ivHomeDinnerPlateCancle.setEnabled(false);
      ivHomeDinnerPlateCancle.setColorFilter(Color.parseColor("#d1d1d1"));
    }
  }

  /**
   * Sets the fields and the Bluetooth label's selected state from the current isConnected.
   */
  private void setConnectedState() {
    if (isConnected) {
      editFoodWeight.setEnabled(false);
      editFoodWeightLb.setEnabled(false);
      editFoodWeightOz.setEnabled(false);
      tvHomeBluetoothState.setSelected(true);
    } else {
      editFoodWeight.setEnabled(true);
      editFoodWeightLb.setEnabled(true);
      editFoodWeightOz.setEnabled(true);
      tvHomeBluetoothState.setSelected(false);
    }
  }

  @Override
  public void onCallBack(ICConstant.ICSettingCallBackCode icSettingCallBackCode) {

  }

  /**
   * Unit changed on the scale: it is saved to the account even when the views are gone, then the
   * labels and fields are redrawn in that unit.
   */
  @Override
  public void onReceiveKitchenScaleUnitChanged(ICDevice icDevice, ICKitchenScaleUnit unit) {
    Gson gson = new Gson();
    LogUtils.e(gson.toJson(unit));
    currentUnit = unit;
    account.setUnit(currentUnit.getValue());
    GreenDaoManager.saveOrUpdateAccount(account);
    if (ivHomeDinnerPlateCancle == null) {
      return;
    }
    showOrHideUnitViews();
    setUnitViewsWitServerData();
  }

  /**
   * The null checks let it run while views are unbound. lb:oz shows the pound/ounce pair and hides
   * the single field; INVISIBLE rather than GONE keeps the layout's space.
   */
  public void showOrHideUnitViews() {
    if (editFoodWeightUnit != null) {
      editFoodWeightUnit.setText(getUnitString(currentUnit));
    }
    if (tvHomeUnit != null) {
      tvHomeUnit.setText(
          ViewUtil.getTransText("unit",getContext(),R.string.unit)+ ":" + getUnitString(currentUnit));
    }
    if (llHomeFoodWeightLb != null && editFoodWeight != null) {
      if (currentUnit == ICKitchenScaleUnit.ICKitchenScaleUnitLb) {
        llHomeFoodWeightLb.setVisibility(View.VISIBLE);
        editFoodWeight.setVisibility(View.INVISIBLE);
      } else {
        llHomeFoodWeightLb.setVisibility(View.INVISIBLE);
        editFoodWeight.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Unregisters the three WLDeviceMgr delegates so the shared manager stops calling this fragment.
   */
  @Override
  public void onDestroy() {
    WLDeviceMgr.shared().removeConnectStateDelegate(this);
    WLDeviceMgr.shared().removeKitchenDataDelegate(this);
    WLDeviceMgr.shared().removeBleStateDelegate(this);
    isConnected = false;
    super.onDestroy();
  }

  /**
   * EventBus delivers these events on the main thread, so the handlers may touch views. Code 107
   * updates the food only when one is already chosen, and code 1010 reloads the unit.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent event) {
    switch (event.getEventCode()) {
      case 105: //添加单体食物
        updateFood(event);
        break;
      case 106://换肤
        setViewColor();
        break;
      case 107://添加自定义食物
        if (!StringUtils.isEmpty(foodName)) {
          updateFood(event);
        }
        break;
      case 1010:

        updateUnitUnConnect();
        break;
    }
  }

  /**
   * Runs only while disconnected; a connected scale's own unit is left in place.
   */
  private void updateUnitUnConnect() {
    if (!isConnected) {
      account = AccountHelper.loadAccount();
      currentUnit = ICKitchenScaleUnit.value(account.getUnit());
      settingUnit();
    }
  }

  /**
   * Takes the Food carried by the event, shows its name and hides the search prompt. Confirm and
   * the list are refreshed only when some weight exists, using scale grams when connected and
   * manual grams otherwise.
   */
  private void updateFood(MessageEvent event) {
    food = (Food) event.getObject();
    foodName = food.getName();
    tvHomeSelectFood.setText(food.getName());
    tvHomeSelectFoodSearch.setVisibility(View.GONE);
    Gson gson = new Gson();
    LogUtils.e(gson.toJson(currentData));
    LogUtils.e(gson.toJson(unitTrans));
    if (currentData.value_g > 0 || unitTrans.getWeight_g() > 0) {
      tvHomeConfirmRecord.setEnabled(true);
      tvHomeConfirmRecord.setBackgroundDrawable(
          ViewUtil.getShape(ViewUtil.getThemeColor(), SizeUtils.dp2px(25f)));
      if (isConnected) {
        getData(currentData.value_g);
      } else {
        getData(unitTrans.getWeight_g());
      }
    }
  }

  @Override
  public void onNutritionFoodsResponseSuccess(NutritionFoodsResponse nutritionFoodsResponse,
      int type) {

  }

  /**
   * For type 17 it shows the save toast and, when the account is bound and a token is stored,
   * passes the saved item to the presenter's sync.
   */
  @Override
  public void onReportOperatingResponseSuccess(ReportOperatingResponse reportResponse, int type) {
    if (type == 17) {
      ToastUtils.showShort(ViewUtil.getTransText("save_success",getContext(),R.string.save_success));
      AccountInfo accountInfo = GreenDaoManager.loadAccountInfo();
      if (accountInfo.isFitbitBound()
          && !StringUtils.isTrimEmpty(SpHelper.getFitbitToken())) {
        mPresenter.syncToFitbit(reportResponse.getReportItem());
      }
    }
  }

  /**
   * Type 103 stores the returned expiry when the token is reported active; type 104 starts a token
   * refresh.
   */
  @Override
  public void onCommonResp(UserOperatingResponse resp, int type) {
    if (type == 103) {
      if (resp.isActive()) {
        SpHelper.putFitbitExpTime(resp.getExp());
      }
    } else if (type == 104) {
      refreshFitBitToken();
    }
  }

  /**
   * Uses AppAuth to exchange the stored refresh token for new tokens. The result arrives
   * asynchronously in the callback passed to performTokenRequest.
   */
  private void refreshFitBitToken() {
    LogMsg.log(TAG,"refreshFitBitToken");
    // authorization server configuration
    AuthorizationServiceConfiguration serviceConfiguration
        = new AuthorizationServiceConfiguration(
        Api.RefreshtokenauthURL, // authorization endpoint
        Api.RefreshtokenURL); // token endpoint
    // One service is kept and reused for all refreshes.
    if (mAuthService == null) {
      mAuthService = new AuthorizationService(getContext(), Api.authConfig());
    }
    AuthState authState = new AuthState(serviceConfiguration);
    ClientSecretBasic clientSecret = new ClientSecretBasic("YOUR_FITBIT_CLIENT_SECRET");
    String clientId = "YOUR_FITBIT_CLIENT_ID";
    TokenRequest request = new TokenRequest.Builder(serviceConfiguration, clientId)
        .setGrantType("refresh_token")
        .setRefreshToken(SpHelper.getFitbitReFreshToken())
        .build();
    // On error, the stored tokens, expiry and info are wiped and the account is marked unbound,
    // but only if it was bound. On success, both tokens are stored and the info JSON is updated
    // with the new tokens and expiry, saved back and passed to the presenter to bind again. If
    // that JSON cannot be parsed, only the tokens are stored.
    mAuthService.performTokenRequest(request, clientSecret, (resp, ex) -> {
      authState.update(resp, ex);
      if (ex != null) {
        LogMsg.log(TAG,"fitbitoken刷新失败 "+ex.toString());
        AccountInfo accountInfo = GreenDaoManager.loadAccountInfo(SpHelper.getUid());
        if (accountInfo != null && accountInfo.isFitbitBound()) {
          ToastUtils.showShort(ViewUtil.getTransText("key_fitbit_verify_failed",getContext(),R.string.key_fitbit_verify_failed));
          SpHelper.putFitbitToken("");
          SpHelper.putFitbitReFreshToken("");
          SpHelper.putFitbitExpTime(0L);
          SpHelper.putFitInfo("");
          accountInfo.setFitbitBound(false);
          GreenDaoManager.saveOrUpdateAccount(accountInfo);
        }
        return;
      }
      if (resp == null) {
        return;
      }
      SpHelper.putFitbitToken(resp.accessToken);
      SpHelper.putFitbitReFreshToken(resp.refreshToken);
      UserAccess userSetting = GsonUtil.jsonToFitBean(SpHelper.getFitInfo());
      if (userSetting != null) {
        userSetting.setAccessToken(resp.accessToken);
        userSetting.setExpirationDate(resp.accessTokenExpirationTime);
        userSetting.setRefreshToken(resp.refreshToken);
        SpHelper.putFitbitExpTime(resp.accessTokenExpirationTime);
        SpHelper.putFitInfo(userSetting.toJson());
        SpHelper.putFitbitUid(userSetting.getUserId());
        mPresenter.bindFitbit(userSetting);
        LogMsg.log(TAG,"fitbitoken刷新成功 "+userSetting.toString());
      }
    });
  }

  /**
   * Runs after a record is written. It raises the count and time of the first commonly-used entry
   * for this food and language, or creates one with count 1. It then clears the food and the
   * weights (also on the scale when connected), reloads today's totals and posts event 108.
   */
  private void saveRecordSuccess() {
    List<CommonlyUsed> commonlyUsedList = GreenDaoManager
        .loadCommonlyUsedByFoodId(food.getFood_id(), food.getLanguage());
    if (commonlyUsedList != null && commonlyUsedList.size() > 0) {
      CommonlyUsed commonlyUsed = commonlyUsedList.get(0);
      commonlyUsed.setCount(commonlyUsed.getCount() + 1);
      commonlyUsed.setCreated_time(time);
      GreenDaoManager.saveOrUpdateCommonlyUsed(commonlyUsed);
    } else {
      CommonlyUsed commonlyUsed = new CommonlyUsed();
      commonlyUsed.setFood_id(food.getFood_id());
      commonlyUsed.setName(food.getName());
      commonlyUsed.setCount(1);
      commonlyUsed.setLanguage(food.getLanguage());
      commonlyUsed.setCid(food.getCid());
      commonlyUsed.setCreated_time(time);
      GreenDaoManager.saveOrUpdateCommonlyUsed(commonlyUsed);
    }
    // food and foodName are cleared before updateViews, so the confirm button ends up disabled.
    food = null;
    foodName = "";
    tvHomeSelectFood.setText("");
    tvHomeSelectFoodSearch.setVisibility(View.VISIBLE);
    homeWaveview.setPrecent(0.6f);
    if (isConnected) {
      unitTrans.clear();
      editFoodWeight.setText("");
      editFoodWeightLb.setText("");
      editFoodWeightOz.setText("");
      clearKitchenWeight();
    } else {
      unitTrans.clear();
    }
    updateViews();
    getNutrient();
    EventBus.getDefault().post(new MessageEvent(108, -1L));
  }
}
