/*
 * Entry screen offering login and registration. initData registers with EventBus, sets translated
 * button texts and asks the presenter for configs. It can then show a privacy consent dialog, when
 * the saved language is zh_hans or zh_hant and consent is not yet stored, and an offline dialog,
 * when started with type 63 while the login flag is set. An EventBus event with code 74 schedules
 * a restart of this activity and exits the process. The EventBus registration made in initData is
 * undone in onDestroy.
 */
package com.lansaza.active.mvp.ui.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lansaza.active.MainApplication;
import com.lansaza.active.R;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.ActivityUtils;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.mvp.contract.DeviceContract;
import com.lansaza.active.mvp.di.component.DaggerDeviceComponent;
import com.lansaza.active.mvp.di.module.DeviceModule;
import com.lansaza.active.mvp.model.response.DeviceOperatingResponse;
import com.lansaza.active.mvp.model.response.RefrshTokenResp;
import com.lansaza.active.mvp.presenter.DevicePresenter;
import com.lansaza.active.preferences.GetPreferencesValue;
import com.lansaza.active.preferences.PutPreferencesValue;
import com.lansaza.active.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mars.xlog.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LauncherScrollActivity extends SuperActivity<DevicePresenter> implements DeviceContract.View {


    @BindView(R.id.btn_login)
    AppCompatButton btn_login;
    @BindView(R.id.btn_register)
    AppCompatButton mBtnRegister;

    /**
     * Time of the last back press in milliseconds. It starts at 0, so the first press always shows
     * the hint instead of exiting.
     */
    private long mExitTime;

    /**
     * Built once on the first offline warning; later warnings show the same instance again.
     */
    private MaterialDialog mDialog;

    /**
     * Holds the consent dialog created in showPrivacyDialog.
     */
    private MaterialDialog privacyDialog;

    /**
     * 初始化    activity Component
     *
     * @param appComponent
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a DeviceModule bound to this view and injects this activity,
        // which sets mPresenter through LauncherScrollActivity_MembersInjector. initData calls
        // mPresenter, so injection must already have happened.
        DaggerDeviceComponent
                .builder()
                .appComponent(appComponent)
                .deviceModule(new DeviceModule(this))
                .build()
                .inject(this);

    }

    /**
     * 获得布局ID
     *
     * @param savedInstanceState
     * @return
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_launcher_scroll;
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Log.i(TAG, "initData");

        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // the activity is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        ViewUtil.setTransBtnText(btn_login, "login");
        ViewUtil.setTransBtnText(mBtnRegister, "register");

        // Config loading starts before any dialog is shown, and its result comes back through the
        // DeviceContract.View callbacks.
        mPresenter.getConfigs(this);
        // Any exception in the checks below is swallowed, so a failure here silently skips both
        // dialogs.
        try {

            String code = SpHelper.getLanguage();
            // The consent dialog appears only for the two Chinese language codes.
            if (code.equals("zh_hans") || code.equals("zh_hant")) {
                showPrivacyDialog();
            }

            // The extra defaults to 0 when absent, so a normal launch never shows the offline
            // dialog.
            int type = getIntent().getIntExtra("type", 0);
            if (type == 63) {
                if (SPUtils.getInstance().getBoolean("isLogin")) {
                    showOfflineDialog();
                }
            }
        } catch (Exception e) {

        }
    }


    private void showOfflineDialog() {

        // A null field means the dialog has not been built yet; after that, show() reuses the same
        // dialog.
        if (mDialog == null) {
            mDialog = new MaterialDialog.Builder(this)
                    .title(ViewUtil.getTransText("warn_offline_notify", this, R.string.warn_offline_notify))
                    .titleGravity(GravityEnum.CENTER)
                    .titleColor(Color.parseColor("#000000"))
                    .backgroundColor(Color.parseColor("#f8f8f8"))
                    .content(ViewUtil.getTransText("warn_offline_notify_content", this, R.string.warn_offline_notify_content))
                    .contentGravity(GravityEnum.CENTER)
                    .contentColor(Color.parseColor("#000000"))
                    .onNegative((dialog, which) -> {
                        mDialog.dismiss();
                    })
                    .negativeColor(Color.parseColor("#000000"))
                    .positiveText(ViewUtil.getTransText("confirm", this, R.string.confirm))
                    .canceledOnTouchOutside(false)
                    .onPositive((dialog, which) -> {

                    })
                    .show();
        } else {
            mDialog.show();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onOperationSuccess(DeviceOperatingResponse warnResp, int flag) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsgEvent(MessageEvent warnEvent) {
        // Only event code 74 is handled, and every other event is ignored.
        if (warnEvent.getEventCode() == 74) {
                        //重启App
            Intent intent = new Intent(this, LauncherScrollActivity.class);
            // FLAG_CANCEL_CURRENT replaces any pending intent with the same request code, so
            // repeated restarts do not stack.
            PendingIntent restartIntent = PendingIntent.getActivity(
                    this, 123456, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // The alarm fires on wall-clock time about 1000 ms from now, for example at t+1000
            // when the current time is t. System.exit then ends the process so the activity starts
            // fresh when the alarm fires.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent);
            System.exit(0);
        }
    }

    /**
     * Both buttons share this handler, which dispatches on the clicked view's id.
     */
    @OnClick({R.id.btn_login, R.id.btn_register})
    public void onViewClicked(@NonNull View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                ActivityUtils.startActivity(this, LoginActivity.class);
                break;
            case R.id.btn_register:
                ActivityUtils.startActivity(this, RegisterStepOneActivity.class);
                break;
            default:
                break;
        }
    }

    private void showPrivacyDialog() {
        // Nothing is shown once consent has been stored as true.
        if (!GetPreferencesValue.getPrivacySign()) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_privacy, null);
            AppCompatTextView mTvCancel = view.findViewById(R.id.privacy_click2);
            // The span is built over the text already set on privacy_click2.
            SpannableString spannable = new SpannableString(mTvCancel.getText().toString());
            try {
                // Characters 0 to 5 become a link to the user agreement, and characters 7 to 12 a
                // link to the privacy agreement. If the text is shorter, setSpan throws, the catch
                // below swallows it, and the text stays plain.
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        ActivityUtils.startActivity(UserAgreementActivity.class);
                    }
                }, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        ActivityUtils.startActivity(PrivacyAgreementActivity.class);
                    }

                }, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                // Clickable spans only receive taps when the TextView uses LinkMovementMethod.
                mTvCancel.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
                mTvCancel.setText(spannable);


            } catch (Exception e) {

            }


            // Neither the back key nor a tap outside dismisses this dialog, so the user must
            // choose agree or reject.
            privacyDialog = new MaterialDialog.Builder(this)
                    .title("用户协议与隐私政策")
                    .titleColor(Color.parseColor("#000000"))
                    .backgroundColor(Color.parseColor("#f8f8f8"))
                    .customView(view, true)
                    .negativeText("拒绝")
                    .onNegative((dialog, which) -> {
                        // Rejecting stores false and closes this screen, so the dialog will appear
                        // again on the next launch.
                        PutPreferencesValue.putPrivacySign(false);
                        finish();
                    })
                    .positiveText("同意")
                    .onPositive((dialog, which) -> {
                        // Third-party SDKs are initialized only after consent is stored as true.
                        PutPreferencesValue.putPrivacySign(true);
                        MainApplication app = (MainApplication) getApplication();
                        app.initThirdPartSDK();
                    })
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();
        }
    }


    @Override
    public void refreshTokenSuccess(RefrshTokenResp refrshTokenResp, int flag) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so EventBus no longer holds this destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressedSupport() {


        // Example: with mExitTime at 0, a press at t=10000 gives 10000 > 2000, so a hint is shown
        // and mExitTime becomes 10000. A second press at t=11500 gives 1500, which is not above
        // 2000, so the app exits.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {//如果两次按键时间间隔大于2秒，则不退出
            ToastUtils.showShort(ViewUtil.getTransText("warn_click_again_log_out", this, R.string.warn_click_again_log_out));
        } else {//两次按键小于2秒时，退出应用
            // All activities are finished before the process is killed.
            ActivityUtils.finishAllActivities();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
        // Runs after both branches, so each press restarts the two-second window.
        mExitTime = System.currentTimeMillis();//更新mExitTime
    }

}
