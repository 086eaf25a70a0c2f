/*
 * Builds the account tab, a RecyclerView with a header and a list of settings rows. The header
 * shows the signed-in user and the most recent stored bound device, and each row opens another
 * screen. Each time the fragment becomes visible, it reloads the account, user and device list
 * from local storage and redraws the header. Account and device actions go through the injected
 * LoginPresenter with the stored token. Results come back through onDataSuccess, keyed by apiCode,
 * where the local database, preferences and header are updated. EventBus messages either refresh
 * the list or reload user and device data.
 */
package com.lansaza.active.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.galvilio.icdevicemanager.model.device.ICDevice;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansaza.active.R;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.app.base.SurperFragment;
import com.lansaza.active.app.base.page.RequestPermissionManager2;
import com.lansaza.active.app.utils.AccountHelper;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.ActivityUtils;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.devicemgr.WLDeviceMgr;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.contract.LoginContract;
import com.lansaza.active.mvp.di.component.DaggerLoginComponent;
import com.lansaza.active.mvp.di.module.LoginModule;
import com.lansaza.active.mvp.model.entity.AccountInfo;
import com.lansaza.active.mvp.model.entity.BindInfo;
import com.lansaza.active.mvp.model.entity.MineItemData;
import com.lansaza.active.mvp.model.entity.User;
import com.lansaza.active.mvp.model.response.RegisterOrLoginResponse;
import com.lansaza.active.mvp.model.response.VerifyCodeResponse;
import com.lansaza.active.mvp.presenter.LoginPresenter;
import com.lansaza.active.mvp.ui.activity.AboutUsActivity;
import com.lansaza.active.mvp.ui.activity.AccountBindEmailActivity;
import com.lansaza.active.mvp.ui.activity.AccountModifyEmailStep1Activity;
import com.lansaza.active.mvp.ui.activity.AddDeviceActivity;
import com.lansaza.active.mvp.ui.activity.BaseWebViewActivity;
import com.lansaza.active.mvp.ui.activity.DelAccountActivity;
import com.lansaza.active.mvp.ui.activity.FillUserInfoActivity;
import com.lansaza.active.mvp.ui.activity.FitBitActivity;
import com.lansaza.active.mvp.ui.activity.LanguageSettingActivity;
import com.lansaza.active.mvp.ui.activity.LauncherScrollActivity;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.activity.ModifyPswActivity;
import com.lansaza.active.mvp.ui.activity.PersonalRNIActivity;
import com.lansaza.active.mvp.ui.activity.PrivacyAgreementActivity;
import com.lansaza.active.mvp.ui.activity.QuestionSubmitActivity;
import com.lansaza.active.mvp.ui.activity.ThemeActivity;
import com.lansaza.active.mvp.ui.activity.UnitSettingActivity;
import com.lansaza.active.mvp.ui.activity.UserAgreementActivity;
import com.lansaza.active.mvp.ui.adapter.MineAdapter;
import com.lansaza.active.util.ToastUtils;
import com.lansaza.active.util.permisson.ICAPermissionRequest;
import com.lansaza.active.widget.CircleImageView;
import com.lansaza.active.widget.swipe.SwipeMenuLayout;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Acts as the LoginContract.View of its presenter and as the child-click listener of the list
 * adapter, so both presenter callbacks and row clicks are handled here.
 */
