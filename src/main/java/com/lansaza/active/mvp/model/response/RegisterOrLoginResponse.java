/*
 * Carries the result of a register or login call: session tokens, the account, and the user's
 * stored data. That data covers devices, bindings, users and their settings, app settings, custom
 * and common foods, and saved reports with their items. Every field is a plain property with no
 * default, so any part the response lacks stays null rather than empty. Getters return the stored
 * objects themselves, not copies.
 */
package com.lansaza.active.mvp.model.response;

import com.lansaza.active.mvp.model.entity.AccountInfo;
import com.lansaza.active.mvp.model.entity.AppSetting;
import com.lansaza.active.mvp.model.entity.BindInfo;
import com.lansaza.active.mvp.model.entity.CommonlyUsed;
import com.lansaza.active.mvp.model.entity.DeviceInfo;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.ReportData;
import com.lansaza.active.mvp.model.entity.ReportItem;
import com.lansaza.active.mvp.model.entity.User;
import com.lansaza.active.mvp.model.entity.UserSetting;

import java.util.HashMap;
import java.util.List;

/**
 * @ProjectName: Active
 * @Package: com.lansaza.active.mvp.model.response
 * @Description: 登录注册返回数据
 */
public class RegisterOrLoginResponse {


    private String code;
    /**
     * token and refresh_token are kept as separate strings; nothing here checks or renews them.
     */
    private String token;
    private String refresh_token;
    private AccountInfo account;
    /**
     * Here verify_token is plain text, whereas VerifyCodeResponse carries it as a VerifyToken
     * object.
     */
    private String verify_token;
    private List<BindInfo> bind_device;
    private List<DeviceInfo> devices;
    private List<User> users;
    private List<UserSetting> users_setting;
    /**
     * Declared as HashMap rather than Map, so setName_maps accepts only a HashMap or one of its
     * subclasses.
     */
    private HashMap<String, String> name_maps;
    private List<AppSetting> app_set;
    private List<Food> customer_food;
    /**
     * reports and report_items match the inputs of ReportInfo's rebuilding constructor, which
     * takes one ReportData and a list of ReportItem rows. Matching items to their report is left
     * to the caller; ReportItem exposes a report id that can link it to its header.
     */
    private List<ReportData> reports;
    private List<ReportItem> report_items;
    /**
     * common_food holds CommonlyUsed entries, a different type from the Food list in
     * customer_food.
     */
    private List<CommonlyUsed> common_food;

    public List<Food> getCustomer_food() {
        return customer_food;
    }

    public void setCustomer_food(List<Food> customer_food) {
        this.customer_food = customer_food;
    }

    public List<AppSetting> getApp_set() {
        return app_set;
    }

    public void setApp_set(List<AppSetting> app_set) {
        this.app_set = app_set;
    }

    public HashMap<String, String> getName_maps() {
        return name_maps;
    }

    public void setName_maps(HashMap<String, String> name_maps) {
        this.name_maps = name_maps;
    }

    public List<UserSetting> getUsers_setting() {
        return users_setting;
    }

    public void setUsers_setting(List<UserSetting> users_setting) {
        this.users_setting = users_setting;
    }

    public List<BindInfo> getBind_device() {
        return bind_device;
    }

    public void setBind_device(List<BindInfo> bind_device) {
        this.bind_device = bind_device;
    }

    public List<DeviceInfo> getDevices() {
        return devices;
    }

    public void setDevices(List<DeviceInfo> devices) {
        this.devices = devices;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public AccountInfo getAccount() {
        return account;
    }

    public void setAccount(AccountInfo account) {
        this.account = account;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public String getVerify_token() {
        return verify_token;
    }

    public void setVerify_token(String verify_token) {
        this.verify_token = verify_token;
    }

    public List<ReportData> getReports() {
        return reports;
    }

    public void setReports(List<ReportData> reports) {
        this.reports = reports;
    }

    public List<ReportItem> getReport_items() {
        return report_items;
    }

    public void setReport_items(List<ReportItem> report_items) {
        this.report_items = report_items;
    }

    public List<CommonlyUsed> getCommon_food() {
        return common_food;
    }

    public void setCommon_food(List<CommonlyUsed> common_food) {
        this.common_food = common_food;
    }
}
