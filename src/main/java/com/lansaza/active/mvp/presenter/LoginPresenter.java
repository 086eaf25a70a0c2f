/*
 * Runs the account screens' network calls: each public method packs its arguments into a JSON
 * body, sends it through the injected model, and handles the reply in an ErrorHandleSubscriber.
 * Successful replies are written into SPUtils preferences and the GreenDao tables, then passed to
 * the view through onDataSuccess with an integer code that tells the view which call finished, for
 * example -1 for login, 16 for a sync and 43 for a third-party login. login and thirdLogin copy
 * tokens, Fitbit settings, the account, bound devices and users into local storage. syncFromServer
 * refreshes foods, reports and bound devices, and logout unregisters bound devices from
 * WLDeviceMgr by MAC. verifycode chains into resetPsw, and login may call itself once more on a
 * 302 reply when isNeed302Login is set.
 */
package com.lansaza.active.mvp.presenter;

import android.app.Application;

import cn.galvilio.icdevicemanager.model.device.ICDevice;

import com.google.gson.Gson;
import com.lansaza.active.R;
import com.lansaza.active.app.base.ApiException;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.app.utils.AccountHelper;
import com.lansaza.active.app.utils.GsonUtil;
import com.lansaza.active.app.utils.RxUtils;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.devicemgr.WLDeviceMgr;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.contract.LoginContract;
import com.lansaza.active.mvp.model.entity.AccountInfo;
import com.lansaza.active.mvp.model.entity.BindInfo;
import com.lansaza.active.mvp.model.entity.CommonlyUsed;
import com.lansaza.active.mvp.model.entity.DeviceInfo;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.ReportData;
import com.lansaza.active.mvp.model.entity.ReportItem;
import com.lansaza.active.mvp.model.entity.User;
import com.lansaza.active.mvp.model.entity.UserAccess;
import com.lansaza.active.mvp.model.entity.UserSetting;
import com.lansaza.active.mvp.model.response.DeviceOperatingResponse;
import com.lansaza.active.mvp.model.response.RegisterOrLoginResponse;
import com.lansaza.active.mvp.model.response.VerifyCodeResponse;
import com.lansaza.active.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity-scoped presenter that Dagger builds through the injected constructor; the model and
 * view come from the constructor and the four helpers below are field-injected.
 */
