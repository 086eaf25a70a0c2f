/*
 * Receives login outcomes, each tagged with the ThirdKey platform code of the platform that
 * reported it.
 */
package com.galvilio.thirdlogin.thirdlogin;

public interface ThirdLoginListener {
    void onComplete(int nPlatform, String openId, String accessToken, String expires);
    void onError(int nPlatform, String msg);
    void onUserCancel(int nPlatform);
    void onNoExitApp(int nPlatform);
}
