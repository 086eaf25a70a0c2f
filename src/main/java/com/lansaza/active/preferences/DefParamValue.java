/*
 * Holds fixed profile defaults, channel and media codes and the signing secret, and derives
 * request signatures, hashed passwords and image upload paths from that secret, the clock and the
 * stored phone number.
 */
package com.lansaza.active.preferences;

import com.lansaza.active.app.utils.GetDateUtil;
import com.lansaza.active.app.utils.MD5Util;

public class DefParamValue {
    //男士
    public static final int MAN = 0;
    //女士
    public static final int WOMAN = 1;
    //男士身高
    public static final int MAN_HEIGHT = 175;
    //女士身高
    public static final int WOMAN_HEIGHT = 165;
    //默认年份
    public static final int YEAR = 1990;
    //默认月份
    public static final int MONTH = 1;
    //默认日
    public static final int DAY = 1;
    //设备类型
    public static final int SCALES = 1;
    //小孩年龄
    public static final int BABY_AGE = 2;
    //视频
    public static final int VIDEO = 0;
    //网页
    public static final int WEBPAGE = 1;
    //微信
    public static final int WECHAT = 2;
    //微博
    public static final int WEI_BO = 3;
    //QQ
    public static final int QQ = 1;
    //围度
    public static final int GIRTH = 2;
    // 签名
    public static final String SIGN = "SIGN_SECRET_PLACEHOLDER";
    //阿里云oss地址
    public static final String OSS = "http://oss-bucket.example/";

    /**
     * 描述：根据时间和内容生成签名
     *
     * @param timestamp 时间戳
     * @param content   内容
     * @return 小写的MD5签名
     */
    public static String getSign(long timestamp, String content) {
        // The timestamp is appended as decimal digits before the content and the secret, so
        // timestamp 1000 with content "a" hashes "1000a" followed by SIGN. A null content becomes
        // the text "null".
        return MD5Util.getMD5String(timestamp + content + SIGN).toLowerCase();
    }

    /**
     * 描述：上传图片规则
     * 通过时间
     *
     * @return
     */
    public static String getOssUploadPath() {
        // One clock reading feeds both the year-month folder and the file name, so the two always
        // agree.
        long timeStamp = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        // Builds app/<year-month>/<millis><phone>.jpg. With no phone stored, the name is just the
        // millisecond value.
        sb.append("app")
                .append("/")
                .append(GetDateUtil.getYearMonth(timeStamp))
                .append("/")
                .append(timeStamp)
                .append(GetPreferencesValue.getPhone())
                .append(".jpg");
        return sb.toString();
    }

    /**
     * 描述：对密码加签名后进行MD5处理
     *
     * @param pwd 密码
     * @return MD5结果
     */
    public static String getPwd(String pwd) {
        // Unlike getSign, no timestamp is added and the result is not lowercased.
        return MD5Util.getMD5String(pwd + SIGN);
    }
}
