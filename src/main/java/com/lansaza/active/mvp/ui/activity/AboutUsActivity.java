/*
 * Shows the about screen: initData tints the status bar, toolbar and logo with the theme colour,
 * fills translated labels and a fixed version string, then calls loadCustomerAbout to choose what
 * branding to show. That choice reads a map from SpHelper keyed by the last bound customer device.
 * A non-empty about value in that device's CustomerPics entry swaps the default logo and company
 * rows for a loaded picture. Otherwise the default branding stays and the picture view is hidden.
 */
package com.lansaza.active.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.lansaza.active.R;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.ImageLoaderUtil;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.app.utils.StatuBarUtil;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.mvp.model.entity.CustomerPics;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mars.xlog.Log;

/**
 * <p>描述：关于我们</p>
 */
public class AboutUsActivity extends SuperActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.logo_about)
    AppCompatImageView logo;
    @BindView(R.id.version)
    AppCompatTextView version;
    @BindView(R.id.company)
    AppCompatTextView companyName;
    @BindView(R.id.version_tips)
    AppCompatTextView version_tips;
    @BindView(R.id.company_tips)
    AppCompatTextView company_tips;
    /**
     * Visible only when the bound device's customer entry has a non-empty about value; otherwise
     * it is GONE.
     */
    @BindView(R.id.iv_about_pic)
    AppCompatImageView ivAboutPic;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_about_us;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatuBarUtil.setStatuBarColor(this, SpHelper.getThemeRezColor());
        toolbar.setBackgroundColor(themeColor);
        logo.setColorFilter(themeColor);
        Log.i(TAG, "initData");
        // Each label is looked up by a string key, with the resource id passed as the second
        // source for the same text.
        toolbarTitle.setText(ViewUtil.getTransText("setting_about_us", this, R.string.setting_about_us));
        version_tips.setText(ViewUtil.getTransText("version", this, R.string.version));
        company_tips.setText(ViewUtil.getTransText("company", this, R.string.company));
        version.setText("v1.2.11");
        // Runs last, so its visibility choices override the layout's defaults for logo, company
        // rows and picture.
        loadCustomerAbout();
    }

    /**
     * about stays null when no device is bound, the device is not a key in the map, or its entry
     * is null; TextUtils.isEmpty treats null and "" alike, so all these cases fall to the default
     * branding.
     */
    private void loadCustomerAbout() {
        String about = null;
        // containsKey is checked before get, and the last bound device is read again for each call
        // rather than cached.
        if (!TextUtils.isEmpty(SpHelper.getLastCustomerBindDevice()) && SpHelper.getCustomerImageMap().containsKey(SpHelper.getLastCustomerBindDevice())) {
            // The map's values come back untyped and are cast to CustomerPics here.
            CustomerPics customerPics = (CustomerPics) SpHelper.getCustomerImageMap().get(SpHelper.getLastCustomerBindDevice());
            if (customerPics != null) {
                about = customerPics.getAbout();
            }
        }
        if (!TextUtils.isEmpty(about)) {
            ivAboutPic.setVisibility(View.VISIBLE);
            logo.setVisibility(View.GONE);
            company_tips.setVisibility(View.GONE);
            companyName.setVisibility(View.GONE);
            // The about string is passed to the image loader as the picture source for ivAboutPic.
            ImageLoaderUtil.loadImage(this, about, ivAboutPic);
        } else {
            ivAboutPic.setVisibility(View.GONE);
            logo.setVisibility(View.VISIBLE);
            company_tips.setVisibility(View.VISIBLE);
            companyName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty: this screen injects nothing and has no presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

}
