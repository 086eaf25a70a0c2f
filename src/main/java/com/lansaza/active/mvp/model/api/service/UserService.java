/*
 * Declares the app's HTTP API as a Retrofit interface whose methods each return an RxJava
 * Observable for one request. Most calls POST a caller-built RequestBody with a declared JSON
 * content type to a relative "api/..." path and receive a BaseResponse wrapper around an entity or
 * operating-response type. The Fitbit log, revoke and introspect calls instead send a Domain-Name
 * header, use root-relative paths beginning with "/", and return their response types without the
 * wrapper. A few calls use other transports: multipart uploads and a streamed download from a full
 * URL. Both "api/food/search" and "api/food/get_detail" appear twice, each time decoded into a
 * different response type.
 */
package com.lansaza.active.mvp.model.api.service;

import com.lansaza.active.app.base.BaseResponse;
import com.lansaza.active.mvp.model.entity.FitbitFoodResp;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.Nutrient;
import com.lansaza.active.mvp.model.entity.User;
import com.lansaza.active.mvp.model.response.DeviceOperatingResponse;
import com.lansaza.active.mvp.model.response.FitBitFatResp;
import com.lansaza.active.mvp.model.response.FitBitWeightResp;
import com.lansaza.active.mvp.model.response.NutritionFoodsResponse;
import com.lansaza.active.mvp.model.response.RefrshTokenResp;
import com.lansaza.active.mvp.model.response.RegisterOrLoginResponse;
import com.lansaza.active.mvp.model.response.ReportOperatingResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.lansaza.active.mvp.model.response.VerifyCodeResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation at runtime, so each method's annotations alone define its
 * URL, headers and body. No request is sent until the returned Observable is subscribed, and each
 * subscription sends the request again. With the usual RxJava 2 call adapter, an Observable emits
 * one decoded body and completes, or signals an error on network failure or a non-2xx status. A
 * path starting with "/" replaces the base URL's path and keeps only its host, while a path
 * without it is appended to the base URL's path. Callers must serialize the RequestBody contents
 * themselves, because the interface never builds or inspects a body.
 */
public interface UserService {
    // Paged user list
    @GET("/users")
    Observable<List<User>> getUsers(@Query("since") int lastIdQueried, @Query("per_page") int perPage);

    /**
     * 注册
     * /api/users/register
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/users/register")
    Observable<BaseResponse<RegisterOrLoginResponse>> register(@Body RequestBody body);

    /**
     * 登录
     * api/users/login
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/users/login")
    Observable<BaseResponse<RegisterOrLoginResponse>> login(@Body RequestBody body);

    /**
     * 第三方登录
     * /api/third/login
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/third/login")
    Observable<BaseResponse<RegisterOrLoginResponse>> thirdLogin(@Body RequestBody body);

    /**
     * 重置密码(根据confirm code)
     * api/users/reset_password
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/users/reset_password")
    Observable<BaseResponse<VerifyCodeResponse>> resetPsw(@Body RequestBody body);

    /**
     * 校验重置码(验证码)
     * /api/users/verify_password_reset_code
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/users/verify_password_reset_code")
    Observable<BaseResponse<VerifyCodeResponse>> verifycode(@Body RequestBody body);

    /**
     * 请求重置密码
     * /api/users/request_password_reset
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/users/request_password_reset")
    Observable<BaseResponse<RegisterOrLoginResponse>> getverifycode(@Body RequestBody body);

    /**
     * 用户登出
     * /api/users/logout
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/users/logout")
    Observable<BaseResponse<RegisterOrLoginResponse>> logout(@Body RequestBody body);

    /**
     * 修改邮箱
     * /api/users/modifyemail
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/users/modifyemail")
    Observable<BaseResponse<RegisterOrLoginResponse>> modifyemail(@Body RequestBody body);
    /**
     * 重置凭据
     * /api/users/refresh_token
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/users/refresh_token")
    Observable<BaseResponse<RefrshTokenResp>> refreshtoken(@Body RequestBody body);

    /**
     * 添加子用户
     * /api/users/add_sub
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/users/add_sub")
    Observable<BaseResponse<UserOperatingResponse>> addsub(@Body RequestBody body);

    /**
     * 编辑子用户
     * /api/users/edit_sub
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/users/edit_sub")
    Observable<BaseResponse<UserOperatingResponse>> modifysub(@Body RequestBody body);

    /**
     * 获取设置
     * /api/users/getsetting
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/users/getsetting")
    Observable<BaseResponse<UserOperatingResponse>> getsetting(@Body RequestBody body);

    /**
     * 删除子用户
     * /api/users/delsub
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/users/delsub")
    Observable<BaseResponse<UserOperatingResponse>> delsub(@Body RequestBody body);

    /**
     * 删除帐号
     * /api/users/delete
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/users/delete")
    Observable<BaseResponse<UserOperatingResponse>> delAccout(@Body RequestBody body);

    /**
     * Active子帐号
     * /api/users/activeuser
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/users/activeuser")
    Observable<BaseResponse<UserOperatingResponse>> activeuser(@Body RequestBody body);

    /**
     * 冻结/激活子帐号 app.users.freezeaccount
     * /api/users/freezeaccount
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/users/freezeaccount")
    Observable<BaseResponse<UserOperatingResponse>> freezeaccount(@Body RequestBody body);

    /**
     * Bind fitbit
     * api/fitbit/bind
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/fitbit/bind")
    Observable<BaseResponse<UserOperatingResponse>> bind(@Body RequestBody body);

    /**
     * Unbind fitbit
     * api/fitbit/unbind
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/fitbit/unbind")
    Observable<BaseResponse<UserOperatingResponse>> unbind(@Body RequestBody body);


    /**
     * SYNCHRONIZING FAT LOG ENTRIES
     */
    @Headers("Domain-Name: fitBitLogFat")
    @POST("/body/log/fat.json")
    Observable<FitBitFatResp> fitbitUpFatlog(@Body RequestBody body);

