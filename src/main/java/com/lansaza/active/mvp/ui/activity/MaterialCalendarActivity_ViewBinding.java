/*
 * Binds MaterialCalendarActivity's header, arrow and calendar views from a root view and routes
 * clicks on both arrows and on bottom_view to its onViewClicked. The single-argument constructor
 * uses the window's decor view as that root. A required lookup throws when its id is missing or
 * the view has the wrong type. unbind clears the activity's fields, detaches the three click
 * listeners, and works only once per binding.
 */
package com.lansaza.active.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansaza.active.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class MaterialCalendarActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private MaterialCalendarActivity target;

  /**
   * Clicked views are kept in these fields only so unbind can remove their listeners later.
   */
  private View view7f0900bc;

  private View view7f0900bd;

  private View view7f090087;

  @UiThread
  public MaterialCalendarActivity_ViewBinding(MaterialCalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialCalendarActivity_ViewBinding(final MaterialCalendarActivity target, View source) {
    this.target = target;

    View view;
    target.materialCalendarView = Utils.findRequiredViewAsType(source, R.id.CalendarView, "field 'materialCalendarView'", MaterialCalendarView.class);
    target.calendarDate = Utils.findRequiredViewAsType(source, R.id.calendar_date, "field 'calendarDate'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.calendar_next, "field 'calendarNext' and method 'onViewClicked'");
    target.calendarNext = Utils.castView(view, R.id.calendar_next, "field 'calendarNext'", AppCompatImageView.class);
    view7f0900bc = view;
    // Debouncing listeners ignore clicks that arrive in quick succession after one has been
    // handled, so a fast double tap does not page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_previous, "field 'previous' and method 'onViewClicked'");
    target.previous = Utils.castView(view, R.id.calendar_previous, "field 'previous'", AppCompatImageView.class);
    view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // bottom_view has no field in the activity, only the click route, so its sole reference is
    // kept here.
    view = Utils.findRequiredView(source, R.id.bottom_view, "method 'onViewClicked'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialCalendarActivity target = this.target;
    // A second unbind throws instead of touching listener references that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialCalendarView = null;
    target.calendarDate = null;
    target.calendarNext = null;
    target.previous = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