@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    /**
     * Field-injected after construction and set back to null in onDestroy, like the other three
     * helpers.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Set by the caller to allow one automatic repeat of login when the server answers with code
     * 302. login's error handler clears it before retrying, so each time it is set it allows at
     * most one retry.
     */
    public boolean isNeed302Login = false;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sends email and password. On success it stores the config map, tokens, uid and email in
     * preferences and saves the account. Unlike login, it does not set isLogin or has_log and does
     * not touch users or bound devices.
     */
    public void register(String email, String password) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>(16);
        map.put("email", email);
        map.put("password", password);

        String strEntity = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        Log.i("call--> register ->", requestBody.toString());
        // Every request in this class uses the same chain: the two RxUtils transformers are
        // applied with the view, then an ErrorHandleSubscriber built on mErrorHandler receives the
        // reply. Where only onNext is overridden, failures get the default ErrorHandleSubscriber
        // handling.
        mModel.register(requestBody)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<RegisterOrLoginResponse>(mErrorHandler) {
                    @Override
                    public void onNext(RegisterOrLoginResponse registerOrLoginResponse) {

                        HashMap<String, String> name_maps = registerOrLoginResponse.getName_maps();
                        // name_maps is optional; when the reply has none, the configMap stored
                        // earlier stays as it was.
                        if (name_maps != null) {
                            String configJson = GsonUtil.strMapToJson(name_maps);
                            SPUtils.getInstance().put("configMap", configJson);
                        }
                        // login and thirdLogin write the same preference keys, so the most recent
                        // successful call decides which token and uid are stored.
                        SPUtils.getInstance().put("token", registerOrLoginResponse.getToken());
                        SPUtils.getInstance().put("refresh_token", registerOrLoginResponse.getRefresh_token());
                        SPUtils.getInstance().put("uid", registerOrLoginResponse.getAccount().getUid());
                        SPUtils.getInstance().put("email", registerOrLoginResponse.getAccount().getEmail());
                        GreenDaoManager.saveOrUpdateAccount(registerOrLoginResponse.getAccount());
                        // Reported with code -1, the same code that login and modifyemail use.
                        mRootView.onDataSuccess(registerOrLoginResponse, -1);
                    }
                });
    }


    /**
     * Logs in with email and password. On success it replaces all local account data with the
     * server's copy. On a 302 reply it may retry once; see isNeed302Login.
     */
    public void login(final String email, final String password) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>(16);
        map.put("email", email);
        map.put("password", password);
        String strEntity = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        Log.i("call--> login ->", requestBody.toString());
        mModel.login(requestBody)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<RegisterOrLoginResponse>(mErrorHandler) {
                    @Override
                    public void onNext(RegisterOrLoginResponse registerOrLoginResponse) {

                        //清空本地所有用户数据，切换为登录账号
                        GreenDaoManager.delAllUser();
                        // Users, bindings and account rows are all deleted before anything is
                        // saved, so afterwards these tables hold only what this reply contains.
                        GreenDaoManager.delBindAll();
                        GreenDaoManager.getInstance().getDaoSession().getAccountInfoDao().deleteAll();

                        HashMap<String, String> name_maps = registerOrLoginResponse.getName_maps();
                        if (name_maps != null) {
                            String configJson = GsonUtil.strMapToJson(name_maps);
                            SPUtils.getInstance().put("configMap", configJson);
                        }
                        SPUtils.getInstance().put("token", registerOrLoginResponse.getToken());
                        // sortUserMap is reset to an empty string for the new account; thirdLogin
                        // does not reset it.
                        SPUtils.getInstance().put("sortUserMap", "");
                        SPUtils.getInstance().put("refresh_token", registerOrLoginResponse.getRefresh_token());
                        // isLogin and has_log are set here and in thirdLogin, but not in register.
                        SPUtils.getInstance().put("isLogin", true);
                        SPUtils.getInstance().put("uid", registerOrLoginResponse.getAccount().getUid());
                        SPUtils.getInstance().put("email", registerOrLoginResponse.getAccount().getEmail());
                        SPUtils.getInstance().put("has_log", true);
                        AccountInfo accountInfo = registerOrLoginResponse.getAccount();
                        List<UserSetting> users_settings = registerOrLoginResponse.getUsers_setting();
                        // Only the first setting whose name equals FitbitSetting, ignoring case,
                        // is examined, and the break ends the loop there. Its content must contain
                        // both the substrings "1" and "enable" to count as bound. Otherwise the
                        // account is marked unbound and the stored Fitbit keys are left as they
                        // were.
                        if (users_settings != null && users_settings.size() > 0) {
                            for (int i = 0; i < users_settings.size(); i++) {
                                if (users_settings.get(i).getName().equalsIgnoreCase("FitbitSetting")) {
                                    if (users_settings.get(i).getContent().contains("1") && users_settings.get(i).getContent().contains("enable")) {
                                        accountInfo.setFitbitBound(true);
                                        // If the content does not parse into a UserAccess, the
                                        // account is still flagged as bound but no Fitbit tokens
                                        // are stored.
                                        UserAccess userAccess = GsonUtil.jsonToFitBean(users_settings.get(i).getContent());
                                        if (userAccess != null) {
                                            SPUtils.getInstance().put("FitBitToken", userAccess.getAccessToken());
                                            SPUtils.getInstance().put("FitBitRefreshToken", userAccess.getRefreshToken());
                                            SPUtils.getInstance().put("FitBitInfo", GsonUtil.beanToJson(userAccess));
                                            SPUtils.getInstance().put("fitbitUid", userAccess.getUserId());
                                            SPUtils.getInstance().put("FitbitExpTime", userAccess.getExpirationDate());
                                        }
                                    } else {
                                        accountInfo.setFitbitBound(false);
                                    }
                                    break;
                                }
                            }
                        }
                        // Saved after the Fitbit flag is set, so the stored row carries that flag.
                        GreenDaoManager.saveOrUpdateAccount(accountInfo);
                        List<DeviceInfo> devices = registerOrLoginResponse.getDevices();
                        // Indexes the reply's devices by device_id, used to fill in MAC,
                        // communication type and device type on each binding. If two devices share
                        // an id, the later one wins. With no devices the map stays empty and no
                        // binding gets saved.
                        Map<String, DeviceInfo> device_map = new HashMap<>(16);
                        if (devices != null && devices.size() > 0) {
                            device_map = new HashMap<>(devices.size());
                            for (DeviceInfo deviceInfo : devices) {
                                device_map.put(deviceInfo.getDevice_id(), deviceInfo);
                            }
                        }
                        List<BindInfo> bindDevices = registerOrLoginResponse.getBind_device();
                        if (bindDevices != null && bindDevices.size() > 0) {
                            for (int i = 0, size = bindDevices.size(); i < size; i++) {
                                // A binding is saved only if is_deleted equals 0 and its device_id
                                // appears in the devices list. For example, a live binding whose
                                // device_id has no matching DeviceInfo is skipped entirely.
                                if (bindDevices.get(i).getIs_deleted() == 0) {
                                    DeviceInfo deviceInfo = device_map.get(bindDevices.get(i).getDevice_id());
                                    if (deviceInfo != null) {
                                        bindDevices.get(i).setMac(deviceInfo.getMac());
                                        bindDevices.get(i).setCommunicationType(deviceInfo.getCommunication_type());
                                        bindDevices.get(i).setType(deviceInfo.getDevice_type());
                                        GreenDaoManager.saveOrUpdateBindDevice(bindDevices.get(i));
                                    }
                                }
                            }
                        }
                        if (registerOrLoginResponse.getUsers() != null && registerOrLoginResponse.getUsers().size() > 0) {
                            for (User user : registerOrLoginResponse.getUsers()) {
                                //有效数据才存
                                if (user.getIs_deleted() == 0) {
                                    GreenDaoManager.saveOrUpdateUser(user);
                                }
                            }
                        }

                        // Runs last, after the account, bindings and users have been rewritten,
                        // using the new account's uid.
                        AccountHelper.sortAndSaveUserNo(accountInfo.getUid());
                        mRootView.onDataSuccess(registerOrLoginResponse, -1);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On code 302 with isNeed302Login true, the flag is cleared and login is
                        // called again with the same credentials; that new request gets its own
                        // subscriber. On code 302 with the flag false, handling stops here, with
                        // nothing shown and no call to the default handler. Every other error goes
                        // to the default handling.
                        if (t instanceof ApiException) {
                            int code = ((ApiException) t).code;
                            if (code == 302) {
                                if (isNeed302Login) {
                                    isNeed302Login = false;
                                    login(email, password);
                                }
                            } else {
                                super.onError(t);
                            }
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }


    /**
     * Asks the server to send a verification code to the given email. The reply goes to the view
     * with code 11, the same code logout uses on success.
     */
    public void getverifycode(String email) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>(16);
        map.put("email", email);
        String strEntity = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        Log.i("call--> getverifycode ->", requestBody.toString());
        mModel.getverifycode(requestBody)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<RegisterOrLoginResponse>(mErrorHandler) {
                    @Override
                    public void onNext(RegisterOrLoginResponse registerOrLoginResponse) {

                        mRootView.onDataSuccess(registerOrLoginResponse, 11);
                    }
                });
    }


    /**
     * Checks code against verify_token, sending code as a JSON number. On success it immediately
     * calls resetPsw with type 0, so psw becomes the new password under the same token. The view
     * gets nothing from this step itself, only code 12 from resetPsw.
     */
    public void verifycode(final String verify_token, int code, final String psw) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>(16);
        map.put("verify_token", verify_token);
        map.put("code", code);
        String strEntity = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        Log.i(TAG, "call--> verifycode ->", requestBody.toString());
        mModel.verifycode(requestBody)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<VerifyCodeResponse>(mErrorHandler) {
                    @Override
                    public void onNext(VerifyCodeResponse verifyCodeResponse) {
                        Log.i(TAG, "call--> verifycode success");
                        resetPsw(verify_token, psw, 0, "");
                    }
                });
    }


    /**
     * Builds one of two bodies. Type 1 sends type, old_password and password; any other type sends
     * verify_token and password. For example, verifycode's call resetPsw(tok, "abc", 0, "") sends
     * only verify_token tok and password abc, and old_password is ignored.
     */
    public void resetPsw(String verify_token, String password, int type, String old_password) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>(16);
        if (type == 1) {
            map.put("type", 1);
            map.put("old_password", old_password);
        } else {
            map.put("verify_token", verify_token);
        }
        map.put("password", password);
        String strEntity = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        Log.i(TAG, "call--> resetPsw ->", requestBody.toString());
        mModel.resetPsw(requestBody)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<VerifyCodeResponse>(mErrorHandler) {
                    @Override
                    public void onNext(VerifyCodeResponse verifyCodeResponse) {
                        Log.i(TAG, "call--> resetPsw ->success");
                        // Reported through onResetPswSuccess rather than onDataSuccess, with code
                        // 12.
                        mRootView.onResetPswSuccess(verifyCodeResponse, 12);
                    }
                });
    }


    /**
     * Sends the token. On success it unregisters every device bound to the current uid from
     * WLDeviceMgr, then resets the stored uid to "0". Tokens and database rows are not cleared
     * here.
     */
    public void logout(String token) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>(16);
        map.put("token", token);
        String strEntity = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        Log.i(TAG, "call--> logout ->", requestBody.toString());
        mModel.logout(requestBody)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<RegisterOrLoginResponse>(mErrorHandler) {
                    @Override
                    public void onNext(RegisterOrLoginResponse response) {
                        Log.i(TAG, "call--> logout ->success");
                        // Bindings are loaded by the stored uid before it is overwritten below;
                        // doing this after the reset would look up uid "0" instead.
                        List<BindInfo> bindInfoListIC = GreenDaoManager.loadAccountBindDevices(SPUtils.getInstance().getString("uid"));
                        ArrayList<ICDevice> deviceList = new ArrayList<>();
                        if (bindInfoListIC != null) {
                            for (BindInfo bindInfo : bindInfoListIC) {
                                // Each ICDevice built here carries only the binding's MAC address.
                                ICDevice icDevice = new ICDevice();
                                icDevice.setMacAddr(bindInfo.getMac());
                                deviceList.add(icDevice);
                            }
                            // Called whenever the binding list is non-null, even if the list is
                            // empty.
                            WLDeviceMgr.shared().removeDevices(deviceList);
                        }
                        SPUtils.getInstance().put("uid", String.valueOf(0));
                        // Success is reported with code 11 and the server response.
                        mRootView.onDataSuccess(response, 11);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any failure, network or server, skips the default handler and reports
                        // code 13 with a null response. The stored uid and the device manager stay
                        // unchanged in that case.
                        mRootView.onDataSuccess(null, 13);
                    }
                });
    }


    /**
     * Downloads foods, reports and bindings for the window start_time to end_time and merges them
     * into GreenDao. Each list is handled only when it is non-null and non-empty, so a missing or
     * empty list leaves the matching local table as it was.
     */
    public void syncFromServer(long start_time, long end_time) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>(16);
        map.put("start_time", start_time);
        map.put("end_time", end_time);
        String strEntity = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        Log.i(TAG, "call--> syncFromServer ->", requestBody.toString());
        mModel.syncFromServer(requestBody)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<RegisterOrLoginResponse>(mErrorHandler) {
                    @Override
                    public void onNext(RegisterOrLoginResponse response) {

                        List<ReportData> reports = response.getReports();
                        List<ReportItem> report_items = response.getReport_items();
                        List<CommonlyUsed> common_food = response.getCommon_food();
                        List<Food> customer_food = response.getCustomer_food();
                        if (customer_food != null && customer_food.size() > 0) {
                            List<Food> customerFoods = new ArrayList<>();
                            //先全部删除，再全部添加
                            GreenDaoManager.delAllCustomFood();
                            for (Food foodInfo : customer_food) {
                                // Entries with is_deleted 1 are dropped and any other value is
                                // kept. If every entry is marked deleted, the table ends up empty,
                                // because the delete above has already run.
                                if (foodInfo.getIs_deleted() != 1) {
                                    customerFoods.add(foodInfo);
                                }
                            }
                            if (customerFoods.size() > 0) {
                                GreenDaoManager.saveOrUpdateFoodInfo(customerFoods);
                            }
                        }
                        if (common_food != null && common_food.size() > 0) {
                            // Commonly used foods are replaced wholesale with no is_deleted
                            // filter, so entries marked deleted are stored too.
                            GreenDaoManager.delAllCommonlyUsed();
                            GreenDaoManager.saveOrUpdateCommonlyUsed(common_food);
                        }
                        if (reports != null && reports.size() > 0) {
                            List<ReportData> reportDatas = new ArrayList<>();
                            for (ReportData reportData : reports) {
                                //无效数据(Delete状态)不存
                                if (reportData.getIs_deleted() != 1) {
                                    reportDatas.add(reportData);
                                }
                            }
                            if (!reportDatas.isEmpty()) {
                                // insertOrReplaceInTx writes all rows in one transaction and
                                // overwrites rows with the same key, so reports already stored
                                // locally are updated rather than duplicated.
                                GreenDaoManager.getInstance().getDaoSession().getReportDataDao().insertOrReplaceInTx(reportDatas);
                            }
                        }
                        if (report_items != null && report_items.size() > 0) {
                            List<ReportItem> reportItems = new ArrayList<>();
                            for (ReportItem reportItem : report_items) {
                                // Same rule as for reports: only is_deleted 1 is excluded.
                                if (reportItem.getIs_deleted() != 1) {
                                    reportItems.add(reportItem);
                                }
                            }
                            if (!reportItems.isEmpty()) {
                                GreenDaoManager.getInstance().getDaoSession().getReportItemDao().insertOrReplaceInTx(reportItems);
                            }
                        }
                        List<BindInfo> bindDevices = response.getBind_device();
                        if (bindDevices != null && bindDevices.size() > 0) {
                            for (int i = 0, size = bindDevices.size(); i < size; i++) {
                                // Unlike login, bindings here are saved as received, with no MAC
                                // or type copied from a devices list. Only is_deleted equal to 0
                                // counts as live, a stricter test than the != 1 used for foods and
                                // reports.
                                if (bindDevices.get(i).getIs_deleted() == 0) {
                                    GreenDaoManager.saveOrUpdateBindDevice(bindDevices.get(i));
                                }
                            }
                        }

                        // Runs after the bindings are saved, so it reads the refreshed list.
                        setClientDID();
                        mRootView.onDataSuccess(response, 16);
                    }
                });
    }


    /**
     * Walks the current uid's bindings in the order loadAccountBindDevicesOrderDesc returns them.
     * It stores the name of the first binding that SpHelper reports as a customer bind device as
     * the last customer bind device. If none matches, or there are no bindings, the stored value
     * is left unchanged.
     */
    private void setClientDID() {
        List<BindInfo> bindInfoList = GreenDaoManager.loadAccountBindDevicesOrderDesc(SpHelper.getUid());
        if (bindInfoList != null && bindInfoList.size() > 0) {
            for (BindInfo bindInfo : bindInfoList) {
                if (SpHelper.isContainCustomerBindDevice(bindInfo.getName())) {
                    SpHelper.putLastCustomerBindDevice(bindInfo.getName());
                    break;
                }
            }
        }
    }


    /**
     * Logs in with a third-party openId, accessToken and numeric platform, stores the reply much
     * as login does, and reports code 43. Unlike login, it does not delete existing users,
     * bindings or account rows first, does not reset sortUserMap, does not call sortAndSaveUserNo
     * and has no 302 retry. Rows it saves are merged into what is already stored.
     */
    public void thirdLogin(String openId, String accessToken, int platform) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>(16);
        map.put("openId", openId);
        map.put("accessToken", accessToken);
        map.put("platform", platform);

        String strEntity = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        Log.i("call--> thirdLogin ->", requestBody.toString());
        mModel.thirdLogin(requestBody)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<RegisterOrLoginResponse>(mErrorHandler) {
                    @Override
                    public void onNext(RegisterOrLoginResponse registerOrLoginResponse) {

                        HashMap<String, String> name_maps = registerOrLoginResponse.getName_maps();
                        if (name_maps != null) {
                            String configJson = GsonUtil.strMapToJson(name_maps);
                            SPUtils.getInstance().put("configMap", configJson);
                        }
                        SPUtils.getInstance().put("token", registerOrLoginResponse.getToken());
                        SPUtils.getInstance().put("refresh_token", registerOrLoginResponse.getRefresh_token());
                        SPUtils.getInstance().put("isLogin", true);
                        SPUtils.getInstance().put("uid", registerOrLoginResponse.getAccount().getUid());
                        SPUtils.getInstance().put("email", registerOrLoginResponse.getAccount().getEmail());
                        SPUtils.getInstance().put("has_log", true);
                        AccountInfo accountInfo = registerOrLoginResponse.getAccount();
                        List<UserSetting> users_settings = registerOrLoginResponse.getUsers_setting();
                        // Unlike login, an empty list passes this check; the loop then runs zero
                        // times.
                        if (users_settings != null) {
                            for (int i = 0; i < users_settings.size(); i++) {
                                if (users_settings.get(i).getName().equalsIgnoreCase("FitbitSetting")) {
                                    if (users_settings.get(i).getContent().contains("1") && users_settings.get(i).getContent().contains("enable")) {
                                        accountInfo.setFitbitBound(true);
                                        UserAccess userAccess = GsonUtil.jsonToFitBean(users_settings.get(i).getContent());
                                        if (userAccess != null) {
                                            SPUtils.getInstance().put("FitBitToken", userAccess.getAccessToken());
                                            SPUtils.getInstance().put("FitBitRefreshToken", userAccess.getRefreshToken());
                                            SPUtils.getInstance().put("FitBitInfo", GsonUtil.beanToJson(userAccess));
                                            SPUtils.getInstance().put("fitbitUid", userAccess.getUserId());
                                            SPUtils.getInstance().put("FitbitExpTime", userAccess.getExpirationDate());
                                        }
                                    } else {
                                        accountInfo.setFitbitBound(false);
                                    }
                                    break;
                                }
                            }
                        }
                        if (accountInfo != null) {
                            GreenDaoManager.saveOrUpdateAccount(accountInfo);
                        }
                        List<DeviceInfo> devices = registerOrLoginResponse.getDevices();
                        Map<String, DeviceInfo> device_map = new HashMap<>(16);
                        // Same device_id index and binding enrichment as in login: only live
                        // bindings with a matching device are saved.
                        if (devices != null && devices.size() > 0) {
                            device_map = new HashMap<>(devices.size());
                            for (DeviceInfo deviceInfo : devices) {
                                device_map.put(deviceInfo.getDevice_id(), deviceInfo);
                            }
                        }
                        List<BindInfo> bindDevices = registerOrLoginResponse.getBind_device();
                        if (bindDevices != null && bindDevices.size() > 0) {
                            for (int i = 0, size = bindDevices.size(); i < size; i++) {
                                if (bindDevices.get(i).getIs_deleted() == 0) {
                                    DeviceInfo deviceInfo = device_map.get(bindDevices.get(i).getDevice_id());
                                    if (deviceInfo != null) {
                                        bindDevices.get(i).setMac(deviceInfo.getMac());
                                        bindDevices.get(i).setCommunicationType(deviceInfo.getCommunication_type());
                                        bindDevices.get(i).setType(deviceInfo.getDevice_type());
                                        GreenDaoManager.saveOrUpdateBindDevice(bindDevices.get(i));
                                    }
                                }
                            }
                        }
                        if (registerOrLoginResponse.getUsers() != null && registerOrLoginResponse.getUsers().size() > 0) {

                            for (User user : registerOrLoginResponse.getUsers()) {
                                //有效数据才存
                                if (user.getIs_deleted() == 0) {
                                    GreenDaoManager.saveOrUpdateUser(user);
                                }
                            }
                        }

                        // Code 43 lets the view tell a third-party login apart from the -1 used by
                        // login and register.
                        mRootView.onDataSuccess(registerOrLoginResponse, 43);
                    }
                });
    }

    /**
     * Renames device device_id on the server. Success reports code 14 with no response object, and
     * no local row is renamed here.
     */
    public void modifyname(String token, String name, String device_id) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>(16);
        map.put("token", token);
        map.put("name", name);
        map.put("device_id", device_id);
        String strEntity = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        Log.i(TAG, "call--> modifyname ->", requestBody.toString());
        mModel.modifyname(requestBody)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<DeviceOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(DeviceOperatingResponse response) {
                        Log.i(TAG, "call--> modifyname  success->");
                        mRootView.onDataSuccess(null, 14);
                    }
                });
    }


    /**
     * Removes the binding for device_id on the server and reports code 15 with a null response.
     * The local binding row and WLDeviceMgr are not touched here.
     */
    public void delbind(String token, final String device_id) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>(16);
        map.put("token", token);
        map.put("device_id", device_id);
        String strEntity = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        Log.i(TAG, "call--> delbind ->", requestBody.toString());
        mModel.delbind(requestBody)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<DeviceOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(DeviceOperatingResponse response) {
                        Log.i(TAG, "call--> delbind -> success");
                        mRootView.onDataSuccess(null, 15);
                    }
                });
    }

    /**
     * Sends the password and, when email is not blank after trimming, the new email; with a blank
     * email the body holds only password. isBind only chooses which failure message is shown.
     */
    public void modifyemail(final String email, String password, final boolean isBind) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>(16);
        if (!StringUtils.isTrimEmpty(email)) {
            map.put("email", email);
        }
        map.put("password", password);

        String strEntity = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        Log.i("call--> modifyemail ->", requestBody.toString());
        mModel.modifyemail(requestBody)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<RegisterOrLoginResponse>(mErrorHandler) {
                    @Override
                    public void onNext(RegisterOrLoginResponse registerOrLoginResponse) {

                        mRootView.onDataSuccess(registerOrLoginResponse, -1);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Server error codes map to messages. 11004 shows email_registered and
                        // 11022 shows wrong_password. 10000 posts MessageEvent(61, -1L) on the
                        // default EventBus instead of showing a toast. Any other code shows
                        // bind_failed when isBind is true, or modify_failed otherwise. API errors
                        // never reach the default handler; other throwables do.
                        if (t instanceof ApiException) {
                            ApiException apiException = (ApiException) t;
                            if (apiException.code == 11004) {
                                ToastUtils.showShort(ViewUtil.getTransText("email_registered", mApplication, R.string.email_registered));
                            } else if (apiException.code == 11022) {
                                ToastUtils.showShort(ViewUtil.getTransText("wrong_password", mApplication, R.string.wrong_password));
                            } else if (apiException.code == 10000) {
                                EventBus.getDefault().post(new MessageEvent(61, -1L));
                            } else if (isBind) {
                                ToastUtils.showShort(ViewUtil.getTransText("bind_failed", mApplication, R.string.bind_failed));
                            } else {
                                ToastUtils.showShort(ViewUtil.getTransText("modify_failed", mApplication, R.string.modify_failed));
                            }
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }


    /**
     * After the base teardown, drops the references to the injected helpers. Any code in this
     * class that reads mErrorHandler or mApplication after this call sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
