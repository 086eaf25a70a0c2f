/*
 * Builds the profile menu list from MineItemData items, where each item's type picks a row layout
 * and a binder. The constructor registers layouts for the header, menu item and logout types, and
 * convert routes those three plus the device-item type to their binders. Clicks are not handled
 * here: binders register child views with addOnClickListener, and the host receives them through
 * the adapter's child-click listener.
 */
package com.lansaza.active.mvp.ui.adapter;

import androidx.appcompat.widget.AppCompatButton;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansaza.active.R;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.SizeUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.mvp.model.entity.MineItemData;

import java.util.List;

public class MineAdapter extends BaseMultiItemQuickAdapter<MineItemData, BaseViewHolder> {

    /**
     * View-type ids returned by MineItemData as its item type. The adapter keys layouts and
     * binders by these values.
     */
    public static final int MineUserInfo = 1;
    public static final int MineHeaderAddDev = 2;
    public static final int MineNoDev = 3;
    public static final int MineDevItem = 4;
    public static final int MineCommonHeader = 5;
    public static final int MineMenuItem = 6;
    public static final int MineMenuLogout = 7;

    public MineAdapter(List<MineItemData> data) {
        super(data);
        addItemType(MineCommonHeader, R.layout.mine_common_header);
        addItemType(MineMenuItem, R.layout.mine_menu_item);
        addItemType(MineMenuLogout, R.layout.mine_menu_logout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineItemData item) {
        // Types without a case here get no data set on their row.
        switch (helper.getItemViewType()) {
            case MineCommonHeader:
                holderHead(helper, item);
                break;
            case MineMenuItem:
                holderMenuItem(helper, item);
                break;
            case MineMenuLogout:
                holderMenuLogout(helper, item);
                break;
            case MineDevItem:
                holderDevItem(helper, item);
                break;
        }
    }

    private void holderDevItem(BaseViewHolder helper, MineItemData item) {
        helper.setText(R.id.device_mac_tv, item.getName());
        helper.addOnClickListener(R.id.edit_device_name);
        helper.addOnClickListener(R.id.btnDelete);
    }

    private void holderMenuLogout(BaseViewHolder helper, MineItemData item) {
        AppCompatButton logoutBt = helper.itemView.findViewById(R.id.btn_logout);
        // Background built by ViewUtil.getShape from the theme color and 25 dp converted to
        // pixels.
        logoutBt.setBackgroundDrawable(ViewUtil.getShape(ViewUtil.getThemeColor(), SizeUtils.dp2px(25.0F)));
        helper.setText(R.id.btn_logout, item.getName());
        helper.addOnClickListener(R.id.btn_logout);
    }

    private void holderMenuItem(BaseViewHolder helper, MineItemData item) {
        helper.setText(R.id.tv_common_item, item.getName());
        // Items with id 5 or 9 get the shape_mine_half_bt_corner_bg background, and other ids keep
        // the layout's default.
        if (item.getId() == 5 || item.getId() == 9) {
            helper.setBackgroundRes(R.id.tv_common_item, R.drawable.shape_mine_half_bt_corner_bg);
        }
        helper.addOnClickListener(R.id.tv_common_item);
        // An empty or whitespace-only saved email shows the bind text, otherwise the modify text.
        // This runs after the name was set above, so it replaces that text.
        if (item.getId() == 15) { //绑定邮箱与修改邮箱需要动态切换
            if (StringUtils.isTrimEmpty(SpHelper.getEmail())) {
                helper.setText(R.id.tv_common_item, ViewUtil.getTransText("bind_email_key", helper.itemView.getContext(), R.string.bind_email_key));
            } else {
                helper.setText(R.id.tv_common_item, ViewUtil.getTransText("modify_email_key", helper.itemView.getContext(), R.string.modify_email_key));
            }
        }
    }

    private void holderHead(BaseViewHolder helper, MineItemData item) {
        helper.setText(R.id.tv_menu_head, item.getName());
    }

}
