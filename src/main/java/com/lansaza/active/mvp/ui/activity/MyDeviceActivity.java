/*
 * Shows the user's bound devices in a list where each row can be deleted or renamed, and opens the
 * add-device screen only when location is switched on. The list is refilled from getBindedList()
 * when the screen is set up, on every onStart, and when an EventBus event with code 64 arrives. A
 * row tap saves the row index and item in currentPostion and mDeviceInfo, then sends a presenter
 * request with the stored token. The result comes back later through onOperationSuccess, which
 * reads those same two fields to update the row, the device manager and the local database. The
 * activity registers itself with EventBus and WLAppOperatingMgr during setup and removes both
 * registrations in onDestroy.
 */
package com.lansaza.active.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galvilio.icdevicemanager.model.device.ICDevice;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lansaza.active.R;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.GpsUtils;
import com.lansaza.active.app.utils.StatuBarUtil;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.ActivityUtils;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.bj.util.SizeUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.devicemgr.WLDeviceMgr;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.contract.DeviceContract;
import com.lansaza.active.mvp.di.component.DaggerDeviceComponent;
import com.lansaza.active.mvp.di.module.DeviceModule;
import com.lansaza.active.mvp.model.entity.BindInfo;
import com.lansaza.active.mvp.model.response.DeviceOperatingResponse;
import com.lansaza.active.mvp.model.response.RefrshTokenResp;
import com.lansaza.active.mvp.presenter.DevicePresenter;
import com.lansaza.active.mvp.ui.adapter.MyDeviceListAdapter;
import com.lansaza.active.mvp.ui.callback.IDeviceOperatingCallback;
import com.lansaza.active.mvp.ui.callback.WLAppOperatingMgr;
import com.lansaza.active.util.ToastUtils;
import com.lansaza.active.widget.RecycleViewDivider;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的设备
 */
public class MyDeviceActivity extends SuperActivity<DevicePresenter> implements DeviceContract.View, IDeviceOperatingCallback {

