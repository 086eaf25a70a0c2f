/*
 * Hosts the app's three bottom-tab screens (home, recording, mine) and drives the Bluetooth device
 * manager from the same screen. initData wires everything in order: it starts presenter requests,
 * registers for EventBus events and device-manager callbacks, creates or recovers the fragments
 * and builds the navigation bar, then starts SDK initialisation if the permission check allows it.
 * When initialisation succeeds, onDMInit sets up file logging and either adds the account's bound
 * devices by MAC or starts a scan. A scan result goes to the presenter, and its onOperationSuccess
 * adds the device to the manager. The isScan flag and the addList field are shared by the
 * Bluetooth callbacks, onStop, onRestart and onDestroy, and event codes 61, 63, 106 and 88 handle
 * token expiry, logout, theme refresh and bind completion.
 */
package com.lansaza.active.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.galvilio.icdevicemanager.model.device.ICDevice;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.lansaza.active.MainApplication;
import com.lansaza.active.R;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.AccountHelper;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.app.utils.StatuBarUtil;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.ActivityUtils;
import com.lansaza.active.bj.util.NetworkUtils;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.calc.LogMsg;
import com.lansaza.active.devicemgr.WLConstant;
import com.lansaza.active.devicemgr.WLDMBleStateDelegate;
import com.lansaza.active.devicemgr.WLDMInitDelegate;
import com.lansaza.active.devicemgr.WLDeviceMgr;
import com.lansaza.active.devicemgr.WLScanDelegate;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.contract.DeviceContract;
import com.lansaza.active.mvp.di.component.DaggerDeviceComponent;
import com.lansaza.active.mvp.di.module.DeviceModule;
import com.lansaza.active.mvp.model.entity.AccountInfo;
import com.lansaza.active.mvp.model.entity.BindInfo;
import com.lansaza.active.mvp.model.entity.DeviceInfo;
import com.lansaza.active.mvp.model.entity.Nutrient;
import com.lansaza.active.mvp.model.entity.ReportItem;
import com.lansaza.active.mvp.model.entity.ReportData;
import com.lansaza.active.mvp.model.entity.User;
import com.lansaza.active.mvp.model.response.DeviceOperatingResponse;
import com.lansaza.active.mvp.model.response.RefrshTokenResp;
import com.lansaza.active.mvp.presenter.DevicePresenter;
import com.lansaza.active.mvp.ui.fragment.MineFragment;
import com.lansaza.active.mvp.ui.fragment.home.HomeFragment;
import com.lansaza.active.mvp.ui.fragment.recording.RecordingFragment;
import com.lansaza.active.preferences.GetPreferencesValue;
import com.lansaza.active.preferences.PutPreferencesValue;
import com.lansaza.active.util.ICAFMateUnit;
import com.lansaza.active.util.ToastUtils;
import com.lansaza.active.util.permisson.ICAPermissionRequest;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * The activity is at once the tab listener, the device manager's init, Bluetooth-state and scan
 * delegate, and the presenter's view; mPresenter is filled in through setupActivityComponent.
 */
public class MainActivity extends SuperActivity<DevicePresenter> implements BottomNavigationBar.OnTabSelectedListener, WLDMInitDelegate, WLDMBleStateDelegate, WLScanDelegate, DeviceContract.View {


    @BindView(R.id.home_bottom_bar)
    BottomNavigationBar mHomeBottomBar;
    @BindView(R.id.home_content_fl)
    FrameLayout mHomeContentFl;

    /**
     * Index of the selected tab; it stays -1 until initData sets it to FIRST.
     */
    private int currentPostion = -1; // 之前选中的position
    /**
     * These indices are used both as bottom-bar positions and as mFragments slots, so
     * onTabSelected can index the array with the tab position directly; the addItem order must
     * match.
     */
    public static final int FIRST = 0; // 第一个Fragment  首页
    public static final int SECOND = 1; // 第二个Fragment 记录
    public static final int THIRD = 2;  //  第三个Fragment 我的
    private BottomNavigationItem item1, item2, item3; // 导航条的三个孩子
    private Window window;


