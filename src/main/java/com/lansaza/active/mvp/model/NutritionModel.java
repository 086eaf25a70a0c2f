/*
 * Backs NutritionContract.Model. Each method takes a request body, obtains the UserService
 * Retrofit interface from the repository manager and returns the service's Observable untouched.
 * The calls cover food reports, custom foods, food search and details, nutrient lookups, and the
 * token-status, bind and sync calls. Requests start only when a caller subscribes, and errors and
 * BaseResponse checks stay with the caller. Gson and Application are set by field injection after
 * construction and cleared in onDestroy.
 */
package com.lansaza.active.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.lansaza.active.app.base.BaseResponse;
import com.lansaza.active.mvp.contract.NutritionContract;
import com.lansaza.active.mvp.model.api.service.UserService;
import com.lansaza.active.mvp.model.entity.FitbitFoodResp;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.Nutrient;
import com.lansaza.active.mvp.model.response.NutritionFoodsResponse;
import com.lansaza.active.mvp.model.response.ReportOperatingResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class NutritionModel extends BaseModel implements NutritionContract.Model {
    /**
     * Package-private so NutritionModel_MembersInjector can assign it directly. It is null before
     * injection and after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NutritionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The parent's cleanup runs before the fields are cleared. After this, reading mGson or
        // mApplication yields null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<ReportOperatingResponse>> editUnit(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).editUnit(json);
    }

    @Override
    public Observable<BaseResponse<ReportOperatingResponse>> deleteItemsReports(RequestBody json) {
        // The contract calls this deleteItemsReports, but it maps to UserService.delItemReports.
        return mRepositoryManager.obtainRetrofitService(UserService.class).delItemReports(json);
    }

    @Override
    public Observable<BaseResponse<ReportOperatingResponse>> addReports(RequestBody json) {
        // Same service call as DeviceModel.addReports, as is getFoodCustomerList below with its
        // DeviceModel counterpart.
        return mRepositoryManager.obtainRetrofitService(UserService.class).addReports(json);
    }

    @Override
    public Observable<BaseResponse<ReportOperatingResponse>> getFoodCustomerList(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getFoodCustomerList(json);
    }

    @Override
    public Observable<BaseResponse<ReportOperatingResponse>> addFoodCustomer(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).addFoodCustomer(json);
    }

    @Override
    public Observable<BaseResponse<ReportOperatingResponse>> delFoodCustomer(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).delFoodCustomer(json);
    }

    @Override
    public Observable<BaseResponse<ReportOperatingResponse>> getNutritionListFromNet(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getNutritionListFromNet(json);
    }

    @Override
    public Observable<BaseResponse<ReportOperatingResponse>> doSearchFood(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).doSearchFood(json);
    }

    @Override
    public Observable<BaseResponse<Food>> getFoodDetailFromNet(RequestBody json) {
        // Unlike the list calls, this call and the two nutrient calls below carry their own
        // payload types (Food, Nutrient, NutritionFoodsResponse) inside BaseResponse.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getFoodDetailFromNet(json);
    }

    @Override
    public Observable<BaseResponse<Nutrient>> getNutrients(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getNutrients(json);
    }

    @Override
    public Observable<BaseResponse<NutritionFoodsResponse>> getNutrientsFoods(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getNutrientsFoods(json);
    }

    @Override
    public Observable<UserOperatingResponse> getFitbitTokenStatus(RequestBody json) {
        // Returns UserOperatingResponse with no BaseResponse wrapper, so any status check must
        // read the payload itself.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getFitbitTokenStatus(json);
    }

    @Override
    public Observable<BaseResponse<UserOperatingResponse>> bindFitbit(RequestBody json) {
        // bindFitbit maps to the service method named bind.
        return  mRepositoryManager.obtainRetrofitService(UserService.class).bind(json);
    }

    @Override
    public Observable<FitbitFoodResp> syncDataToFitbit(RequestBody json) {
        // Returns FitbitFoodResp unwrapped; it is the same call that DeviceModel.syncDataToFitbit
        // makes.
        return  mRepositoryManager.obtainRetrofitService(UserService.class).syncDataToFitbit(json);
    }
}
