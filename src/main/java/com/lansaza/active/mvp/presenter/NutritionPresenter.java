/*
 * Drives the nutrition screen by turning each user action into a JSON or form request, sending it
 * through the injected model, and passing the result back to the view with a numeric code that
 * tells the view which call answered. Most methods follow the same path: build a small map,
 * serialize it with Gson, wrap it as a UTF-8 JSON body, apply the shared scheduler and error
 * transformers, then handle onNext. Many successes also write to the local GreenDao store or to
 * caller-owned HashMaps keyed by report id. getNutrients and getNutrientFoods fill those caches,
 * and deleteItemsReports clears them, so all three must be given the same map instances. The
 * Fitbit calls check the token, bind an account, and post a food log built from a stored report
 * item.
 */
package com.lansaza.active.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.lansaza.active.app.utils.DecimalUtil;
import com.lansaza.active.app.utils.GsonUtil;
import com.lansaza.active.app.utils.RxUtils;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.calc.LogMsg;
import com.lansaza.active.calc.TimeUtil;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.contract.NutritionContract;
import com.lansaza.active.mvp.model.entity.FitbitFoodResp;
import com.lansaza.active.mvp.model.entity.FitbitReqModel;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.KeyWordFood;
import com.lansaza.active.mvp.model.entity.Nutrient;
import com.lansaza.active.mvp.model.entity.ReportData;
import com.lansaza.active.mvp.model.entity.ReportInfo;
import com.lansaza.active.mvp.model.entity.ReportItem;
import com.lansaza.active.mvp.model.entity.UserAccess;
import com.lansaza.active.mvp.model.response.NutritionFoodsResponse;
import com.lansaza.active.mvp.model.response.ReportOperatingResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.HttpException;

/**
 * Scoped to one activity, so the injected handler, manager, loader and application below live as
 * long as that screen does.
 */
