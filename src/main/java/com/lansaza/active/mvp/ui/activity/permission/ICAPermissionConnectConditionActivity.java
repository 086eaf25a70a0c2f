/*
 * Shows a checklist of the conditions a device must meet before it can connect (Bluetooth on, plus
 * location permission, the GPS switch or the nearby permission), picked by Android level, and lets
 * the user grant them. onCreate builds a RequestPermissionManager2 and picks a version tag.
 * initData then lays out the rows for that tag and wires the buttons, and refreshViews repaints
 * each status chip from the manager on restart and on focus changes. Permission and activity
 * results are passed on to the manager. Both the open button's success path and the back press
 * report to ICAPermissionRequest under "FUNCTION_CONNECT", the first with true and the second with
 * whether the conditions now hold.
 */
package com.lansaza.active.mvp.ui.activity.permission;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lansaza.active.R;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.base.page.RequestPermissionManager2;
import com.lansaza.active.app.utils.GpsUtils;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.ColorUtils;
import com.lansaza.active.bj.util.SizeUtils;
import com.lansaza.active.calc.LogMsg;
import com.lansaza.active.util.permisson.ICAPermissionPartner;
import com.lansaza.active.util.permisson.ICAPermissionRequest;
import com.jess.arms.di.component.AppComponent;