    /**
     * SYNCHRONIZING WEIGHT LOG ENTRIES
     */
    @Headers("Domain-Name: fitBitLogWeight")
    @POST("/body/log/weight.json")
    Observable<FitBitWeightResp> fitbitUplog(@Body RequestBody body);

    /**
     * LOGGING FOOD
     */
    @Headers("Domain-Name: fitBitLogFood")
    @POST("/foods/log.json")
    Observable<FitbitFoodResp> syncDataToFitbit(@Body RequestBody body);


    // Revoke the Fitbit token
    @Headers("Domain-Name: fitTokenRevoke")
    @POST("/oauth2/revoke")
    Observable<UserOperatingResponse> fitTokenRevoke(@Body RequestBody body);

    // Query the Fitbit token state
    @Headers("Domain-Name: fitTokenStatus")
    @POST("/oauth2/introspect")
    Observable<UserOperatingResponse> getFitbitTokenStatus(@Body RequestBody body);


    /**
     * 添加设备
     * /api/devices/add
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/devices/add")
    Observable<BaseResponse<DeviceOperatingResponse>> addDevice(@Body RequestBody body);

    /**
     * 编辑设备信息
     * /api/devices/edit
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/devices/edit")
    Observable<BaseResponse<DeviceOperatingResponse>> modifyname(@Body RequestBody body);
    /**
     * 获取设备信息
     * /api/devices/get_info
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/devices/get_info")
    Observable<BaseResponse<DeviceOperatingResponse>> getDeviceList(@Body RequestBody body);

    /**
     * 绑定设备信息
     * /api/devices/bind
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/devices/bind")
    Observable<BaseResponse<DeviceOperatingResponse>> bindDevice(@Body RequestBody body);
    /**
     * 解除绑定设备
     * /api/devices/delete_bind_device
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/devices/delete_bind_device")
    Observable<BaseResponse<DeviceOperatingResponse>> delbind(@Body RequestBody body);

    /**
     * 下载配置表
     * /api/devices/get_configs
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/devices/get_configs")
    Observable<BaseResponse<DeviceOperatingResponse>> getConfigs(@Body RequestBody body);

    /**
     * 设置单位
     * /api/device/edit_unit
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/device/edit_unit")
    Observable<BaseResponse<UserOperatingResponse>> setUnit(@Body RequestBody body);

    /**
     * 删除智能体称数据
     * /api/device/delWeightData
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/device/delWeightData")
    Observable<BaseResponse<UserOperatingResponse>> delWeightData(@Body RequestBody body);

    /**
     * 更新体重仪数据
     * /api/device/updateWeightData
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/device/updateWeightData")
    Observable<BaseResponse<UserOperatingResponse>> updateWeightData(@Body RequestBody body);

    /**
     * 获取异常数据
     * /api/device/getUnknownWeightDatas
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/device/getUnknownWeightDatas")
    Observable<BaseResponse<RegisterOrLoginResponse>> getAberrantData(@Body RequestBody body);

    /**
     * 删除异常数据
     * /api/device/delWeightDatas
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/device/delWeightDatas")
    Observable<BaseResponse<UserOperatingResponse>> delWeightDatas(@Body RequestBody body);

    /**
     * 上传用户尺码信息
     * /api/device/uploadRulersData
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/device/uploadRulersData")
    Observable<BaseResponse<UserOperatingResponse>>uploadRulersData(@Body RequestBody body);

    /**
     * 删除用户尺码信息
     * /api/device/deleteRulersData
     */

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/device/deleteRulersData")
    Observable<BaseResponse<UserOperatingResponse>>deleteRulersData(@Body RequestBody body);

