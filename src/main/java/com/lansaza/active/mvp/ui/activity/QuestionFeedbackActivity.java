/*
 * Lists feedback categories as translated text views and opens QuestionSubmitActivity with an int
 * extra "type" that identifies the tapped category. initData colours the status bar and toolbar
 * and sets each label's text. onViewClicked maps the tapped id to a type code and starts the
 * submit screen. One Intent is created on the first click and reused afterwards, so each later
 * click overwrites its "type" extra.
 */
package com.lansaza.active.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansaza.active.R;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.StatuBarUtil;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.ActivityUtils;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mars.xlog.Log;

import me.jessyan.autosize.internal.CustomAdapt;

/*反馈问题页*/
public class QuestionFeedbackActivity extends SuperActivity implements CustomAdapt {

    @BindView(R.id.tv_question_email_code)
    AppCompatTextView mTvQuestionEmailCode;
    @BindView(R.id.tv_question_bluetooth)
    AppCompatTextView mTvQuestionBluetooth;
    @BindView(R.id.tv_question_usage)
    AppCompatTextView mTvQuestionUsage;
    @BindView(R.id.tv_user_suggestion)
    AppCompatTextView mTvUserSuggestion;
    @BindView(R.id.tv_question_other)
    AppCompatTextView mTvQuestionOther;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created lazily on the first click and reused for every later one.
     */
    private Intent mIntent;

    /**
     * With isBaseOnWidth returning false, AutoSize scales this screen by height, using the size
     * returned here.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.act_question_feedback;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatuBarUtil.setStatuBarColor(this, R.color.white);
        toolbar.setBackgroundColor(themeColor);
        Log.i(TAG, "initData");
        toolbarTitle.setText(ViewUtil.getTransText("title_feedback_question", this, R.string.title_feedback_question));
        mTvQuestionEmailCode.setText(ViewUtil.getTransText("question_can_not_get_email_code", this, R.string.question_can_not_get_email_code));
        mTvQuestionBluetooth.setText(ViewUtil.getTransText("question_bluetooth", this, R.string.question_bluetooth));
        mTvQuestionUsage.setText(ViewUtil.getTransText("question_usage", this, R.string.question_usage));
        mTvUserSuggestion.setText(ViewUtil.getTransText("user_suggestion", this, R.string.user_suggestion));
        mTvQuestionOther.setText(ViewUtil.getTransText("other", this, R.string.other));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @OnClick({R.id.tv_question_email_code, R.id.tv_question_bluetooth, R.id.tv_question_usage, R.id.tv_user_suggestion, R.id.tv_question_other})
    public void onViewClicked(View view) {
        // The target class never changes, so building the Intent once is enough; only its extra
        // differs between clicks.
        if (mIntent == null)
            mIntent = new Intent(this, QuestionSubmitActivity.class);
        switch (view.getId()) {
            case R.id.tv_question_email_code:
                // Codes by id: email code 1, bluetooth 2, usage 3, suggestion 4, other 0.
                mIntent.putExtra("type", 1);
                break;
            case R.id.tv_question_bluetooth:
                mIntent.putExtra("type", 2);
                break;
            case R.id.tv_question_usage:
                mIntent.putExtra("type", 3);
                break;
            case R.id.tv_user_suggestion:
                mIntent.putExtra("type", 4);
                break;
            case R.id.tv_question_other:
                mIntent.putExtra("type", 0);
                break;
            // An unmatched id leaves whatever "type" the reused Intent already holds, or none at
            // all on the first click.
            default:
                break;
        }
        // Starts the submit screen without finishing this one, so back returns to the list.
        ActivityUtils.startActivity(mIntent);
    }
}
