/*
 * Backs DeviceContract.Model. Each method obtains the UserService Retrofit interface from the
 * injected IRepositoryManager and returns that service's Observable for the same request body,
 * without transforming it. No request is made here: the call runs when a caller subscribes, and
 * threading, error handling and unwrapping of BaseResponse are left to the caller. The model holds
 * no state of its own beyond the repository manager kept by BaseModel.
 */
package com.lansaza.active.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lansaza.active.app.base.BaseResponse;
import com.lansaza.active.mvp.contract.DeviceContract;
import com.lansaza.active.mvp.model.api.service.UserService;
import com.lansaza.active.mvp.model.entity.FitbitFoodResp;
import com.lansaza.active.mvp.model.response.DeviceOperatingResponse;
import com.lansaza.active.mvp.model.response.RefrshTokenResp;
import com.lansaza.active.mvp.model.response.ReportOperatingResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Url;

import timber.log.Timber;

@ActivityScope
public class DeviceModel extends BaseModel implements DeviceContract.Model {

    @Inject
    public DeviceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<DeviceOperatingResponse>> addDevice(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).addDevice(json);
    }

    @Override
    public Observable<BaseResponse<DeviceOperatingResponse>> bindDevice(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).bindDevice(json);
    }

    @Override
    public Observable<BaseResponse<DeviceOperatingResponse>> getDeviceList(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getDeviceList(json);
    }

    @Override
    public Observable<BaseResponse<DeviceOperatingResponse>> modifyname(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).modifyname(json);
    }

    @Override
    public Observable<BaseResponse<DeviceOperatingResponse>> delbind(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).delbind(json);
    }

    @Override
    public Observable<BaseResponse<RefrshTokenResp>> refreshtoken(RequestBody json) {
        // Returns a RefrshTokenResp payload instead of DeviceOperatingResponse. The RequestBody is
        // forwarded unchanged, so its JSON must already match what the service expects.
        return mRepositoryManager.obtainRetrofitService(UserService.class).refreshtoken(json);
    }

    @Override
    public Observable<BaseResponse<DeviceOperatingResponse>> getConfigs(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getConfigs(json);
    }

    @Override
    public Observable<ResponseBody> downLoadFile(@Url String fileUrl) {
        // Returns the raw ResponseBody rather than a BaseResponse, so the caller must read and
        // close it, as OkHttp requires. fileUrl is passed through as given.
        return mRepositoryManager.obtainRetrofitService(UserService.class).downLoadFile(fileUrl);
    }

    @Override
    public Observable<BaseResponse<UserOperatingResponse>> getsetting(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getsetting(json);
    }

    @Override
    public Observable<BaseResponse<ReportOperatingResponse>> getFoodCustomerList(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getFoodCustomerList(json);
    }
    @Override
    public Observable<BaseResponse<UserOperatingResponse>> getFoodCategoryList(RequestBody json) {
        // The contract name and the service method name differ here: getFoodCategoryList maps to
        // UserService.getFoodCategory.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getFoodCategory(json);
    }

    @Override
    public Observable<BaseResponse<ReportOperatingResponse>> addReports(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).addReports(json);
    }

    @Override
    public Observable<FitbitFoodResp> syncDataToFitbit(RequestBody json) {
        // Yields FitbitFoodResp with no BaseResponse wrapper, so checks written against
        // BaseResponse do not apply to this result.
        return mRepositoryManager.obtainRetrofitService(UserService.class).syncDataToFitbit(json);
    }

    /**
     * Runs only while this model is registered as an observer of a Lifecycle, and then it only
     * logs; no resource is released here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
