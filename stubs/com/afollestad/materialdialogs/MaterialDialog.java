// Stand-in for MaterialDialogs 0.9 (com.afollestad.materialdialogs) MaterialDialog and its Builder;
// own code: a plain Dialog with title, content, custom view, input field and two text buttons.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MaterialDialog extends Dialog {

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    public interface InputCallback {
        void onInput(@NonNull MaterialDialog dialog, CharSequence input);
    }

    private final Builder builder;
    private EditText input;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createContent());
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    private View createContent() {
        Context c = builder.context;
        int pad = dp(24);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, dp(8));
        if (builder.backgroundColor != 0) {
            root.setBackgroundColor(builder.backgroundColor);
        }
        if (!TextUtils.isEmpty(builder.title)) {
            TextView title = text(builder.title, 20, builder.titleColor, builder.titleGravity);
            root.addView(title);
        }
        // Content sits directly in the layout, so long text does not scroll in this stub, while
        // MaterialDialogs 0.9 places its content inside a scroll view.
        if (!TextUtils.isEmpty(builder.content)) {
            TextView content = text(builder.content, 16, builder.contentColor, builder.contentGravity);
            content.setPadding(0, dp(12), 0, 0);
            root.addView(content);
        }
        if (builder.customView != null) {
            View custom = builder.customView;
            if (custom.getParent() instanceof ViewGroup) {
                ((ViewGroup) custom.getParent()).removeView(custom);
            }
            if (builder.wrapInScroll) {
                ScrollView scroll = new ScrollView(c);
                scroll.addView(custom);
                custom = scroll;
            }
            root.addView(custom, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (builder.inputCallback != null) {
            input = new EditText(c);
            input.setInputType(builder.inputType);
            input.setHint(builder.inputHint);
            if (builder.inputPrefill != null) {
                input.setText(builder.inputPrefill);
            }
            root.addView(input, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, dp(16), 0, 0);
        if (!TextUtils.isEmpty(builder.negativeText)) {
            buttons.addView(button(builder.negativeText, builder.negativeColor, DialogAction.NEGATIVE));
        }
        if (!TextUtils.isEmpty(builder.positiveText)) {
            // The positive button keeps the default button text color in this stub, while 0.9
            // tints it with the theme accent color by default. No neutral button is ever built
            // here, so NEUTRAL never reaches a callback, though 0.9 offers a neutral button.
            buttons.addView(button(builder.positiveText, 0, DialogAction.POSITIVE));
        }
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView text(CharSequence value, int sizeSp, int color, GravityEnum gravity) {
        TextView view = new TextView(builder.context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        if (color != 0) {
            view.setTextColor(color);
        }
        view.setGravity(gravity.toGravity());
        return view;
    }

    private Button button(CharSequence label, int color, DialogAction action) {
        Button button = new Button(builder.context);
        button.setText(label);
        button.setBackground(null);
        if (color != 0) {
            button.setTextColor(color);
        }
        button.setOnClickListener(v -> onButtonClick(action));
        return button;
    }

    /** Runs the callback for the button, then dismisses (0.9's default auto-dismiss). */
    private void onButtonClick(DialogAction action) {
        if (action == DialogAction.POSITIVE) {
            if (builder.onPositive != null) {
                builder.onPositive.onClick(this, action);
            }
            if (builder.inputCallback != null && input != null) {
                builder.inputCallback.onInput(this, input.getText());
            }
        } else if (builder.onNegative != null) {
            builder.onNegative.onClick(this, action);
        }
        dismiss();
    }

    private int dp(int value) {
        return (int) (value * builder.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Nullable
    public EditText getInputEditText() {
        return input;
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title;
        protected GravityEnum titleGravity = GravityEnum.START;
        protected int titleColor;
        protected CharSequence content;
        protected GravityEnum contentGravity = GravityEnum.START;
        protected int contentColor;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected int negativeColor;
        protected SingleButtonCallback onPositive;
        protected SingleButtonCallback onNegative;
        protected View customView;
        protected boolean wrapInScroll;
        protected int backgroundColor;
        protected boolean cancelable = true;
        protected boolean canceledOnTouchOutside = true;
        protected int inputType = InputType.TYPE_CLASS_TEXT;
        protected CharSequence inputHint;
        protected CharSequence inputPrefill;
        protected InputCallback inputCallback;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder title(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder titleGravity(@NonNull GravityEnum gravity) {
            this.titleGravity = gravity;
            return this;
        }

        public Builder titleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder content(@NonNull CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder contentGravity(@NonNull GravityEnum gravity) {
            this.contentGravity = gravity;
            return this;
        }

        public Builder contentColor(int color) {
            this.contentColor = color;
            return this;
        }

        public Builder positiveText(@NonNull CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(@NonNull CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder negativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public Builder customView(@NonNull View view, boolean wrapInScrollView) {
            this.customView = view;
            this.wrapInScroll = wrapInScrollView;
            return this;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder inputType(int type) {
            this.inputType = type;
            return this;
        }

        public Builder input(@Nullable CharSequence hint, @Nullable CharSequence prefill,
                             @NonNull InputCallback callback) {
            this.inputHint = hint;
            this.inputPrefill = prefill;
            this.inputCallback = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
