/*
 * Binds the views of QuestionSubmitActivity's layout to its @BindView fields and wires the submit
 * button to onViewClicked. unbind reverses all of it. The one-argument constructor searches the
 * window's decor view. Every lookup is required, so a missing id or a view of the wrong type
 * throws, and the message names the field.
 */
package com.lansaza.active.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.lansaza.active.R;

public class QuestionSubmitActivity_ViewBinding implements Unbinder {
  private QuestionSubmitActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View btnQuestionSubmitView;

  @UiThread
  public QuestionSubmitActivity_ViewBinding(QuestionSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionSubmitActivity_ViewBinding(final QuestionSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etQuestionContent = Utils.findRequiredViewAsType(source, R.id.et_question_content, "field 'etQuestionContent'", AppCompatEditText.class);
    target.rootInput = Utils.findRequiredViewAsType(source, R.id.root_input, "field 'rootInput'", TextInputLayout.class);
    target.tipsQuestionImg = Utils.findRequiredViewAsType(source, R.id.tips_question_img, "field 'tipsQuestionImg'", AppCompatTextView.class);
    // The button is found once as a plain View, then cast for the field and given the listener, so
    // both refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_question_submit, "field 'btnQuestionSubmit' and method 'onViewClicked'");
    target.btnQuestionSubmit = Utils.castView(view, R.id.btn_question_submit, "field 'btnQuestionSubmit'", AppCompatButton.class);
    btnQuestionSubmitView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps, so a double tap triggers one
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rcyQuestionImgPick = Utils.findRequiredViewAsType(source, R.id.rcy_question_img_pick, "field 'rcyQuestionImgPick'", RecyclerView.class);
    target.etFeedbackConnect = Utils.findRequiredViewAsType(source, R.id.et_feedback_connect, "field 'etFeedbackConnect'", AppCompatEditText.class);
    target.contact_tips = Utils.findRequiredViewAsType(source, R.id.contact_tips, "field 'contact_tips'", AppCompatTextView.class);
    target.titleReqTips = Utils.findRequiredViewAsType(source, R.id.title_req_tips, "field 'titleReqTips'", AppCompatTextView.class);
    target.titleOptional = Utils.findRequiredViewAsType(source, R.id.title_optional, "field 'titleOptional'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionSubmitActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etQuestionContent = null;
    target.rootInput = null;
    target.tipsQuestionImg = null;
    target.btnQuestionSubmit = null;
    target.toolbarTitle = null;
    target.rcyQuestionImgPick = null;
    target.etFeedbackConnect = null;
    target.contact_tips = null;
    target.titleReqTips = null;
    target.titleOptional = null;

    // The listener is removed so the view no longer holds a reference to the activity after
    // unbinding.
    btnQuestionSubmitView.setOnClickListener(null);
    btnQuestionSubmitView = null;
  }
}
