/*
 * Lets the user choose an app theme colour from a fixed grid of sixteen colour resources, three
 * per row. initData reads the stored "Theme" value, marks the entry whose resource id equals it
 * and records that index in curPos. Tapping another cell moves the mark from curPos to the tapped
 * cell, saves that cell's colour resource id under "Theme", posts a MessageEvent with code 106 on
 * EventBus and refreshes the inherited themeColor. Tapping the already-marked cell does nothing.
 */
package com.lansaza.active.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansaza.active.R;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.app.utils.StatuBarUtil;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.mvp.model.entity.ThemeInfo;
import com.lansaza.active.mvp.ui.adapter.ThemeAdapter;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ThemeActivity extends SuperActivity implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.back) ImageView back;
    @BindView(R.id.tool_bar_img) ImageView toolBarImg;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.tool_right_tv) TextView toolRightTv;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rcy_color) RecyclerView rcyColor;
    private ThemeAdapter themeAdapter;
    /**
     * Sixteen colour resource ids, index-aligned with the grid. initData loops exactly 16 times,
     * so this array and that loop must change together.
     */
    private int[] color = {R.color.colorPrimary, R.color.theme_color1, R.color.theme_color2,
            R.color.theme_color3, R.color.theme_color4, R.color.theme_color5, R.color.theme_color6,
            R.color.theme_color7, R.color.theme_color8, R.color.theme_color9, R.color.theme_color10,
            R.color.theme_color11, R.color.theme_color12, R.color.theme_color13, R.color.theme_color14,
            R.color.theme_color15};
    /**
     * Index of the marked cell. It stays 0 when the stored value matches no entry, and no cell is
     * marked then.
     */
    private int curPos;
    /**
     * Stored "Theme" value, a colour resource id, defaulting to R.color.colorPrimary.
     */
    private int acColor;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.ac_color;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Log.i(TAG, "initData");
        StatuBarUtil.setStatuBarColor(ThemeActivity.this, SpHelper.getThemeRezColor());
        acColor = SPUtils.getInstance().getInt("Theme", R.color.colorPrimary);
        // The toolbar takes the inherited themeColor, while the status bar takes SpHelper's
        // colour.
        toolbar.setBackgroundColor(themeColor);
        toolbarTitle.setText(ViewUtil.getTransText("key_theme", this, R.string.key_theme));
        ArrayList<ThemeInfo> infos = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            ThemeInfo info = new ThemeInfo();
            info.setColor(color[i]);
            if (acColor == color[i]){
                info.setVis(true);
                curPos = i;
            }
            infos.add(info);
        }
        themeAdapter = new ThemeAdapter(infos);
        rcyColor.setLayoutManager(new GridLayoutManager(this, 3));
        rcyColor.setAdapter(themeAdapter);
        themeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the marked cell returns here, so nothing is saved or broadcast.
        if (curPos == position){
            return;
        }
        // The old mark is cleared and its row notified before curPos moves, so only two rows are
        // rebound. For example, moving from 2 to 5 redraws items 2 and 5.
        themeAdapter.getItem(curPos).setVis(false);
        themeAdapter.notifyItemChanged(curPos);
        curPos = position;
        themeAdapter.getItem(curPos).setVis(true);
        themeAdapter.notifyItemChanged(curPos);
        // Saves the resource id, not a resolved colour value, which matches how initData compares
        // it against color[].
        SPUtils.getInstance().put("Theme", themeAdapter.getItem(position).getColor());
        // Code 106 with -1L tells other subscribers the theme changed; this screen's own
        // themeColor is refreshed afterwards.
        EventBus.getDefault().post(new MessageEvent(106,-1L));
        themeColor = ViewUtil.getThemeColor();

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
