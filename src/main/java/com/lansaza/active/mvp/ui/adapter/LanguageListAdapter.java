/*
 * Lists languages and shows a theme-tinted status icon only on the entry whose isChoose is true.
 * While binding, it records that row's position in preChoosePostion, which callers can read or
 * overwrite to track which row was chosen before a change.
 */
package com.lansaza.active.mvp.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansaza.active.R;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.mvp.model.entity.LanguageInfo;

import java.util.List;

public class LanguageListAdapter extends BaseQuickAdapter<LanguageInfo, BaseViewHolder> {

    @BindView(R.id.language_name)
    AppCompatTextView languageName;
    @BindView(R.id.language_status)
    AppCompatImageView languageStatus;

    /**
     * Starts at 0 and changes only when a chosen row is bound or when a caller sets it.
     */
    private int preChoosePostion;

    public int getPreChoosePostion() {
        return preChoosePostion;
    }

    public void setPreChoosePostion(int preChoosePostion) {
        this.preChoosePostion = preChoosePostion;
    }

    public LanguageListAdapter(List<LanguageInfo> data) {
        super(R.layout.item_language_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageInfo item) {
        // Points the annotated fields at this row's views before they are used.
        ButterKnife.bind(this, helper.itemView);
        languageName.setText(item.getName());
        languageStatus.setColorFilter(ViewUtil.getThemeColor());
        if (item.isChoose()) {
            // getLayoutPosition gives the row's current place in the list as laid out.
            preChoosePostion = helper.getLayoutPosition();
            languageStatus.setVisibility(View.VISIBLE);
        } else languageStatus.setVisibility(View.GONE);
    }
}
