/*
 * Binds AddDeviceActivity's toolbar, device list, search hint text and WaveView to activity
 * fields, and nulls them again in unbind. There are no click bindings, so the unbinder holds only
 * the target reference.
 */
package com.lansaza.active.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansaza.active.R;
import com.lansaza.active.widget.WaveView;

public class AddDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are gone.
   */
  private AddDeviceActivity target;

  @UiThread
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    // Defaults the lookup root to the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Every lookup is required: a missing ID or a wrong class throws instead of leaving the field
    // null.
    target.rcyBlindDevice = Utils.findRequiredViewAsType(source, R.id.rcy_blind_device, "field 'rcyBlindDevice'", RecyclerView.class);
    target.tipsSearchDevice = Utils.findRequiredViewAsType(source, R.id.tips_search_device, "field 'tipsSearchDevice'", AppCompatTextView.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", WaveView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.rcyBlindDevice = null;
    target.tipsSearchDevice = null;
    target.waveView = null;
  }
}
