/*
 * Help screen for location problems whose open button has two modes chosen by the "isGps" intent
 * extra. When the extra is true, the button opens the device location settings; when it is false,
 * it opens this app's details page. When the user comes back and onRestart runs, the screen
 * rechecks the matching condition, GPS enabled or location permission granted, and closes itself
 * if it now holds. The screen also underlines and opens a fixed help link, and closes on the close
 * icon.
 */
package com.lansaza.active.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansaza.active.R;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.GpsUtils;
import com.lansaza.active.app.utils.PermissionUtil;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.SizeUtils;
import com.jess.arms.di.component.AppComponent;

import org.greenrobot.eventbus.EventBus;

/**
 * GPS定位帮助页。
 */
public class GpsHelpActivity extends SuperActivity {




    @BindView(R.id.gpsHelpClose)
    AppCompatImageView close;
    @BindView(R.id.gpsHelpGoogleUrl)
    AppCompatTextView gpsHelpGoogleUrl;
    @BindView(R.id.gpsHelpText1)
    AppCompatTextView gpsHelpText1;
    @BindView(R.id.gpsHelpText2)
    AppCompatTextView gpsHelpText2;
    @BindView(R.id.gpsHelpOpenBtn)
    AppCompatButton gpsHelpOpenBtn;

    /**
     * Defaults to false when the extra is missing, which selects the app-settings path.
     */
    private boolean isGps;//是否是gps相关


    @Override
    public int initView(Bundle savedInstanceState) {

        return R.layout.dialog_fragment_gps_helper;
    }


    @Override
    public void initData(Bundle savedInstanceState) {

        // Posts a MessageEvent with code 69 and value -1 to the default EventBus each time the
        // screen is set up; what it triggers is up to its subscribers.
        EventBus.getDefault().post(new MessageEvent(69, -1L));
        isGps = getIntent().getBooleanExtra("isGps", false);
        gpsHelpOpenBtn.setText(ViewUtil.getTransText("key_open", this, R.string.key_open));
        gpsHelpOpenBtn.setBackgroundDrawable(ViewUtil.getShape(ViewUtil.getThemeColor(), SizeUtils.dp2px(25)));
        // The OR keeps the existing paint flags and only adds underlining.
        gpsHelpGoogleUrl.setPaintFlags(gpsHelpGoogleUrl.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);//添加下划线

        gpsHelpText1.setText(ViewUtil.getTransText("google_gps_help_text1", this, R.string.google_gps_help_text1));
        gpsHelpText2.setText(ViewUtil.getTransText("google_gps_help_text2", this, R.string.google_gps_help_text2));

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @OnClick({R.id.gpsHelpClose, R.id.gpsHelpGoogleUrl,R.id.gpsHelpOpenBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gpsHelpClose:
                finish();
                break;
            case R.id.gpsHelpGoogleUrl:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse("https://source.android.com/devices/bluetooth/ble");
                // Hands the fixed web address to whichever app handles ACTION_VIEW.
                intent.setData(uri);
                startActivity(intent);
                break;
            case R.id.gpsHelpOpenBtn:
                if (isGps) {

                    openGpsSetting();
                } else {
                    openAppSetting();
                }

                break;
        }
    }


    @Override
    protected void onResume() {

        super.onResume();


    }

    /**
     * onRestart runs when the user returns after the settings screen covered this one, which is
     * when the condition may have changed.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (isGps) {
            if (GpsUtils.isOPen(this)) {
                finish();
            }
        } else {
            if (PermissionUtil.checkLocationPermisson(this)) {
                finish();
            }
        }
    }


    private void openAppSetting() {
        // The "package:" URI with this app's package name targets this app's own details screen.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void openGpsSetting() {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // If nothing resolves the location-settings action, the general settings screen is
            // opened instead. MATCH_DEFAULT_ONLY mirrors how startActivity resolves implicit
            // intents.
            if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                intent.setAction(Settings.ACTION_SETTINGS);
            }

            // setFlags replaces any flags already on the intent rather than adding to them.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

}
