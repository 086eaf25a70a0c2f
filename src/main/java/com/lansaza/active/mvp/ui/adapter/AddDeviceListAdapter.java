/*
 * Lists discovered devices for adding, showing each one's name and MAC and a signal icon with four
 * levels picked from its RSSI, all tinted with the theme color. Each row is bound by pointing the
 * annotated fields at that row's views and then setting them.
 */
package com.lansaza.active.mvp.ui.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansaza.active.R;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.LogUtils;
import com.lansaza.active.mvp.model.entity.DeviceInfo;

import java.util.List;

public class AddDeviceListAdapter extends BaseQuickAdapter<DeviceInfo, BaseViewHolder> {

    @BindView(R.id.device_name)
    AppCompatTextView deviceName;
    @BindView(R.id.device_mac)
    AppCompatTextView deviceMac;
    @BindView(R.id.wifi_status)
    AppCompatImageView wifiStatus;
    @BindView(R.id.my_device_logo)
    AppCompatImageView logo;

    public AddDeviceListAdapter(List<DeviceInfo> data) {
        super(R.layout.item_add_device_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceInfo item) {
        // Points the annotated fields at this row's views, so the setters below act on the row
        // being converted.
        ButterKnife.bind(this, helper.itemView);
        deviceName.setText(item.getName());
        deviceMac.setText(item.getMac());

        logo.setColorFilter(ViewUtil.getThemeColor());
        wifiStatus.setColorFilter(ViewUtil.getThemeColor());
        LogUtils.e(item.getMac()+"--->"+item.getDevice_type());
        // Higher values, closer to zero, show more bars. For example, -55 fails >= -40 but passes
        // >= -60 and shows three bars, while -75 fails every test and shows one bar.
        int rssi = item.getRssi();
        if (rssi>= -40){
            wifiStatus.setImageResource(R.drawable.wifi_bar_4);
        }else if (rssi>=-60){
            wifiStatus.setImageResource(R.drawable.wifi_bar_3);
        }else if (rssi>=-70){
            wifiStatus.setImageResource(R.drawable.wifi_bar_2);
        }else {
            wifiStatus.setImageResource(R.drawable.wifi_bar_1);
        }

    }
}
