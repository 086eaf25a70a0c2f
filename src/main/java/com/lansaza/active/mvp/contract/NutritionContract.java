/*
 * Declares the view and model pair for food and nutrient requests: each Model method takes a
 * request body and returns an Observable, and the View has one callback per result type, each
 * pairing the result with an int. getNutrients matches onNutirent, getFoodDetailFromNet matches
 * onFoodDetail and getNutrientsFoods matches onNutritionFoodsResponseSuccess, while eight methods
 * yield the ReportOperatingResponse that onReportOperatingResponseSuccess accepts.
 */
package com.lansaza.active.mvp.contract;

import com.lansaza.active.app.base.BaseResponse;
import com.lansaza.active.mvp.model.entity.FitbitFoodResp;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.Nutrient;
import com.lansaza.active.mvp.model.response.NutritionFoodsResponse;
import com.lansaza.active.mvp.model.response.ReportOperatingResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface NutritionContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onCommonResp(UserOperatingResponse userOperatingResponse,int crud);
        void onNutritionFoodsResponseSuccess(NutritionFoodsResponse nutritionFoodsResponse,int crud);
        void onReportOperatingResponseSuccess(ReportOperatingResponse reportOperatingResponse,int crud);
        void onNutirent(Nutrient nutirent,int crud);
        void onFoodDetail(Food food,int crud);

    }

    //使用IModel层返回一个BaseResponse对象
    interface Model extends IModel {
        Observable<BaseResponse<Nutrient>> getNutrients(RequestBody body);
        Observable<BaseResponse<Food>> getFoodDetailFromNet(RequestBody body);
        Observable<BaseResponse<ReportOperatingResponse>> getNutritionListFromNet(RequestBody body);
        Observable<BaseResponse<ReportOperatingResponse>> getFoodCustomerList(RequestBody body);
        Observable<BaseResponse<UserOperatingResponse>> bindFitbit(RequestBody body);
        /**
         * Returns UserOperatingResponse directly rather than inside BaseResponse, unlike
         * bindFitbit above, though both carry the type onCommonResp accepts.
         */
        Observable<UserOperatingResponse> getFitbitTokenStatus(RequestBody body);
        Observable<BaseResponse<ReportOperatingResponse>> editUnit(RequestBody body);
        Observable<BaseResponse<NutritionFoodsResponse>> getNutrientsFoods(RequestBody body);
        Observable<BaseResponse<ReportOperatingResponse>> doSearchFood(RequestBody body);
        Observable<BaseResponse<ReportOperatingResponse>> deleteItemsReports(RequestBody body);
        Observable<BaseResponse<ReportOperatingResponse>> delFoodCustomer(RequestBody body);
        /**
         * Also unwrapped; the same signature appears in DeviceContract.Model.
         */
        Observable<FitbitFoodResp> syncDataToFitbit(RequestBody body);
        Observable<BaseResponse<ReportOperatingResponse>> addFoodCustomer(RequestBody body);
        Observable<BaseResponse<ReportOperatingResponse>> addReports(RequestBody body);


    }

}
