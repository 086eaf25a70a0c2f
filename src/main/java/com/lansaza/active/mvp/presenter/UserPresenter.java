/*
 * Acts as the presenter between a user-settings screen and its model. Each public method packs its
 * arguments into a request body, which is JSON built from a HashMap by Gson, a form body, or a
 * multipart body. It then calls the matching model method, composes the RxUtils scheduler and
 * error helpers tied to mRootView, and subscribes with an ErrorHandleSubscriber built on the
 * injected mErrorHandler. Most outcomes reach the view through onUserOperatingResponseSuccess with
 * an integer code, so the view tells results apart by that code and by which request it started.
 * Fitbit state is read from SPUtils and cleared there, the Fitbit logging calls register a
 * per-user base URL with RetrofitUrlManager before requesting, and a main-looper Handler turns
 * upload messages into view calls.
 */
package com.lansaza.active.mvp.presenter;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lansaza.active.MainApplication;
import com.lansaza.active.R;
import com.lansaza.active.app.utils.AccountHelper;
import com.lansaza.active.app.utils.GsonUtil;
import com.lansaza.active.app.utils.RxUtils;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.LogUtils;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.bj.util.TimeUtils;
import com.lansaza.active.mvp.contract.UserContract;
import com.lansaza.active.mvp.model.entity.UserAccess;
import com.lansaza.active.mvp.model.response.FitBitFatResp;
import com.lansaza.active.mvp.model.response.FitBitWeightResp;
import com.lansaza.active.mvp.model.response.RegisterOrLoginResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.lansaza.active.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.HttpException;

/**
 * One instance per activity scope; the constructor hands model and view to BasePresenter, which
 * exposes them as mModel and mRootView for every request below.
 */
