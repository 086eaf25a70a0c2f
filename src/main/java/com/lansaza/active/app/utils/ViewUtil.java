/*
 * Static helpers that style Android views for the app's switchable color theme and localized text.
 * The three theme-color lookups read the saved "Theme" preference, which holds a color resource
 * id, and map it to a fixed ARGB value; the drawable tinting and the edge-glow helper consume
 * those values. Text helpers look up a translated string in the GreenDao language table first and
 * fall back to the packaged string resource. Other helpers build GradientDrawable shapes, toggle
 * compare arrows and buttons, and fill in user name and avatar. The only shared state is the
 * static click timestamp behind the double-click guard.
 */
package com.lansaza.active.app.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EdgeEffect;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lansaza.active.MainApplication;
import com.lansaza.active.R;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.calc.CalcUtil;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.model.entity.User;

/**
 * View设置工具
 */
public class ViewUtil {

    /**
     * Time of the most recent isNotFastDoubleClick call in epoch milliseconds; it starts at 0, so
     * the first call always passes. It is shared by every caller in the process.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * The arrow is always made visible; selected marks a rise. A zero difference is shown the same
     * as a positive one, e.g. compare 0.0 ends with selected true.
     */
    public static void setViewSatusByCompareResut(double compare, AppCompatImageView iv_data) {
        if (compare > 0) {
            iv_data.setVisibility(View.VISIBLE);
            iv_data.setSelected(true);
        } else if (compare < 0) {
            iv_data.setVisibility(View.VISIBLE);
            iv_data.setSelected(false);
        } else {
            iv_data.setSelected(true);
            iv_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The email comes from saved preferences, not from the User, so the text is the nickname alone
     * or the nickname and email on two lines.
     */
    public static void fillUserNameAndAvatar(AppCompatTextView tv, AppCompatImageView iv, User user, Context context) {
        String email = SpHelper.getEmail();
        if (StringUtils.isTrimEmpty(email))
            tv.setText(user.getNickname());
        else
            tv.setText(user.getNickname() + "\n" + email);

        // With no photo path, a bundled placeholder is chosen: sex 0 gives the male image and any
        // other value the female one. Otherwise the loader gets the sex as well.
        if (StringUtils.isTrimEmpty(user.getPhoto())) {
            if (user.getSex() == 0) {
                iv.setImageResource(R.drawable.user_male);
            } else {
                iv.setImageResource(R.drawable.user_female);
            }
        } else {
            ImageLoaderUtil.loadUserAvatar(context, user.getPhoto(), iv, user.getSex());
        }

    }

    /**
     * Only unit 1 converts to inches through CalcUtil; any other value prints the raw number, e.g.
     * 170 becomes "170cm".
     */
    public static void setHeight(AppCompatTextView tv_height, int height, int unit) {
        if (unit == 1) {
            tv_height.setText(CalcUtil.cmToInch(height) + "inch");
        } else {
            tv_height.setText(String.valueOf(height).concat("cm"));
        }
    }

    /**
     * Same rule as setViewSatusByCompareResut: always visible, selected when compare is zero or
     * above.
     */
    public static void setCompareIvStatus(double compare, AppCompatImageView iv_compare) {
        if (compare > 0) {
            iv_compare.setVisibility(View.VISIBLE);
            iv_compare.setSelected(true);
        } else if (compare < 0) {
            iv_compare.setVisibility(View.VISIBLE);
            iv_compare.setSelected(false);
        } else {
            iv_compare.setSelected(true);
            iv_compare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies one color as the background tint of each view; passing no views does nothing.
     */
    public static void setBackgroundTintColor(int c, View...views) {
        for (View v : views) {
            v.setBackgroundTintList(ColorStateList.valueOf(c));
        }
    }

    public static void setImageColore(int c, ImageView...views) {
        for (ImageView v : views) {
            v.setColorFilter(c);
        }
    }

    /**
     * Builds an outline-only rounded rectangle: the fill is transparent, so only the stroke of the
     * given width and color shows. Radius and width are in pixels.
     */
    public static GradientDrawable getShapeRadioLine(int c, int r, int width) {
        GradientDrawable shapeBottomWhite = new GradientDrawable();
        shapeBottomWhite.setColor(Color.TRANSPARENT);
        shapeBottomWhite.setCornerRadius(r);
        shapeBottomWhite.setStroke(width, c);
        return shapeBottomWhite;
    }

    /**
     * Filled circle, or an ellipse if the view it backs is not square.
     */
    public static GradientDrawable getOval(int c) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(c);
        gradientDrawable.setShape(GradientDrawable.OVAL);
        return gradientDrawable;
    }

    /**
     * The selected flag records the last state set here; the change is made only when it differs,
     * so a button enabled elsewhere but not selected is still updated by a true call.
     */
    public static void setViewEnable(AppCompatButton view, boolean enable) {
        if (enable) {
            if (!view.isSelected()) {
                view.setEnabled(true);
                view.setFocusable(true);
                view.setSelected(true);
            }
        } else {
            if (view.isSelected()) {
                view.setEnabled(false);
                view.setFocusable(false);
                view.setSelected(false);
            }
        }
    }

    /**
     * Returns true only when at least 1000 ms passed since the previous call. The timestamp is
     * updated even on rejected calls, so taps at 0, 600 and 1300 ms after a first accepted tap all
     * return false because each gap is measured from the last tap.
     */
    public static boolean isNotFastDoubleClick() {
        long time = System.currentTimeMillis();
        boolean notFastDoubleClick = (time - lastClickTime) >= MIN_CLICK_DELAY_TIME;
        lastClickTime = time;
        return notFastDoubleClick;
    }

    public static void setEditTextInhibitInputSpace(EditText editText) {
        // The filter drops input only when the inserted text is exactly one space; pasted text
        // containing spaces is kept as is. Returning null keeps the input unchanged.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            if (" ".equals(source)){
                return "";
            }
            return null;
        };
        // setFilters replaces the whole filter array, so any length or other filter set earlier on
        // this EditText is removed.
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * Leaves the button's current text in place when the language table has no value, or only
     * whitespace, for the key.
     */
    public static void setTransBtnText(Button btn, String key) {
        String value = GreenDaoManager.getLanguageValue(key);
        if (!StringUtils.isTrimEmpty(value)) {
            btn.setText(value);
        }
    }

    public static void setTransTvText(TextView btn, String key) {
        String value = GreenDaoManager.getLanguageValue(key);
        if (!StringUtils.isTrimEmpty(value)) {
            btn.setText(value);
        }
    }

    /**
     * Uses the application context, so it can be called without an Activity.
     */
    public static String getTransText(int idRes) {
        return getTransText(MainApplication.getContext(), idRes);
    }

    /**
     * The lookup key is the resource's entry name, so a translation row must use the same name as
     * the string resource. A null context yields an empty string.
     */
    private static String getTransText(Context context, int idRes) {
        if (context == null) return "";
        String idResName = context.getResources().getResourceEntryName(idRes);
        String s = GreenDaoManager.getLanguageValue(idResName);
        // Unlike the keyed overload, only a null or empty value falls back here; a whitespace-only
        // translation is returned.
        if (!TextUtils.isEmpty(s)) {
            // Stored text carries literal backslash-n pairs; they are turned into real line breaks
            // before display.
            return s.contains("\\n") ? s.replace("\\n", "\n") : s;
        } else {
            return context.getString(idRes);
        }
    }

    /**
     * The caller picks the key freely instead of using the resource name; blank or whitespace-only
     * translations fall back to the resource string.
     */
    public static String getTransText(String key, Context context, int idRes) {
        String value = GreenDaoManager.getLanguageValue(key);
        if (!StringUtils.isTrimEmpty(value)) {
            return value;
        } else {
            return context.getString(idRes);
        }
    }

    /**
     * 设置Activity的透明度
     */
    public static void setActAlpha(Window window, float f) {
        // The window attributes must be written back with setAttributes, or the new alpha has no
        // effect. Alpha runs from 0 (fully transparent) to 1 (opaque).
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = f;
        window.setAttributes(lp);
    }

    /**
     * Solid rounded rectangle with no stroke; the radius is in pixels.
     */
    public static GradientDrawable getShape(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * Like getShape with an added border; the stroke width is in pixels.
     */
    public static GradientDrawable getFullShape(int strokeWidth, int strokeColor, int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * The preference stores a color resource id, not a color value. The colorPrimary id, the
     * default when nothing is saved, and any unknown id all give the same default color.
     */
    public static int getThemeColor() {
        int i = SPUtils.getInstance().getInt("Theme", R.color.colorPrimary);
        switch (i) {
            case R.color.colorPrimary:
                return Color.parseColor("#50b085");
            case R.color.theme_color1:
                return Color.parseColor("#66cccc");
            case R.color.theme_color2:
                return Color.parseColor("#89ce5c");
            case R.color.theme_color3:
                return Color.parseColor("#0fbfef");
            case R.color.theme_color4:
                return Color.parseColor("#006baf");
            case R.color.theme_color5:
                return Color.parseColor("#d14683");
            case R.color.theme_color6:
                return Color.parseColor("#ee5b45");
            case R.color.theme_color7:
                return Color.parseColor("#9b539c");
            case R.color.theme_color8:
                return Color.parseColor("#00c99d");
            case R.color.theme_color9:
                return Color.parseColor("#ffa827");
            case R.color.theme_color10:
                return Color.parseColor("#8582a4");
            case R.color.theme_color11:
                return Color.parseColor("#f64b73");
            case R.color.theme_color12:
                return Color.parseColor("#f093bc");
            case R.color.theme_color13:
                return Color.parseColor("#2f2f89");
            case R.color.theme_color14:
                return Color.parseColor("#584f60");
            case R.color.theme_color15:
                return Color.parseColor("#5d7dac");
            default:
                return Color.parseColor("#50b085");
        }
    }
    //50% alpha
    public static int getAThemeColor() {
        int i = SPUtils.getInstance().getInt("Theme", R.color.colorPrimary);
        switch (i) {
            case R.color.colorPrimary:
                return Color.parseColor("#8050b085");
            case R.color.theme_color1:
                return Color.parseColor("#8066cccc");
            case R.color.theme_color2:
                return Color.parseColor("#8089ce5c");
            case R.color.theme_color3:
                return Color.parseColor("#800fbfef");
            case R.color.theme_color4:
                return Color.parseColor("#80006baf");
            case R.color.theme_color5:
                return Color.parseColor("#80d14683");
            case R.color.theme_color6:
                return Color.parseColor("#80ee5b45");
            case R.color.theme_color7:
                return Color.parseColor("#809b539c");
            case R.color.theme_color8:
                return Color.parseColor("#8000c99d");
            case R.color.theme_color9:
                return Color.parseColor("#80ffa827");
            case R.color.theme_color10:
                return Color.parseColor("#808582a4");
            case R.color.theme_color11:
                return Color.parseColor("#80f64b73");
            case R.color.theme_color12:
                return Color.parseColor("#80f093bc");
            case R.color.theme_color13:
                return Color.parseColor("#802f2f89");
            case R.color.theme_color14:
                return Color.parseColor("#80584f60");
            case R.color.theme_color15:
                return Color.parseColor("#805d7dac");
            default:
                return Color.parseColor("#8050b085");
        }
    }
    /**
     * Same mapping with alpha 0xA6, i.e. 166 of 255, about 65% opacity.
     */
    public static int getA2ThemeColor() {
        int i = SPUtils.getInstance().getInt("Theme", R.color.colorPrimary);
        switch (i) {
            case R.color.colorPrimary:
                return Color.parseColor("#A650b085");
            case R.color.theme_color1:
                return Color.parseColor("#A666cccc");
            case R.color.theme_color2:
                return Color.parseColor("#A689ce5c");
            case R.color.theme_color3:
                return Color.parseColor("#A60fbfef");
            case R.color.theme_color4:
                return Color.parseColor("#A6006baf");
            case R.color.theme_color5:
                return Color.parseColor("#A6d14683");
            case R.color.theme_color6:
                return Color.parseColor("#A6ee5b45");
            case R.color.theme_color7:
                return Color.parseColor("#A69b539c");
            case R.color.theme_color8:
                return Color.parseColor("#A600c99d");
            case R.color.theme_color9:
                return Color.parseColor("#A6ffa827");
            case R.color.theme_color10:
                return Color.parseColor("#A68582a4");
            case R.color.theme_color11:
                return Color.parseColor("#A6f64b73");
            case R.color.theme_color12:
                return Color.parseColor("#A6f093bc");
            case R.color.theme_color13:
                return Color.parseColor("#A62f2f89");
            case R.color.theme_color14:
                return Color.parseColor("#A6584f60");
            case R.color.theme_color15:
                return Color.parseColor("#A65d7dac");
            default:
                return Color.parseColor("#A650b085");
        }
    }

    /**
     * Replaces the default overscroll glow of the list with one in the given color; a new
     * EdgeEffect is created for each edge the RecyclerView asks for.
     */
    public static void setRcyShadowColor(RecyclerView rcyContent, int themeColor) {
        rcyContent.setEdgeEffectFactory(new RecyclerView.EdgeEffectFactory() {
            @Override
            protected EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
                final EdgeEffect edgeEffect = new EdgeEffect(view.getContext());
                edgeEffect.setColor(themeColor);
                return edgeEffect;
            }
        });
    }

    /**
     * The index selects a relative compound drawable: 0 start, 1 top, 2 end, 3 bottom. That slot
     * must hold a drawable. SRC_IN keeps the drawable's shape and replaces its colors with the
     * theme color.
     */
    public static void setDrawableColor(TextView tv, int index) {
        PorterDuffColorFilter pdcf = new PorterDuffColorFilter(getThemeColor(), PorterDuff.Mode.SRC_IN);
        tv.getCompoundDrawablesRelative()[index].setColorFilter(pdcf);
    }

    /**
     * Same as setDrawableColor with the half-transparent theme color.
     */
    public static void setDrawableAColor(TextView tv, int index) {
        PorterDuffColorFilter pdcf = new PorterDuffColorFilter(getAThemeColor(), PorterDuff.Mode.SRC_IN);
        tv.getCompoundDrawablesRelative()[index].setColorFilter(pdcf);
    }

    /**
     * Same tinting with a fixed light grey in place of the theme color.
     */
    public static void setDrawableGreyColor(TextView btn, int index) {
        PorterDuffColorFilter pdcf = new PorterDuffColorFilter(Color.parseColor("#d1d1d1"), PorterDuff.Mode.SRC_IN);
        btn.getCompoundDrawablesRelative()[index].setColorFilter(pdcf);
    }

    /**
     * Fill color bk with a stroke of width w in color stoke; argument order differs from
     * getFullShape, which takes the stroke first and the fill last.
     */
    public static GradientDrawable getShapeStype3(int bk, int w, int stoke, int r) {
        GradientDrawable shapeBottomWhite = new GradientDrawable();
        shapeBottomWhite.setColor(bk);
        shapeBottomWhite.setCornerRadius(r);
        shapeBottomWhite.setStroke(w, stoke);
        return shapeBottomWhite;
    }

    /**
     * Takes the stored theme color resource id, as saved under "Theme", not a resolved color
     * value, and maps it to the matching input style.
     */
    public static int getInputStyle(int themeColor) {
        switch (themeColor){
            case R.color.colorPrimary:
                return R.style.InputStyle_0;
            case R.color.theme_color1:
                return R.style.InputStyle_1;
            case R.color.theme_color2:
                return R.style.InputStyle_2;
            case R.color.theme_color3:
                return R.style.InputStyle_3;
            case R.color.theme_color4:
                return R.style.InputStyle_4;
            case R.color.theme_color5:
                return R.style.InputStyle_5;
            case R.color.theme_color6:
                return R.style.InputStyle_6;
            case R.color.theme_color7:
                return R.style.InputStyle_7;
            case R.color.theme_color8:
                return R.style.InputStyle_8;
            case R.color.theme_color9:
                return R.style.InputStyle_9;
            case R.color.theme_color10:
                return R.style.InputStyle_10;
            case R.color.theme_color11:
                return R.style.InputStyle_11;
            case R.color.theme_color12:
                return R.style.InputStyle_12;
            case R.color.theme_color13:
                return R.style.InputStyle_13;
            case R.color.theme_color14:
                return R.style.InputStyle_14;
            case R.color.theme_color15:
                return R.style.InputStyle_15;
            default:
                return R.color.colorPrimary;
        }

    }
}
