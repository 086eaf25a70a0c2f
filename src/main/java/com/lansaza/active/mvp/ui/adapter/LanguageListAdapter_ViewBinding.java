/*
 * Binds the language row's name and status views by id from a given row view, and sets them to
 * null on unbind.
 */
package com.lansaza.active.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansaza.active.R;

public class LanguageListAdapter_ViewBinding implements Unbinder {
  private LanguageListAdapter target;

  @UiThread
  public LanguageListAdapter_ViewBinding(LanguageListAdapter target, View source) {
    this.target = target;

    target.languageName = Utils.findRequiredViewAsType(source, R.id.language_name, "field 'languageName'", AppCompatTextView.class);
    target.languageStatus = Utils.findRequiredViewAsType(source, R.id.language_status, "field 'languageStatus'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    LanguageListAdapter target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageName = null;
    target.languageStatus = null;
  }
}
