/*
 * Holds the capabilities and settings of a scale as a mutable bean that extends ICDeviceInfo. It
 * keeps support flags, measurement switches, integer codes, enum types, two lists and a
 * sound-setting object. Every field is public and also has a plain getter and setter pair, so
 * reading or writing either way has the same effect. No method here validates, defaults or derives
 * a value. The clone method returns a copy typed as this class.
 */
package cn.galvilio.icdevicemanager.model.device;

import cn.galvilio.icdevicemanager.model.data.ICScaleSoundSettingData;
import cn.galvilio.icdevicemanager.model.other.ICConstant;

import java.util.List;

/**
 * 体脂秤信息
 */
public class ICScaleDeviceInfo extends ICDeviceInfo implements Cloneable {
    /**
     * These boolean flags start false until something sets them. Their accessors drop the field's
     * "is" prefix, so bean-style tools see properties such as supportHr, while direct field access
     * uses isSupportHr.
     */
    public boolean isSupportHr;
    public boolean isSupportGravity;
    public boolean isSupportBalance;
    public boolean isSupportOTA;
    public boolean isSupportOffline;
    public boolean isSupportUnitKg;
    public boolean isSupportUnitLb;
    public boolean isSupportUnitStLb;
    public boolean isSupportUnitJin;
    // 是否支持用户信息
    public boolean isSupportUserInfo;
    // 是否支持更换阻抗正负极
    public boolean isSupportChangePole;

    // 是否测量人体阻抗
    public boolean enableMeasureImpendence;
    // 是否测量心率
    public boolean enableMeasureHr;
    // 是否测量平衡
    public boolean enableMeasureBalance;
    // 是否测量体重力
    public boolean enableMeasureGravity;

    // 最大用户数量
    public int maxUserCount;
    /**
     * These int fields take any value without range checks. An unset value stays 0, so a reader
     * cannot tell a zero sent by the device from a field that was never filled.
     */
    public int kg_scale_division;
    public int lb_scale_division;
    public int batteryType;
    public int pole;
    /**
     * Reference fields from here on start null until assigned, including both enum types, both
     * lists and the sound setting object. Callers must null-check them before use.
     */
    public ICConstant.ICBFAType bfaType;
    /**
     * This field is independent of bfaType: setting one never changes the other, so code that
     * needs both must set both.
     */
    public ICConstant.ICBFAType bfaType2;
    // 阻抗类型
    public int impendenceType;

    // 阻抗属性
    public int impendenceProperty;
    // 支持的功能列表
    public List<ICConstant.ICDeviceFunction> supportFuns;
    // bf算法类型
    public int bfDataCalcType;
    // 阻抗次数
    public int impendenceCount;
    // 阻抗精度
    public int impendencePrecision;

    // 支持的ui
    public List<ICConstant.ICScaleUIItem> listSupportUIItem;

    // 声音设置
    public ICScaleSoundSettingData icScaleSoundSettingData;


    /**
     * The cast holds as long as super.clone keeps the runtime class, as Object.clone does. No
     * CloneNotSupportedException is caught here, so the parent's clone cannot declare that checked
     * exception. If the chain ends in Object.clone, the lists and the sound setting object are
     * shared by the original and the copy.
     */
    @Override
    public ICScaleDeviceInfo clone() {
        return (ICScaleDeviceInfo) super.clone();

    }

    /**
     * The accessor names keep the field's underscore, so bean tools see a property named
     * kg_scale_division rather than a camel-case name.
     */
    public int getKg_scale_division() {
        return kg_scale_division;
    }

    public void setKg_scale_division(int kg_scale_division) {
        this.kg_scale_division = kg_scale_division;
    }

    public int getLb_scale_division() {
        return lb_scale_division;
    }

    public void setLb_scale_division(int lb_scale_division) {
        this.lb_scale_division = lb_scale_division;
    }

    public boolean isSupportHr() {
        return isSupportHr;
    }

    /**
     * The setter is named setSupportHr rather than setIsSupportHr, which pairs it with
     * isSupportHr() as the boolean property supportHr.
     */
    public void setSupportHr(boolean supportHr) {
        isSupportHr = supportHr;
    }

    public boolean isSupportGravity() {
        return isSupportGravity;
    }

    public void setSupportGravity(boolean supportGravity) {
        isSupportGravity = supportGravity;
    }

    public boolean isSupportBalance() {
        return isSupportBalance;
    }

    public void setSupportBalance(boolean supportBalance) {
        isSupportBalance = supportBalance;
    }

    public boolean isSupportOTA() {
        return isSupportOTA;
    }

    public void setSupportOTA(boolean supportOTA) {
        isSupportOTA = supportOTA;
    }

    public boolean isSupportOffline() {
        return isSupportOffline;
    }

    public void setSupportOffline(boolean supportOffline) {
        isSupportOffline = supportOffline;
    }

    public int getBfDataCalcType() {
        return bfDataCalcType;
    }

    public void setBfDataCalcType(int bfDataCalcType) {
        this.bfDataCalcType = bfDataCalcType;
    }

