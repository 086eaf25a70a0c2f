/*
 * Serves the user presenter's data requests. On every call it asks the injected repository manager
 * for the UserService Retrofit interface and returns that service's Observable, adding no mapping,
 * retry or threading. Most methods return BaseResponse-wrapped results. The Fitbit token status
 * and revoke calls return a bare UserOperatingResponse, the two Fitbit log calls return their own
 * response types, and getUsers returns a plain list.
 */
package com.lansaza.active.mvp.model;

import com.lansaza.active.app.base.BaseResponse;
import com.lansaza.active.mvp.contract.UserContract;
import com.lansaza.active.mvp.model.api.service.UserService;
import com.lansaza.active.mvp.model.entity.User;
import com.lansaza.active.mvp.model.response.FitBitFatResp;
import com.lansaza.active.mvp.model.response.FitBitWeightResp;
import com.lansaza.active.mvp.model.response.RegisterOrLoginResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Repository for profile, subuser, weight, ruler, log upload and Fitbit calls. Each method forwards
 * its body unchanged to UserService.
 */
@ActivityScope
public class UserModel extends BaseModel implements UserContract.Model {
    /**
     * Page size sent with every getUsers call; callers cannot override it.
     */
    private static final int USERS_PER_PAGE = 10;

    /**
     * Only the repository manager is needed; the calls below reach it through the inherited
     * mRepositoryManager.
     */
    @Inject
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * There is no local cache layer, so update has no effect; fromLocal is the id to page from.
     */
    @Override
    public Observable<List<User>> getUsers(int fromLocal, boolean update) {
        // Example: getUsers(40, false) and getUsers(40, true) send the same request, with
        // arguments 40 and 10.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUsers(fromLocal, USERS_PER_PAGE);
    }

    @Override
    public Observable<BaseResponse<UserOperatingResponse>> feedback(RequestBody body) {
        // The service is looked up on each call rather than kept in a field, so whether that
        // lookup is cached depends on the repository manager.
        return mRepositoryManager.obtainRetrofitService(UserService.class).feedback(body);
    }

    @Override
    public Observable<BaseResponse<UserOperatingResponse>> activeuser(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).activeuser(body);
    }

    /**
     * Unlike its neighbours, this call is typed with a RegisterOrLoginResponse payload, so callers
     * read it as that type.
     */
    @Override
    public Observable<BaseResponse<RegisterOrLoginResponse>> getAberrantData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getAberrantData(body);
    }

    @Override
    public Observable<BaseResponse<UserOperatingResponse>> modifysub(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).modifysub(body);
    }

    @Override
    public Observable<BaseResponse<UserOperatingResponse>> uploadMultiFile(MultipartBody body) {
        // Takes a whole MultipartBody, whereas uploadLog takes a single MultipartBody.Part.
        return mRepositoryManager.obtainRetrofitService(UserService.class).uploadMultiFile(body);
    }

    @Override
    public Observable<BaseResponse<UserOperatingResponse>> setUnit(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).setUnit(body);
    }

    @Override
    public Observable<BaseResponse<UserOperatingResponse>> delWeightData(RequestBody body) {
        // delWeightData and delWeightDatas go to two distinct service methods; this class treats
        // them the same apart from that.
        return mRepositoryManager.obtainRetrofitService(UserService.class).delWeightData(body);
    }

    @Override
    public Observable<BaseResponse<UserOperatingResponse>> delAccout(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).delAccout(body);
    }

    @Override
    public Observable<BaseResponse<UserOperatingResponse>> delWeightDatas(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).delWeightDatas(body);
    }

    @Override
    public Observable<BaseResponse<UserOperatingResponse>> delsub(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).delsub(body);
    }

    @Override
    public Observable<BaseResponse<UserOperatingResponse>> uploadLog(MultipartBody.Part file) {
        // Only the single part is passed on; the caller must build the part, including its name
        // and media type.
        return mRepositoryManager.obtainRetrofitService(UserService.class).uploadLog(file);
    }

    @Override
    public Observable<BaseResponse<UserOperatingResponse>> updateWeightData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).updateWeightData(body);
    }

    /**
     * The contract names of the Fitbit calls differ from the service names (unbindFit and unbind,
     * bindFitbit and bind, fitbitTokenRevoke and fitTokenRevoke, logWeight and fitbitUplog).
     */
    @Override
    public Observable<BaseResponse<UserOperatingResponse>> unbindFit(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).unbind(body);
    }

    @Override
    public Observable<BaseResponse<UserOperatingResponse>> deleteRulersData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).deleteRulersData(body);
    }

    @Override
    public Observable<BaseResponse<UserOperatingResponse>> uploadRulersData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).uploadRulersData(body);
    }

    @Override
    public Observable<BaseResponse<UserOperatingResponse>> bindFitbit(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).bind(body);
    }

    /**
     * The result is not wrapped in BaseResponse, so callers get the UserOperatingResponse directly
     * instead of unwrapping it.
     */
    @Override
    public Observable<UserOperatingResponse> getFitbitTokenStatus(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getFitbitTokenStatus(body);
    }

    @Override
    public Observable<UserOperatingResponse> fitbitTokenRevoke(RequestBody body) {
        // Also unwrapped, like getFitbitTokenStatus.
        return mRepositoryManager.obtainRetrofitService(UserService.class).fitTokenRevoke(body);
    }

    @Override
    public Observable<BaseResponse<UserOperatingResponse>> addsub(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).addsub(body);
    }

    @Override
    public Observable<BaseResponse<UserOperatingResponse>> updateBfaType(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).updateBfaType(body);
    }

    @Override
    public Observable<FitBitWeightResp> logWeight(RequestBody body) {
        // Emits a FitBitWeightResp rather than a BaseResponse; fitbitUpFatlog likewise emits its
        // own FitBitFatResp type.
        return mRepositoryManager.obtainRetrofitService(UserService.class).fitbitUplog(body);
    }

    @Override
    public Observable<FitBitFatResp> fitbitUpFatlog(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).fitbitUpFatlog(body);
    }
}