    /**
     * Holds one fragment per tab; initData fills it with new instances on a fresh start or with
     * the fragments restored by the fragment manager.
     */
    private SupportFragment[] mFragments = new SupportFragment[3];

    private Dialog dialog;
    private MaterialDialog show;

    private MainApplication application;
    /**
     * True only while a scan started from onDMBleState or onRestart is considered running; a
     * Bluetooth-off event stops the scan only when this is set, and onStop clears it so onRestart
     * runs its re-add logic again.
     */
    private boolean isScan = false;


    /*餐食数据*/
    private HashMap<String, Nutrient> nutrientMap = new HashMap<>();

    /**
     * Shared with the fragments through the getter and setter below; the setter replaces the whole
     * map.
     */
    private HashMap<String, List<ReportItem>> nutrientDetailMap = new HashMap<>();


    /**
     * Filled by onRestart with the bound devices of the stored uid.
     */
    private List<BindInfo> deviceInfos;


    /**
     * Set only by onDMBleState; onDestroy removes exactly these devices from the manager.
     */
    private List<ICDevice> addList;
    /**
     * Set by initBindNewDevice and consumed, then reset, by the next showChangeThemeDialog call.
     */
    private boolean isShowThemeColorDialog;
    private AppCompatImageView closeHelpDialog;
    /**
     * Keeps its last value between calls, so a device name missing from the colour map leaves the
     * previous colour in place.
     */
    private String strColor = "";
    /**
     * Built once on first use and shown again on later binds.
     */
    private MaterialDialog dialogChangeTheme;
    private MaterialDialog dialogFirstGetPermissionTips;

    /**
     * Returns the field itself, so changes made by a caller are seen by every other holder of the
     * map.
     */
    public HashMap<String, List<ReportItem>> getNutrientDetailMap() {
        return nutrientDetailMap;
    }


    public void setNutrientDetailMap(HashMap<String, List<ReportItem>> nutrientDetailMap) {
        this.nutrientDetailMap = nutrientDetailMap;
    }


    public HashMap<String, Nutrient> getNutrientMap() {
        return nutrientMap;
    }

    public void setNutrientMap(HashMap<String, Nutrient> nutrientMap) {
        this.nutrientMap = nutrientMap;
    }

    /**
     * checkConnectPermission returns 200 when the SDK can be used. If isCanInitSdk approves, an
     * already initialised manager replays onInitFinish(true) so its delegates get the callback
     * again; otherwise the SDK is initialised. Trace when the code is not 200: auto=false with the
     * flag unset shows the tips dialog (if the account has bound devices) and sets the flag;
     * auto=false with the flag set returns silently; auto=true never writes the flag, showing the
     * dialog while it is unset and requesting directly once it is set.
     */
    @SuppressLint("CheckResult")
    public void requestPermission(boolean auto) {
        int response = checkConnectPermission();
        if (isCanInitSdk(response)) {
            if (WLDeviceMgr.shared().isInit()) {
                WLDeviceMgr.shared().onInitFinish(true);
            } else {
                initSdk();
            }
        }

        if (response != 200) {   // 不能使用SDK
            // The flag is read before isFirstLoginGetPermission can set it, so the branch below
            // still sees the old value.
            boolean hasRequestPermission = SpHelper.getBoolean("SP_FIRST_LOGIN_GET_PERMISSION");
            // Short-circuit evaluation means the flag is written only on calls with auto false.
            if (!auto && isFirstLoginGetPermission()) {
                return;
            }
            if (!hasRequestPermission) {
                List<BindInfo> list = GreenDaoManager.loadAccountBindDevices(SpHelper.getUid());
                // Without any bound device the prompt is skipped entirely.
                if (list == null || list.size() <= 0) {
                    return;
                }
                showFirstGetPermissionTipsDialog();
            } else {
                ICAPermissionRequest.getInstance().requestConnectCondition(this, (function, success) -> "FUNCTION_CONNECT".equals(function));
            }
        }
    }

