package com.lansaza.active.app.base;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.lansaza.active.MainApplication;
import com.lansaza.active.app.base.page.RequestPermissionManager2;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.devicemgr.WLDeviceMgr;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.model.entity.BindInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of every screen. onCreate runs, in order: EventBus registration (only for classes with
 * @Subscribe methods), setupActivityComponent (injects mPresenter), initView (layout id, then
 * ButterKnife binding) and initData.
 */
public abstract class SuperActivity<P extends IPresenter> extends SupportActivity {
    protected final String TAG = this.getClass().getSimpleName();
    @Inject
    protected P mPresenter;
    protected int themeColor;
    protected MainApplication application;
    private Unbinder mUnbinder;
    private Dialog mLoadingDialog;

    /**
     * Picker columns for FillUserInfoActivity. The wheel index equals the value: cm 30..250 (index
     * = cm - 30), inch 0..98, kg 0..200, lb 0..440, st 0..31, tenths ".0"..".9".
     */
    protected List<String> cmOptions1Items = new ArrayList<>(Collections.singletonList(""));
    protected List<String> cmOptions2Items = numberItems("", 30, 250);
    protected List<String> inchOptions1Items = numberItems("", 0, 98);
    protected List<String> inchOptions2Items = numberItems(".", 0, 9);
    protected List<String> weightOptions1Items = numberItems("", 0, 200);
    protected List<String> weightOptions2Items = numberItems(".", 0, 9);
    protected List<String> weightOptions3Items = new ArrayList<>();
    protected List<String> weightLbOptions1Items = numberItems("", 0, 440);
    protected List<String> weightSt1Items = numberItems("", 0, 31);

    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    /**
     * @return the layout to show, or 0 when the subclass sets its content itself
     */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application app = getApplication();
        if (app instanceof MainApplication) {
            application = (MainApplication) app;
        }
        themeColor = ViewUtil.getThemeColor();
        getWindow().setStatusBarColor(themeColor);
        EventBusManager.getInstance().register(this);
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismiss();
        EventBusManager.getInstance().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    /**
     * Shows a modal progress indicator until setLoadingComplete or dismiss.
     */
    public void setLoading() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingDialog.setContentView(new ProgressBar(this));
            mLoadingDialog.setCanceledOnTouchOutside(false);
            if (mLoadingDialog.getWindow() != null) {
                mLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void setLoadingComplete() {
        dismiss();
    }

    /**
     * Hides the progress indicator if it is showing.
     */
    public void dismiss() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void setBackIconColor(ImageView back) {
        ViewUtil.setImageColore(themeColor, back);
    }

    /**
     * @return RequestPermissionManager2.YOU_CAN_CONNECT (200) or the first missing condition
     * (-2 location permission, -5 Bluetooth permission, -4 location off, -3 Bluetooth off)
     */
    public int checkConnectPermission() {
        return new RequestPermissionManager2(this).checkConnectPermission();
    }

    /**
     * The SDK may start once both runtime permissions are held, even with GPS or Bluetooth off.
     */
    public boolean isCanInitSdk(int connectState) {
        return new RequestPermissionManager2(this).isCanInitSdk(connectState);
    }

    public void initSdk() {
        WLDeviceMgr.shared().initWithContext(getApplication());
    }

    /**
     * Devices bound to the logged-in account.
     */
    public List<BindInfo> getBindedList() {
        List<BindInfo> list = GreenDaoManager.loadAccountBindDevices(SpHelper.getUid());
        return list != null ? list : new ArrayList<>();
    }

    private static List<String> numberItems(String prefix, int from, int to) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(prefix + i);
        }
        return items;
    }
}
