/*
 * Callback that receives two strings on success.
 */
package com.galvilio.thirdlogin.thirdlogin.wechat;

public interface OnWeChatLoginListener {
    void onSuccess(String data1, String data2);
}