    /**
     * 第一次登录未申请权限情况下，点击按钮申请权限对话框
     */
    @SuppressLint("CheckResult")
    private void showFirstGetPermissionTipsDialog() {
        // Returns early while the dialog is already visible, so repeated triggers don't stack
        // dialogs; it is built once and later calls just show it again.
        if (dialogFirstGetPermissionTips != null && dialogFirstGetPermissionTips.isShowing()) {
            return;
        }
        if (dialogFirstGetPermissionTips == null) {
            // Picks between two prompt texts depending on whether the device runs below Android
            // 12.
            String tip = ViewUtil.getTransText(Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? R.string.permission_connect_device_tip_lower_12
                    : R.string.permission_connect_device_tip_no_lower_12);
            dialogFirstGetPermissionTips = new MaterialDialog.Builder(this)
                    .title(tip)
                    .negativeText(ViewUtil.getTransText(R.string.cancel))
                    .positiveText(ViewUtil.getTransText(R.string.permission_connect_device_tip_allow))
                    .onPositive((dialog1, which) -> {
                        ICAPermissionRequest.getInstance().requestConnectCondition(this, (function, success) -> "FUNCTION_CONNECT".equals(function));
                    })
                    .show();
        } else {
            dialogFirstGetPermissionTips.show();
        }
    }

    /**
     * 判断是否是第一次登录申请权限
     */
    private boolean isFirstLoginGetPermission() {
        // Returns the flag's previous value and sets it to true, so it yields false only on the
        // first call.
        boolean firstLogin = SpHelper.getBoolean("SP_FIRST_LOGIN_GET_PERMISSION");
        SpHelper.putBoolean("SP_FIRST_LOGIN_GET_PERMISSION", true);
        return firstLogin;
    }

