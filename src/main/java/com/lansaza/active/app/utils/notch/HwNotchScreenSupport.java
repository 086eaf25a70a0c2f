/*
 * Detects, measures and toggles a screen cutout through vendor classes that are reached only by
 * reflection, so the app still runs where those classes are absent. Both query methods load a size
 * utility class through the window context's class loader. The layout method routes to one of two
 * static helpers. Each helper wraps the window's attributes in a vendor extension object, then
 * adds or clears FLAG_NOTCH_SUPPORT on it. Each reflective failure is logged and becomes a neutral
 * result: false, an empty Rect, or a quiet return.
 */
package com.lansaza.active.app.utils.notch;

import android.content.Context;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lansaza.active.bj.util.LogUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class HwNotchScreenSupport implements INotchScreenSupport {

    private static final String TAG = "HwNotchScreenSupport";

    /**
     * The same bit is handed to both addHwFlags and clearHwFlags, so enabling and disabling act on
     * one flag.
     */
    public static final int FLAG_NOTCH_SUPPORT = 0x00010000;


    @Override
    public boolean hasNotchInScreen(Window window) {
        if (window == null) {
            return false;
        }
        // Stays false unless the reflective call completes, so every caught failure falls through
        // to report no cutout.
        boolean ret = false;

        try {
            Context context = window.getContext();
            if (null == context) {
                return false;
            }
            // 加载华为刘海屏工具类
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            // 获取判断是否有刘海屏的方法
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // A null or non-boolean return fails while unboxing or casting here and lands in the
            // generic catch, leaving ret false.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            LogUtils.e(TAG, "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            LogUtils.e(TAG, "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            LogUtils.e(TAG, "hasNotchInScreen Exception");
        }
        return ret;
    }

    @Override
    public Rect getNotchSize(Window window) {
        // Created before the try so that the early return and every catch path still hand back a
        // Rect, empty unless the size call succeeds.
        Rect rect = new Rect();
        try {
            Context context = window.getContext();
            if (null == context) {
                return rect;
            }
            // 加载华为刘海屏工具类
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            // 获取判断刘海尺寸的方法
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            // The result is read as width then height. For example, {200, 80} becomes Rect(0, 0,
            // 200, 80), a box anchored at the top-left corner.
            int[] ret = (int[]) get.invoke(HwNotchSizeUtil);
            rect.left = 0;
            rect.top = 0;
            rect.right = ret[0];
            rect.bottom = ret[1];
        } catch (ClassNotFoundException e) {
            LogUtils.e(TAG, "getNotchSize ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            LogUtils.e(TAG, "getNotchSize NoSuchMethodException");
        } catch (Exception e) {
            LogUtils.e(TAG, "getNotchSize Exception");
            // An array shorter than two can fail after some fields were already written; clearing
            // here stops the caller from seeing a half-filled Rect.
            rect.setEmpty();
        }
        return rect;
    }

    @Override
    public void setWindowLayoutFillNotch(Window window, boolean isFillNotch) {
        // true goes to the helper that adds FLAG_NOTCH_SUPPORT and false to the one that clears
        // it; both ignore a null window.
        if (isFillNotch) {
            setFullScreenWindowLayoutInDisplayCutout(window);
        } else {
            setNotFullScreenWindowLayoutInDisplayCutout(window);
        }
    }

    public static void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        if (window == null) {
            return;
        }
        // The window's attributes object is passed to the vendor constructor, which is looked up
        // by its ViewGroup.LayoutParams parameter type.
        final WindowManager.LayoutParams attributes = window.getAttributes();
        Class layoutParamsExCls = null;
        Constructor con = null;
        Method method = null;
        try {
            // Loaded with Class.forName rather than the context class loader that the query
            // methods use.
            layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            con = layoutParamsExCls.getConstructor(ViewGroup.LayoutParams.class);
            Object layoutParamsExObj = con.newInstance(attributes);
            method = layoutParamsExCls.getMethod("addHwFlags",int.class);
            method.invoke(layoutParamsExObj, FLAG_NOTCH_SUPPORT);
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
            LogUtils.e(TAG, "hw add notch screen flag api error");
        } catch (Exception e) {
            LogUtils.e(TAG, "other Exception");
        }
    }

    public static void setNotFullScreenWindowLayoutInDisplayCutout(Window window) {
        if (window == null) {
            return;
        }
        // Mirrors the add path step for step; only the vendor method name differs, so both helpers
        // must keep the same constructor and flag.
        final WindowManager.LayoutParams attributes = window.getAttributes();
        Class layoutParamsExCls = null;
        Constructor con = null;
        Method method = null;
        try {
            layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            con = layoutParamsExCls.getConstructor(ViewGroup.LayoutParams.class);
            Object layoutParamsExObj = con.newInstance(attributes);

            method = layoutParamsExCls.getMethod("clearHwFlags",int.class);
            method.invoke(layoutParamsExObj, FLAG_NOTCH_SUPPORT);
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
            LogUtils.e(TAG, "hw clear notch screen flag api error");
        } catch (Exception e) {
            LogUtils.e(TAG, "other Exception");
        }
    }

}
