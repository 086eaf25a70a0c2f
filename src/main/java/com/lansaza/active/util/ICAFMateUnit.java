/*
 * Reads string values from the application's manifest metadata, mainly the distribution channel,
 * and decides from that channel whether the build belongs to the China region.
 */
package com.lansaza.active.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class ICAFMateUnit {
    /**
     * 描述：getMateText
     * 用于获取meta对应的字符串
     * @param context
     * @param name
     * @return
     */
    public static String getMateText(Context context, String name) {
        // A null or empty name returns null without querying the package manager.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (appInfo != null && appInfo.metaData != null) {
            if (appInfo.metaData.containsKey(name)) {
                // String.valueOf turns numeric or boolean metadata into text, so a channel written
                // as 123 comes back as "123".
                return String.valueOf(appInfo.metaData.get(name));
            }
        }
        return null;
    }
    /**
     * 描述：getUmengChannel
     * 用于获取渠道号
     * @param context
     * @return
     */
    public static String getUmengChannel(Context context) {
        String channel;
        if (context == null) {
            return "";
        }
        // May still be null when the metadata entry is absent.
        channel = getMateText(context, "UMENG_CHANNEL_VALUE");
        return channel;
    }

    public static final String CHANNEL_NUTRIDAYS = "Nutridays";
    public static final String CHANNEL_NUTRIDAYS_GOOGLE = "Nutridays_Google";

    /**
     * 描述 判断为中国区渠道包是，true:中国区渠道包
     * @param context
     * @return
     */
    public static boolean isChineseRegionChannelNutridays(Context context) {
        // Only the Google channel, in any letter case, gives false; a missing channel (null or "")
        // gives true.
        return !CHANNEL_NUTRIDAYS_GOOGLE.equalsIgnoreCase(getUmengChannel(context));
    }
}
