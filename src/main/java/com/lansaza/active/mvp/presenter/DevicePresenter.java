/*
 * Turns view requests into JSON request bodies and sends them through the model's Rx streams.
 * Results are saved into preference helpers and GreenDao tables, then handed to the view. The
 * device calls (add, bind, list, rename, unbind) end in mRootView.onOperationSuccess with an
 * operation code. getConfigs stores configuration maps and, when the server's lang_ver differs
 * from the stored one, calls downLoadFile, which unpacks and parses the translation archive on a
 * background thread and replaces the translation table. uploadReportItemList posts each diet
 * report, marks it synchronized and forwards its items to syncToFitbit when the account is bound
 * and a token is stored.
 */
package com.lansaza.active.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.lansaza.active.MainApplication;
import com.lansaza.active.R;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.app.utils.DecimalUtil;
import com.lansaza.active.app.utils.GsonUtil;
import com.lansaza.active.app.utils.RxUtils;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.FileUtils;
import com.lansaza.active.bj.util.LogUtils;
import com.lansaza.active.bj.util.NetworkUtils;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.bj.util.ZipUtils;
import com.lansaza.active.calc.LogMsg;
import com.lansaza.active.calc.TimeUtil;
import com.lansaza.active.greendao.GreenDaoFoodManager;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.contract.DeviceContract;
import com.lansaza.active.mvp.model.entity.AccountInfo;
import com.lansaza.active.mvp.model.entity.AppSetting;
import com.lansaza.active.mvp.model.entity.FitbitFoodResp;
import com.lansaza.active.mvp.model.entity.FitbitReqModel;
import com.lansaza.active.mvp.model.entity.ReportData;
import com.lansaza.active.mvp.model.entity.ReportInfo;
import com.lansaza.active.mvp.model.entity.ReportItem;
import com.lansaza.active.mvp.model.entity.TranslationFileResp;
import com.lansaza.active.mvp.model.entity.TranslationInfo;
import com.lansaza.active.mvp.model.entity.UserAccess;
import com.lansaza.active.mvp.model.response.DeviceOperatingResponse;
import com.lansaza.active.mvp.model.response.RefrshTokenResp;
import com.lansaza.active.mvp.model.response.ReportOperatingResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.lansaza.active.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.tencent.mars.xlog.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Activity-scoped presenter; mModel and mRootView are inherited from BasePresenter, and the three
 * injected fields below are set by Dagger after the constructor runs.
 */
