/*
 * Shows a list of ThemeInfo items in item_theme rows: each row's root gets the item's color as its
 * background resource, and the row's image is shown only when the item's visibility flag is set.
 */
package com.lansaza.active.mvp.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansaza.active.R;
import com.lansaza.active.mvp.model.entity.ThemeInfo;

import java.util.List;

public class ThemeAdapter extends BaseQuickAdapter<ThemeInfo, BaseViewHolder> {
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.iv)
    AppCompatImageView iv;

    public ThemeAdapter(List<ThemeInfo> data) {
        super(R.layout.item_theme, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeInfo item) {
        // The adapter's own root and iv fields are re-bound to the current row on every call, so
        // they refer only to the row being converted.
        ButterKnife.bind(this, helper.itemView);
        root.setBackgroundResource(item.getColor());
        iv.setVisibility(item.isVis() ? View.VISIBLE : View.GONE);
    }
}
