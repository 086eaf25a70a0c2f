/*
 * Backs LoginContract.Model by handing each account request (sign-up, sign-in, codes, password and
 * profile changes) to the UserService Retrofit interface from the repository manager, and returns
 * its Observable untouched. Nothing runs until a caller subscribes. Gson and Application arrive by
 * field injection after construction and are cleared in onDestroy.
 */
package com.lansaza.active.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.lansaza.active.app.base.BaseResponse;
import com.lansaza.active.mvp.contract.LoginContract;
import com.lansaza.active.mvp.model.api.service.UserService;
import com.lansaza.active.mvp.model.response.DeviceOperatingResponse;
import com.lansaza.active.mvp.model.response.RegisterOrLoginResponse;
import com.lansaza.active.mvp.model.response.VerifyCodeResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    /**
     * Package-private so the members injector in this package can assign it. It is null between
     * construction and injection, and again after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // Clearing these fields drops the references to Gson and Application once the model is
        // done, so any later read of them sees null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<RegisterOrLoginResponse>> register(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).register(json);
    }

    @Override
    public Observable<BaseResponse<RegisterOrLoginResponse>> login(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).login(json);
    }

    @Override
    public Observable<BaseResponse<RegisterOrLoginResponse>> getverifycode(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getverifycode(json);
    }

    @Override
    public Observable<BaseResponse<VerifyCodeResponse>> verifycode(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).verifycode(json);
    }

    @Override
    public Observable<BaseResponse<VerifyCodeResponse>> resetPsw(RequestBody json) {
        // resetPsw shares the VerifyCodeResponse payload type with verifycode, while the other
        // account calls here use RegisterOrLoginResponse.
        return mRepositoryManager.obtainRetrofitService(UserService.class).resetPsw(json);
    }

    @Override
    public Observable<BaseResponse<RegisterOrLoginResponse>> logout(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).logout(json);
    }

    @Override
    public Observable<BaseResponse<RegisterOrLoginResponse>> syncFromServer(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).syncFromServer(json);
    }

    @Override
    public Observable<BaseResponse<RegisterOrLoginResponse>> thirdLogin(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).thirdLogin(json);
    }

    /**
     * Hits the same UserService method as DeviceModel.modifyname, so the two models send
     * equivalent requests for the same body.
     */
    @Override
    public Observable<BaseResponse<DeviceOperatingResponse>> modifyname(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).modifyname(json);
    }

    @Override
    public Observable<BaseResponse<DeviceOperatingResponse>> delbind(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).delbind(json);
    }

    @Override
    public Observable<BaseResponse<RegisterOrLoginResponse>> modifyemail(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).modifyemail(json);
    }
}
