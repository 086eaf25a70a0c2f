/*
 * Connects the QuestionFeedbackActivity layout to its fields and wires the five category text
 * views to onViewClicked through debouncing listeners. Each clickable view is found once as a
 * plain View, cast into the activity's field, kept in a private field of this binder and given its
 * listener. The toolbar title and toolbar are only looked up. unbind reverses this: it clears the
 * activity's fields, then uses the kept views to detach every listener.
 */
package com.lansaza.active.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansaza.active.R;

public class QuestionFeedbackActivity_ViewBinding implements Unbinder {
    private QuestionFeedbackActivity target;

    /**
     * These five references are held so unbind can detach the listeners after the activity's
     * fields have been nulled.
     */
    private View emailCodeView;
    private View bluetoothView;
    private View usageView;
    private View suggestionView;
    private View otherView;

    public QuestionFeedbackActivity_ViewBinding(QuestionFeedbackActivity target) {
        // Searches from the window's decor view, so all ids must be inside the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public QuestionFeedbackActivity_ViewBinding(final QuestionFeedbackActivity target,
                                                View source) {
        this.target = target;

        View temp;
        // findRequiredView fails if the id is absent; the message names both the field and the
        // method bound to this view.
        temp = Utils.findRequiredView(source, R.id.tv_question_email_code, "field 'mTvQuestionEmailCode' and method 'onViewClicked'");
        target.mTvQuestionEmailCode = Utils.castView(temp, R.id.tv_question_email_code, "field 'mTvQuestionEmailCode'", AppCompatTextView.class);
        emailCodeView = temp;
        // Forwards the clicked view to onViewClicked, where its id selects the feedback type; the
        // debouncing drops rapid repeat clicks.
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // temp is reused for each view, which is safe only because its value is copied into a
        // dedicated field before being reassigned.
        temp = Utils.findRequiredView(source, R.id.tv_question_bluetooth, "field 'mTvQuestionBluetooth' and method 'onViewClicked'");
        target.mTvQuestionBluetooth = Utils.castView(temp, R.id.tv_question_bluetooth, "field 'mTvQuestionBluetooth'", AppCompatTextView.class);
        bluetoothView = temp;
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        temp = Utils.findRequiredView(source, R.id.tv_question_usage, "field 'mTvQuestionUsage' and method 'onViewClicked'");
        target.mTvQuestionUsage = Utils.castView(temp, R.id.tv_question_usage, "field 'mTvQuestionUsage'", AppCompatTextView.class);
        usageView = temp;
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        temp = Utils.findRequiredView(source, R.id.tv_user_suggestion, "field 'mTvUserSuggestion' and method 'onViewClicked'");
        target.mTvUserSuggestion = Utils.castView(temp, R.id.tv_user_suggestion, "field 'mTvUserSuggestion'", AppCompatTextView.class);
        suggestionView = temp;
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        temp = Utils.findRequiredView(source, R.id.tv_question_other, "field 'mTvQuestionOther' and method 'onViewClicked'");
        target.mTvQuestionOther = Utils.castView(temp, R.id.tv_question_other, "field 'mTvQuestionOther'", AppCompatTextView.class);
        otherView = temp;
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These are plain lookups with no listener, so this binder keeps no reference to them.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        QuestionFeedbackActivity target = this.target;
        // target is null after the first unbind, so calling it twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvQuestionEmailCode = null;
        target.mTvQuestionBluetooth = null;
        target.mTvQuestionUsage = null;
        target.mTvUserSuggestion = null;
        target.mTvQuestionOther = null;
        target.toolbarTitle = null;
        target.toolbar = null;

        // Listeners are removed through the kept views because the activity's fields were already
        // cleared above.
        emailCodeView.setOnClickListener(null);
        emailCodeView = null;
        bluetoothView.setOnClickListener(null);
        bluetoothView = null;
        usageView.setOnClickListener(null);
        usageView = null;
        suggestionView.setOnClickListener(null);
        suggestionView = null;
        otherView.setOnClickListener(null);
        otherView = null;
    }
}
