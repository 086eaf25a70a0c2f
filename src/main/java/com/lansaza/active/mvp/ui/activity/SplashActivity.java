/*
 * Shows a launch screen for one second and then routes the user onward. initData stops early in
 * two cases: when the region check passes but the signature check fails, it shows a dialog whose
 * dismissal closes the activity; when the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, it
 * finishes at once. Otherwise it paints the background from a stored per-device picture URL or a
 * bundled drawable. It then picks MainActivity when the saved uid has at least one stored account
 * user, or LauncherScrollActivity otherwise, and starts that screen from a one-second RxJava
 * timer. The timer's Disposable is kept so onDestroy can cancel a navigation that has not fired
 * yet.
 */
package com.lansaza.active.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.lansaza.active.R;
import com.lansaza.active.SignatureUnit;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.ImageLoaderUtil;
import com.lansaza.active.app.utils.RxUtils;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.model.entity.CustomerPics;
import com.lansaza.active.mvp.model.entity.User;
import com.lansaza.active.util.ICAFMateUnit;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mars.xlog.Log;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends SuperActivity {
    /**
     * Splash background, filled by loadCustomerIndex before the routing timer is set up.
     */
    @BindView(R.id.iv_splash_bg) AppCompatImageView ivPic;
    /**
     * Pending one-second navigation; it stays null when initData returns early, which is why
     * onDestroy checks it.
     */
    private Disposable mDisposable;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.act_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // 国内渠道包签名不正确时提示并关闭
        if(ICAFMateUnit.isChineseRegionChannelNutridays(this) &&  !SignatureUnit.isAppCorrectSignature(this)){
            // No buttons are set, and finishing is tied to dismissal, so any way of closing the
            // dialog ends the activity. The return below keeps the routing timer from ever
            // starting.
            new AlertDialog.Builder(SplashActivity.this)
                    .setMessage(ViewUtil.getTransText("app_invalid", this, R.string.app_invalid))
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            SplashActivity.this.finish();
                        }
                    })
                    .show();
            return;
        }

        // FLAG_ACTIVITY_BROUGHT_TO_FRONT marks an intent that brought an existing task forward;
        // finishing here leaves that task's current screen showing instead of routing again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // 加载自定义主题图片
        loadCustomerIndex();

        Log.i(TAG, "initData");
        // A blank or whitespace-only uid counts as not logged in, as does a uid with no stored
        // users; both lead to LauncherScrollActivity.
        String uid = SPUtils.getInstance().getString("uid");
        Intent  intent = new Intent();
        if(!StringUtils.isTrimEmpty(uid)){
            List<User> users = GreenDaoManager.loadAccountUserList(uid);
            if(users != null && users.size() > 0){
                intent.setClass(this, MainActivity.class);
            }else{
                intent.setClass(this, LauncherScrollActivity.class);
            }
        }else{
            intent.setClass(this, LauncherScrollActivity.class);
        }
        // Fires once after 1000 ms. The target intent is fixed before the wait and captured by the
        // lambda.
        mDisposable = Flowable.timer(1000, TimeUnit.MILLISECONDS)
                .onBackpressureLatest()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(along -> {
                    startActivity(intent);
                    // Finishing after startActivity keeps the splash out of the back stack.
                    finish();
                });
    }

    /**
     * 载入上次输入的机器主页图片url
     */
    private void loadCustomerIndex() {
        // The last bound device key selects a CustomerPics entry. Its index URL is used only when
        // the key is non-empty, present in the map and mapped to a non-null entry.
        String currentDevice = SpHelper.getLastCustomerBindDevice();
        String imgUrl = null;
        if(!TextUtils.isEmpty(currentDevice)){
            if(SpHelper.getCustomerImageMap().containsKey(currentDevice)){
                CustomerPics customerPics = (CustomerPics) SpHelper.getCustomerImageMap().get(currentDevice);
                if(customerPics != null){
                    imgUrl = customerPics.getIndex();
                }
            }
        }
        SpHelper.getCustomerColorMap().containsKey(currentDevice);
        // A null or empty URL falls back to the bundled main_splash_bg drawable.
        if(!TextUtils.isEmpty(imgUrl)){
            ImageLoaderUtil.loadImage(this, imgUrl, ivPic);
        }else{
            ivPic.setImageResource(R.drawable.main_splash_bg);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mDisposable != null){
            mDisposable.dispose();
        }
    }
}
