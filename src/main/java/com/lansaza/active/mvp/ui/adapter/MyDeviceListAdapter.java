/*
 * Lists the user's bound devices with an icon, a display name, the MAC and a delete button whose
 * text is translated at bind time. The edit and delete views are registered as child-click
 * targets, so the host handles both through the adapter's child-click listener.
 */
package com.lansaza.active.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansaza.active.R;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.mvp.model.entity.BindInfo;

import java.util.List;

public class MyDeviceListAdapter extends BaseQuickAdapter<BindInfo, BaseViewHolder> {

    public MyDeviceListAdapter(List<BindInfo> data) {
        super(R.layout.item_my_device_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindInfo item) {
        helper.addOnClickListener(R.id.edit_device_name);
        helper.addOnClickListener(R.id.btnDelete);

        // Type 4 gets the ruler icon, and every other type gets the default device icon.
        if (item.getType() == 4) {
            helper.setImageResource(R.id.my_device_logo, R.drawable.icon_ruler);
        } else {
            helper.setImageResource(R.id.my_device_logo, R.drawable.icon_my_device_activity);
        }

        // A non-empty remark name is shown in place of the device name.
        if (StringUtils.isEmpty(item.getRemark_name())) {
            helper.setText(R.id.my_device_name, item.getName());
        } else {
            helper.setText(R.id.my_device_name, item.getRemark_name());
        }
        helper.setText(R.id.btnDelete, ViewUtil.getTransText("delete", helper.itemView.getContext(), R.string.delete));
        helper.setText(R.id.my_device_mac, item.getMac());
    }

}