@ActivityScope
public class DevicePresenter extends BasePresenter<DeviceContract.Model, DeviceContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber built here and set to null in onDestroy, so requests
     * are meant to be started while the presenter is alive.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;


    /**
     * Dagger supplies the model and view; field injection of the handler, manager and application
     * happens after this constructor returns.
     */
    @Inject
    public DevicePresenter(DeviceContract.Model model, DeviceContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Shows a translated toast and sends nothing when offline. Otherwise it posts uid, name, mac,
     * communication_type and device_type as JSON. On success it completes the returned bind record
     * from the devices record, saves it and posts an event before notifying the view with code -1.
     */
    public void addDevice(String uid, String name, String mac, int communicationType, int deviceType) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(ViewUtil.getTransText("open_network", MainApplication.getContext(), R.string.open_network));
            return;
        }
        Gson gson = new Gson();
        HashMap<String, Object> hashMap = new HashMap<>(16);
        hashMap.put("uid", uid);
        hashMap.put("name", name);
        hashMap.put("mac", mac);
        hashMap.put("communication_type", communicationType);
        hashMap.put("device_type", deviceType);
        String json = gson.toJson(hashMap);
        // Every JSON body in this class uses this UTF-8 JSON media type, built from a Gson string
        // of the map.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        Log.i("call--> addDevice ->", body.toString());
        mModel.addDevice(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<DeviceOperatingResponse>(mErrorHandler) {

                    @Override
                    public void onNext(DeviceOperatingResponse response) {
                        Log.i("addDevice", "addDevice success");
                        // When bind_device is present, getDevices() is read without a null check,
                        // so the server must return both together; with no bind record the view is
                        // still notified but nothing is saved or posted.
                        if (response.getBind_device()!=null){
                            response.getBind_device().setName(response.getDevices().getName());
                            response.getBind_device().setMac(response.getDevices().getMac());
                            response.getBind_device().setCommunicationType(response.getDevices().getCommunication_type());
                            response.getBind_device().setType(response.getDevices().getDevice_type());
                            // The name, mac and types are copied first so the saved row holds the
                            // device details and not only the binding fields.
                            GreenDaoManager.saveOrUpdateBindDevice(response.getBind_device());
                            // Posted after the save, so any subscriber that reads the bind table
                            // sees the new row; the event carries the device type.
                            EventBus.getDefault().post(new MessageEvent(88, response.getBind_device().getType()));
                        }
                        // Reached whether or not a bind record was returned; -1 is the code shared
                        // by add, bind and list replies.
                        mRootView.onOperationSuccess(response, -1);
                    }
                });
    }

    /**
     * Same flow as addDevice but keyed by token instead of uid and sent to bindDevice; it saves
     * the bind record but posts no EventBus message.
     */
    public void binddevice(String token, String name, String mac, int communicationType, int deviceType) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(ViewUtil.getTransText("open_network", MainApplication.getContext(), R.string.open_network));
            return;
        }
        Gson gson = new Gson();
        HashMap<String, Object> hashMap = new HashMap<>(16);
        hashMap.put("token", token);
        hashMap.put("name", name);
        hashMap.put("mac", mac);
        hashMap.put("communication_type", communicationType);
        hashMap.put("device_type", deviceType);
        String json = gson.toJson(hashMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        Log.i("call--> binddevice ->", body.toString());
        mModel.bindDevice(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<DeviceOperatingResponse>(mErrorHandler) {

                    @Override
                    public void onNext(DeviceOperatingResponse response) {
                        Log.i("binddevice", "binddevice success");
                        if (response.getBind_device()!=null){
                            response.getBind_device().setName(response.getDevices().getName());
                            response.getBind_device().setMac(response.getDevices().getMac());
                            response.getBind_device().setCommunicationType(response.getDevices().getCommunication_type());
                            response.getBind_device().setType(response.getDevices().getDevice_type());
                            GreenDaoManager.saveOrUpdateBindDevice(response.getBind_device());
                        }
                        mRootView.onOperationSuccess(response, -1);
                    }
                });
    }

    /**
     * Unlike addDevice, it returns silently with no toast when offline. The response goes to the
     * view unchanged with code -1.
     */
    public void getDeviceList(String token) {
        if (!NetworkUtils.isConnected()) {
            return;
        }
        Gson gson = new Gson();
        HashMap<String, Object> hashMap = new HashMap<>(16);
        hashMap.put("token", token);

        String json = gson.toJson(hashMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        Log.i("call--> getDeviceList ->", body.toString());
        mModel.getDeviceList(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<DeviceOperatingResponse>(mErrorHandler){
                    @Override
                    public void onNext(DeviceOperatingResponse deviceOperatingResponse) {
                        mRootView.onOperationSuccess(deviceOperatingResponse, -1);
                    }
                });
    }

    /**
     * Sends token, new name and device_id with no connectivity check; code 14 lets the view tell
     * this reply apart from the others that share onOperationSuccess.
     */
    public void modifyname(String token, String name, String device_id) {
        Gson gson = new Gson();
        HashMap<String, Object> hashMap = new HashMap<>(16);
        hashMap.put("token", token);
        hashMap.put("name", name);
        hashMap.put("device_id", device_id);
        String json = gson.toJson(hashMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        Log.i(TAG, "call--> modifyname ->", body.toString());
        mModel.modifyname(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<DeviceOperatingResponse>(mErrorHandler) {

                    @Override
                    public void onNext(DeviceOperatingResponse response) {
                        Log.i(TAG, "call--> modifyname  success->");
                        mRootView.onOperationSuccess(response, 14);
                    }
                });
    }

    /**
     * On success it stores the new token and refresh_token in SPUtils. The view is not called in
     * either outcome, so callers see the result only through the stored values.
     */
    public void refreshtoken(String token, String refresh_token) {
        Gson gson = new Gson();
        HashMap<String, Object> hashMap = new HashMap<>(16);
        hashMap.put("token", token);
        hashMap.put("refresh_token", refresh_token);
        String json = gson.toJson(hashMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        Log.i(TAG, "call--> refreshtoken ->", body.toString());
        mModel.refreshtoken(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<RefrshTokenResp>(mErrorHandler) {

                    @Override
                    public void onNext(RefrshTokenResp response) {
                        Log.i(TAG, "call--> refreshtoken  success->");
                        SPUtils.getInstance().put("token", response.getToken());
                        SPUtils.getInstance().put("refresh_token", response.getRefresh_token());
                    }

                    // The refresh_token is blanked before the default handling in super.onError
                    // runs, so a failed refresh always leaves an empty stored refresh token.
                    @Override
                    public void onError(Throwable e) {
                        SPUtils.getInstance().put("refresh_token", "");
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends token and device_id; success is reported to the view with code 15.
     */
    public void delbind(String token, String device_id) {
        Gson gson = new Gson();
        HashMap<String, Object> hashMap = new HashMap<>(16);
        hashMap.put("token", token);
        hashMap.put("device_id", device_id);
        String json = gson.toJson(hashMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        Log.i(TAG, "call--> delbind ->", body.toString());
        mModel.delbind(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<DeviceOperatingResponse>(mErrorHandler) {

                    @Override
                    public void onNext(DeviceOperatingResponse response) {
                        Log.i(TAG, "call--> delbind -> success");
                        mRootView.onOperationSuccess(response, 15);
                    }
                });
    }

    /**
     * 获取配置信息及语言列表
     */
    public void getConfigs(Context context) {
        // An empty string body, so the config request carries no parameters.
        String json = "";
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        Log.i("call--> getConfigs ->", body.toString());
        mModel.getConfigs(body).compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<DeviceOperatingResponse>(mErrorHandler) {
                    @Override
                    public void onNext(DeviceOperatingResponse response) {
                        Log.i(TAG, "call--> getConfigs ->sucess");
                        // name_maps is saved as JSON under configMap only when present; an absent
                        // map leaves the previously stored value in place.
                        HashMap<String, String> nameMaps = response.getName_maps();
                        if (nameMaps != null) {
                            //保存配置
                            String strMap = GsonUtil.strMapToJson(nameMaps);
                            SPUtils.getInstance().put("configMap", strMap);
                        }

                        //当前可用语言列表
                        TranslationFileResp language = response.getLang();
                        // A LinkedHashMap keeps the server's list order. The code-to-name map is
                        // stored for the UI and is also passed to downLoadFile, where its keys
                        // pick which archive files are parsed. If lang_list is null the map stays
                        // empty and is still handed on below.
                        LinkedHashMap<String, String> langMaps = new LinkedHashMap<>();
                        if (language != null) {
                            //取出所有语言列表
                            List<TranslationFileResp.TranslationFile> langList = language.getLang_list();
                            if (langList!=null) {
                                for (TranslationFileResp.TranslationFile obj : langList) {
                                    langMaps.put(obj.getCode(), obj.getName());
                                }
                                String s = GsonUtil.strMapToJson(langMaps);
                                SpHelper.putLangMap(s);
                            }
                        }
                        // These four customer maps are written on every success, independent of
                        // whether a language block came back.
                        SpHelper.putCustomerIcon(response.getCustomer_icon_maps());
                        SpHelper.putCustomerCode(response.getCustomer_code_maps());
                        SpHelper.putCustomerColor(response.getCustomer_color_maps());
                        SpHelper.putCustomerImage(response.getCustomer_image_maps());

                        //获取对应语言翻译文件
                        if (language != null && language.getUrl() != null) {
                            // Any difference in lang_ver, higher or lower, triggers a download.
                            // For example, stored 3 and server 4 downloads and stores 4, while
                            // server 3 does nothing.
                            int Translation = SPUtils.getInstance().getInt("Translation");
                            if (language.getLang_ver() != Translation) {
                                // Stored translations are cleared only once the new archive has
                                // been downloaded, in the background parse of downLoadFile.
                                //拉取language.getUrl()+语言对应的翻译文件
                                downLoadFile(language.getUrl(), langMaps, context);
                                // The new lang_ver is saved as soon as the download starts, not
                                // when it finishes. A failed download removes it again, so a later
                                // call retries the download.
                                SPUtils.getInstance().put("Translation", language.getLang_ver());
                            }
                        }
                    }

                    // Overridden with an empty body, so config failures reach neither the default
                    // error handler nor the view, and all previously stored configuration stays in
                    // use.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * Loads the app settings for the uid stored in SPUtils and looks for the first entry named
     * FitbitSetting, case-insensitively. When it is enabled, the account is marked bound and the
     * credentials from its ext_data are stored.
     */
    public void getsetting() {
        Gson gson = new Gson();
        HashMap<String, Object> hashMap = new HashMap<>(16);
        hashMap.put("uid", SPUtils.getInstance().getString("uid"));
        String json = gson.toJson(hashMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        Log.i("call--> getsetting ->", body.toString());
        mModel.getsetting(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserOperatingResponse>(mErrorHandler) {

                    @Override
                    public void onNext(UserOperatingResponse response) {
                        List<AppSetting> appSetList = response.getApp_set();
                        if (appSetList!=null){

                            for (int j=0;j<appSetList.size();j++){
                                // getName() is dereferenced directly, so every setting returned
                                // must have a non-null name.
                                if (  appSetList.get(j).getName().equalsIgnoreCase("FitbitSetting")){
                                    String content= appSetList.get(j).getContent();
                                    // A substring test: content "1" or "10" counts as enabled, "0"
                                    // does not. A disabled match still hits the break below and
                                    // changes nothing.
                                    if (content.contains("1")) {
                                        String extData=appSetList.get(j).getExt_data();
                                        // loadAccountInfo is used without a null check, so a local
                                        // account row must already exist when the setting is
                                        // enabled.
                                        AccountInfo accountInfo=  GreenDaoManager.loadAccountInfo();
                                        accountInfo.setFitbitBound(true);
                                        GreenDaoManager.saveOrUpdateAccount(accountInfo);
                                        // If ext_data does not parse, the account stays marked
                                        // bound but the stored token values are not touched.
                                        UserAccess accessBean = GsonUtil.jsonToFitBean(extData);
                                        if (accessBean != null) {
                                            SPUtils.getInstance().put("FitBitToken",accessBean.getAccessToken());
                                            SPUtils.getInstance().put("FitBitRefreshToken",accessBean.getRefreshToken());
                                            SPUtils.getInstance().put("FitBitInfo",GsonUtil.beanToJson(accessBean));
                                            SPUtils.getInstance().put("fitbitUid",accessBean.getUserId());
                                            SPUtils.getInstance().put("FitbitExpTime",accessBean.getExpirationDate());
                                        }
                                    }
                                    // Only the first matching entry is used; later entries with
                                    // the same name are ignored.
                                    break;
                                }
                            }
                        }

                        Timber.e("getsetting  成功》。");
                    }

                    // Failures are only logged, so the default handler and the view are not
                    // involved.
                    @Override
                    public void onError(Throwable e) {
                        Timber.e("getsetting  失败》。"+e.getLocalizedMessage());
                    }
                });
    }

    /**
     * 下载翻译文件
     */
    public void downLoadFile(String url, LinkedHashMap<String, String> langMaps, Context context) {
        // No errorDispatch here; success and failure are handled entirely in this subscriber.
        mModel.downLoadFile(url).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The body stream is read, unpacked and parsed on AsyncTask's background
                        // executor, so file and database work stays off the subscriber's thread.
                        AsyncTask.execute(() -> {
                            HashMap<String, List<TranslationInfo>> stringListHashMap = writeFileToSDCard(responseBody, langMaps, context);
                            // The table is cleared after the parse finishes and before the new
                            // rows are saved; an empty result from writeFileToSDCard still clears
                            // it.
                            GreenDaoManager.getInstance().getDaoSession().getTranslationInfoDao().deleteAll();
                            for (Map.Entry<String, List<TranslationInfo>> entry : stringListHashMap.entrySet()) {
                                GreenDaoManager.saveTranslation(entry.getValue());
                                // Map keys are full file names, so the stored language code plus
                                // ".lang" selects the file; a language of "de" matches "de.lang".
                                // That file's rows also become the in-memory current translation
                                // map.
                                if ((SPUtils.getInstance().getString("language") + ".lang").equals(entry.getKey())) {
                                    List<TranslationInfo> localData = entry.getValue();
                                    HashMap<String, String> translationInfoModelHashMap = new HashMap<>();
                                    for (TranslationInfo model : localData) {
                                        // Duplicate keys in one file keep the last value read.
                                        translationInfoModelHashMap.put(model.getKey(), model.getValue());
                                    }
                                    GreenDaoManager.setCurTranslation(translationInfoModelHashMap);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure, the stored translations stay as they are and the saved
                        // lang_ver is removed so the download is retried.
                        SPUtils.getInstance().remove("Translation");
                        Log.e(TAG, "拉取翻译文件失败");
                    }
                });
    }


    /**
     * Downloads a zipped food database, writes and unpacks it on a background thread, and on
     * success logs the number of food rows now readable through the food DAO session.
     */
    private void downLoadFoodDbFile(String url, String fileDaName, Context context) {
        Log.i("downloadUrl--> ", url + " fileDaName " + fileDaName);
        mModel.downLoadFile(url).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        AsyncTask.execute(() -> {
                            // The result is only logged; a false return leaves FoodDbName as it
                            // was.
                            boolean down = writeFoodDbFileToDatabase(responseBody, fileDaName, context);
                            Log.i("downState--> ", "" + down);
                            if (down) {
                                LogUtils.e("服务器数据库", GreenDaoFoodManager.getInstance().getDaoFoodSession().getFoodDao().loadAll().size() + "  <---");
                            }

                        });
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "拉取翻译文件失败");
                    }
                });
    }

    /**
     * Copies the response stream into a zip in the cache directory and unpacks it into a fixed
     * absolute databases directory. FoodDbName is recorded only after the unzip returns. Any
     * IOException gives false.
     */
    private boolean writeFoodDbFileToDatabase(ResponseBody body, String dbName, Context context) {
        try {
            String filePath = context.getCacheDir() + "server_food.zip";
            File file = new File(filePath);
            // Parent directories are created only when the zip is missing; an existing file is
            // overwritten by the FileOutputStream below.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
            }
            InputStream is = null;
            byte[] buf = new byte[4096];
            OutputStream os = null;
            try {
                is = body.byteStream();
                os = new FileOutputStream(file);
                // Copies in 4096-byte chunks until read returns -1 at end of stream, writing only
                // the bytes actually read.
                while (true) {
                    int read = is.read(buf);
                    if (read == -1) {
                        break;
                    }
                    os.write(buf, 0, read);
                }
                os.flush();
                ZipUtils.unzipFile(filePath, "/data/data/com.galvilio.nutridays/databases/");
                SPUtils.getInstance().put("FoodDbName", dbName);
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (is != null) is.close();
                if (os != null) os.close();
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Writes the archive to cacheDir/translation/trs.zip, unpacks it into trs, and parses each
     * unpacked file whose name without ".lang" is a key of langMaps. Returns a map from file name
     * to its parsed rows, or whatever was collected so far if an IOException occurs.
     */
    private HashMap<String, List<TranslationInfo>> writeFileToSDCard(ResponseBody body, LinkedHashMap<String, String> langMaps, Context context) {
        String tranDir = context.getCacheDir() + "/translation";
        File tranDirFile = new File(tranDir);
        if (!tranDirFile.exists()) {
            tranDirFile.mkdirs();
        }
        String filePath = tranDirFile.getAbsolutePath() + File.separator + "trs.zip";
        String unZipfilePath = tranDirFile.getAbsolutePath() + File.separator + "trs";
        // The old unpacked directory and zip are removed first, so files left from an earlier
        // archive can't be parsed as part of this one.
        FileUtils.delete(unZipfilePath);
        FileUtils.delete(filePath);
        FileUtils.createFileByDeleteOldFile(filePath);
        HashMap<String, List<TranslationInfo>> translationMaps = new HashMap<>(16);
        try {
            File futureStudioIconFile = new File(filePath);

            InputStream is = null;
            byte[] buf = new byte[4096];
            OutputStream os = null;

            try {
                // Used only in the progress log; OkHttp reports -1 when the length is unknown.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                is = body.byteStream();
                os = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = is.read(buf);
                    if (read == -1) {
                        break;
                    }
                    os.write(buf, 0, read);
                    fileSizeDownloaded += read;

                    Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
                }
                os.flush();
                // unzipFile returns the extracted files, and only those are walked, each checked
                // to exist before reading.
                List<File> unZipFiles = ZipUtils.unzipFile(filePath, unZipfilePath);
                for (File file : unZipFiles) {
                    if (FileUtils.isFileExists(file)) {
                        List<TranslationInfo> translationInfoList = new ArrayList<>();
                        // Removes every ".lang" occurrence and trims, giving the code to look up;
                        // files whose code is not in langMaps are skipped entirely.
                        String langItem = file.getName().replace(".lang", "").trim();
                        if (langMaps.containsKey(langItem)) {
                            InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
                            BufferedReader reader = new BufferedReader(inputStreamReader);
                            String tempString = reader.readLine();
                            while (tempString != null) {
                                // Only the first two parts are kept: "title = Hello = World"
                                // stores key "title" and value "Hello". A line "a=" splits to one
                                // part, because trailing empty strings are dropped, so it is
                                // skipped.
                                String[] splitText = tempString.split("=");
                                if (splitText.length > 1) {
                                    TranslationInfo translationInfoModel = new TranslationInfo();
                                    translationInfoModel.setLanguage(langItem);
                                    translationInfoModel.setKey(splitText[0].trim());
                                    translationInfoModel.setValue(splitText[1].trim());
                                    translationInfoList.add(translationInfoModel);
                                }
                                // read next line
                                tempString = reader.readLine();
                            }
                            // Keyed by the full file name, including ".lang", which is what
                            // downLoadFile compares against.
                            translationMaps.put(file.getName(), translationInfoList);
                        }
                    }
                }
                return translationMaps;
            } catch (IOException e) {
                return translationMaps;
            } finally {
                if (is != null) {
                    is.close();
                }

                if (os != null) {
                    os.close();
                }
            }
        } catch (IOException e) {
            return translationMaps;
        }
    }

    /**
     * 获取公共食品列表
     */
    public void getFoodCustomerList() {
        Gson gson = new Gson();
        HashMap<String, Object> hashMap = new HashMap<>(16);
        // Gson turns the empty map into "{}", so the request carries an empty JSON object.
        String json = gson.toJson(hashMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        Log.i("call--> editUnit ->", body.toString());
        mModel.getFoodCustomerList(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<ReportOperatingResponse>(mErrorHandler) {

                    @Override
                    public void onNext(ReportOperatingResponse response) {
                        // All custom food rows are deleted before the server list is saved, so the
                        // table ends up mirroring the response.
                        GreenDaoManager.delAllCustomFood();
                        GreenDaoManager.saveOrUpdateFoodInfo(response.getItems());
                    }
                });

    }

    /**
     * 获取食物分类列表
     */
    public void getFoodCategory() {
        // Same empty-object request as above; the category list is stored as JSON under
        // SP_FOOD_CATEGORY only when present, otherwise the old value stays.
        Gson gson = new Gson();
        HashMap<String, Object> hashMap = new HashMap<>(16);
        String json = gson.toJson(hashMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        Log.i("call--> getFoodCategory ->", body.toString());
        mModel.getFoodCategoryList(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.errorDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserOperatingResponse>(mErrorHandler) {

                    @Override
                    public void onNext(UserOperatingResponse response) {
                        Log.i("call--> onNext ->", "onNext");
                        if (response.getFood_category() != null) {
                            SpHelper.putString("SP_FOOD_CATEGORY", GsonUtil.beanToJson(response.getFood_category()));
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * 将饮食列表同步到服务器
     */
    public void uploadReportItemList(List<ReportData> list) {
        // Sends one request per report, each with that report's items as loaded from GreenDao.
        // Each subscriber keeps its own reportData and reportItemList, so replies may arrive in
        // any order.
        for (ReportData reportData : list) {

            List<ReportItem> reportItemList = GreenDaoManager.loadReportItemByReportIdNotSys(reportData.getReport_id());
            ReportInfo reportInfo = new ReportInfo(reportData, reportItemList);
            Gson gson = new Gson();
            HashMap<String, Object> hashMap = new HashMap<>(16);

            // The whole ReportInfo, report plus items, is serialized as the body; the hashMap
            // above is not part of it.
            String json = gson.toJson(reportInfo);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

            Log.i("call--> editUnit ->", body.toString());
            mModel.addReports(body)
                    .compose(RxUtils.applySchedulers(mRootView))
                    .compose(RxUtils.errorDispatch(mRootView))
                    .subscribe(new ErrorHandleSubscriber<ReportOperatingResponse>(mErrorHandler) {

                        @Override
                        public void onNext(ReportOperatingResponse response) {
                            // Synchronize is set to 0 only after the server accepts the report; a
                            // failed upload leaves the report and its items unchanged.
                            reportData.setSynchronize(0);
                            GreenDaoManager.saveOrUpdateReportData(reportData);
                            if (reportItemList.size() > 0) {
                                for (ReportItem reportItem : reportItemList) {
                                    reportItem.setSynchronize(0);

                                    // Checked for every item, reloading the account each time;
                                    // items are forwarded only when the account is bound and a
                                    // non-blank token is stored.
                                    if ( GreenDaoManager.loadAccountInfo().isFitbitBound() && !StringUtils.isTrimEmpty(SpHelper.getFitbitToken()))
                                        syncToFitbit(reportItem);
                                }
                                // Items are saved once, after the loop has set each flag; an empty
                                // item list skips both the save and the forwarding.
                                GreenDaoManager.saveOrUpdateReportItem(reportItemList);
                            }
                        }
                    });
        }
    }

    /**
     * Points the fitBitLogFood domain at the stored host plus "/1/user/" and uid;
     * RetrofitUrlManager swaps that base URL into requests tagged with the domain name. It then
     * posts one food log entry per item as form fields.
     */
    public void syncToFitbit(final ReportItem reportItem) {
        String newsUrl = SpHelper.getFitbitHost() + "/1/user/" + SpHelper.getFitbitUid();

        RetrofitUrlManager.getInstance().putDomain("fitBitLogFood", newsUrl);


        FitbitReqModel fitbitReqModel = new FitbitReqModel();
        fitbitReqModel.setAmount(reportItem.getWeight_g());
        fitbitReqModel.setFoodName(reportItem.getName());
        fitbitReqModel.setBrandName(reportItem.getName());
        fitbitReqModel.setFoodId(reportItem.getFood_id());
        // created_time is in seconds and is multiplied by 1000L as a long, so it can't overflow
        // int; 60 becomes 60000 ms before formatting.
        String date = TimeUtil.getStringByFormat(reportItem.getCreated_time() * 1000L, "yyyy-MM-dd");
        fitbitReqModel.setDate(date);
        fitbitReqModel.setCalories(reportItem.getKcal());
        fitbitReqModel.setTotalCarbohydrate(reportItem.getCarbohydrates());
        fitbitReqModel.setTotalFat(reportItem.getFat());
        fitbitReqModel.setDietaryFiber(reportItem.getDietary_fiber());
        fitbitReqModel.setProtein(reportItem.getProtein());
        // Per-100 g kcal scaled by weight and truncated: kcal 52 at 150 g gives 78, and kcal 55 at
        // 33 g gives 18.15, sent as 18.
        int calories= (int) (reportItem.getKcal()*reportItem.getWeight_g()/100);
        double amount= DecimalUtil.formatDouble1(reportItem.getWeight_g());
        // Each nutrient is scaled the same way, per 100 g times weight divided by 100, before
        // formatDouble1; fat 10 at 80 g gives 8.0. unitId is always 111.
        FormBody formBody = new FormBody.Builder()
                .add("amount", String.valueOf(amount))
                .add("foodName", reportItem.getName())
                .add("brandName", reportItem.getName())
                .add("date", date)
                .add("sodium", String.valueOf( DecimalUtil.formatDouble1(reportItem.getNa()*reportItem.getWeight_g()/100)))
                .add("unitId", String.valueOf( 111))
                .add("calories",String.valueOf(calories))
                .add("totalCarbohydrate", String.valueOf( DecimalUtil.formatDouble1(reportItem.getCarbohydrates()*reportItem.getWeight_g()/100)))
                .add("totalFat", String.valueOf( DecimalUtil.formatDouble1(reportItem.getFat()*reportItem.getWeight_g()/100)))
                .add("dietaryFiber", String.valueOf( DecimalUtil.formatDouble1(reportItem.getDietary_fiber()*reportItem.getWeight_g()/100)))
                .add("protein", String.valueOf( DecimalUtil.formatDouble1(reportItem.getProtein()*reportItem.getWeight_g()/100)))
                .build();

        String json = GsonUtil.beanToJson(fitbitReqModel);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // The request sends the form body; errors are only logged in onError, so a failed sync
        // changes no local state and the item stays marked as synchronized.
        mModel.syncDataToFitbit(formBody).compose(RxUtils.applySchedulers(mRootView, false))
                .compose(RxUtils.errorNotCheckDispatch(mRootView))
                .subscribe(new ErrorHandleSubscriber<FitbitFoodResp>(mErrorHandler) {
                    @Override
                    public void onNext(FitbitFoodResp deviceOperatingResponse) {
                        LogMsg.log(TAG, "call--> syncDataToFitbit success -> " + deviceOperatingResponse.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogMsg.log(TAG, "call--> syncDataToFitbit onError ->" + e.toString());
                    }
                });
    }

}
