/*
 * Declares the view and model pair for user and measurement requests: most Model methods take a
 * request body and return an Observable of BaseResponse<UserOperatingResponse>, the type
 * onUserOperatingResponseSuccess accepts alongside an int. getAberrantData instead yields the
 * RegisterOrLoginResponse that getUnknowDataList takes, and the View also hands out its Activity
 * and has a callback for a failed photo upload.
 */
package com.lansaza.active.mvp.contract;

import android.app.Activity;

import com.lansaza.active.app.base.BaseResponse;
import com.lansaza.active.mvp.model.entity.User;
import com.lansaza.active.mvp.model.response.FitBitFatResp;
import com.lansaza.active.mvp.model.response.FitBitWeightResp;
import com.lansaza.active.mvp.model.response.RegisterOrLoginResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface UserContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onUserOperatingResponseSuccess(UserOperatingResponse userOperatingResponse,int type);
        Activity getActivity();
        void getUnknowDataList(RegisterOrLoginResponse response);
        /**
         * Takes no argument, so no error detail reaches the view through this callback.
         */
        void uploadPhotoFailure();

    }

    //使用IModel层返回一个BaseResponse对象
    interface Model extends IModel {
        /**
         * Unlike the other methods, takes no request body but an int and a boolean, and returns a
         * plain list of User entities with no BaseResponse envelope.
         */
        Observable<List<User>> getUsers(int fromLocal, boolean update);
        Observable<BaseResponse<UserOperatingResponse>> feedback(RequestBody body);
        Observable<BaseResponse<UserOperatingResponse>> activeuser(RequestBody body);
        Observable<BaseResponse<RegisterOrLoginResponse>> getAberrantData(RequestBody body);
        Observable<BaseResponse<UserOperatingResponse>> modifysub(RequestBody body);
        /**
         * Takes a whole multipart body, whereas uploadLog below takes a single MultipartBody.Part.
         */
        Observable<BaseResponse<UserOperatingResponse>> uploadMultiFile(MultipartBody body);
        Observable<BaseResponse<UserOperatingResponse>> setUnit(RequestBody body);
        Observable<BaseResponse<UserOperatingResponse>> delWeightData(RequestBody body);
        Observable<BaseResponse<UserOperatingResponse>> delAccout(RequestBody body);
        Observable<BaseResponse<UserOperatingResponse>> delWeightDatas(RequestBody body);
        Observable<BaseResponse<UserOperatingResponse>> delsub(RequestBody body);
        Observable<BaseResponse<UserOperatingResponse>> uploadLog(MultipartBody.Part file);
        Observable<BaseResponse<UserOperatingResponse>> updateWeightData(RequestBody body);
        Observable<BaseResponse<UserOperatingResponse>> unbindFit(RequestBody body);
        Observable<BaseResponse<UserOperatingResponse>> deleteRulersData(RequestBody body);
        Observable<BaseResponse<UserOperatingResponse>> uploadRulersData(RequestBody body);
        Observable<BaseResponse<UserOperatingResponse>> bindFitbit(RequestBody body);
        /**
         * This and fitbitTokenRevoke, logWeight and fitbitUpFatlog return their response types
         * directly, without BaseResponse, so no envelope is there for callers to check.
         */
        Observable<UserOperatingResponse> getFitbitTokenStatus(RequestBody body);
        Observable<UserOperatingResponse> fitbitTokenRevoke(RequestBody body);
        Observable<BaseResponse<UserOperatingResponse>> addsub(RequestBody body);
        Observable<BaseResponse<UserOperatingResponse>> updateBfaType(RequestBody body);
        Observable<FitBitWeightResp> logWeight(RequestBody body);
        Observable<FitBitFatResp> fitbitUpFatlog(RequestBody body);
    }
}
