/*
 * Lists nearby Bluetooth devices that the current account has not bound yet and lets the user bind
 * one. initData loads the account's bound MACs from the local database into mac, registers for
 * Bluetooth state changes, starts the wave animation, initializes the shared WLDeviceMgr and
 * starts a scan with this activity as scan delegate. Each scan result is checked against mac,
 * which also grows as devices are listed, so it covers both bound and already shown devices.
 * Tapping a row opens a confirm dialog that asks the presenter to bind; on success the MAC is
 * registered with WLDeviceMgr, RESULT_OK is set and the screen closes.
 */
package com.lansaza.active.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.galvilio.icdevicemanager.model.device.ICDevice;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansaza.active.R;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.app.utils.StatuBarUtil;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.bj.util.SizeUtils;
import com.lansaza.active.devicemgr.WLConstant;
import com.lansaza.active.devicemgr.WLDMBleStateDelegate;
import com.lansaza.active.devicemgr.WLDMInitDelegate;
import com.lansaza.active.devicemgr.WLDeviceMgr;
import com.lansaza.active.devicemgr.WLScanDelegate;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.contract.DeviceContract;
import com.lansaza.active.mvp.di.component.DaggerDeviceComponent;
import com.lansaza.active.mvp.di.module.DeviceModule;
import com.lansaza.active.mvp.model.entity.BindInfo;
import com.lansaza.active.mvp.model.entity.DeviceInfo;
import com.lansaza.active.mvp.model.response.DeviceOperatingResponse;
import com.lansaza.active.mvp.model.response.RefrshTokenResp;
import com.lansaza.active.mvp.presenter.DevicePresenter;
import com.lansaza.active.mvp.ui.adapter.AddDeviceListAdapter;
import com.lansaza.active.widget.RecycleViewDivider;
import com.lansaza.active.widget.WaveView;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class AddDeviceActivity extends SuperActivity<DevicePresenter> implements DeviceContract.View
        , BaseQuickAdapter.OnItemClickListener,WLScanDelegate,
        WLDMBleStateDelegate, WLDMInitDelegate {
    private AddDeviceListAdapter mAdapter;
    /**
     * addDialog is built on the first row tap and only reshown afterwards; onDestroy dismisses and
     * clears both dialogs.
     */
    private MaterialDialog perMissionDia,addDialog;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rcy_blind_device)
    RecyclerView rcyBlindDevice;
    @BindView(R.id.tips_search_device)
    AppCompatTextView tipsSearchDevice;
    @BindView(R.id.wave_view)
    WaveView waveView;
    /**
     * RSSI of the most recently accepted device, not the strongest one seen; onScanResult compares
     * each new device with it to choose top or bottom of the list.
     */
    private int lastRssi;
    /**
     * MACs to skip: it starts with the account's bound devices and every listed device's MAC is
     * added, so a repeated advertisement from the same device returns at the first check in
     * onScanResult.
     */
    private List<String> mac;
    private ArrayList<DeviceInfo> mData;
    private int refuseCount;
    /**
     * Value of the "type" extra, -1 when absent; 62 limits the list to devices whose type is 4.
     */
    private int intentType;
    /**
     * Device the confirm button acts on; it is set on every tap before the dialog is shown.
     */
    private DeviceInfo selectedDevice;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and a DeviceModule bound to this
        // view, then injects the presenter that the confirm button later calls.
        DaggerDeviceComponent
                .builder()
                .appComponent(appComponent)
                .deviceModule(new DeviceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Log.i(TAG, "initData");
        StatuBarUtil.setStatuBarColor(this, SpHelper.getThemeRezColor());
        toolbar.setBackgroundColor(themeColor);
        this.toolbarTitle.setText(ViewUtil.getTransText("title_blind_device",this,R.string.title_blind_device));
        this.tipsSearchDevice.setText(ViewUtil.getTransText("tips_search_device",this,R.string.tips_search_device));
        intentType = getIntent().getIntExtra("type", -1);
        mac = new ArrayList<>();
        // Bound devices for the uid stored in preferences; a null result is treated as an empty
        // list and a MAC bound more than once is kept only once.
        List<BindInfo> bindInfos = GreenDaoManager.loadAccountBindDevices(SPUtils.getInstance().getString("uid"));
        List<BindInfo> mBindInfos;
        if (bindInfos == null) {
            mBindInfos = new ArrayList<>();
        } else {
            mBindInfos = bindInfos;
        }
        for (BindInfo info : mBindInfos) {
            if (!mac.contains(info.getMac())) {
                mac.add(info.getMac());
            }
        }
        mData = new ArrayList<>();
        WLDeviceMgr.shared().addBleStateDelegate(this);
        scanStartUI();
        WLDeviceMgr.shared().initWithContext(getApplication());
        WLDeviceMgr.shared().startScan(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The animation stops whenever the screen leaves view; onResume starts it again.
        stopAnim();
    }

    private void stopAnim() {
        if (waveView != null) waveView.stop();
    }

    @Override
    public void onDestroy() {
        // Stops the scan and removes this activity from the manager's delegates so the shared
        // singleton keeps no callbacks into a destroyed activity; open dialogs are dismissed so
        // they do not outlive its window.
        WLDeviceMgr.shared().stopScan();
        WLDeviceMgr.shared().removeBleStateDelegate(this);
        WLDeviceMgr.shared().removeInitDelegate(this);

        if (addDialog != null) {
            addDialog.dismiss();
            addDialog = null;
        }
        if (perMissionDia != null) {
            perMissionDia.dismiss();
            perMissionDia = null;
        }
        super.onDestroy();
        stopAnim();
    }

    public void scanStartUI(){
        // Reapplies the full wave setup each time, since it runs both at start and whenever
        // Bluetooth reports On.
        waveView.setDuration(5000);
        waveView.setStyle(Paint.Style.FILL);
        waveView.setColor(ViewUtil.getThemeColor());
        waveView.setInterpolator(new LinearOutSlowInInterpolator());
        waveView.setSpeed(1000);
        waveView.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
        if (waveView != null) waveView.start();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.act_add_device;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DeviceInfo item = mAdapter.getItem(position);
        // the dialog is reused, so the confirm action reads the most recently clicked device
        selectedDevice = item;
        if (addDialog == null) {
            addDialog = new MaterialDialog.Builder(view.getContext())
                    .content(ViewUtil.getTransText("dialog_content_blind_device",this, R.string.dialog_content_blind_device))
                    .negativeText(ViewUtil.getTransText("cancel",this, R.string.cancel))
                    .positiveText(ViewUtil.getTransText("confirm",this, R.string.confirm))
                    .onPositive((dialog, which) -> {
                        if (mPresenter != null) {
                            // Binds with the uid from preferences and the selected device's name,
                            // MAC, communication type and device type; if no presenter was
                            // injected the confirm does nothing.
                            mPresenter.addDevice(SPUtils.getInstance().getString("uid"), selectedDevice.getName(), selectedDevice.getMac(), selectedDevice.getCommunication_type(), selectedDevice.getDevice_type());
                        }
                    })
                    .show();
        } else {
            addDialog.show();
        }
    }

    @Override
    public void refreshTokenSuccess(RefrshTokenResp refrshTokenResp, int requestType) {

    }

    @Override
    public void onOperationSuccess(DeviceOperatingResponse deviceResponse, int requestType) {
        // A null response still closes the screen but without RESULT_OK, so the caller gets the
        // default canceled result.
        if (deviceResponse != null) {
            ICDevice icDevice = new ICDevice();
            icDevice.setMacAddr(deviceResponse.getDevices().getMac());
            WLDeviceMgr.shared().addDevice(icDevice);
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onDMInit(boolean init) {

    }

    @Override
    public void onScanResult(DeviceInfo deviceInfo) {

        Log.i(TAG, deviceInfo.getMac());
        // Bound or already listed devices stop here, so each MAC is shown at most once.
        if (mac.contains(deviceInfo.getMac())) {
            return;
        }

        if (!mData.contains(deviceInfo)) {
            // With type 62 any device whose type is not 4 is dropped; its MAC is not recorded, so
            // it is checked again on each later result.
            if (intentType == 62 && deviceInfo.getDevice_type() != 4) {
                return;
            } else {
                // The first accepted device creates the layout manager, the 10 dp divider and the
                // adapter over mData, so the list has no adapter until something is found.
                if (mAdapter == null) {
                    mac.add(deviceInfo.getMac());
                    mData.add(0, deviceInfo);
                    rcyBlindDevice.setLayoutManager(new LinearLayoutManager(this));
                    RecycleViewDivider divider = new RecycleViewDivider(this,
                            LinearLayoutManager.VERTICAL,
                            SizeUtils.dp2px(10),
                            getResources().getColor(R.color.gray_f7f7));
                    rcyBlindDevice.addItemDecoration(divider);
                    mAdapter = new AddDeviceListAdapter(mData);
                    mAdapter.setOnItemClickListener(this);
                    rcyBlindDevice.setAdapter(mAdapter);
                } else {
                    mac.add(deviceInfo.getMac());
                    // Trace: if the previous device had RSSI -70 and this one -60, -70 < -60 puts
                    // it at the top; at -80 it is appended. Only consecutive results are compared,
                    // so the list is not fully sorted by signal.
                    if (lastRssi < deviceInfo.getRssi()) {
                        mAdapter.addData(0, deviceInfo);
                    } else {
                        mAdapter.addData(deviceInfo);
                    }
                }
                lastRssi = deviceInfo.getRssi();
            }
        }
    }

    @Override
    public void onDMBleState(WLConstant.WLBleState state) {
        // Bluetooth back on restores the search tip and restarts the wave; any other state shows
        // the Bluetooth-off warning and leaves scan and animation as they are.
        if (state.equals(WLConstant.WLBleState.On)) {
            tipsSearchDevice.setText(ViewUtil.getTransText("tips_search_device",this,R.string.tips_search_device));
            scanStartUI();
        } else {
            tipsSearchDevice.setText(ViewUtil.getTransText("warn_bluetooth_close",this,R.string.warn_bluetooth_close));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msg){
        // Only event code 64 acts: it stops the scan and closes this screen. Delivery is on the
        // main thread, so finish runs on the UI thread.
        if (msg.getEventCode() == 64){
            Timber.e(TAG+"messageEvent");
            WLDeviceMgr.shared().stopScan();
            finish();
        }
    }

}