    /**
     * 用户协议与隐私政策弹窗
     */
    private void showPrivacyDialog() {
        // Shows nothing once the user has agreed; initData calls this only for the two Chinese
        // language settings.
        if (!GetPreferencesValue.getPrivacySign()) {
            View contentView = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_privacy, null);
            AppCompatTextView mTv2 = contentView.findViewById(R.id.privacy_click2);
            String text = mTv2.getText().toString();
            SpannableString spannableString = new SpannableString(text);
            // The spans mark characters 0–5 and 7–12 of the layout text as links; setSpan throws
            // IndexOutOfBoundsException if the text is shorter, which the catch absorbs and leaves
            // the text as plain text.
            try {
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ActivityUtils.startActivity(UserAgreementActivity.class);
                    }
                }, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ActivityUtils.startActivity(PrivacyAgreementActivity.class);
                    }
                }, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Without LinkMovementMethod the ClickableSpan taps are not delivered.
                mTv2.setMovementMethod(LinkMovementMethod.getInstance());
                mTv2.setText(spannableString);
            } catch (Exception e) {
                // 设置链接样式失败时忽略
            }
            new MaterialDialog
                    .Builder(MainActivity.this)
                    .title("用户协议与隐私政策")
                    .titleColor(Color.parseColor("#000000"))
                    .backgroundColor(Color.parseColor("#f8f8f8"))
                    .customView(contentView, true)
                    .negativeText("拒绝")
                    .onNegative((dialog, which) -> {
                        // Rejecting stores the refusal and closes the activity, so the dialog
                        // appears again on the next launch.
                        PutPreferencesValue.putPrivacySign(false);
                        finish();
                    })
                    .positiveText("同意")
                    .onPositive((dialog, which) -> {
                        // Third-party SDK initialisation runs on this path only once the user
                        // agrees.
                        PutPreferencesValue.putPrivacySign(true);
                        ((MainApplication) (getApplication())).initThirdPartSDK();
                    })
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();
        }
    }

    /**
     * Builds the Dagger component with a DeviceModule that receives this activity as the view, and
     * injects the presenter; initData depends on mPresenter being set.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerDeviceComponent.builder()
                .appComponent(appComponent)
                .deviceModule(new DeviceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatuBarUtil.setStatuBarColor(this, R.color.main_bg);
        String language = SpHelper.getLanguage();
        // Language codes as stored by SpHelper; any other value skips the privacy dialog.
        if ((language.equals("zh_hans")) || (language.equals("zh_hant"))) {
            showPrivacyDialog();
        }

        //设置常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Each initData starts from an empty meal map, dropping anything a setter stored earlier.
        nutrientMap = new HashMap<>();
        //上传未同步离线数据

        uploadOffLineData();

        mPresenter.getsetting();
        mPresenter.getConfigs(this);
        mPresenter.getFoodCategory();
        application = (MainApplication) getApplication();
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both delegates are removed again in onDestroy.
        WLDeviceMgr.shared().addInitDelegate(MainActivity.this);
        WLDeviceMgr.shared().addBleStateDelegate(MainActivity.this);
        // A found HomeFragment means the activity was recreated and the fragments were restored,
        // so existing instances are reused instead of adding duplicates.
        SupportFragment fragment = (SupportFragment) findFragment(HomeFragment.class);
        if (fragment == null) {
            mFragments[FIRST] = HomeFragment.newInstance();
            mFragments[SECOND] = RecordingFragment.newInstance();
            mFragments[THIRD] = MineFragment.newInstance();
            // Show position 0 makes the home fragment visible and loads the other two hidden.
            loadMultipleRootFragment(R.id.home_content_fl, 0,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD]);
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题

            // 这里我们需要拿到mFragments的引用,也可以通过 getSupportFragmentManager.getFragments()自行进行判断查找(效率更高些),用下面的方法查找更方便些
            mFragments[FIRST] = fragment;
            mFragments[SECOND] = findFragment(RecordingFragment.class);
            mFragments[THIRD] = findFragment(MineFragment.class);
        }

        // Cached for onTabSelected, which changes the status bar colour on every tab switch.
        window = getWindow();
        //状态栏透明和间距处理
        currentPostion = FIRST;
        // Clearing the translucent flag and enabling system-bar backgrounds is what lets
        // setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // 初始化底部导航栏
        item1 = new BottomNavigationItem(R.drawable.main_menu_home_normal, ViewUtil.getTransText("key_home", this, R.string.key_home));
        item2 = new BottomNavigationItem(R.drawable.main_menu_recording_normal, ViewUtil.getTransText("key_record", this, R.string.key_record));
        item3 = new BottomNavigationItem(R.drawable.main_menu_mine_normal, ViewUtil.getTransText("key_mine", this, R.string.key_mine));
        // The stored theme value is a colour resource id, defaulting to colorPrimary, and it
        // becomes the bar's active colour.
        int color = SPUtils.getInstance().getInt("Theme", R.color.colorPrimary);
        // 设置底部导航栏样式
        mHomeBottomBar.setMode(BottomNavigationBar.MODE_FIXED)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                .setBarBackgroundColor(R.color.white)
                .setActiveColor(color)
                .setInActiveColor(R.color.black_ae)
                .addItem(item1).addItem(item2).addItem(item3).setFirstSelectedPosition(currentPostion)
                .initialise();
        // 设置底部导航栏监听
        mHomeBottomBar.setTabSelectedListener(this);
        // The log path can still be empty before the SDK is initialised, making this call a no-op;
        // onDMInit calls it again after a successful init.
        initXlog();
        Log.i(TAG, "--->" + application.isInitSucces());
        int result = checkConnectPermission();
        // The result of initWithContext arrives later through onDMInit.
        if (isCanInitSdk(result)) {
            WLDeviceMgr.shared().initWithContext(getApplication());
        }
        setBottomNavigationItem();
    }

    /**
     * Opens the xlog file appender under the manager's log path, turns off console output, stores
     * the path in SPUtils and routes Log calls through Xlog, then records the app version and
     * channel; nothing happens when the path is empty.
     */
    private void initXlog() {
        String logPath = WLDeviceMgr.shared().getIcDeviceManager().getLogPath();
        if (!logPath.isEmpty()) {
            Xlog.appenderOpen(0, 0, logPath + "/AndroidMap", logPath,
                    "android_nutridays", "");
            Xlog.setConsoleLogOpen(false);
            SPUtils.getInstance().put("mars_log_Path", logPath);
            Log.setLogImp(new Xlog());
            Timber.e("onDMInit: " + logPath);
            Log.v("App version", MainApplication.getsInstance().version());
            Log.v("App UMENG Channel", ICAFMateUnit.getUmengChannel(MainApplication.getContext()));
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void refreshTokenSuccess(RefrshTokenResp sessionInfo, int type) {

    }


    /**
     * 底部导航条切换事件
     */
    @Override
    public void onTabSelected(int position) {
        // The recording tab takes the user's theme colour for the status bar; home and mine use
        // main_bg.
        switch (position) {
            case 0:
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_bg));
                break;
            case 1:
                window.setStatusBarColor(ViewUtil.getThemeColor());
                break;
            case 2:
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_bg));
                break;

        }
        // Shows the fragment of the selected tab and hides the one shown before.
        showHideFragment(mFragments[position]);
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    /**
     * 库初始化完成
     *
     * @param isSuccess 是否初始化成功
     */
    @Override
    public void onDMInit(boolean isSuccess) {
        Timber.e("onDMInit " + isSuccess);
        Timber.e("onDMInit" + WLDeviceMgr.shared().getIcDeviceManager().getLogPath());
        // A failed init is only logged; nothing here retries it.
        if (isSuccess) {
            initXlog();
            application.setInitSucces(true);
            addOrScanDev();
        }
    }

    /**
     * Loads the bound devices of the stored uid; with none it starts a scan, otherwise it wraps
     * each stored MAC in an ICDevice and hands the list to the manager, after passing it the
     * current user and account.
     */
    private void addOrScanDev() {
        List<BindInfo> list = GreenDaoManager.loadDevices(SPUtils.getInstance().getString("uid"));
        if ((list == null) || (list.size() == 0)) {
            WLDeviceMgr.shared().startScan(this);
            return;
        }

        ArrayList<ICDevice> devices = new ArrayList<>();
        for (BindInfo info : list) {
            ICDevice device = new ICDevice();
            device.setMacAddr(info.getMac());
            devices.add(device);
        }
        AccountInfo accountInfo = AccountHelper.loadAccount();
        // The user record is looked up by account uid together with the active sub-user id.
        User user = GreenDaoManager.loadUser(accountInfo.getUid(), accountInfo.getActive_suid());
        WLDeviceMgr.shared().updateUserInfo(user, accountInfo);
        WLDeviceMgr.shared().addDevices(devices);

    }

    /**
     * 蓝牙状态变化
     *
     * @param state 蓝牙状态
     */
    @Override
    public void onDMBleState(WLConstant.WLBleState state) {
        // Bluetooth turning on repeats the add-or-scan choice of addOrScanDev without updating
        // user info; isScan lets only one scan start, and the added list is kept in addList for
        // onDestroy.
        if (state == WLConstant.WLBleState.On) {
            List<BindInfo> list = GreenDaoManager.loadDevices(SPUtils.getInstance().getString("uid"));
            if (list == null || list.size() == 0) {
                if (!isScan) {
                    isScan = true;
                    WLDeviceMgr.shared().startScan(this);
                }
                return;
            }
            addList = new ArrayList<ICDevice>();
            for (BindInfo deviceInfo : list) {

                ICDevice device = new ICDevice();
                device.setMacAddr(deviceInfo.getMac());
                addList.add(device);
            }
            WLDeviceMgr.shared().addDevices(addList);
        } else if (isScan) {
            Timber.e(TAG + "onDMBleState");
            WLDeviceMgr.shared().stopScan();

        }

    }

    @Override
    public void onScanResult(DeviceInfo deviceInfo) {
        if (mPresenter != null) {
            // Registers the found device under the stored uid; a successful call comes back
            // through onOperationSuccess.
            mPresenter.addDevice(SPUtils.getInstance().getString("uid"),
                    deviceInfo.getName(),
                    deviceInfo.getMac(),
                    deviceInfo.getCommunication_type(),
                    deviceInfo.getDevice_type());
        }
        Timber.e(TAG + "onScanResult");
        // The scan stops after the first result this delegate receives.
        WLDeviceMgr.shared().stopScan();
    }

    @Override
    public void onOperationSuccess(DeviceOperatingResponse response, int operation) {
        // The operation code is not checked, so any successful response carrying a device takes
        // this path.
        if (response != null && response.getDevices() != null) {

            // Event 64 is posted to other subscribers before the device is added to the manager by
            // its MAC.
            EventBus.getDefault().post(new MessageEvent(64, -1L));
            DeviceInfo deviceInfo = response.getDevices();
            ICDevice device = new ICDevice();
            device.setMacAddr(deviceInfo.getMac());
            WLDeviceMgr.shared().addDevice(device);
        }

    }

    /**
     * EventBus
     *
     * @param messageEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getEventCode()) {
            case 61:
                /**
                 * token过期，需要重新登录
                 */
                if (StringUtils.isTrimEmpty(SPUtils.getInstance().getString("refresh_token"))) {

                    SPUtils.getInstance().put("uid", "0");
                    ActivityUtils.startActivity(LauncherScrollActivity.class);
                    finish();
                } else {

                    mPresenter.refreshtoken(SPUtils.getInstance().getString("token"), SPUtils.getInstance().getString("refresh_token"));
                }

                break;
            case 63:
                /**
                 * 退出登录事件
                 */
                SPUtils.getInstance().put("uid", "0");
                ActivityUtils.finishAllActivities();
                Intent intent = new Intent(MainActivity.this, LauncherScrollActivity.class);
                intent.putExtra("type", 63);
                ActivityUtils.startActivity(intent);

                break;
            case 106:
                // The bar must be initialised again for a new active colour to apply; this
                // re-selects position 2.
                mHomeBottomBar.setActiveColor(SPUtils.getInstance().getInt("Theme", R.color.colorPrimary))
                        .setFirstSelectedPosition(2)
                        .initialise();
                break;
            case 88:
                // initBindNewDevice must run first because it sets the flag that
                // showChangeThemeDialog checks.
                initBindNewDevice();
                showChangeThemeDialog();
                if (!mFragments[FIRST].isSupportVisible()) {
                    SpHelper.putInt("SHOW_BIND_FINISH_DEVICE_TYPE", (int) messageEvent.getValue());
                }
                // The event value is cast to int and stored as the device type of the finished
                // bind.
                SpHelper.putInt("SHOW_BIND_FINISH_DEVICE_TYPE", (int) messageEvent.getValue());
                break;
        }
    }

    /**
     * 修改主题色
     */
    private void showChangeThemeDialog() {
        // Runs once per flag set. Example: the last bound device name is found in the colour map,
        // so strColor takes its colour and the dialog shows; if the name is missing and strColor
        // is still "", the method returns without a dialog.
        if (isShowThemeColorDialog) {
            isShowThemeColorDialog = false;
            String deviceName = SpHelper.getLastCustomerBindDevice();
            if (TextUtils.isEmpty(deviceName)) {
                return;
            }
            if (SpHelper.getCustomerColorMap().containsKey(deviceName)) {
                strColor = (String) SpHelper.getCustomerColorMap().get(deviceName);
            }
            if (TextUtils.isEmpty(strColor)) {
                return;
            }
            // The onPositive lambda reads the strColor field when clicked, so the reused dialog
            // applies the latest colour.
            if (dialogChangeTheme == null) {
                dialogChangeTheme = new MaterialDialog.Builder(this).cancelable(false)
                        .title(ViewUtil.getTransText("tips",this, R.string.tips))
                        .content(ViewUtil.getTransText("bind_success_to_change_theme",this, R.string.bind_success_to_change_theme))
                        .positiveText(ViewUtil.getTransText("confirm",this, R.string.confirm))
                        .onPositive((dialog, which) -> changeTheme(strColor)).show();
            }
            dialogChangeTheme.show();
        }
    }

    /**
     * Converts the colour string to a resource id, stores it, updates the inherited themeColor and
     * re-initialises the bar while keeping the current tab selected.
     */
    private void changeTheme(String strColor) {
        SpHelper.putThemeColor(SpHelper.getThemeColorResID(strColor));
        themeColor = ViewUtil.getThemeColor();
        mHomeBottomBar.setActiveColor(SPUtils.getInstance().getInt("Theme", R.color.colorPrimary))
                .setFirstSelectedPosition(mHomeBottomBar.getCurrentSelectedPosition())
                .initialise();
    }

    private void initBindNewDevice() {
        // Takes the account's most recently bound device; the theme prompt is armed only when its
        // name is in the customer device list.
        BindInfo deviceInfo = GreenDaoManager.loadAccountLastBindDevices(SpHelper.getUid());
        if (deviceInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(deviceInfo.getName()) && SpHelper.isContainCustomerBindDevice(deviceInfo.getName())) {
            SpHelper.putLastCustomerBindDevice(deviceInfo.getName());
            isShowThemeColorDialog = true;
        }
    }

    @Override
    protected void onStop() {

        // Clearing the flag lets onRestart run its re-add or rescan step when the activity
        // returns; the scan itself is not stopped here.
        if (isScan) {
            Timber.e(TAG + "onStop");
            isScan = false;
        }
        super.onStop();
    }

    /**
     * 提交本地数据
     */

    private void uploadOffLineData() {

        List<ReportData> reportItems = GreenDaoManager.loadNotSysReport();
        // Uploads only when there are unsynced reports and a network connection; otherwise they
        // wait until the next initData.
        if (reportItems != null && reportItems.size() > 0 && NetworkUtils.isConnected()) {
            LogMsg.log(TAG, "未同步数据  " + reportItems.size());
            mPresenter.uploadReportItemList(reportItems);
        }

    }

    @Override
    protected void onRestart() {

        super.onRestart();
        Timber.e(TAG + "onRestart  ");
        // Runs only when no scan is marked and the SDK reported a successful init; it re-adds the
        // bound devices or else starts a scan and marks it.
        if (!isScan && application.isInitSucces()) {
            deviceInfos = GreenDaoManager.loadDevices(SPUtils.getInstance().getString("uid"));
            if (deviceInfos != null && deviceInfos.size() != 0) {

                // This local list shadows the field of the same name, and the field is left
                // unchanged.
                ArrayList<ICDevice> addList = new ArrayList<>();
                for (BindInfo bindInfo : deviceInfos) {
                    ICDevice device = new ICDevice();
                    device.setMacAddr(bindInfo.getMac());
                    addList.add(device);
                }
                WLDeviceMgr.shared().addDevices(addList);
            } else {

                WLDeviceMgr.shared().startScan(this);

                isScan = true;
            }
        }

    }

    private long mExitTime = 0; // 返回键双击退出

    @Override
    public void onBackPressedSupport() {
        // Two presses within 2000 ms exit. Example: with mExitTime 0, a press at 10000 shows the
        // toast; the next at 11500 is 1500 ms later, so doExit runs. mExitTime is updated on every
        // press.
        long currentTime = System.currentTimeMillis();
        if ((currentTime - mExitTime) > 2000) {
            ToastUtils.showShort(ViewUtil.getTransText("warn_click_again_log_out",this, R.string.warn_click_again_log_out));
        } else {
            doExit();
        }
        mExitTime = System.currentTimeMillis();
    }

    /**
     * 退出程序
     */
    private void doExit() {
        // Finishes all activities, then ends the process itself.
        ActivityUtils.finishAllActivities();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }


    @Override
    protected void onDestroy() {
        // Undoes the registrations made in initData and onDMBleState, dismisses any open dialogs
        // and closes the log appender before the base class is destroyed.
        WLDeviceMgr.shared().removeBleStateDelegate(this);
        WLDeviceMgr.shared().removeInitDelegate(this);
        if (addList != null) {
            WLDeviceMgr.shared().removeDevices(addList);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (show != null) {
            show.dismiss();
            show = null;
        }

        Log.appenderClose();
        super.onDestroy();
    }


    private void setBottomNavigationItem() {
        Field[] fields = mHomeBottomBar.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            field.setAccessible(true); // 设置些属性是可以访问的
            if (field.getName().equals("mTabContainer")) {
                try {
                    LinearLayout mTabContainer = (LinearLayout) field.get(mHomeBottomBar);
                    for (int j = 0; j < mTabContainer.getChildCount(); j++) {
                        View view = mTabContainer.getChildAt(j);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
