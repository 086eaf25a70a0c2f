/*
 * Declares the view and model pair for account requests: each Model method takes a request body
 * and returns an Observable of a BaseResponse. Results reach the View through two callbacks that
 * each pair a response with an int, one accepting the RegisterOrLoginResponse that seven methods
 * such as login and register yield, the other the VerifyCodeResponse from verifycode and resetPsw.
 */
package com.lansaza.active.mvp.contract;

import com.lansaza.active.app.base.BaseResponse;
import com.lansaza.active.mvp.model.response.DeviceOperatingResponse;
import com.lansaza.active.mvp.model.response.RegisterOrLoginResponse;
import com.lansaza.active.mvp.model.response.VerifyCodeResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface LoginContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onDataSuccess(RegisterOrLoginResponse registerOrLoginResponse,int crud);
        void onResetPswSuccess(VerifyCodeResponse verifyCodeResponse,int crud);
    }

    //使用IModel层返回一个BaseResponse对象
    interface Model extends IModel {
        Observable<BaseResponse<RegisterOrLoginResponse>> syncFromServer(RequestBody body);
        Observable<BaseResponse<VerifyCodeResponse>> verifycode(RequestBody body);
        Observable<BaseResponse<RegisterOrLoginResponse>> modifyemail(RequestBody body);
        /**
         * delbind and modifyname repeat signatures also declared in DeviceContract.Model and yield
         * DeviceOperatingResponse, a type neither callback of this View accepts.
         */
        Observable<BaseResponse<DeviceOperatingResponse>> delbind(RequestBody body);
        Observable<BaseResponse<RegisterOrLoginResponse>> getverifycode(RequestBody body);
        Observable<BaseResponse<RegisterOrLoginResponse>> register(RequestBody body);
        Observable<BaseResponse<RegisterOrLoginResponse>> logout(RequestBody body);
        Observable<BaseResponse<VerifyCodeResponse>> resetPsw(RequestBody body);
        Observable<BaseResponse<DeviceOperatingResponse>> modifyname(RequestBody body);
        Observable<BaseResponse<RegisterOrLoginResponse>> login(RequestBody body);
        Observable<BaseResponse<RegisterOrLoginResponse>> thirdLogin(RequestBody body);


    }
}
