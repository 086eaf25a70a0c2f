package com.lansaza.active.app.utils.spannable;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.lansaza.active.app.AppLifecyclesImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: 富文本设置工具
 */


public class SpannableUtil {
    private static SpannableUtil spannableUtil;
    /**
     * Array keys compare by identity, so two calls with the same range add two entries rather than
     * replacing one.
     */
    private final HashMap<Integer[], Object> spanMap = new HashMap<>();

    public static SpannableUtil getInstance() {
        if (spannableUtil == null) {
            spannableUtil = new SpannableUtil();
        }
        return spannableUtil;
    }

    private SpannableUtil() {
    }

    /**
     * 设置文字大小
     *
     * @param start 开始位置
     * @param end   结束位置
     * @param spSize 文字大小 px
     * @return 工具本身
     */
    public SpannableUtil setSizeSpan(int start, int end, int spSize) {
        spanMap.put(new Integer[]{start, end}, new AbsoluteSizeSpan(spSize, false));
        return this;
    }

    /**
     * 设置文字颜色
     *
     * @param start 开始位置
     * @param end   结束位置
     * @param color 颜色 带透明度
     * @return 工具本身
     */
    public SpannableUtil setColorSpan(int start, int end, int color) {
        spanMap.put(new Integer[]{start, end}, new ForegroundColorSpan(color));
        return this;
    }

    /**
     * 设置字体
     *
     * @param start  开始位置
     * @param end    结束位置
     * @param family 字体
     * @param font   字体文件
     * @return 工具本身
     */
    public SpannableUtil setTypeFaceSpan(int start, int end, String family, Typeface font) {
        spanMap.put(new Integer[]{start, end}, new CustomTypeFaceSpan(family, font));
        return this;
    }

    /**
     * 设置图片, 替换文字
     */
    public SpannableUtil setImageSpan(int start, int end, int drawableRes) {
        spanMap.put(new Integer[]{start, end}, new ImageSpan(AppLifecyclesImpl.getContext(), drawableRes, DynamicDrawableSpan.ALIGN_BASELINE));
        return this;
    }

    /**
     * 拼接字符串
     *
     * @param source 需要设置的字符串内容
     * @return CharSequence 设置完成的带格式的字符串内容
     */
    public CharSequence builder(String source) {
        // Null or empty input returns "" and leaves any queued spans in the map for the next call.
        if (TextUtils.isEmpty(source)) {
            return "";
        }

        // Without queued spans the plain string is returned, not a Spannable.
        if (spanMap.isEmpty()) {
            return source;
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(source);
        for (Map.Entry<Integer[], Object> entry : spanMap.entrySet()) {
            Integer[] scope = entry.getKey();
            // Spans are applied in the map's iteration order, which a HashMap does not fix;
            // overlapping spans of the same kind may stack in any order.
            spannableStringBuilder.setSpan(entry.getValue(), scope[0], scope[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Clearing here makes each built string consume the queued spans, so the next call on the
        // shared instance starts empty.
        spanMap.clear();
        return spannableStringBuilder;
    }
}