public class MineFragment extends SurperFragment<LoginPresenter> implements LoginContract.View, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Request code tested in onActivityResult. A RESULT_OK result under this code reloads the
     * stored devices.
     */
    public static int ADDD_EVICE = 10;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Dagger builds the component with a LoginModule bound to this fragment and injects
        // mPresenter. The presenter calls made later (logout, delbind, modifyname) depend on this
        // having run.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    public static MineFragment newInstance() {
        // The argument bundle is empty, and no arguments are read back anywhere in the fragment.
        Bundle args = new Bundle();

        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Timber.e("onSupportVisible");
        // The order matters: gatUerData sets mUser and bindInfo, and fillUserInfo and
        // setDeviceState then read them.
        gatUerData();
        fillUserInfo();
        setDeviceState();
        // These header views are assigned in getHeaderView, which initData calls, so they stay
        // null until then. Re-tinting on every show applies the current theme color.
        if (ivAddDev != null) {
            ivAddDev.setColorFilter(ViewUtil.getThemeColor());
        }
        if (editDeviceName != null) {
            editDeviceName.setColorFilter(ViewUtil.getThemeColor());
        }
        if (deviceLogoIv != null) {
            deviceLogoIv.setColorFilter(ViewUtil.getThemeColor());
        }
    }

    @BindView(R.id.rcy_user_list)
    RecyclerView rcyUserList;

    /**
     * Set in gatUerData. It can be null when no user record matches, and it is passed as-is to the
     * header and to FillUserInfoActivity.
     */
    private User mUser;
    private View mHeadView;
    private CircleImageView mineFragIv;
    private AppCompatTextView mineFragName;
    private MineAdapter mAdapter;
    private ArrayList<MineItemData> mData;
    private LinearLayoutManager llManager;
    /**
     * Device shown in the header, taken as the last entry of the list loaded for the stored uid.
     * Null switches the header to the add-device prompt. It is also the target of rename and
     * delete.
     */
    private BindInfo bindInfo;

    private View rootNoDev;
    private AppCompatImageView ivAddDev;
    private AppCompatTextView deviceNameTv;
    private AppCompatTextView deviceMacTv;
    private AppCompatImageView deviceLogoIv;
    private AppCompatImageView editDeviceName;
    private SwipeMenuLayout rootDevTtem;
    private AppCompatTextView tvToAddDev;
    private AppCompatTextView tvMyDev;

    @Override
    public void initData(Bundle savedInstanceState) {
        Log.i(TAG, "initData");
        Timber.e("initData");
        // The header has to be inflated first, because it assigns tvMyDev, tvToAddDev and the
        // other header fields used just below and in initAdapter.
        mHeadView = getHeaderView();
        tvMyDev.setText(ViewUtil.getTransText("my_device", getContext(), R.string.my_device));
        tvToAddDev.setText(ViewUtil.getTransText("key_no_device", getContext(), R.string.key_no_device));

        // initAdapter must come before initRcyData, which fills mData and notifies mAdapter.
        initAdapter();
        initRcyData();
    }

    /**
     * Switches the header between the device row and the add-device prompt. The device title is
     * the remark if it is non-empty, otherwise the name. For example, name "Device-01" with remark
     * "Kitchen" shows "Kitchen", and with an empty remark it shows "Device-01". The MAC goes on
     * the second line.
     */
    private void setDeviceState() {
        if (bindInfo != null) {
            rootDevTtem.setVisibility(View.VISIBLE);
            rootNoDev.setVisibility(View.GONE);
            ivAddDev.setVisibility(View.GONE);
            deviceNameTv.setText(StringUtils.isEmpty(bindInfo.getRemark()) ? bindInfo.getName() : bindInfo.getRemark());
            deviceMacTv.setText(bindInfo.getMac());
        } else {
            rootDevTtem.setVisibility(View.GONE);
            rootNoDev.setVisibility(View.VISIBLE);
            ivAddDev.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
        // Delegates to the base fragment's loading indicator, and hideLoading ends it the same
        // way.
        setLoading();
    }

    @Override
    public void hideLoading() {
        setLoadingComplete();
    }

    private void initAdapter() {
        mData = new ArrayList<>();
        ViewUtil.setRcyShadowColor(rcyUserList, ViewUtil.getThemeColor());
        // The adapter keeps this same mData list, so initRcyData can refill the list and only
        // needs to notify the adapter.
        mAdapter = new MineAdapter(mData);
        llManager = new LinearLayoutManager(getContext());
        rcyUserList.setLayoutManager(llManager);
        rcyUserList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        // Adding a header shifts adapter positions by one relative to mData, which is why
        // onItemChildClick reads the view type at position + 1.
        mAdapter.addHeaderView(mHeadView);
    }

    /**
     * Log-out confirmation dialog. It is built on the first tap and only re-shown on later taps.
     */
    private MaterialDialog mDialog;

    /**
     * Rebuilds the settings list from scratch: it clears mData, then adds rows in display order.
     */
    private void initRcyData() {

        // item ids select the screen opened on click; the last argument is the row's view type
        MineItemData mitem0 = new MineItemData(-1, ViewUtil.getTransText("account_management", getContext(), R.string.account_management), 5);
        MineItemData mitem1 = new MineItemData(3, ViewUtil.getTransText("personal_information", getContext(), R.string.personal_information), 6);
        MineItemData mitem144 = new MineItemData(15, ViewUtil.getTransText("bind_email_key", getContext(), R.string.bind_email_key), 6);
        MineItemData mitem2 = new MineItemData(4, ViewUtil.getTransText("change_password", getContext(), R.string.change_password), 6);
        MineItemData mitem3 = new MineItemData(5, ViewUtil.getTransText("delete_account", getContext(), R.string.delete_account), 6);

        // This header row shares id 5 with the delete-account row, but it has view type 5, and the
        // click handler only checks ids for type-6 rows.
        MineItemData mitem13 = new MineItemData(5, ViewUtil.getTransText("system_setting", getContext(), R.string.system_setting), 5);
        MineItemData mitem22 = new MineItemData(12, ViewUtil.getTransText("key_person_rni", getContext(), R.string.key_person_rni), 6);
        MineItemData mitem233 = new MineItemData(13, ViewUtil.getTransText("key_theme", getContext(), R.string.key_theme), 6);
        MineItemData mitem4 = new MineItemData(7, ViewUtil.getTransText("language", getContext(), R.string.language), 6);
        MineItemData mitem15 = new MineItemData(14, ViewUtil.getTransText("setting_unit", getContext(), R.string.setting_unit), 6);
        MineItemData mitem5 = new MineItemData(8, ViewUtil.getTransText("feedback", getContext(), R.string.feedback), 6);
        MineItemData mitem55 = new MineItemData(10, ViewUtil.getTransText("FAQ", getContext(), R.string.FAQ), 6);
        MineItemData mitem555 = new MineItemData(17, ViewUtil.getTransText("user_agreement", getContext(), R.string.user_agreement), 6);
        MineItemData mitem6 = new MineItemData(6, ViewUtil.getTransText("privacy_agreement", getContext(), R.string.privacy_agreement), 6);
        MineItemData mitem7 = new MineItemData(9, ViewUtil.getTransText("setting_about_us", getContext(), R.string.setting_about_us), 6);
        MineItemData mitem8 = new MineItemData(-1, ViewUtil.getTransText("log_out", getContext(), R.string.log_out), 7);
        MineItemData fitbitInfo = new MineItemData(16, ViewUtil.getTransText("fit_bit", getContext(), R.string.fit_bit), 6);

        this.mData.clear();
        this.mData.add(mitem0);

        // The email row's label depends on the stored email. A blank or whitespace-only value
        // gives the "bind" text, anything else gives "modify". The click handler repeats this test
        // to pick the screen.
        if (StringUtils.isTrimEmpty(SpHelper.getEmail())) {
            mitem144.setName(ViewUtil.getTransText("bind_email_key", getContext(), R.string.bind_email_key));
        } else {
            mitem144.setName(ViewUtil.getTransText("modify_email_key", getContext(), R.string.modify_email_key));
        }
        this.mData.add(mitem144);

        this.mData.add(mitem1);
        this.mData.add(mitem2);
        this.mData.add(mitem3);

        this.mData.add(mitem13);
        this.mData.add(mitem22);

        this.mData.add(fitbitInfo);

        this.mData.add(mitem233);
        this.mData.add(mitem4);
        this.mData.add(mitem15);
        this.mData.add(mitem5);
        this.mData.add(mitem55);

        // The user-agreement row is added only when SpHelper.isChinese() is true, which gives 17
        // rows instead of 16.
        if (SpHelper.isChinese()) {
            this.mData.add(mitem555);
        }
        this.mData.add(mitem6);
        this.mData.add(mitem7);
        this.mData.add(mitem8);

        // A full refresh, since every row was replaced.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Dispatches child clicks by view type. Type 6 opens the screen for the row's id, type 7 asks
     * to log out, and type 4 reacts to the edit-name and delete views. A type-6 id with no
     * matching branch does nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // position + 1 skips the header view
        int itemType = adapter.getItemViewType(position + 1);
        if (itemType == 6) {
            // getItem takes the data position, so no header offset is added here.
            MineItemData item = (MineItemData) adapter.getItem(position);
            if (item.getId() == 3) {
                gotoUserInfoAct();
            } else if (item.getId() == 15) {
                if (StringUtils.isTrimEmpty(SpHelper.getEmail())) {
                    ActivityUtils.startActivity(AccountBindEmailActivity.class);
                } else {
                    ActivityUtils.startActivity(AccountModifyEmailStep1Activity.class);
                }
            } else if (item.getId() == 4) {

                ActivityUtils.startActivity(ModifyPswActivity.class);

            } else if (item.getId() == 5) {

                ActivityUtils.startActivity(DelAccountActivity.class);

            } else if (item.getId() == 12) {

                ActivityUtils.startActivity(PersonalRNIActivity.class);

            } else if (item.getId() == 13) {

                ActivityUtils.startActivity(ThemeActivity.class);

            } else if (item.getId() == 7) {

                ActivityUtils.startActivity(LanguageSettingActivity.class);

            } else if (item.getId() == 14) {

                ActivityUtils.startActivity(UnitSettingActivity.class);

            } else if (item.getId() == 8) {

                ActivityUtils.startActivity(QuestionSubmitActivity.class);
            } else if (item.getId() == 10) {

                // FAQ uses the generic web screen. The page address is passed under the "type"
                // extra and the translated title under "title".
                Intent intent = new Intent(getContext(), BaseWebViewActivity.class);
                intent.putExtra("type", "http://online.vendor.example/app/faq");
                intent.putExtra("title", ViewUtil.getTransText("FAQ", getContext(), R.string.FAQ));
                ActivityUtils.startActivity(intent);

            }else if (item.getId() == 17) {
                ActivityUtils.startActivity(UserAgreementActivity.class);
            }
            else if (item.getId() == 6) {

                ActivityUtils.startActivity(PrivacyAgreementActivity.class);

            } else if (item.getId() == 9) {
                ActivityUtils.startActivity(AboutUsActivity.class);
            } else if (item.getId() == 16) {
                ActivityUtils.startActivity(FitBitActivity.class);
            }

        } else if (itemType == 7) {
            if (mDialog == null) {
                mDialog = new MaterialDialog.Builder(getContext())
                        .title(ViewUtil.getTransText("log_out", getContext(), R.string.log_out))
                        .titleGravity(GravityEnum.CENTER)
                        .negativeText(ViewUtil.getTransText("cancel", getContext(), R.string.cancel))
                        .onNegative((dialog, which) -> mDialog.dismiss())
                        .positiveText(ViewUtil.getTransText("confirm", getContext(), R.string.confirm))
                        .onPositive((dialog, which) -> {
                            // If mPresenter is null, confirming does nothing. Otherwise only the
                            // request is sent; the local cleanup runs when onDataSuccess later
                            // receives apiCode 11 or 13.
                            if (mPresenter != null) {
                                Log.i(TAG, "logout");
                                mPresenter.logout(SPUtils.getInstance().getString("token"));
                            }
                        }).show();
            } else {
                mDialog.show();
            }
        } else if (itemType == 4) {
            if (view.getId() == R.id.edit_device_name) {
                // editDeviceName returns true when it re-shows a cached dialog. Nothing follows in
                // this method either way.
                if (editDeviceName()) return;
            } else if (view.getId() == R.id.btnDelete) {
                if (bindInfo != null) {
                    // Only the delete request is sent here. The local record and header are
                    // updated in onDataSuccess case 15.
                    mPresenter.delbind(SPUtils.getInstance().getString("token"), bindInfo.getDevice_id());
                }
            }
        }

    }

    /**
     * Rename dialog, built on first use and reused afterwards. Its dismiss listener empties the
     * input.
     */
    private MaterialDialog mEditDialog;

    /**
     * Shows the rename dialog, building it on the first call. It returns true when a cached dialog
     * was re-shown and false when the dialog was just built.
     */
    private boolean editDeviceName() {
        if (mEditDialog != null) {
            mEditDialog.show();
            return true;
        }

        mEditDialog = new MaterialDialog.Builder(getContext())
                .title(ViewUtil.getTransText("edit_device_name", getContext(), R.string.edit_device_name))
                .inputType(InputType.TYPE_CLASS_TEXT)
                .negativeText(ViewUtil.getTransText("cancel", getContext(), R.string.cancel))
                .positiveText(ViewUtil.getTransText("confirm", getContext(), R.string.confirm))
                .onNegative((dialog, which) -> mEditDialog.dismiss()).onPositive((dialog, which) -> {
                    String name = mEditDialog.getInputEditText().getText().toString().trim();
                    // Validates the trimmed input, accepting lengths from 2 to 20 characters. For
                    // example, " a " trims to "a" (length 1) and shows the alert toast, while
                    // "Living room" (11) is sent.
                    if (StringUtils.isTrimEmpty(name) || name.length() < 2 || name.length() > 20) {
                        ToastUtils.showShort(ViewUtil.getTransText("alert_tips5", getContext(), R.string.alert_tips5));
                    } else {
                        if (bindInfo != null) {
                            // The remark is changed on the local object before the request.
                            // onDataSuccess case 14 then persists this already-modified bindInfo.
                            bindInfo.setRemark(name);
                            mPresenter.modifyname(SPUtils.getInstance().getString("token"), name, bindInfo.getDevice_id());
                        }
                    }
                }).input(ViewUtil.getTransText("hint_edit_device_name", getContext(), R.string.hint_edit_device_name),
                        ViewUtil.getTransText("", getContext(), R.string.title_null),
                        (dialog, input) -> {
                        }).show();
        // Clearing the field on dismiss means the reused dialog opens empty the next time.
        mEditDialog.setOnDismissListener(dialog -> {
            EditText inputEditText = mEditDialog.getInputEditText();
            if (inputEditText != null) {
                inputEditText.setText("");
            }
        });
        return false;
    }

    /**
     * Opens AddDeviceActivity directly when checkConnectPermission returns YOU_CAN_CONNECT;
     * otherwise it asks for connect conditions first and opens the screen only if
     * "FUNCTION_CONNECT" is granted.
     */
    private void addDevice() {
        // The cast expects the host to be MainActivity. A detached fragment gets null here and
        // returns without doing anything.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity == null) {
            return;
        }

        if (mainActivity.checkConnectPermission() == RequestPermissionManager2.YOU_CAN_CONNECT) {
            ActivityUtils.startActivity(AddDeviceActivity.class);
        } else {
            ICAPermissionRequest.getInstance().requestConnectCondition(mainActivity, (permission, isGrant) -> {
                if ("FUNCTION_CONNECT".equals(permission)) {
                    if (isGrant) {
                        ActivityUtils.startActivity(AddDeviceActivity.class);
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for a successful result under ADDD_EVICE. The last stored device for the
        // uid becomes bindInfo. A null or empty list leaves bindInfo unchanged and the header is
        // not redrawn.
        if (resultCode == Activity.RESULT_OK && requestCode == ADDD_EVICE) {
            List<BindInfo> devices = GreenDaoManager.loadDevices(SPUtils.getInstance().getString("uid"));
            if (devices != null && devices.size() > 0) {
                bindInfo = devices.get(devices.size() - 1);
                setDeviceState();
            }
        }
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onResetPswSuccess(VerifyCodeResponse data, int apiCode) {
    }

    @Override
    public void onDataSuccess(RegisterOrLoginResponse data, int apiCode) {

        // apiCode tells which presenter request finished. 11 and 13 lead to the local logout, 15
        // follows a delete and 14 follows a rename; other codes are ignored.
        switch (apiCode) {
            case 11:
            case 13:
                Log.i(TAG, "logout success");
                logout();
                break;
            case 15:
                ToastUtils.showShort(ViewUtil.getTransText("delete_succeseful", getContext(), R.string.delete_succeseful));
                ICDevice deviceInfo = new ICDevice();
                // The deleted device is also removed from WLDeviceMgr, matched by its MAC address.
                deviceInfo.setMacAddr(bindInfo.getMac());
                WLDeviceMgr.shared().removeDevice(deviceInfo);

                // If the deleted device's name equals the stored last customer-bound device, that
                // preference is cleared and event 87 is posted to other subscribers.
                if (!TextUtils.isEmpty(bindInfo.getName()) && bindInfo.getName().equals(SpHelper.getLastCustomerBindDevice())) {
                    SpHelper.putLastCustomerBindDevice("");
                    EventBus.getDefault().post(new MessageEvent(87, -1L));
                }

                // The local row is deleted by keyId, then bindInfo is cleared so setDeviceState
                // shows the add-device prompt.
                GreenDaoManager.delBindDevice(bindInfo.getKeyId());
                bindInfo = null;
                setDeviceState();
                break;
            case 14:
                ToastUtils.showShort(ViewUtil.getTransText("modify_success", getContext(), R.string.modify_success));
                // bindInfo already carries the new remark set in the rename dialog, so this stores
                // it and the header then shows the remark.
                GreenDaoManager.saveOrUpdateBindDevice(bindInfo);
                setDeviceState();
                break;
            default:
                break;
        }

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    /**
     * Clears the signed-in state locally. It resets Fitbit credentials, tokens, the login flag and
     * the sort map in preferences, then empties several GreenDao tables. After that it stops
     * device scanning, opens LauncherScrollActivity and finishes MainActivity. The tables are
     * bound devices, report data and items, commonly used entries and custom foods.
     */
    private void logout() {
        Log.i(TAG, "logout success");

        SPUtils.getInstance().put("FitBitToken", "");
        SPUtils.getInstance().put("FitBitRefreshToken", "");
        SPUtils.getInstance().put("fitbitUid", "");
        SPUtils.getInstance().put("FitBitInfo", "");
        SPUtils.getInstance().put("FitbitExpTime", 0l);

        SPUtils.getInstance().put("token", "");
        SPUtils.getInstance().put("refresh_token", "");
        SPUtils.getInstance().put("isLogin", false);
        SPUtils.getInstance().put("sortUserMap", "");

        GreenDaoManager.delBindAll();
        GreenDaoManager.delAllReportData();
        GreenDaoManager.delAllReportItem();
        GreenDaoManager.delAllCommonlyUsed();
        GreenDaoManager.delAllCustomFood();

        WLDeviceMgr.shared().stopScan();

        startActivity(new Intent(getActivity(), LauncherScrollActivity.class));
        ActivityUtils.finishActivity(MainActivity.class);
    }

    private View getHeaderView() {
        // Inflated with no parent and kept in mHeadView. Its child views are stored in fields that
        // setDeviceState, onSupportVisible and the click handlers all use.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.header_mine_top_layout, null);
        mineFragIv = headView.findViewById(R.id.mineFragIv);
        mineFragName = headView.findViewById(R.id.mineFragName);
        deviceNameTv = headView.findViewById(R.id.device_name_tv);
        deviceMacTv = headView.findViewById(R.id.device_mac_tv);
        tvMyDev = headView.findViewById(R.id.tv_my_dev);
        deviceLogoIv = headView.findViewById(R.id.device_logo_iv);
        editDeviceName = headView.findViewById(R.id.edit_device_name);

        rootNoDev = headView.findViewById(R.id.root_no_dev);
        tvToAddDev = headView.findViewById(R.id.tv_to_add_dev);
        rootDevTtem = headView.findViewById(R.id.root_dev_item);
        ivAddDev = headView.findViewById(R.id.iv_add_dev);
        ivAddDev.setColorFilter(ViewUtil.getThemeColor());

        Button btnDel = headView.findViewById(R.id.btnDelete);
        btnDel.setText(ViewUtil.getTransText("delete", getContext(), R.string.delete));


        // The click handlers go ahead only when isNotFastDoubleClick returns true, so repeated taps
        // are filtered by that helper.
        headView.findViewById(R.id.root_user_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtil.isNotFastDoubleClick()) {
                    gotoUserInfoAct();
                }
            }
        });

        // The no-device area and the add icon both lead to addDevice, which handles the permission
        // check.
        rootNoDev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtil.isNotFastDoubleClick()) {
                    addDevice();
                }
            }
        });

        ivAddDev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtil.isNotFastDoubleClick()) {
                    addDevice();
                }
            }
        });
        headView.findViewById(R.id.edit_device_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtil.isNotFastDoubleClick()) {
                    editDeviceName();

                }
            }
        });

        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks bindInfo first, so with no device the tap is ignored. Otherwise it sends
                // the delete request and closes the swipe menu at once, before any answer arrives.
                if (bindInfo != null && ViewUtil.isNotFastDoubleClick()) {
                    mPresenter.delbind(SPUtils.getInstance().getString("token"), bindInfo.getDevice_id());
                    rootDevTtem.quickClose();
                }
            }
        });
        return headView;
    }

    /**
     * Loads the account, then its user by uid and active_suid, and posts event 63 when either is
     * missing. A missing account returns before the device lookup, while a missing user still
     * loads devices.
     */
    private void gatUerData() {
        AccountInfo accout = AccountHelper.loadAccount();
        if (accout == null) {
            EventBus.getDefault().post(new MessageEvent(63, -1L));
            return;
        } else {
            mUser = GreenDaoManager.loadUser(accout.getUid(), accout.getActive_suid());
            if (mUser == null) {
                EventBus.getDefault().post(new MessageEvent(63, -1L));

            }
        }

        // Devices are looked up by the "uid" preference rather than the account's uid. The last
        // entry wins, and an empty or null result leaves the previous bindInfo in place.
        List<BindInfo> devices = GreenDaoManager.loadDevices(SPUtils.getInstance().getString("uid"));
        if (devices != null && devices.size() > 0) {
            bindInfo = devices.get(devices.size() - 1);
        }
    }

    private void fillUserInfo() {
        // Passes mUser even when it is null, and ViewUtil fills both the name view and the avatar
        // view.
        ViewUtil.fillUserNameAndAvatar(mineFragName, mineFragIv, mUser, getContext());
    }

    private void gotoUserInfoAct() {
        Intent setUserInfo = new Intent(getActivity(), FillUserInfoActivity.class);
        // The current user goes under "user" and the value 55 under "type".
        setUserInfo.putExtra("user", mUser);
        setUserInfo.putExtra("type", 55);
        ActivityUtils.startActivity(setUserInfo);
    }

    /**
     * Runs on the main thread because it touches views. Codes 44 and 88 redraw the list, and 106
     * also reapplies the theme shadow color. Code 64 reloads user and device data and redraws only
     * the device part of the header, since fillUserInfo is not called here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getEventCode()) {
            case 44:
                mAdapter.notifyDataSetChanged();
                break;

            case 88:

                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;

            case 106:

                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                ViewUtil.setRcyShadowColor(rcyUserList, ViewUtil.getThemeColor());
                break;
            case 64:

                gatUerData();
                setDeviceState();
                break;

            default:
                break;
        }

    }
}