@ActivityScope
public class UserPresenter extends BasePresenter<UserContract.Model, UserContract.View> {
    /**
     * Message "what" values read by uiHandler: UPLOAD_SUCCESS becomes view code 2 with a null
     * response, and UPLOAD_FAILURE becomes uploadPhotoFailure.
     */
    private static final int UPLOAD_FAILURE = 2;
    private static final int UPLOAD_SUCCESS = 1;
    /**
     * Passed into every ErrorHandleSubscriber below, so a subscriber that does not override
     * onError, or that calls super.onError, hands its error to this handler; onDestroy sets it to
     * null.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    AppManager mAppManager;
    private Handler uiHandler;

    @Inject
    public UserPresenter(UserContract.Model model, UserContract.View rootView) {
        super(model, rootView);
        // Bound to the main looper, so handleMessage and the view methods it calls run on the UI
        // thread whatever thread sends the message.
        uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The view may already be detached when a queued message is delivered; returning
                // early avoids calling into a null view.
                if (null == mRootView) {
                    return;
                }
                switch (msg.what) {
                    case UPLOAD_SUCCESS:
                        // Code 2 with a null response; bindFitbit also reports success with code
                        // 2, so the view must know which action it started.
                        mRootView.onUserOperatingResponseSuccess(null, 2);
                        break;
                    case UPLOAD_FAILURE:
                        mRootView.uploadPhotoFailure();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 更新用户BFA类型
     */
    public void updateBfaType(int bfaType) {

        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>(16);
        // Gson writes this map as a one-field object, for example bfaType 3 gives {"bfa_type":3}.
        map.put("bfa_type", bfaType);
        String body = gson.toJson(map);
        RequestBody rBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        Log.i("call--> updateBfaType ->", rBody.toString());

        mModel.updateBfaType(rBody).compose(RxUtils.applySchedulers(mRootView)).

                compose(RxUtils.errorDispatch(mRootView)).
                subscribe(new ErrorHandleSubscriber<UserOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(UserOperatingResponse response) {
                        // Success is only logged and the view gets no callback; failures go
                        // through errorDispatch and mErrorHandler.
                        LogUtils.e("更新成功");
                    }
                });
    }


    /**
     * Sends the profile fields as JSON with RNI fixed at 0; if the reply carries users it marks
     * the app as logged in, updates the stored user ordering, and reports code -1 to the view.
     */
    public void addsub(String token, String nickname, int sex, String birthday, int height, float weight, String photo, int weightUnit, int heightUnit) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>(16);

        map.put("token", token);
        map.put("nickname", nickname);
        map.put("sex", sex);
        map.put("birthday", birthday);
        map.put("height", height);
        map.put("weight", weight);
        map.put("photo", photo);
        // Always 0 here, whereas modifysub takes RNI as a float parameter.
        map.put("RNI", 0);
        map.put("weight_unit", weightUnit);
        map.put("height_unit", heightUnit);
        String body = gson.toJson(map);
        RequestBody rBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        Log.i("call--> addsub ->", rBody.toString());

        mModel.addsub(rBody).compose(RxUtils.applySchedulers(mRootView)).

                compose(RxUtils.errorDispatch(mRootView)).
                subscribe(new ErrorHandleSubscriber<UserOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(UserOperatingResponse response) {
                        // With no users in the reply a toast is shown and the method returns, so
                        // the view gets no callback and must not wait for one.
                        if (response.getUsers() == null) {
                            ToastUtils.showShort(ViewUtil.getTransText("add_failed", MainApplication.getContext(), R.string.add_failed));
                            return;
                        }
                        // Written before the ordering update, so the logged-in flag holds even if
                        // that update throws.
                        SPUtils.getInstance().put("isLogin", true);
                        // Any exception from reading, parsing or saving the ordering is swallowed
                        // by the empty catch, so the view callback at the end still runs.
                        try {
                            String jsonStr = SPUtils.getInstance().getString("sortUserMap");
                            // With no stored ordering yet, the new user's uid is handed to
                            // AccountHelper to start it.
                            if (StringUtils.isEmpty(jsonStr)) {
                                new ArrayList<>().add(response.getUsers());
                                AccountHelper.sortAndSaveUserNo(response.getUsers().getUid());
                            } else {
                                // The stored ordering maps creation time in millis to a position
                                // number, and the new user gets size plus one; with two stored
                                // entries the new one is saved as 3. Two users created in the same
                                // millisecond share a key, so the later put replaces the earlier.
                                HashMap<Long, Integer> mapData = GsonUtil.jsonToMap(jsonStr);
                                String created = response.getUsers().getCreated_at();
                                long time = TimeUtils.string2Millis(created);
                                int userNum = mapData.size();
                                userNum++;
                                mapData.put(time, userNum);
                                String strMap = GsonUtil.mapToJson(mapData);
                                SPUtils.getInstance().put("sortUserMap", strMap);
                            }
                        } catch (Exception ignored) {
                        }
                        mRootView.onUserOperatingResponseSuccess(response, -1);

                    }
                });
    }

    /**
     * Sends token and suid as JSON; success reports code -1 and no local state is changed here.
     */
    public void delsub(String token, long suid) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>(16);
        map.put("token", token);
        map.put("suid", suid);
        String body = gson.toJson(map);
        RequestBody rBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        Log.i("call--> delsub ->", rBody.toString());

        mModel.delsub(rBody).compose(RxUtils.applySchedulers(mRootView)).

                compose(RxUtils.errorDispatch(mRootView)).
                subscribe(new ErrorHandleSubscriber<UserOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(UserOperatingResponse response) {
                        mRootView.onUserOperatingResponseSuccess(response, -1);
                    }
                });
    }

    /**
     * Sends token and password as JSON; success reports code -1, the same code delsub, activeuser
     * and modifysub use.
     */
    public void delAccout(String token, String password) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>(16);
        map.put("token", token);
        map.put("password", password);
        String body = gson.toJson(map);
        RequestBody rBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        Log.i("call--> delsub ->", rBody.toString());

        mModel.delAccout(rBody).compose(RxUtils.applySchedulers(mRootView)).

                compose(RxUtils.errorDispatch(mRootView)).
                subscribe(new ErrorHandleSubscriber<UserOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(UserOperatingResponse response) {
                        mRootView.onUserOperatingResponseSuccess(response, -1);
                    }
                });
    }

    public void activeuser(long suid) {
        // A zero or negative suid sends no request and produces no view callback.
        if (suid <= 0) {
            return;
        }
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>(16);
        map.put("suid", suid);
        String body = gson.toJson(map);
        RequestBody rBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        Log.i("call--> activeuser ->", rBody.toString());

        mModel.activeuser(rBody).compose(RxUtils.applySchedulers(mRootView)).

                compose(RxUtils.errorDispatch(mRootView)).
                subscribe(new ErrorHandleSubscriber<UserOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(UserOperatingResponse response) {
                        mRootView.onUserOperatingResponseSuccess(response, -1);
                    }
                });
    }

    /**
     * Sends all three unit settings in one body; success reports code 1.
     */
    public void setUnit(int weightUnit, int rulerUnit, int kitchenUnit) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>(16);
        map.put("weight_unit", weightUnit);
        map.put("ruler_unit", rulerUnit);
        map.put("kitchen_unit", kitchenUnit);
        String body = gson.toJson(map);
        RequestBody rBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        Log.i("call--> setUnit ->", rBody.toString());

        mModel.setUnit(rBody).compose(RxUtils.applySchedulers(mRootView)).

                compose(RxUtils.errorDispatch(mRootView)).
                subscribe(new ErrorHandleSubscriber<UserOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(UserOperatingResponse response) {
                        mRootView.onUserOperatingResponseSuccess(response, 1);
                    }
                });
    }

    /**
     * Sends only RNI, as a JSON string value, through the same modifysub endpoint used by
     * modifysub, modifyCustomRni and reSetRni; code 112 lets the view tell this update apart.
     */
    public void modifyRni(String rni) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>(16);
        map.put("RNI", rni);
        String body = gson.toJson(map);
        RequestBody rBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        Log.i(TAG, "call--> modifysub ->", rBody.toString());

        mModel.modifysub(rBody).compose(RxUtils.applySchedulers(mRootView)).

                compose(RxUtils.errorDispatch(mRootView)).
                subscribe(new ErrorHandleSubscriber<UserOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(UserOperatingResponse response) {
                        Log.i(TAG, "call--> modifysub success ->");
                        mRootView.onUserOperatingResponseSuccess(response, 112);
                    }
                });
    }

    public void modifyCustomRni(JsonObject array) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>(16);
        // Gson writes a JsonObject as a nested object under custom_element, not as a quoted
        // string; success reports code 110.
        map.put("custom_element", array);
        String body = gson.toJson(map);
        RequestBody rBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        Log.i(TAG, "call--> modifysub ->", rBody.toString());

        mModel.modifysub(rBody).compose(RxUtils.applySchedulers(mRootView)).

                compose(RxUtils.errorDispatch(mRootView)).
                subscribe(new ErrorHandleSubscriber<UserOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(UserOperatingResponse response) {
                        Log.i(TAG, "call--> modifysub success ->");
                        mRootView.onUserOperatingResponseSuccess(response, 110);
                    }
                });
    }

    public void reSetRni() {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>(16);
        // Sets RNI to 0 and custom_element to the boolean false in one request; success reports
        // code 111.
        map.put("RNI", 0);
        map.put("custom_element", false);
        String body = gson.toJson(map);
        RequestBody rBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        Log.i(TAG, "call--> modifysub ->", rBody.toString());

        mModel.modifysub(rBody).compose(RxUtils.applySchedulers(mRootView)).

                compose(RxUtils.errorDispatch(mRootView)).
                subscribe(new ErrorHandleSubscriber<UserOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(UserOperatingResponse response) {
                        mRootView.onUserOperatingResponseSuccess(response, 111);
                    }
                });
    }


    /**
     * Full profile update through modifysub; here suid goes out as a string and RNI as a number,
     * while modifyRni sends RNI as a string. Success reports code -1.
     */
    public void modifysub(String suid, String nickname, int sex, String birthday, int height, float weight, String photo, float RNI, int weightUnit, int heightUnit) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>(16);
        map.put("suid", suid);
        map.put("nickname", nickname);
        map.put("sex", sex);
        map.put("birthday", birthday);
        map.put("height", height);
        map.put("weight", weight);
        map.put("RNI", RNI);
        map.put("photo", photo);
        map.put("weight_unit", weightUnit);
        map.put("height_unit", heightUnit);
        String body = gson.toJson(map);
        RequestBody rBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        Log.i(TAG, "call--> modifysub ->", rBody.toString());

        mModel.modifysub(rBody).compose(RxUtils.applySchedulers(mRootView)).

                compose(RxUtils.errorDispatch(mRootView)).
                subscribe(new ErrorHandleSubscriber<UserOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(UserOperatingResponse response) {
                        Log.i(TAG, "call--> modifysub success ->");
                        mRootView.onUserOperatingResponseSuccess(response, -1);
                    }
                });
    }


    /**
     * 删除体重
     *
     * @param uid
     * @param dataId
     */
    public void delWeightData(long uid, String dataId, long delETag) {
        // Builds {"suid":uid,"data_id":dataId}; success reports code -1.
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>(16);
        map.put("suid", uid);
        map.put("data_id", dataId);
        String body = gson.toJson(map);
        RequestBody rBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        Log.i(TAG, "call--> delWeightData ->", rBody.toString());

        mModel.delWeightData(rBody).compose(RxUtils.applySchedulers(mRootView)).

                compose(RxUtils.errorDispatch(mRootView)).
                subscribe(new ErrorHandleSubscriber<UserOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(UserOperatingResponse response) {
                        Log.i(TAG, "call--> delWeightData success ->");
                        mRootView.onUserOperatingResponseSuccess(response, -1);
                    }

                });
    }


    /**
     * 解绑FitBit
     */
    public void unbindFit(String token) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>(16);
        map.put("token", token);
        String body = gson.toJson(map);
        RequestBody rBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        Log.i(TAG, "call--> unbindFit ->", rBody.toString());

        mModel.unbindFit(rBody).compose(RxUtils.applySchedulers(mRootView)).

                compose(RxUtils.errorDispatch(mRootView)).
                subscribe(new ErrorHandleSubscriber<UserOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(UserOperatingResponse response) {
                        Log.i(TAG, "call--> unbindFit  success->");
                        mRootView.onUserOperatingResponseSuccess(response, 3);

                    }

                    // Overrides onError without calling super, so mErrorHandler never sees a
                    // failed unbind; the view learns of it only through code 4.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.onUserOperatingResponseSuccess(null, 4);
                    }
                });
    }


    /**
     * 绑定fitbit
     */
    public void bindFitbit(UserAccess userAccess) {
        // A null UserAccess sends nothing and calls nothing on the view.
        if (userAccess == null) {
            return;
        }
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>(16);
        // UserAccess is first turned into a JSON string, and that string becomes the value, so the
        // body carries it escaped inside quotes, as {"ext_data":"{...}"}, not as a nested object.
        String sUserAccess = GsonUtil.beanToJson(userAccess);
        map.put("ext_data", sUserAccess);

        String body = gson.toJson(map);
        RequestBody rBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        Log.i(TAG, "call--> bindFitbit -> ", sUserAccess);

        mModel.bindFitbit(rBody).compose(RxUtils.applySchedulers(mRootView)).
                compose(RxUtils.errorDispatch(mRootView)).
                subscribe(new ErrorHandleSubscriber<UserOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(UserOperatingResponse response) {
                        Log.i(TAG, "call--> bindFitbit success ->");
                        mRootView.onUserOperatingResponseSuccess(response, 2);

                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets mErrorHandler handle the failure first, then code 5
                        // tells the view the bind failed; uploadLog also reports failure with code
                        // 5.
                        super.onError(t);
                        mRootView.onUserOperatingResponseSuccess(null, 5);
                    }
                });
    }



    /**
     * 撤销fitbit token，成功后清除本地保存的fitbit信息
     */
    public void fitBitTokenRevoke() {
        // Form body holding the stored Fitbit token; unlike the JSON calls, this chain does not
        // compose errorDispatch.
        FormBody body = new FormBody.Builder()
                .add("token", SPUtils.getInstance().getString("FitBitToken"))
                .build();
        mModel.fitbitTokenRevoke(body).compose(RxUtils.applySchedulers(mRootView)).

                subscribe(new ErrorHandleSubscriber<UserOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(UserOperatingResponse response) {
                        Log.v(TAG, "fitBitTokenRevoke  onNext->");
                        // Local Fitbit state is cleared only after the server accepts the revoke,
                        // so a failed revoke leaves all five stored values in place; success then
                        // reports code 6.
                        SPUtils.getInstance().put("FitBitToken", "");
                        SPUtils.getInstance().put("FitBitRefreshToken", "");
                        SPUtils.getInstance().put("FitBitInfo", "");
                        SPUtils.getInstance().put("fitbitUid", "");
                        SPUtils.getInstance().put("FitbitExpTime", 0L);
                        mRootView.onUserOperatingResponseSuccess(response, 6);
                    }

                    // Only logs, without calling super, so neither mErrorHandler nor the view
                    // hears of a failed revoke.
                    @Override
                    public void onError(Throwable t) {
                        Log.v(TAG, "fitBitTokenRevoke  onError->");

                    }
                });
    }


    /**
     * 获取FITBIT token 是否失效
     */
    public void getFitTokenStatus() {
        String fitbitToke = SPUtils.getInstance().getString("FitBitToken");

        // A blank or whitespace-only token ends the check with no request and no view callback.
        if (StringUtils.isTrimEmpty(fitbitToke)) {
            Log.e(TAG, "fitbitToke为kong ");
            return;
        } else {
            Log.e(TAG, "fitbitToke present");
        }
        FormBody body = new FormBody.Builder()
                .add("token", fitbitToke)
                .build();

        mModel.getFitbitTokenStatus(body).compose(RxUtils.applySchedulers(mRootView)).
                subscribe(new ErrorHandleSubscriber<UserOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(UserOperatingResponse response) {
                        Log.i(TAG, "getFitTokenStatus  onNext->");
                        // Any successful reply is passed on with code 103.
                        mRootView.onUserOperatingResponseSuccess(response, 103);

                    }

                    @Override
                    public void onError(Throwable t) {
                        // A 401 is turned into code 104 with a new empty response, so the view can
                        // act on the rejected token; every other error, including non-HTTP ones,
                        // is only logged.
                        if (t instanceof HttpException) {
                            int httpStatus = ((HttpException) t).code();
                            if (httpStatus == 401) {
                                UserOperatingResponse response = new UserOperatingResponse();
                                mRootView.onUserOperatingResponseSuccess(response, 104);
                                Log.i(TAG, "getFitTokenStatus  401->");
                            }
                        }

                        Log.i(TAG, "getFitTokenStatus  onError->" + t.toString());
                    }
                });
    }


    /**
     * description: 记录体重
     */
    public void logWeight(double weight, double fat, String date, String time, String type) {
        // The base URL is the Fitbit host, then /1/user/, then the stored fitbitUid; with an empty
        // uid it ends at /1/user/.
        String url = SpHelper.getFitbitHost() + "/1/user/" + SPUtils.getInstance().getString("fitbitUid");
        // Registered under the domain name fitBitLogWeight before the request is made, so
        // RetrofitUrlManager can redirect a request naming that domain to this user's URL. Doing
        // it after the call would send the request with whatever URL was registered before.
        RetrofitUrlManager.getInstance().putDomain("fitBitLogWeight", url);
        FormBody body = new FormBody.Builder()
                .add("weight", String.valueOf(weight))
                .add("date", date)
                .add("time", time)
                .build();
        Log.i(TAG, "call--> logWeight ->", body.toString());


        // Uses errorNotCheckDispatch rather than the errorDispatch used by the JSON calls, as
        // logFitbitFat does.
        mModel.logWeight(body).compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorNotCheckDispatch(mRootView)).subscribe(new ErrorHandleSubscriber<FitBitWeightResp>(mErrorHandler) {

            @Override
            public void onNext(FitBitWeightResp fitBitWeightResp) {
                // Success is only logged; the view gets no callback from this request on either
                // path.
                Log.i(TAG, "logWeight  success->");
                Log.v(TAG, "保存到fitbit");
            }

            // Errors are only logged, and because super is not called mErrorHandler does not see
            // them.
            @Override
            public void onError(Throwable t) {
                if (t instanceof HttpException) {
                    ((HttpException) t).code();
                }
                Log.i(TAG, "logWeight  onError->");
            }
        });
    }


    /**
     * description: 记录体脂肪
     */
    public void logFitbitFat(double fat, String date, String time) {
        // Uses the same per-user URL as logWeight but registers it under its own domain name,
        // fitBitLogFat, again before the request.
        String url = SpHelper.getFitbitHost() + "/1/user/" + SPUtils.getInstance().getString("fitbitUid");
        RetrofitUrlManager.getInstance().putDomain("fitBitLogFat", url);
        FormBody body = new FormBody.Builder()
                .add("fat", String.valueOf(fat))
                .add("date", date)
                .add("time", time)
                .build();

        mModel.fitbitUpFatlog(body).compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorNotCheckDispatch(mRootView)).subscribe(new ErrorHandleSubscriber<FitBitFatResp>(mErrorHandler) {

            @Override
            public void onNext(FitBitFatResp fitBitWeightResp) {
                Log.i(TAG, "logFitbitFat  success->");
            }

            // Failures are only logged and skip mErrorHandler; the view gets no callback.
            @Override
            public void onError(Throwable t) {
                Log.i(TAG, "logFitbitFat  onError->");
            }
        });


    }

    /**
     * Sends uid, type, content, contact, log_url, and matrix under the key picture_url; success
     * reports code 3, which unbindFit also uses for its success.
     */
    public void feedback(String uid, int type, int log, String content, String matrix, String log_url, String matrix_url, String contact) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>(16);
        map.put("uid", uid);
        map.put("type", type);
        map.put("content", content);
        map.put("picture_url", matrix);
        map.put("log_url", log_url);
        map.put("contact", contact);
        String body = gson.toJson(map);
        RequestBody rBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        Log.i(TAG, "call--> feedback ->", rBody.toString());

        mModel.feedback(rBody).compose(RxUtils.applySchedulers(mRootView)).

                compose(RxUtils.errorDispatch(mRootView)).
                subscribe(new ErrorHandleSubscriber<UserOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(UserOperatingResponse response) {
                        Log.i(TAG, "feedback success");
                        mRootView.onUserOperatingResponseSuccess(response, 3);
                    }
                });
    }

    public void getAberrantData() {
        // Sends an empty body typed as JSON; the reply goes to getUnknowDataList rather than to
        // the shared callback.
        RequestBody rBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "");
        Log.e("call--> getAberrantData ->", rBody.toString());

        mModel.getAberrantData(rBody).
                compose(RxUtils.applySchedulers(mRootView)).compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<RegisterOrLoginResponse>(mErrorHandler) {
                    @Override
                    public void onNext(RegisterOrLoginResponse dataListResponse) {
                        mRootView.getUnknowDataList(dataListResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Defers to the default handling only, so the view gets no failure
                        // callback of its own.
                        super.onError(t);
                    }
                });

    }


    /**
     * description:上传日志
     */
    public void uploadLog(java.io.File file) {
        // The whole file becomes one multipart part named files, carrying the file's own name.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("files", file.getName(), fileBody);

        String logInfo = "uploadLog";

        Log.i(TAG, "call--> uploadLog ->", logInfo);

        mModel.uploadLog(filePart).
                compose(RxUtils.applySchedulers(mRootView)).compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(UserOperatingResponse res) {
                        Log.i(TAG, "call--> uploadLog success->");
                        // Success reports code 4; code 4 also means a failed unbind from
                        // unbindFit.
                        mRootView.onUserOperatingResponseSuccess(res, 4);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Runs after mErrorHandler has seen the error; code 5 is the same code
                        // bindFitbit sends on failure.
                        mRootView.onUserOperatingResponseSuccess(null, 5);
                    }
                });

    }

    /**
     * description: 上传图片
        strFilePath：图片的本地url
     */

    public void uploadPhoto2(final String strFilePath) {

        // An empty path or a file that does not exist returns silently, so the view gets neither
        // code 47 nor code 48.
        if (TextUtils.isEmpty(strFilePath)) {
            return;
        }
        File imgFile = new File(strFilePath);
        if (!imgFile.exists()) {
            return;
        }
        // The form carries the image under files, with its file name, and a type field fixed at
        // "0".
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        // 参数分别为请求key ，文件名称 ，RequestBody
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("files", imgFile.getName(), fileBody)  //添加上传内容
                .addFormDataPart("type", "0")
                .build();
        Log.i("TAG", "uploadPhoto2 local path:" + strFilePath);

        mModel.uploadMultiFile(requestBody)
                .compose(RxUtils.applySchedulers(mRootView)).compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(UserOperatingResponse response) {
                        Log.i(TAG, "uploadPhoto2 success");
                        // The local path is stored on the reply so the view can match the server's
                        // answer to the picture it chose.
                        response.setLocalPath(strFilePath);
                        mRootView.onUserOperatingResponseSuccess(response, 47);
                    }

                    // Without super.onError, mErrorHandler is skipped and code 48 with a null
                    // response is the only sign of failure.
                    @Override
                    public void onError(Throwable t) {
                        Log.i(TAG, "uploadPhoto2 fail" + t.getMessage());
                        mRootView.onUserOperatingResponseSuccess(null, 48);
                    }
                });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy; no new request should start after this, because each one
        // builds its subscriber from mErrorHandler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }


    /**
     * Empty hook that runs on the lifecycle ON_CREATE event; nothing in this presenter depends on
     * it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

}