public class ICAPermissionConnectConditionActivity extends SuperActivity{


    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.bt_open) TextView bt_open;
    @BindView(R.id.ll_permission_location) LinearLayoutCompat ll_permission_location;
    @BindView(R.id.ll_permission_nearby) LinearLayoutCompat ll_permission_nearby;
    @BindView(R.id.ll_switch_location) LinearLayoutCompat ll_switch_location;
    @BindView(R.id.ll_location_explain) LinearLayoutCompat ll_location_explain;
    @BindView(R.id.ll_permission_location_description) LinearLayoutCompat ll_permission_location_description;
    @BindView(R.id.ll_permission_nearby_description) LinearLayoutCompat ll_permission_nearby_description;
    @BindView(R.id.ll_permission_nearby_status) LinearLayoutCompat ll_permission_nearby_status;
    @BindView(R.id.ll_permission_location_status) LinearLayoutCompat ll_permission_location_status;
    @BindView(R.id.ll_switch_location_status) LinearLayoutCompat ll_switch_location_status;
    @BindView(R.id.ll_switch_bluetooth_status) LinearLayoutCompat ll_switch_bluetooth_status;
    @BindView(R.id.iv_permission_location) ImageView iv_permission_location;
    @BindView(R.id.iv_permission_nearby) ImageView iv_permission_nearby;
    @BindView(R.id.iv_switch_location) ImageView iv_switch_location;
    @BindView(R.id.iv_switch_bluetooth) ImageView iv_switch_bluetooth;
    @BindView(R.id.iv_switch_bluetooth_status) ImageView iv_switch_bluetooth_status;
    @BindView(R.id.iv_permission_location_status) ImageView iv_permission_location_status;
    @BindView(R.id.iv_switch_location_status) ImageView iv_switch_location_status;
    @BindView(R.id.iv_permission_nearby_status) ImageView iv_permission_nearby_status;
    @BindView(R.id.tv_permission_location_title) TextView tv_permission_location_title;
    @BindView(R.id.tv_permission_nearby_title) TextView tv_permission_nearby_title;
    @BindView(R.id.tv_switch_location_title) TextView tv_switch_location_title;
    @BindView(R.id.tv_switch_bluetooth_title) TextView tv_switch_bluetooth_title;
    @BindView(R.id.tv_permission_location_description_title) TextView tv_permission_location_description_title;
    @BindView(R.id.tv_permission_nearby_description_title) TextView tv_permission_nearby_description_title;
    @BindView(R.id.tv_location_explain) TextView tv_location_explain;
    @BindView(R.id.tv_location_explain_url) TextView tv_location_explain_url;
    @BindView(R.id.tv_switch_bluetooth_status) TextView tv_switch_bluetooth_status;
    @BindView(R.id.tv_permission_nearby_status) TextView tv_permission_nearby_status;
    @BindView(R.id.tv_permission_location_status) TextView tv_permission_location_status;
    @BindView(R.id.tv_switch_location_status) TextView tv_switch_location_status;
    @BindView(R.id.v_switch_bluetooth_line) View v_switch_bluetooth_line;
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * Used as the log tag and also passed to requestConnectPermissions as the caller's name.
     */
    private String TAG = "ICAPermissionConnectConditionActivity";
    /**
     * Built once in onCreate; every lifecycle forwarder, refreshViews and the open button skip
     * their work while it is still null.
     */
    private RequestPermissionManager2 requestPermissionManager = null;

    //不同的Android版本处理：
    private final int android_ver_5   = 11; // <23
    /**
     * These tags only pick branches in the switches of initViews and refreshViews, so their values
     * just need to differ from each other and from the default 0.
     */
    private final int android_ver_6_9 = 22; // >=23 <31
    private final int android_ver_10_11 = 33;
    private final int android_ver_12 = 66; // >= 31
    /**
     * Assigned once by configAndroidCode in onCreate; a value matching none of the tags shows no
     * optional rows and refreshes no version-specific chips.
     */
    private int androidVersionCode = 0;//默认值，当androidVersionCode是11,不需要操作

    //配置
    private String androidExplainUrl = "https://source.android.com/devices/bluetooth/ble";
    /**
     * Set on a back press when every connect condition is met, so that the back press reports a
     * grant instead of a refusal.
     */
    private boolean isUserGrant = false; //用户允许

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both steps run before super.onCreate, so the manager and androidVersionCode are already
        // set when any callback reached from super.onCreate uses them.
        requestPermissionManager = new RequestPermissionManager2(this);
        configAndroidCode();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
    }

    @Override
    public void onBackPressedSupport() {
        // The result is sent on every back press: true if an earlier press already set isUserGrant
        // or the manager now returns YOU_CAN_CONNECT, otherwise false.
        super.onBackPressedSupport();
        //返回时用户没有允许，提示取消
        isUserGrant = isUserGrant || (requestPermissionManager != null && requestPermissionManager.checkConnectPermission()
                == RequestPermissionManager2.YOU_CAN_CONNECT);
        ICAPermissionRequest.getInstance().onRequestCallback("FUNCTION_CONNECT", isUserGrant);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The manager handles the restart first, so the repaint that follows reads its updated
        // state.
        if(requestPermissionManager != null){
            requestPermissionManager.onRestart();
        }
        // Repaints the status chips so a condition changed while the activity was stopped shows
        // up.
        refreshViews();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, gained or lost, so the chips follow any change made while
        // another window had focus.
        refreshViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestPermissionManager != null){
            // The manager receives only the request and result codes; the returned Intent is not
            // passed on.
            requestPermissionManager.onActivityResult(requestCode, resultCode);
        }
    }

    //权限请求的回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestPermissionManager != null){
            // Grant results are handled by the manager, which is where the success callback passed
            // in requestConnectPermissions is run.
            requestPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    //region ---------- Views ----------
    //初始化View
    private void initViews() {
        /** Toolbar */
        toolbar.setBackgroundColor(themeColor);
        themeColor = ContextCompat.getColor(this, SpHelper.getThemeRezColor());

        /** 标题 */
        toolbarTitle.setText(ViewUtil.getTransText(R.string.permission_get));
        bt_open.setText(ViewUtil.getTransText(R.string.permission_get_open));

        ViewUtil.setBackgroundTintColor(themeColor, bt_open); //设置按钮

        // All optional rows start hidden, and the switch below reveals only the ones the current
        // version tag needs.
        ll_permission_location.setVisibility(View.GONE);
        ll_permission_nearby.setVisibility(View.GONE);
        ll_switch_location.setVisibility(View.GONE);
        ll_location_explain.setVisibility(View.GONE);

        // A single oval drawable in the theme colour is shared as the background of the icons.
        GradientDrawable gradientDrawable_theme = ViewUtil.getOval(themeColor);
        iv_permission_location.setBackground(gradientDrawable_theme);
        iv_permission_location.setBackground(gradientDrawable_theme);
        iv_permission_nearby.setBackground(gradientDrawable_theme);
        iv_switch_bluetooth.setBackground(gradientDrawable_theme);

        tv_permission_location_title.setText(ICAPermissionPartner.getInstance().getTitle("FUNCTION_LOCATION"));
        tv_permission_location_title.setText(ICAPermissionPartner.getInstance().getTitle("FUNCTION_LOCATION"));
        tv_switch_location_title.setText(ViewUtil.getTransText(R.string.permission_get_open_switch_location));
        tv_switch_bluetooth_title.setText(ViewUtil.getTransText(R.string.permission_get_open_switch_bluetooth));
        tv_permission_nearby_title.setText(ViewUtil.getTransText(R.string.permission_get_nearby_title));
        // Title size is 12 sp, or 14 sp when SpHelper.isChineseAll() returns true; setTextSize
        // with a float alone is read as sp.
        float sizeTitle = 12;
        if (SpHelper.isChineseAll()) {
            sizeTitle = 14;
        }
        tv_permission_location_title.setTextSize(sizeTitle);
        tv_permission_location_title.setTextSize(sizeTitle);
        tv_permission_nearby_title.setTextSize(sizeTitle);
        tv_switch_location_title.setTextSize(sizeTitle);

        //描述的信息
        initViewDescription("FUNCTION_LOCATION", ll_permission_location_description);
        initViewDescription("FUNCTION_NEARBY", ll_permission_nearby_description);

        //附加信息
        tv_location_explain.setText(ViewUtil.getTransText(R.string.google_gps_help_text1));
        tv_permission_location_description_title.setText(ViewUtil.getTransText(R.string.permission_get_introduce));
        tv_permission_nearby_description_title.setText(ViewUtil.getTransText(R.string.permission_get_introduce));

        //Google的BLE说明文档链接
        tv_location_explain_url.setTextColor(themeColor);
        tv_location_explain_url.setText(androidExplainUrl);

        // Example: on API 31 or higher the tag is android_ver_12, so only the nearby row is shown
        // and the Bluetooth divider line is hidden; on API 23 to 30 without the GPS case only the
        // location permission and explain rows appear.
        switch (androidVersionCode){
            case android_ver_5:
                break;
            case android_ver_6_9:
                ll_permission_location.setVisibility(View.VISIBLE);
                ll_location_explain.setVisibility(View.VISIBLE);
                break;
            case android_ver_10_11:
                ll_permission_location.setVisibility(View.VISIBLE);
                ll_switch_location.setVisibility(View.VISIBLE);
                ll_location_explain.setVisibility(View.VISIBLE);
                break;
            case android_ver_12:
                ll_permission_nearby.setVisibility(View.VISIBLE);
                v_switch_bluetooth_line.setVisibility(View.GONE);
                break;
        }

        //打开BLE说明链接
        tv_location_explain_url.setOnClickListener(view -> {
            // Opens the BLE help URL with ACTION_VIEW, so whichever app handles web links shows
            // it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(androidExplainUrl));
            startActivity(intent);
        });
        bt_open.setOnClickListener(view -> {
            if(requestPermissionManager != null){
                // The lambda runs only when the manager reports success; it closes this screen and
                // then reports true, so a refusal leaves the screen open.
                requestPermissionManager.requestConnectPermissions(TAG, () -> {
                    LogMsg.log(TAG, "requestConnectPermissions()");
                    finish();
                    ICAPermissionRequest.getInstance().onRequestCallback("FUNCTION_CONNECT", true);
                });
            }
        });
        // Paints the initial state of every chip once the layout is configured.
        refreshViews();
    }

    //刷新View状态
    private void refreshViews(){
        LogMsg.log(TAG, "refreshViews()");
        if(requestPermissionManager == null){
            return;
        }
        // The Bluetooth chip is refreshed for every version tag, before the version-specific
        // chips.
        setViewsEnable(requestPermissionManager.isBleEnabled(),
                ll_switch_bluetooth_status, iv_switch_bluetooth_status, tv_switch_bluetooth_status);
        switch (androidVersionCode){
            case android_ver_5:
                break;
            case android_ver_6_9:
                setViewsEnable(requestPermissionManager.checkLocationPermission(),
                        ll_permission_location_status, iv_permission_location_status, tv_permission_location_status);
                break;
            case android_ver_10_11:
                setViewsEnable(requestPermissionManager.checkLocationPermission(),
                        ll_permission_location_status, iv_permission_location_status, tv_permission_location_status);
                setViewsEnable(requestPermissionManager.checkOpenGps(),
                        ll_switch_location_status, iv_switch_location_status, tv_switch_location_status);
                break;
            case android_ver_12: // 12.0
                setViewsEnable(requestPermissionManager.checkBluePermission(),
                        ll_permission_nearby_status, iv_permission_nearby_status, tv_permission_nearby_status);
                break;
        }
        setViewsEnable(requestPermissionManager.checkBluePermission(),
                ll_permission_nearby_status, iv_permission_nearby_status, tv_permission_nearby_status);
    }

    //设置视图的可用状态
    private void setViewsEnable(boolean enable, LinearLayoutCompat ll_content, ImageView ivStatus, TextView tvStatus){
        // Colour is grey by default and the theme colour when the condition holds; it drives the
        // status text and the border.
        int color = ColorUtils.getColor(R.color.color_permission_gray2);
        if(enable){
            color = themeColor;
        }
        tvStatus.setTextColor(color);
        // The tick icon is always tinted with the theme colour but is shown only when the
        // condition holds.
        ViewUtil.setImageColore(themeColor, ivStatus);
        ivStatus.setVisibility(enable ? View.VISIBLE:View.GONE);

        // The border drawable gets the chosen colour plus 4 dp and 1 dp, both converted to pixels
        // first.
        Drawable shapeRadioLine = ViewUtil.getShapeRadioLine(color, SizeUtils.dp2px(4.0F), SizeUtils.dp2px(1.0F));
        ll_content.setBackground(shapeRadioLine);
        tvStatus.setText(ViewUtil.getTransText(enable ? R.string.permission_get_open_ed:R.string.permission_get_open_no));
    }

    //描述的信息
    private void initViewDescription(String permissionFunction, LinearLayoutCompat ll_content){
        // Clearing first means calling this again replaces the rows instead of adding duplicates;
        // an empty list leaves the container empty.
        ll_content.removeAllViews();
        for (String description : ICAPermissionPartner.getInstance().getListDescription(permissionFunction)) {
            ll_content.addView(getViewDescription(description));
        }
    }

    //获取一个描述的视图
    private View getViewDescription(String description){
        // Each description gets its own newly inflated item_permission_control row.
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_permission_control, null);
        TextView tv_description = inflate.findViewById(R.id.tv_permission_description);
        tv_description.setText(description);
        return inflate;
    }
    //endregion

    //region ---------- Helper Method ----------
    //region 请求权限
    /**
     * 配置不同Android的权限请求
     */
    private void configAndroidCode(){
        // Example: API 29 where GpsUtils.needOpenGps() is true gives android_ver_10_11; API 29
        // where it is false gives android_ver_6_9; API 22 gives android_ver_5. API 31 and above
        // never reach the GPS check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            androidVersionCode = android_ver_12;
        } else if(GpsUtils.needOpenGps()){
            androidVersionCode = android_ver_10_11;
        } else {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                androidVersionCode = android_ver_6_9;
            } else {
                androidVersionCode = android_ver_5;
            }
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout that must contain every id bound in the ViewBinding class.
        return R.layout.activity_permission_connect_condition_request;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    //endregion

    //endregion
}
