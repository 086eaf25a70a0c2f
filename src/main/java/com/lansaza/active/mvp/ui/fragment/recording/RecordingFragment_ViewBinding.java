/*
 * Binds RecordingFragment's two record lists, its title row and its title text, and sends taps on
 * the title and on two more views to onViewClicked. Those two views have no field in the fragment;
 * only this class holds them, so that unbind can remove their listeners.
 */
package com.lansaza.active.mvp.ui.fragment.recording;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansaza.active.R;

public class RecordingFragment_ViewBinding implements Unbinder {
  private RecordingFragment target;

  private View viewToolbarTitle;

  private View viewIvLeftData;

  private View viewIvRightData;

  @UiThread
  public RecordingFragment_ViewBinding(final RecordingFragment target, View source) {
    this.target = target;

    View view;
    target.rcyRecordingList = Utils.findRequiredViewAsType(source, R.id.rcy_recording_list, "field 'rcyRecordingList'", RecyclerView.class);
    target.rcyRecordingDataList = Utils.findRequiredViewAsType(source, R.id.rcy_recording_data_list, "field 'rcyRecordingDataList'", RecyclerView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayoutCompat.class);
    // The title is both a field and a click target, so one lookup serves both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle' and method 'onViewClicked'");
    target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    viewToolbarTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No field is filled; the view is found only to attach the listener, and a missing
    // iv_left_data still throws.
    view = Utils.findRequiredView(source, R.id.iv_left_data, "method 'onViewClicked'");
    viewIvLeftData = view;
    // Debounced taps from all three views land in the same onViewClicked, which must branch on the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_data, "method 'onViewClicked'");
    viewIvRightData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyRecordingList = null;
    target.rcyRecordingDataList = null;
    target.llTitle = null;
    target.toolbarTitle = null;

    // Only the views held here can be detached, since the fragment keeps no reference to the left
    // and right views.
    viewToolbarTitle.setOnClickListener(null);
    viewToolbarTitle = null;
    viewIvLeftData.setOnClickListener(null);
    viewIvLeftData = null;
    viewIvRightData.setOnClickListener(null);
    viewIvRightData = null;
  }
}