    public boolean isSupportUserInfo() {
        return isSupportUserInfo;
    }

    public void setSupportUserInfo(boolean supportUserInfo) {
        isSupportUserInfo = supportUserInfo;
    }

    /**
     * This returns whatever was stored, with no lower bound, so 0 or a negative count passes
     * through unchanged.
     */
    public int getMaxUserCount() {
        return maxUserCount;
    }

    public void setMaxUserCount(int maxUserCount) {
        this.maxUserCount = maxUserCount;
    }

    public int getBatteryType() {
        return batteryType;
    }

    public void setBatteryType(int batteryType) {
        this.batteryType = batteryType;
    }

    public ICConstant.ICBFAType getBfaType() {
        return bfaType;
    }

    public void setBfaType(ICConstant.ICBFAType bfaType) {
        this.bfaType = bfaType;
    }

    public boolean isSupportUnitKg() {
        return isSupportUnitKg;
    }

    public void setSupportUnitKg(boolean supportUnitKg) {
        isSupportUnitKg = supportUnitKg;
    }

    public boolean isSupportUnitLb() {
        return isSupportUnitLb;
    }

    public void setSupportUnitLb(boolean supportUnitLb) {
        isSupportUnitLb = supportUnitLb;
    }

    public boolean isSupportUnitStLb() {
        return isSupportUnitStLb;
    }

    public void setSupportUnitStLb(boolean supportUnitStLb) {
        isSupportUnitStLb = supportUnitStLb;
    }

    public boolean isSupportUnitJin() {
        return isSupportUnitJin;
    }

    public void setSupportUnitJin(boolean supportUnitJin) {
        isSupportUnitJin = supportUnitJin;
    }

    public int getPole() {
        return pole;
    }

    public void setPole(int pole) {
        this.pole = pole;
    }

    public int getImpendenceType() {
        return impendenceType;
    }

    public void setImpendenceType(int impendenceType) {
        this.impendenceType = impendenceType;
    }

    public int getImpendenceProperty() {
        return impendenceProperty;
    }

    public void setImpendenceProperty(int impendenceProperty) {
        this.impendenceProperty = impendenceProperty;
    }

    public boolean isEnableMeasureImpendence() {
        return enableMeasureImpendence;
    }

    public void setEnableMeasureImpendence(boolean enableMeasureImpendence) {
        this.enableMeasureImpendence = enableMeasureImpendence;
    }

    public boolean isEnableMeasureHr() {
        return enableMeasureHr;
    }

    public void setEnableMeasureHr(boolean enableMeasureHr) {
        this.enableMeasureHr = enableMeasureHr;
    }

    public boolean isEnableMeasureBalance() {
        return enableMeasureBalance;
    }

    public void setEnableMeasureBalance(boolean enableMeasureBalance) {
        this.enableMeasureBalance = enableMeasureBalance;
    }

    public boolean isEnableMeasureGravity() {
        return enableMeasureGravity;
    }

    public void setEnableMeasureGravity(boolean enableMeasureGravity) {
        this.enableMeasureGravity = enableMeasureGravity;
    }

    public ICScaleSoundSettingData getIcScaleSoundSettingData() {
        return icScaleSoundSettingData;
    }

    /**
     * The given object is stored by reference, so later changes made through the caller's copy
     * show up here.
     */
    public void setIcScaleSoundSettingData(ICScaleSoundSettingData icScaleSoundSettingData) {
        this.icScaleSoundSettingData = icScaleSoundSettingData;
    }

    /**
     * This returns null when only bfaType has been set.
     */
    public ICConstant.ICBFAType getBfaType2() {
        return bfaType2;
    }

    public void setBfaType2(ICConstant.ICBFAType bfaType2) {
        this.bfaType2 = bfaType2;
    }

    public boolean isSupportChangePole() {
        return isSupportChangePole;
    }

    public void setSupportChangePole(boolean supportChangePole) {
        isSupportChangePole = supportChangePole;
    }

    public int getImpendenceCount() {
        return impendenceCount;
    }

    public void setImpendenceCount(int impendenceCount) {
        this.impendenceCount = impendenceCount;
    }

    public int getImpendencePrecision() {
        return impendencePrecision;
    }

    public void setImpendencePrecision(int impendencePrecision) {
        this.impendencePrecision = impendencePrecision;
    }

    /**
     * The stored list itself is returned, not a copy, so adding or removing items through the
     * result changes this object's list.
     */
    public List<ICConstant.ICDeviceFunction> getSupportFuns() {
        return supportFuns;
    }

    /**
     * The caller's list is kept as given, and null is accepted, which clears the stored list.
     */
    public void setSupportFuns(List<ICConstant.ICDeviceFunction> supportFuns) {
        this.supportFuns = supportFuns;
    }

    public List<ICConstant.ICScaleUIItem> getListSupportUIItem() {
        return listSupportUIItem;
    }

    /**
     * As with supportFuns, the list reference is stored directly and may be null.
     */
    public void setListSupportUIItem(List<ICConstant.ICScaleUIItem> listSupportUIItem) {
        this.listSupportUIItem = listSupportUIItem;
    }
}
