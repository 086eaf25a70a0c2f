/*
 * Wraps one VerifyToken object under verify_token, which stays null until set;
 * RegisterOrLoginResponse holds its verify_token as a plain String instead.
 */
package com.lansaza.active.mvp.model.response;

import com.lansaza.active.mvp.model.entity.VerifyToken;

/**
 * @ProjectName: Active
 * @Package: com.lansaza.active.mvp.model.response
 * @Description: 验证码返回参数
 */
public class VerifyCodeResponse {

    private VerifyToken verify_token;

    public VerifyToken getVerify_token() {
        return verify_token;
    }

    public void setVerify_token(VerifyToken verify_token) {
        this.verify_token = verify_token;
    }

}
