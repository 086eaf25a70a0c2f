/*
 * Shows the languages from SpHelper's language map as a list, marks the saved one, and switches
 * the app to a newly tapped language. initData turns each map entry into a LanguageInfo in map
 * order and hands the list to LanguageListAdapter. onItemClick moves the chosen flag using the
 * adapter's record of the previous choice and stores a language code and a country code in
 * SPUtils. It then removes the bound devices from WLDeviceMgr, resets the translation map, applies
 * the new locale and relaunches the app.
 */
package com.lansaza.active.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.galvilio.icdevicemanager.model.device.ICDevice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansaza.active.R;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.AppUtils;
import com.lansaza.active.bj.util.LanguageUtils;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.common.WLLocale;
import com.lansaza.active.devicemgr.WLDeviceMgr;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.model.entity.BindInfo;
import com.lansaza.active.mvp.model.entity.LanguageInfo;
import com.lansaza.active.mvp.ui.adapter.LanguageListAdapter;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 语言设置
 */
public class LanguageSettingActivity extends SuperActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rcy_language_setting)
    RecyclerView rcyLanguageSetting;

    /**
     * Owns the LanguageInfo list built in initData; onItemClick reads and changes entries of that
     * same list by position.
     */
    private LanguageListAdapter mAdapter;

    /**
     * Read once in initData and applied to both the toolbar and the list's shadow, so the screen
     * follows the current theme.
     */
    private int themeColor;
    private ArrayList<LanguageInfo> mData;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_language_setting;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Log.i(TAG, "initData");

        themeColor = ViewUtil.getThemeColor();

        toolbar.setBackgroundColor(themeColor);
        toolbarTitle.setText(ViewUtil.getTransText("language", this, R.string.language));
        ViewUtil.setRcyShadowColor(rcyLanguageSetting, themeColor);

        // A LinkedHashMap iterates in insertion order, so rows appear in the order SpHelper stored
        // the languages.
        LinkedHashMap<String, String> map = SpHelper.getLangMap();
        // The saved language code is matched against map keys below; equals is called on it, so it
        // must not be null.
        String key = SpHelper.getLanguage();

        ArrayList<LanguageInfo> lstLang = new ArrayList<>();
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            LanguageInfo l = new LanguageInfo();
            l.setCode((String) entry.getKey());
            l.setName((String) entry.getValue());

            // Map keys are unique, so at most one row starts chosen; a saved code that is not a
            // key leaves every row unchosen.
            if (key.equals(entry.getKey())) {
                l.setChoose(true);
            }

            lstLang.add(l);
        }

        rcyLanguageSetting.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LanguageListAdapter(lstLang);
        rcyLanguageSetting.setAdapter(mAdapter);
        // Taps are handled by this activity's onItemClick.
        mAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes the adapter's own data, which is the list built in initData.
        LanguageInfo info = (LanguageInfo) mAdapter.getData().get(position);
        if (info == null) {
            return;
        }

        // Tapping the language already in use returns early, so no preferences are written and no
        // restart happens.
        if (info.isChoose()) {
            return;
        }

        ((LanguageInfo) mAdapter.getData().get(position)).setChoose(true);
        // The adapter reports the previously chosen row, and that row is cleared so that only one
        // row stays flagged.
        int chosePos = mAdapter.getPreChoosePostion();
        ((LanguageInfo) mAdapter.getData().get(chosePos)).setChoose(false);

        // Both the new and the old row are redrawn so their check state updates on screen.
        mAdapter.notifyItemChanged(position);
        mAdapter.notifyItemChanged(chosePos);

        // The language is chosen by substring match on the display name, and the first branch that
        // matches wins. Each branch writes a "language" and a "country" value to SPUtils. For
        // example, a name containing "Deutsch" stores "de" and "DE".
        if (info.getName().contains("\u7b80\u4f53\u4e2d\u6587")) {
            SPUtils.getInstance().put("language", "zh_hans");
            SPUtils.getInstance().put("country", "CN");
        } else if (info.getName().contains("\u7e41\u9ad4\u4e2d\u6587")) {
            SPUtils.getInstance().put("language", "zh_hant");
            SPUtils.getInstance().put("country", "CN");
        } else if (info.getName().contains("Italiano")) {
            SPUtils.getInstance().put("language", "it");
            SPUtils.getInstance().put("country", "ITALY");
        } else if (info.getName().contains("\u0423\u041a\u0420\u0410\u0407\u041d\u0410")) {
            SPUtils.getInstance().put("language", "uk");
            SPUtils.getInstance().put("country", "UK");
        }  else if (info.getName().contains("Ti\u1ebfng Vi\u1ec7t")) {
            SPUtils.getInstance().put("language", "vi");
            SPUtils.getInstance().put("country", "VI");
        }else if (info.getName().contains("\ud55c\uad6d\uc5b4")) {
            SPUtils.getInstance().put("language", "ko");
            SPUtils.getInstance().put("country", "KO");
        } else if (info.getName().contains("Polski")) {
            SPUtils.getInstance().put("language", "pl");
            SPUtils.getInstance().put("country", "PL");
        } else if (info.getName().contains("Espa\u00f1ol")) {
            SPUtils.getInstance().put("language", "es");
            SPUtils.getInstance().put("country", "ES");
        } else if (info.getName().contains("Deutsch")) {
            SPUtils.getInstance().put("language", "de");
            SPUtils.getInstance().put("country", "DE");
        } else if (info.getName().contains("Francais")) {
            SPUtils.getInstance().put("language", "fr");
            SPUtils.getInstance().put("country", "FR");
        } else if (info.getName().contains("\u0e20\u0e32\u0e29\u0e32\u0e44\u0e17\u0e22")) {
            SPUtils.getInstance().put("language", "th");
            SPUtils.getInstance().put("country", "TH");
        } else if (info.getName().contains("\u65e5\u672c\u8a9e")) {
            SPUtils.getInstance().put("language", "ja");
            SPUtils.getInstance().put("country", "JA");
        } else if (info.getName().contains("Portugu\u00eas")) {
            SPUtils.getInstance().put("language", "pt");
            SPUtils.getInstance().put("country", "PT");
        } else if (info.getName().contains("\u0627\u0644\u0639\u0631\u0628\u064a\u0629")) {
            SPUtils.getInstance().put("language", "ar");
            SPUtils.getInstance().put("country", "AR");
        } else if (info.getName().contains("P\u0443\u0441\u0441\u043a\u0438\u0439")) {
            SPUtils.getInstance().put("language", "ru");
            SPUtils.getInstance().put("country", "RU");
        } else if (info.getName().contains("\u041c\u043e\u043d\u0433\u043e\u043b")) {
            SPUtils.getInstance().put("language", "mn");
            SPUtils.getInstance().put("country", "MN");
        } else if (info.getName().contains("Nederlands")) {
            SPUtils.getInstance().put("language", "nl");
            SPUtils.getInstance().put("country", "NL");
        } else if (info.getName().contains("\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac")) {
            SPUtils.getInstance().put("language", "el");
            SPUtils.getInstance().put("country", "GR");
        } else if (info.getName().contains("T\u00fcrk\u00e7e")) {
            SPUtils.getInstance().put("language", "tr");
            SPUtils.getInstance().put("country", "TR");
        } else if (info.getName().contains("English")) {
            SPUtils.getInstance().put("language", "en");
            SPUtils.getInstance().put("country", "US");
        } else {
            // A name matched by no branch stores the item's own code as both language and country,
            // so a code such as "id" would be saved as language "id" and country "id".
            SPUtils.getInstance().put("language", info.getCode());
            SPUtils.getInstance().put("country", info.getCode());
        }

        // Loads the devices bound to the user id saved under "uid".
        List<BindInfo> all = GreenDaoManager.loadDevices(SPUtils.getInstance().getString("uid"));
        // A null or empty result skips removal entirely.
        if (all != null && all.size() > 0) {
            ArrayList<ICDevice> devices = new ArrayList<>();
            for (BindInfo bindInfo : all) {
                // Each ICDevice carries only the MAC address, which is enough to identify the
                // device to remove.
                ICDevice device = new ICDevice();
                device.setMacAddr(bindInfo.getMac());
                devices.add(device);
            }

            // The whole batch goes to the device manager in one call, before the app restarts.
            WLDeviceMgr.shared().removeDevices(devices);
        }

        // Clears the cached translations so text is looked up again under the new language.
        GreenDaoManager.resetTransMap();
        // The locale is built from SpHelper.getLanguage(), and the relaunch that follows restarts
        // the app with it.
        LanguageUtils.applyLanguage(WLLocale.getLocal(SpHelper.getLanguage()));
        //重启app
        AppUtils.relaunchApp();
    }
}
