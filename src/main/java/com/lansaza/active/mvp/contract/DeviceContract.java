/*
 * Declares the view and model pair for device requests: each Model method takes a prepared request
 * and returns an Observable, while the View receives results through two callbacks that pair a
 * response object with an int. Six Model methods yield DeviceOperatingResponse, the type
 * onOperationSuccess accepts, and refreshtoken yields the RefrshTokenResp that refreshTokenSuccess
 * accepts.
 */
package com.lansaza.active.mvp.contract;

import com.lansaza.active.app.base.BaseResponse;
import com.lansaza.active.mvp.model.entity.FitbitFoodResp;
import com.lansaza.active.mvp.model.response.DeviceOperatingResponse;
import com.lansaza.active.mvp.model.response.RefrshTokenResp;
import com.lansaza.active.mvp.model.response.ReportOperatingResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Url;

public interface DeviceContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onOperationSuccess(DeviceOperatingResponse deviceOperatingResponse,int type);
        void refreshTokenSuccess(RefrshTokenResp refrshTokenResp,int type);
    }

    //使用IModel层返回一个BaseResponse对象
    interface Model extends IModel {
        Observable<BaseResponse<DeviceOperatingResponse>> addDevice(RequestBody body);
        Observable<BaseResponse<ReportOperatingResponse>> getFoodCustomerList(RequestBody body);
        Observable<BaseResponse<DeviceOperatingResponse>> modifyname(RequestBody body);
        Observable<BaseResponse<DeviceOperatingResponse>> getDeviceList(RequestBody body);
        Observable<BaseResponse<UserOperatingResponse>> getsetting(RequestBody body);
        Observable<BaseResponse<DeviceOperatingResponse>> getConfigs(RequestBody body);
        Observable<BaseResponse<ReportOperatingResponse>> addReports(RequestBody body);
        Observable<BaseResponse<UserOperatingResponse>> getFoodCategoryList(RequestBody body);
        Observable<BaseResponse<DeviceOperatingResponse>> bindDevice(RequestBody body);
        Observable<BaseResponse<RefrshTokenResp>> refreshtoken(RequestBody body);
        /**
         * Unlike most methods here, returns its response type with no BaseResponse wrapper around
         * it.
         */
        Observable<FitbitFoodResp> syncDataToFitbit(RequestBody body);
        Observable<ResponseBody> downLoadFile(@Url String url);
        Observable<BaseResponse<DeviceOperatingResponse>> delbind(RequestBody body);


    }
}
