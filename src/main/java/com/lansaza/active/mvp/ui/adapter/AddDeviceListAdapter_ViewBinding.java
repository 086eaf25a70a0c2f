/*
 * Binds the adapter's four row view fields from a given row view and clears them on unbind. There
 * is no decor-view constructor, so a source view must always be passed. Each lookup throws if the
 * id is missing or the view has another type.
 */
package com.lansaza.active.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansaza.active.R;

public class AddDeviceListAdapter_ViewBinding implements Unbinder {
  private AddDeviceListAdapter target;

  @UiThread
  public AddDeviceListAdapter_ViewBinding(AddDeviceListAdapter target, View source) {
    this.target = target;

    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", AppCompatTextView.class);
    target.deviceMac = Utils.findRequiredViewAsType(source, R.id.device_mac, "field 'deviceMac'", AppCompatTextView.class);
    target.wifiStatus = Utils.findRequiredViewAsType(source, R.id.wifi_status, "field 'wifiStatus'", AppCompatImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.my_device_logo, "field 'logo'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    AddDeviceListAdapter target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the adapter holds no references to the row's views.
    target.deviceName = null;
    target.deviceMac = null;
    target.wifiStatus = null;
    target.logo = null;
  }
}
