/*
 * Binds MainActivity's bottom navigation bar and content FrameLayout into its fields on
 * construction, and unbind sets them back to null. A missing view or a wrong type makes the lookup
 * throw an exception that names the field, and a second unbind throws as well.
 */
package com.lansaza.active.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.lansaza.active.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view as root lets the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mHomeBottomBar = Utils.findRequiredViewAsType(source, R.id.home_bottom_bar, "field 'mHomeBottomBar'", BottomNavigationBar.class);
    target.mHomeContentFl = Utils.findRequiredViewAsType(source, R.id.home_content_fl, "field 'mHomeContentFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeBottomBar = null;
    target.mHomeContentFl = null;
  }
}