@ActivityScope
public class NutritionPresenter extends BasePresenter<NutritionContract.Model, NutritionContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;


    @Inject
    public NutritionPresenter(NutritionContract.Model model, NutritionContract.View rootView) {
        super(model, rootView);
    }


    /**
     * The injected references are dropped only after super.onDestroy() has run, so nothing created
     * by the base teardown can still reach them through this presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 根据分类 get
     */
    public void getNutritionListFromNet(final String  cid, final int pageIndex) {
        Gson gson = new Gson();
        HashMap<String, Object> maps = new HashMap<>(16);
        maps.put("cid", cid);
        maps.put("page", pageIndex);
        String reqContent = gson.toJson(maps);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), reqContent);
        mModel.getNutritionListFromNet(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<ReportOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(ReportOperatingResponse response) {
                        // Only non-empty pages are written to the store, so a null or empty page
                        // leaves the cached foods for this cid as they were.
                        if (response.getItems() != null && response.getItems().size() > 0) {
                            // 食物信息保存在本地
                            GreenDaoManager.saveOrUpdateFoodInfo(response.getItems());
                        }
                        // The total count is stored under the cid string itself as the preference
                        // key, which keeps one count per category and overwrites it on every page.
                        SpHelper.putInt(cid,response.getTotalCount());
                        mRootView.onReportOperatingResponseSuccess(response, 18);
                    }
                });
    }

    /**
     * 根据关键字 get
     */
    public void doSearchFood(final String key, final int pageIndex) {
        Gson gson = new Gson();
        HashMap<String, Object> paramodelAllPortionMentModel = new HashMap<>(16);
        paramodelAllPortionMentModel.put("kw", key);
        paramodelAllPortionMentModel.put("page", pageIndex);
        String reqContent = gson.toJson(paramodelAllPortionMentModel);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), reqContent);
        mModel.doSearchFood(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<ReportOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(ReportOperatingResponse response) {
                        LogMsg.log( " 搜索",key+ " 页码："+pageIndex+" 总页数： "+response.getTotalCount());
                        List<Food> foods = response.getItems();
                        // A null item list skips both the logging and the saving, but the view is
                        // still called below, so it must cope with a response that has no items.
                        if (foods != null) {
                            LogMsg.log(" 搜索到",response.getItems().size()+" ");
                            List<KeyWordFood> keyWordFoodList = new ArrayList<>();
                            // Each KeyWordFood ties one result to the key, page, cid, language,
                            // food id and the current time in milliseconds, while the Food itself
                            // is saved one row at a time.
                            for (Food food: foods) {
                                KeyWordFood keyWordFood = new KeyWordFood();
                                keyWordFood.setPageIndex(pageIndex);
                                keyWordFood.setName(food.getName());
                                keyWordFood.setCid(food.getCid());
                                keyWordFood.setKey(key);
                                keyWordFood.setLanguage(food.getLanguage());
                                keyWordFood.setCreateTime(System.currentTimeMillis());
                                keyWordFood.setFood_id(food.getFood_id());
                                keyWordFoodList.add(keyWordFood);
                                // 添加起来
                                GreenDaoManager.saveOrUpdateFoodInfo(food);
                            }
                            LogMsg.log(" 搜索到",response.getItems().size()+" ");
                        }
                        mRootView.onReportOperatingResponseSuccess(response, 10);
                    }

                });
    }

    /**
     * Fetches one food by food_id. The result is saved before the view gets it with code 19, so
     * anything the view reads back from the store already holds the fresh row.
     */
    public void getFoodDetailFromNet(final String fiid) {
        Gson gson = new Gson();
        HashMap<String, Object> paramodelAllPortionMentModel = new HashMap<>(16);
        paramodelAllPortionMentModel.put("food_id", fiid);
        String reqContent = gson.toJson(paramodelAllPortionMentModel);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), reqContent);
        mModel.getFoodDetailFromNet(body).compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView)).subscribe(new ErrorHandleSubscriber<Food>(mErrorHandler) {
            @Override
            public void onNext(Food response) {
                GreenDaoManager.saveOrUpdateFoodInfo(response);
                mRootView.onFoodDetail(response, 19);
            }
        });
    }

    /**
     * 单位编辑
     *
     * @param unitId
     */
    public void editUnit(final int unitId, boolean isShowLoading) {
        Gson gson = new Gson();
        HashMap<String, Object> paramodelAllPortionMentModel = new HashMap<>(16);
        paramodelAllPortionMentModel.put("unit", unitId);
        String reqContent = gson.toJson(paramodelAllPortionMentModel);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), reqContent);
        Log.i("call--> editUnit ->", body.toString());
        mModel.editUnit(body).compose(RxUtils.applySchedulers(mRootView, isShowLoading))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<ReportOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(ReportOperatingResponse response) {
                        mRootView.onReportOperatingResponseSuccess(response, 1);
                    }
                });
    }

    //用户新增报告
    public void addReports(ReportInfo reportInfo, final ReportData dbReport,final ReportItem dbReportIem) {
        Gson gson = new Gson();
        HashMap<String, Object> paramodelAllPortionMentModel = new HashMap<>(16);
        // The empty map above is never filled. The body is the JSON of reportInfo alone.
        String reqContent = gson.toJson(reportInfo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), reqContent);
        Log.i("call--> editUnit ->", body.toString());
        mModel.addReports(body).compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<ReportOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(ReportOperatingResponse response) {
                        // Setting synchronize to 0 and saving only after onNext means a failed
                        // upload leaves the local flag untouched, so the row can be sent again
                        // later.
                        if(dbReportIem !=null){
                            LogMsg.log("同步成功后",dbReportIem.getData_id());
                            dbReportIem.setSynchronize(0);
                            GreenDaoManager.saveOrUpdateReportItem(dbReportIem);
                            LogMsg.log("同步成功更新数据库后",dbReportIem.getData_id());
                        }
                        if(dbReport !=null){
                            dbReport.setSynchronize(0);
                            GreenDaoManager.saveOrUpdateReportData(dbReport);
                        }
                        // The item goes back inside the response, which is null when no item was
                        // given, so the view can tell which entry code 17 refers to.
                        response.setReportItem(dbReportIem);
                        mRootView.onReportOperatingResponseSuccess(response, 17);
                    }
                });
    }


    /**
     * 删除报告条目
     *
     * @param reportId
     */
    public void deleteItemsReports( final String reportId,String ids,final HashMap<String, Nutrient> reportNutirentMd,final HashMap<String, List<ReportItem>> reportItemMd) {
        Gson gson = new Gson();
        HashMap<String, Object> paramodelAllPortionMentModel = new HashMap<>(16);
        paramodelAllPortionMentModel.put("ids", ids);
        String reqContent = gson.toJson(paramodelAllPortionMentModel);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), reqContent);
        Log.i("call--> editUnit ->", body.toString());
        mModel.deleteItemsReports(body).compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<ReportOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(ReportOperatingResponse response) {
                        // Both maps are caller-owned and changed in place. Null maps are allowed
                        // and skipped.
                        if(reportNutirentMd != null){
                            reportNutirentMd.remove(reportId);
                        }
                        if(reportItemMd != null){
                            reportItemMd.remove(reportId);
                        }
                        // Local rows are removed from the ids the server returns, not from the ids
                        // that were sent, so entries the server did not confirm stay in the store.
                        List<ReportItem> reportItems= response.getIds();
                        if(reportItems!=null&&reportItems.size()>0){
                            for (ReportItem reportItem:reportItems
                                 ) {
                                GreenDaoManager.delReportItem(reportItem);
                            }
                        }
                        mRootView.onReportOperatingResponseSuccess(response, 1);
                    }
                });
    }


    /**
     * 获取营养素
     *
     * @param reportId
     */
    public void getNutrients( final String reportId,final HashMap<String, Nutrient> reportNutirentMd) {
        Gson gson = new Gson();
        HashMap<String, Object> paramodelAllPortionMentModel = new HashMap<>(16);
        paramodelAllPortionMentModel.put("report_id", reportId);
        String reqContent = gson.toJson(paramodelAllPortionMentModel);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), reqContent);
        Log.i("call--> editUnit ->", body.toString());
        mModel.getNutrients(body).compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<Nutrient>(mErrorHandler) {
                    @Override
                    public void onNext(Nutrient response) {
                        // This put replaces any earlier Nutrient for the same report.
                        // deleteItemsReports removes the entry again.
                        if(reportNutirentMd != null){
                            reportNutirentMd.put(reportId,response);
                        }
                        mRootView.onNutirent(response, 20);
                    }
                });
    }





    /**
     * 根据报告ID 获取对应的餐次下的食物
     *
     * @param reportId
     */
    public void getNutrientFoods(final String reportId,final HashMap<String, List<ReportItem>> reportItemMd) {
        Gson gson = new Gson();
        HashMap<String, Object> paramodelAllPortionMentModel = new HashMap<>(16);
        paramodelAllPortionMentModel.put("report_id", reportId);
        String reqContent = gson.toJson(paramodelAllPortionMentModel);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), reqContent);
        Log.i("call--> editUnit ->", body.toString());
        mModel.getNutrientsFoods(body).compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<NutritionFoodsResponse>(mErrorHandler) {
                    @Override
                    public void onNext(NutritionFoodsResponse response) {
                        if(reportItemMd != null){
                            reportItemMd.put(reportId,response.getItems());
                        }
                        mRootView.onNutritionFoodsResponseSuccess(response, 21);
                    }
                });
    }

    //获取用户自建食物


    public void getFoodCustomerList() {
        Gson gson = new Gson();
        HashMap<String, Object> paramodelAllPortionMentModel = new HashMap<>(16);
        String reqContent = gson.toJson(paramodelAllPortionMentModel);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), reqContent);
        Log.i("call--> editUnit ->", body.toString());
        mModel.getFoodCustomerList(body).compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<ReportOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(ReportOperatingResponse response) {
                        // Deleting the returned foods before saving them means each row is written
                        // fresh rather than merged with an old copy. Reversing the two calls would
                        // delete what was just saved.
                        GreenDaoManager.delFoodInfo(response.getItems());
                        GreenDaoManager.saveOrUpdateFoodInfo(response.getItems());
                        mRootView.onReportOperatingResponseSuccess(response, 1);
                    }
                });
    }

    //用户新增食物

    public void addFoodCustomer(HashMap<String, Object> paramodelAllPortionMentModel) {
        Gson gson = new Gson();
        String reqContent = gson.toJson(paramodelAllPortionMentModel);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), reqContent);
        Log.i("call--> editUnit ->", body.toString());
        mModel.addFoodCustomer(body).compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<ReportOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(ReportOperatingResponse response) {
                        mRootView.onReportOperatingResponseSuccess(response, 1);
                    }
                });
    }

    /**
     * 删除用户自建食物
     *
     * @param foodCustomerId
     */
    public void delFoodCustomer(String foodCustomerId) {
        Gson gson = new Gson();
        HashMap<String, Object> paramodelAllPortionMentModel = new HashMap<>(16);
        paramodelAllPortionMentModel.put("food_id", foodCustomerId);
        String reqContent = gson.toJson(paramodelAllPortionMentModel);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), reqContent);
        Log.i("call--> editUnit ->", body.toString());
        mModel.delFoodCustomer(body).compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<ReportOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(ReportOperatingResponse response) {
                        mRootView.onReportOperatingResponseSuccess(response, 2);
                    }
                });
    }


    // 根据 kw 与 page 搜索食物
    public void searchFood(String kw, int page) {
        Gson gson = new Gson();
        HashMap<String, Object> paramodelAllPortionMentModel = new HashMap<>(16);
        paramodelAllPortionMentModel.put("kw", kw);
        paramodelAllPortionMentModel.put("page", page);
        String reqContent = gson.toJson(paramodelAllPortionMentModel);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), reqContent);
        Log.i("call--> editUnit ->", body.toString());
        mModel.doSearchFood(body).compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<ReportOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(ReportOperatingResponse response) {
                        mRootView.onReportOperatingResponseSuccess(response, 1);
                    }
                });
    }


    /**
     * Posts the saved Fitbit token as a form field rather than JSON. No loading state is shown and
     * errorDispatch is not applied.
     */
    public void getFitTokenStatus() {
        FormBody.Builder builder = new FormBody.Builder()
                .add("token", SpHelper.getFitbitToken());
        LogMsg.log("getFitTokenStatus", "checking token status");
        FormBody body = builder.build();
        mModel.getFitbitTokenStatus(body)
                .compose(RxUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<UserOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(UserOperatingResponse response) {
                        Log.i(TAG, "getFitTokenStatus  onNext->");
                        mRootView.onCommonResp(response, 103);
                    }

                    // onError is overridden without calling super, so the shared error handler
                    // never sees these failures. Only an HTTP 401 reaches the view, as an empty
                    // response with code 104. Any other error is just logged.
                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof HttpException && ((HttpException) t).code() == 401) {
                            UserOperatingResponse response = new UserOperatingResponse();
                            mRootView.onCommonResp(response, 104);
                        }
                        Log.i(TAG, "getFitTokenStatus  onError->" + t.toString());
                    }


                });
    }

    /**
     * Wraps the access data as a JSON string inside the ext_data field, so the body carries JSON
     * nested as text, for example {"ext_data":"{...}"}.
     */
    public void bindFitbit(UserAccess access) {
        Gson gson = new Gson();
        HashMap<String, Object> paramodelAllPortionMentModel = new HashMap<>(16);
        paramodelAllPortionMentModel.put("ext_data", GsonUtil.beanToJson(access));
        String reqContent = gson.toJson(paramodelAllPortionMentModel);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), reqContent);
        Log.i(TAG, "call--> bindFitbit ->", body.toString());
        mModel.bindFitbit(body).compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(UserOperatingResponse response) {
                        Log.i(TAG, "call--> bindFitbit success ->");
                        mRootView.onCommonResp(response, 2);
                    }

                    // super.onError runs the shared error handler first, then the view gets a null
                    // response with code 5, so the view must handle null for that code.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onCommonResp(null, 5);
                    }
                });
    }



    /**
     * Logs one report item as a food entry on the Fitbit user's account. Nothing is reported to
     * the view, and failures are only logged.
     */
    public void syncToFitbit(ReportItem item) {
        // RetrofitUrlManager swaps the base URL of requests tagged with the domain name
        // fitBitLogFood for this host plus /1/user/ plus the saved uid. It has to be registered
        // before the request below is made.
        String url = SpHelper.getFitbitHost() + "/1/user/" + SpHelper.getFitbitUid();
        RetrofitUrlManager.getInstance().putDomain("fitBitLogFood", url);
        FitbitReqModel fitbitReqModel = new FitbitReqModel();
        fitbitReqModel.setAmount(item.getWeight_g());
        fitbitReqModel.setFoodName(item.getName());
        fitbitReqModel.setBrandName(item.getName());
        fitbitReqModel.setFoodId(item.getFood_id());
        // created_time is multiplied by 1000 before formatting, so it is treated as seconds:
        // 1700000000 becomes 1700000000000 milliseconds and then a yyyy-MM-dd date.
        String date = TimeUtil.getStringByFormat(item.getCreated_time()*1000L,"yyyy-MM-dd");
        fitbitReqModel.setDate(date);
        fitbitReqModel.setCalories(item.getKcal());
        fitbitReqModel.setTotalCarbohydrate(item.getCarbohydrates());
        fitbitReqModel.setTotalFat(item.getFat());
        fitbitReqModel.setDietaryFiber(item.getDietary_fiber());
        fitbitReqModel.setProtein(item.getProtein());

        // Per-quantity values are scaled to the logged weight. With kcal 52, weight_g 150 and
        // quantity 100, 52 * 150 / 100 gives 78, which is rounded and then cast to int, dropping
        // any fraction.
        int calories = (int) DecimalUtil.formatDouble1(item.getKcal()*item.getWeight_g()/item.getQuantity());
        double amounts = DecimalUtil.formatDouble1(item.getWeight_g());

        // Carbohydrate, fat, fiber, protein and the getNa value sent as sodium all use the same
        // weight_g over quantity scaling as calories. unitId is always 111, and the food name is
        // also sent as the brand name.
        FormBody.Builder builder = new FormBody.Builder()
                .add("amount", String.valueOf(amounts))
                .add("foodName", item.getName())
                .add("brandName", item.getName())
                .add("date", date)
                .add("sodium", String.valueOf(DecimalUtil.formatDouble1(item.getNa()*item.getWeight_g()/item.getQuantity())))
                .add("unitId", String.valueOf(111))
                .add("calories", String.valueOf(calories))
                .add("totalCarbohydrate", String.valueOf(DecimalUtil.formatDouble1(item.getCarbohydrates()*item.getWeight_g()/item.getQuantity())))
                .add("totalFat",String.valueOf(DecimalUtil.formatDouble1(item.getFat()*item.getWeight_g()/item.getQuantity())))
                .add("dietaryFiber",String.valueOf(DecimalUtil.formatDouble1(item.getDietary_fiber()*item.getWeight_g()/item.getQuantity())))
                .add("protein",String.valueOf(DecimalUtil.formatDouble1(item.getProtein()*item.getWeight_g()/item.getQuantity())))
                        ;

        FormBody body = builder.build();

        // Only the form body built above is passed to syncDataToFitbit. This JSON holds the
        // unscaled item values and does not go into the request.
        RequestBody mRequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtil.beanToJson(fitbitReqModel));
        // No loading state is shown, and errorNotCheckDispatch is used instead of errorDispatch.
        // onError does not call super, so the shared error handler is skipped as well.
        mModel.syncDataToFitbit(body).compose(RxUtils.applySchedulers(mRootView, false))
                .compose(RxUtils.errorNotCheckDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<FitbitFoodResp>(mErrorHandler) {
                    @Override
                    public void onNext(FitbitFoodResp response) {
                        Log.i(TAG, "call--> syncDataToFitbit success -> " + response.toString());
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.i(TAG, "call--> syncDataToFitbit onError ->");
                    }
                });
    }


}
