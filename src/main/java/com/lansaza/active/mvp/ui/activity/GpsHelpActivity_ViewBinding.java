/*
 * Connects GpsHelpActivity's five view fields to the layout. The constructor finds each by id,
 * casts it to the field type and, for the close icon, link text and open button, sets a debouncing
 * listener that forwards to onViewClicked. unbind clears the fields and those three listeners
 * exactly once; a repeated call throws.
 */
package com.lansaza.active.mvp.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansaza.active.R;

public class GpsHelpActivity_ViewBinding implements Unbinder {
  private GpsHelpActivity target;

  /**
   * Kept so unbind can remove this view's listener after the activity field is already null.
   */
  private View closeIconView;

  private View googleUrlView;

  private View openBtnView;

  public GpsHelpActivity_ViewBinding(GpsHelpActivity target) {
    // The decor view is the search root, covering the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public GpsHelpActivity_ViewBinding(final GpsHelpActivity target, View source) {
    this.target = target;

    View view;
    // Throws if gpsHelpClose is missing from the inflated layout; the message names the field and
    // method.
    view = Utils.findRequiredView(source, R.id.gpsHelpClose, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.gpsHelpClose, "field 'close'", AppCompatImageView.class);
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gpsHelpGoogleUrl, "field 'gpsHelpGoogleUrl' and method 'onViewClicked'");
    target.gpsHelpGoogleUrl = Utils.castView(view, R.id.gpsHelpGoogleUrl, "field 'gpsHelpGoogleUrl'", AppCompatTextView.class);
    googleUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gpsHelpText1 = Utils.findRequiredViewAsType(source, R.id.gpsHelpText1, "field 'gpsHelpText1'", AppCompatTextView.class);
    target.gpsHelpText2 = Utils.findRequiredViewAsType(source, R.id.gpsHelpText2, "field 'gpsHelpText2'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.gpsHelpOpenBtn, "field 'gpsHelpOpenBtn' and method 'onViewClicked'");
    target.gpsHelpOpenBtn = Utils.castView(view, R.id.gpsHelpOpenBtn, "field 'gpsHelpOpenBtn'", AppCompatButton.class);
    openBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GpsHelpActivity target = this.target;
    // Clearing target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.gpsHelpGoogleUrl = null;
    target.gpsHelpText1 = null;
    target.gpsHelpText2 = null;
    target.gpsHelpOpenBtn = null;

    // Detaching listeners drops the anonymous listeners' references to the activity.
    closeIconView.setOnClickListener(null);
    closeIconView = null;
    googleUrlView.setOnClickListener(null);
    googleUrlView = null;
    openBtnView.setOnClickListener(null);
    openBtnView = null;
  }
}