    /**
     * 编辑单位
     * /api/users/edit_unit
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/users/edit_unit")
    Observable<BaseResponse<ReportOperatingResponse>> editUnit(@Body RequestBody body);


    /**
     * 获取营养元素数据
     * /api/reports/get_nutrients
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/reports/get_nutrients")
    Observable<BaseResponse<Nutrient>> getNutrients(@Body RequestBody body);

    /**
     * 新增食物
     * /api/reports/add
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/reports/add")
    Observable<BaseResponse<ReportOperatingResponse>> addReports(@Body RequestBody body);


    /**
     * 根据营养元素获取食物
     * /api/reports/get_food
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/reports/get_food")
    Observable<BaseResponse<NutritionFoodsResponse>> getNutrientsFoods(@Body RequestBody body);

    /**
     * 删除食物记录
     * /api/reports/delete
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/reports/delete")
    Observable<BaseResponse<UserOperatingResponse>>  delReports(@Body RequestBody body);

    /**
     * 删除营养元素项中的食物
     * /api/reports/delete_items
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/reports/delete_items")
    Observable<BaseResponse<ReportOperatingResponse>> delItemReports(@Body RequestBody body);

    /**
     * 获取cus_db中食物列表
     * /api/food/get_list
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/food/get_list")
    Observable<BaseResponse<ReportOperatingResponse>> getNutritionListFromNet(@Body RequestBody body);
    /**
     * 获取食物详细信息
     * /api/food/get_detail
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/food/get_detail")
    Observable<BaseResponse<Food>> getFoodDetailFromNet(@Body RequestBody body);

    /**
     * 根据关键字模糊搜索食物
     * /api/food/search
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/food/search")
    Observable<BaseResponse<UserOperatingResponse>> foodSearch(@Body RequestBody body);

    /**
     * 根据关键字模糊搜索食物
     * /api/food/search
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/food/search")
    Observable<BaseResponse<ReportOperatingResponse>> doSearchFood(@Body RequestBody body);

    /**
     * 检查数据库版本
     * /api/food/check_db_version
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/food/check_db_version")
    Observable<BaseResponse<DeviceOperatingResponse>> checkDbVersion(@Body RequestBody body);


    /**
     * 自定义食物分类 - 添加食物
     * /api/food/customer_add
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/food/customer_add")
    Observable<BaseResponse<ReportOperatingResponse>> addFoodCustomer(@Body RequestBody body);

    /**
     * 自定义食物分类 - 删除食物
     * /api/food/customer_delete
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/food/customer_delete")
    Observable<BaseResponse<ReportOperatingResponse>> delFoodCustomer(@Body RequestBody body);

    /**
     * 获取食物分类列表
     * /api/food/customer_list
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/food/customer_list")
    Observable<BaseResponse<ReportOperatingResponse>> getFoodCustomerList(@Body RequestBody body);

    /**
     * 获取食物详细信息
     * /api/food/get_detail
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/food/get_detail")
    Observable<BaseResponse<UserOperatingResponse>> getFoodDetail(@Body RequestBody body);


    /**
     * 更新BfaType
     * /api/users/BfaType
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/users/BfaType")
    Observable<BaseResponse<UserOperatingResponse>> updateBfaType(@Body RequestBody body);

    /**
     * 获取食物分类
     * /api/food/get_food_category
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/food/get_food_category")
    Observable<BaseResponse<UserOperatingResponse>> getFoodCategory(@Body RequestBody body);

    /**
     * 用户反馈
     * /api/users/feedback
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/users/feedback")
    Observable<BaseResponse<UserOperatingResponse>> feedback(@Body RequestBody body);

    /**
     * 从服务器同步数据
     * /api/users/synchronization
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/users/synchronization")
    Observable<BaseResponse<RegisterOrLoginResponse>> syncFromServer(@Body RequestBody body);




    // Upload a log file as a multipart part
    @Multipart
    @POST("api/users/uploadLog")
    Observable<BaseResponse<UserOperatingResponse>>uploadLog(@Part MultipartBody.Part body);


    // Stream a file from an absolute URL
    @GET
    @Streaming
    Observable<ResponseBody> downLoadFile(@Url String url);


    @POST("api/upload/file")
    Observable<BaseResponse<UserOperatingResponse>> uploadMultiFile(@Body MultipartBody params);
}
