/*
 * Holds process-wide static configuration: four integer platform codes used by login() and
 * listener callbacks, plus app keys that ThirdLogin fills from manifest meta-data when it is
 * constructed.
 */
package com.galvilio.thirdlogin.thirdlogin;

public class ThirdKey {

    public final static int PLATFORM_WECHAT = 234;
    public final static int PLATFORM_QQ = 963;
    public final static int PLATFORM_SINA = 134;
    public final static int PLATFORM_FACEBOOK = 741;

    public static String WX_APP_ID;
    public static String WX_APP_SECRET;
    public static String QQ_APP_ID;
    public static String WB_APP_KEY;
    public static String WB_REDIRECT_URL;
    public static String FB_APP_ID;
    public static String FB_APP_SECRET;
    public static String FB_APP_CLIENT_TOKEN;

}