    @BindView(R.id.tool_bar_img)
    ImageView toolBarImg;
    @BindView(R.id.rcy_my_device)
    RecyclerView rcyMyDevice;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Adapter over mData; it is created once in initData, and onStart and the event handler assume
     * it already exists.
     */
    private MyDeviceListAdapter myDeviceListAdapter;
    /**
     * Rename dialog, built on the first rename tap and shown again on later taps; onDestroy sets
     * it to null.
     */
    private MaterialDialog mDialog;
    /**
     * Backing list handed to the adapter; onStart clears and refills this same instance so the
     * adapter keeps pointing at it.
     */
    private List<BindInfo> mData;
    /**
     * Item of the last tapped row; the rename confirm and the delete/rename result handlers all
     * act on it.
     */
    private BindInfo mDeviceInfo;
    /**
     * Index of the last tapped row, reused when the asynchronous delete or rename result arrives.
     */
    private int currentPostion;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.act_my_device;
    }


    /**
     * Builds the Dagger component with a DeviceModule bound to this activity, so the injected
     * presenter reports back to this view.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerDeviceComponent.builder()
                .appComponent(appComponent)
                .deviceModule(new DeviceModule(this))
                .build()
                .inject(this);
    }



    /**
     * Delivered on the main thread so the adapter can be touched directly; any event code other
     * than 64 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getEventCode() == 64) {
            if (myDeviceListAdapter != null) {
                // Clears and refills the adapter's own list before handing it back, so rows the
                // user deleted or renamed elsewhere show up at once.
                List<BindInfo> data = myDeviceListAdapter.getData();
                data.clear();
                data.addAll(getBindedList());
                myDeviceListAdapter.setNewData(data);
            }
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        StatuBarUtil.setStatuBarColor(this, R.color.white);
        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when it is not already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Log.i(TAG, "initData");
        // Added here and removed in onDestroy, so the manager holds this activity only while it
        // exists.
        WLAppOperatingMgr.shared().addIDeviceDelegate(this);
        toolbarTitle.setText(ViewUtil.getTransText("title_my_device", this, R.string.title_my_device));
        toolBarImg.setVisibility(View.VISIBLE);
        // The list is filled before the adapter is created, so the first layout already shows the
        // bound devices.
        mData = new ArrayList<>();
        mData.addAll(getBindedList());
        //设置布局管理器
        rcyMyDevice.setLayoutManager(new LinearLayoutManager(this));
        // Gap of 10 dp between rows, drawn in a light gray.
        RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, SizeUtils.dp2px(10), getResources().getColor(R.color.gray_f7f7));
        //添加分割线
        rcyMyDevice.addItemDecoration(divider);
        //设置适配器
        myDeviceListAdapter = new MyDeviceListAdapter(mData);
        rcyMyDevice.setAdapter(myDeviceListAdapter);
        // Index and item are stored in fields because the server answer arrives later in
        // onOperationSuccess and has no other way to know which row was meant.
        myDeviceListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            currentPostion = position;
            mDeviceInfo = myDeviceListAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.btnDelete:
                    // Only the request is sent here; the row is removed only once the presenter
                    // reports success.
                    mPresenter.delbind(SPUtils.getInstance().getString("token"), mDeviceInfo.getDevice_id());
                    break;
                case R.id.edit_device_name:
                    // The dialog's callbacks read currentPostion and mDeviceInfo when confirm is
                    // pressed, so a reused dialog edits whichever row was tapped last.
                    if (mDialog != null) {
                        mDialog.show();
                    } else {
                        mDialog = new MaterialDialog.Builder(MyDeviceActivity.this)
                                .title(ViewUtil.getTransText("edit_device_name", MyDeviceActivity.this, R.string.edit_device_name))
                                .inputType(InputType.TYPE_CLASS_TEXT)
                                .negativeText(ViewUtil.getTransText("cancel", MyDeviceActivity.this, R.string.cancel))
                                .onNegative((dialog, which1) -> mDialog.dismiss())
                                .positiveText(ViewUtil.getTransText("confirm", MyDeviceActivity.this, R.string.confirm))
                                .onPositive((dialog, which2) -> {
                                    String deviceName = mDialog.getInputEditText().getText().toString().trim();
                                    // The trimmed name must be 2 to 20 characters: " a " trims to
                                    // "a" (length 1) and is rejected with a toast, while a
                                    // 20-character name passes and a 21-character one does not.
                                    if (StringUtils.isTrimEmpty(deviceName) || deviceName.length() < 2 || deviceName.length() > 20) {
                                        ToastUtils.showShort(ViewUtil.getTransText("alert_tips5", MyDeviceActivity.this, R.string.alert_tips5));
                                    } else {
                                        // The new name and the row's timestamps are written into
                                        // the local objects before the request, so the row and the
                                        // record saved after success already carry them.
                                        myDeviceListAdapter.getItem(currentPostion).setRemark_name(deviceName);
                                        mDeviceInfo.setRemark_name(deviceName);
                                        mDeviceInfo.setUpdated_at(myDeviceListAdapter.getItem(currentPostion).getUpdated_at());
                                        mDeviceInfo.setCreated_at(myDeviceListAdapter.getItem(currentPostion).getCreated_at());
                                        mPresenter.modifyname(SPUtils.getInstance().getString("token"), deviceName, mDeviceInfo.getDevice_id());
                                    }
                                }).input(ViewUtil.getTransText("hint_edit_device_name", MyDeviceActivity.this, R.string.hint_edit_device_name)
                                , ViewUtil.getTransText("", MyDeviceActivity.this, R.string.title_null), (dialog, input) -> {
                                }).show();
                        //关闭时清空输入
                        mDialog.setOnDismissListener(dialog ->
                        {
                            // Clearing the input on dismiss makes the reused dialog open empty;
                            // the null check guards a dialog that has no input field.
                            EditText textContent = mDialog.getInputEditText();
                            if (textContent != null) {
                                textContent.setText("");
                            }
                        });
                    }
                    break;
                default:
            }
        });
    }


    @OnClick({R.id.iv_go_add})
    public void onViewClicked() {
        // The add-device screen opens only when location is on; otherwise the user is asked to
        // turn it on.
        if (GpsUtils.isOPen(this)) {
            ActivityUtils.startActivity(AddDeviceActivity.class);
        } else {
            toOpenGps();
        }
    }

    /**
     * Location prompt, built on first use and reused afterwards.
     */
    private MaterialDialog openGpsDialog;

    public void toOpenGps() {
        // On the first call the builder's show() displays the new dialog; later calls skip the
        // builder and only call show().
        if (openGpsDialog == null)
            openGpsDialog = new MaterialDialog.Builder(this).content(ViewUtil.getTransText("warn_location_permission", this, R.string.warn_location_permission))
                    .negativeText(ViewUtil.getTransText("cancel", this, R.string.cancel))
                    .positiveText(ViewUtil.getTransText("confirm", this, R.string.confirm))
                    .onPositive((dialog, which) -> {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Falls back to the general settings screen when no activity can
                            // handle the location-settings action.
                            if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                                intent.setAction(android.provider.Settings.ACTION_SETTINGS);
                            }
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            openGpsDialog.dismiss();
                        } catch (Exception e) {
                            ToastUtils.showShort(ViewUtil.getTransText("open_permission_set_failure", this, R.string.open_permission_set_failure));
                            e.printStackTrace();
                        }
                    }).show();
        openGpsDialog.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        // Reloading on every start picks up a device bound on the add-device screen when the user
        // comes back; mData and the adapter must already exist from initData.
        mData.clear();
        mData.addAll(getBindedList());
        myDeviceListAdapter.notifyDataSetChanged();
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations made in initData, so neither EventBus nor the operating
        // manager keeps calling into a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        WLAppOperatingMgr.shared().removeIDeviceDelegate(this);
        mDialog = null;
        super.onDestroy();
    }

    @Override
    public void onRemarkDevSuccess(BindInfo bindInfo) {
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void showLoading() {
        setLoading();
    }

    @Override
    public void hideLoading() {
        setLoadingComplete();
    }

    @Override
    public void onOperationSuccess(DeviceOperatingResponse response, int operatingType) {
        // Case 15 handles a finished delete and case 14 a finished rename, both for the row saved
        // at tap time.
        switch (operatingType) {
            case 15:
                ToastUtils.showShort(ViewUtil.getTransText("delete_succeseful", this, R.string.delete_succeseful));
                // The device manager is asked to remove a device object that carries only the MAC
                // address of the deleted entry.
                ICDevice icDevice = new ICDevice();
                icDevice.setMacAddr(mDeviceInfo.getMac());
                WLDeviceMgr.shared().removeDevice(icDevice);
                myDeviceListAdapter.remove(currentPostion);
                // The local copy is deleted by key id after the row is gone from the list.
                GreenDaoManager.delBindDevice(mDeviceInfo.getKeyId());
                break;
            case 14:
                ToastUtils.showShort(ViewUtil.getTransText("modify_success", MyDeviceActivity.this, R.string.modify_success));
                // Only the edited row is redrawn, and the renamed item is then saved to the local
                // database.
                myDeviceListAdapter.notifyItemChanged(currentPostion);
                GreenDaoManager.saveOrUpdateBindDevice(mDeviceInfo);
                break;
            default:
        }
    }

    @Override
    public void refreshTokenSuccess(RefrshTokenResp response, int operatingType) {
    }

    @Override
    public void onBindDevSuccess(BindInfo bindInfo) {
    }

    @Override
    public void onDelDevSuccess(BindInfo bindInfo) {
        // Removes the returned device from the list, matched by MAC.
        List<BindInfo> data = myDeviceListAdapter.getData();
        // Stops at the first row whose MAC matches; if none matches, the list is left unchanged.
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).getMac(), bindInfo.getMac())) {
                myDeviceListAdapter.remove(i);
                break;
            }
        }
    }

}
