// Stand-in for the BLE device SDK (cn.galvilio.icdevicemanager); own code written from its callers.
package cn.galvilio.icdevicemanager.model.device;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

/**
 * The user the scales measure for. Enum fields start non-null because the workers read them
 * without checks.
 */
public class ICUserInfo {
    public int userIndex;
    public int userId;
    public String nickName;
    public int nickNameCS;
    public int headType;
    public int headTypeSequence;
    public int height;
    public float weight;
    public float targetWeight;
    public float startWeight;
    public int age;
    public int lang;
    public ICConstant.ICSexType sex = ICConstant.ICSexType.ICSexTypeMale;
    public ICConstant.ICPeopleType peopleType = ICConstant.ICPeopleType.ICPeopleTypeNormal;
    public ICConstant.ICBFAType bfaType = ICConstant.ICBFAType.ICBFATypeWLA01;
    public ICConstant.ICWeightUnit weightUnit = ICConstant.ICWeightUnit.ICWeightUnitKg;
    public ICConstant.ICRulerUnit rulerUnit = ICConstant.ICRulerUnit.ICRulerUnitCM;
    public ICConstant.ICKitchenScaleUnit kitchenUnit = ICConstant.ICKitchenScaleUnit.ICKitchenScaleUnitG;
    public boolean enableMeasureImpendence = true;
    public boolean enableMeasureBalance;
    public boolean enableMeasureHr;
    public boolean enableMeasureGravity;
    public boolean enableBabyMode;

    @Override
    public String toString() {
        return "ICUserInfo{index=" + userIndex + ", sex=" + sex + ", age=" + age + ", height=" + height
                + ", weight=" + weight + ", weightUnit=" + weightUnit + ", kitchenUnit=" + kitchenUnit + "}";
    }
}
