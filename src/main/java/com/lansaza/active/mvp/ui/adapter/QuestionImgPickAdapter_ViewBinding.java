/*
 * Binds the picker row's image and delete views by id from a given row view, and sets them to null
 * on unbind.
 */
package com.lansaza.active.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansaza.active.R;

public class QuestionImgPickAdapter_ViewBinding implements Unbinder {
  private QuestionImgPickAdapter target;

  @UiThread
  public QuestionImgPickAdapter_ViewBinding(QuestionImgPickAdapter target, View source) {
    this.target = target;

    target.questionImg = Utils.findRequiredViewAsType(source, R.id.question_img, "field 'questionImg'", AppCompatImageView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    QuestionImgPickAdapter target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionImg = null;
    target.img_delete = null;
  }
}
