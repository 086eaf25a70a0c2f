/*
 * Collects the shared vocabulary of the device manager: nested enums for device kinds, connection
 * and Bluetooth states, units, measurement steps, modes and result codes, plus two callback
 * interfaces that report the outcome of adding or removing an ICDevice. The enums come in two
 * shapes. Plain enums carry no number of their own, so only their declaration order (ordinal)
 * tells them apart numerically. Coded enums store an explicit int set by their constructor, expose
 * it through getValue, and map an int back to a constant through a static switch that returns
 * either null or a catch-all constant when the code is not listed.
 */
package cn.galvilio.icdevicemanager.model.other;

import cn.galvilio.icdevicemanager.model.device.ICDevice;

/**
 * Has no fields or methods of its own. Nested enums and interfaces in a class are implicitly
 * static, so they are used as ICConstant.ICWeightUnit and so on without creating an ICConstant.
 */
public class ICConstant {


    /**
     * Like every enum here without a constructor, this one has no explicit code, so inserting or
     * reordering constants changes their ordinal() values. Adding new constants at the end keeps
     * the existing ordinals unchanged.
     */
    public enum ICDeviceType {
        ICDeviceTypeUnKnown, //未知
        ICDeviceTypeWeightScale, //体重称
        ICDeviceTypeFatScale, //体脂称
        ICDeviceTypeFatScaleWithTemperature, //带温度体脂称
        ICDeviceTypeKitchenScale, // 厨房秤
        ICDeviceTypeRuler, // 体围尺
        ICDeviceTypeBalance, // 平衡球
        ICDeviceTypeSkip, // 跳绳
        ICDeviceTypeHR, // 心跳

    }

    /**
     * The int subType field of ICDeviceMangerMIDeviceMap is a separate raw number, and nothing
     * here converts between it and these constants.
     */
    public enum ICDeviceSubType{
        ICDeviceSubTypeDefault, // 初始化
        ICDeviceSubTypeEightElectrode, // 八电极
        ICDeviceSubTypeHeight, // 身高
        ICDeviceSubTypeEightElectrode2, // 八电极 - 连接设备 + 广播
        ICDeviceSubTypeScaleDual, // 双模秤
        ICDeviceSubTypeLightEffect, // 灯光效果
        ICDeviceSubTypeColor, // 颜色控制
        ICDeviceSubTypeSound, // 音频
        ICDeviceSubTypeLightAndSound, // 灯光和音频
        ICDeviceSubTypeBaseSt, // base st芯片的跳绳
        ICDeviceSubTypeRopeS2, // S2芯片的跳绳
        ICDeviceSubTypeNewScale, // 新的秤
    }

    /**
     * ICDeviceCommunicationTypeUnknown is declared first, so it is the constant with ordinal 0.
     */
    public enum ICDeviceCommunicationType {
        ICDeviceCommunicationTypeUnknown, // 未知
        ICDeviceCommunicationTypeConnect, // 连接
        ICDeviceCommunicationTypeBroadcast, // 广播
    }

    public enum ICDeviceConnectState {
        ICDeviceConnectStateConnected, // 连接上
        ICDeviceConnectStateDisconnected, // 断开连接
    }

    public enum ICBleState {
        /** 未知错误 */
        ICBleStateUnknown,
        /** 不支持蓝牙 */
        ICBleStateUnsupported,
        /** 没有权限 */
        ICBleStateUnauthorized,
        /** 蓝牙关闭 */
        ICBleStatePoweredOff,
        /** 蓝牙打开 */
        ICBleStatePoweredOn,
        /** 蓝牙异常 */
        ICBleStateException,
    }

    /**
     * One success code is followed by three failure reasons; success is declared first and so has
     * ordinal 0.
     */
    public enum ICAddDeviceCallBackCode {
        ICAddDeviceCallBackCodeSuccess,
        ICAddDeviceCallBackCodeFailedAndSDKNotInit,
        ICAddDeviceCallBackCodeFailedAndExist,
        ICAddDeviceCallBackCodeFailedAndDeviceParamError,
    }

    /**
     * Declares a single abstract method, so a lambda or method reference can serve as the
     * callback.
     */
    public interface ICAddDeviceCallBack {

        /**
         * Receives the device and the outcome in the same call, so one listener can tell which
         * device a failure refers to.
         */
        void onCallBack(ICDevice device,ICAddDeviceCallBackCode code);

    }


    /**
     * Mirrors ICAddDeviceCallBackCode one for one, with the not-exist failure taking the place of
     * the already-exists failure.
     */
    public enum ICRemoveDeviceCallBackCode {
        ICRemoveDeviceCallBackCodeSuccess, // 成功
        ICRemoveDeviceCallBackCodeFailedAndSDKNotInit, // 失败 , SDK 没有初始化
        ICRemoveDeviceCallBackCodeFailedAndNotExist, // 失败 , 设备不存在
        ICRemoveDeviceCallBackCodeFailedAndDeviceParamError, // 失败 , 需要删除的设备信息空

    }

    /**
     * Has the same shape as ICAddDeviceCallBack but is a distinct type, so an add listener cannot
     * be passed where a remove listener is expected.
     */
    public interface ICRemoveDeviceCallBack {

        void onCallBack(ICDevice device,ICRemoveDeviceCallBackCode code);

    }

    /**
     * Success is followed by eight non-success codes, each naming a different reason a setting
     * request did not go through.
     */
    public enum ICSettingCallBackCode {
        ICSettingCallBackCodeSuccess, // 成功
        ICSettingCallBackCodeSDKNotInit,
        ICSettingCallBackCodeSDKNotStart,
        ICSettingCallBackCodeDeviceNotFound,
        ICSettingCallBackCodeFunctionIsNotSupport,
        ICSettingCallBackCodeDeviceDisConnected,
        ICSettingCallBackCodeInvalidParameter,
        ICSettingCallBackCodeWaitLastTaskOver,
        ICSettingCallBackCodeFailed,
    }

    /**
     * Coded enum: each constant carries the int given in parentheses, and for this enum the codes
     * 0 to 3 happen to equal the ordinals.
     */
    public enum ICWeightUnit {
        ICWeightUnitKg(0),
        ICWeightUnitLb(1),
        ICWeightUnitSt(2),
        ICWeightUnitJin(3),
        ;

        /**
         * Final and assigned only in the constructor, so a constant's code never changes after
         * class initialisation.
         */
        private final int value;

        /**
         * Enum constructors are implicitly private; this one runs once per constant when the enum
         * class is initialised.
         */
        ICWeightUnit(int value) {
            this.value = value;
        }

        /**
         * Returns the explicit code, not the ordinal; for example ICWeightUnitSt.getValue() is 2.
         */
        public int getValue() {
            return this.value;
        }

        /**
         * Overloads the compiler-generated valueOf(String) with an int lookup that inverts
         * getValue. valueOf(2) gives ICWeightUnitSt, while any unlisted code such as 4 or -1
         * yields null. Switching on that null result throws NullPointerException, so callers must
         * check it first.
         */
        public static ICWeightUnit valueOf(int value) {
            switch (value) {
                case 0:
                    return ICWeightUnitKg;
                case 1:
                    return ICWeightUnitLb;
                case 2:
                    return ICWeightUnitSt;
                case 3:
                    return ICWeightUnitJin;
                default:
                    return null;
            }
        }
    };

    /**
     * Codes start at 1, so they differ from the ordinals: ICRulerUnitCM has ordinal 0 but
     * getValue() 1. Code conversion must therefore go through getValue and valueOf rather than
     * ordinal().
     */
    public enum ICRulerUnit {
        ICRulerUnitCM(1),
        ICRulerUnitInch(2),
        ICRulerUnitFtInch(3),
        ;

        private final int value;

        ICRulerUnit(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * valueOf(0) returns null because no unit has code 0; only 1, 2 and 3 map to constants.
         */
        public static ICRulerUnit valueOf(int value) {
            switch (value) {
                case 1:
                    return ICRulerUnitCM;
                case 2:
                    return ICRulerUnitInch;
                case 3:
                    return ICRulerUnitFtInch;
                default:
                    return null;
            }
        }
    }

    /**
     * Codes are 1 and 2, each one above its ordinal.
     */
    public enum ICRulerMeasureMode {
        ICRulerMeasureModeLength(1),
        ICRulerMeasureModeGirth(2),
        ;

        private final int value;

        ICRulerMeasureMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Any code other than 1 or 2, including 0, yields null.
         */
        public static ICRulerMeasureMode valueOf(int value) {
            switch (value) {
                case 1:
                    return ICRulerMeasureModeLength;
                case 2:
                    return ICRulerMeasureModeGirth;
                default:
                    return null;
            }
        }
    };

    /**
     * Codes run from 1 to 7, each one above its constant's ordinal.
     */
    public enum ICRulerBodyPartsType {
        ICRulerPartsTypeShoulder(1),
        ICRulerPartsTypeBicep(2),
        ICRulerPartsTypeChest(3),
        ICRulerPartsTypeWaist(4),
        ICRulerPartsTypeHip(5),
        ICRulerPartsTypeThigh(6),
        ICRulerPartsTypeCalf(7),
        ;

        private final int value;

        ICRulerBodyPartsType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * valueOf(4) traces to ICRulerPartsTypeWaist; 0, 8 and any other code outside 1 to 7
         * return null.
         */
        public static ICRulerBodyPartsType valueOf(int value) {
            switch (value) {
                case 1:
                    return ICRulerPartsTypeShoulder;
                case 2:
                    return ICRulerPartsTypeBicep;
                case 3:
                    return ICRulerPartsTypeChest;
                case 4:
                    return ICRulerPartsTypeWaist;
                case 5:
                    return ICRulerPartsTypeHip;
                case 6:
                    return ICRulerPartsTypeThigh;
                case 7:
                    return ICRulerPartsTypeCalf;
                default:
                    return null;
            }
        }
    };

    /**
     * ICSexTypeUnknown is declared first and so has ordinal 0; the other two constants follow at
     * ordinals 1 and 2.
     */
    public enum ICSexType {
        ICSexTypeUnknown,
        ICSexTypeMale,
        ICSexTypeFemal,
    };

    /**
     * Codes 0 to 7 each equal their constant's ordinal, and the two fl-oz units are separate
     * constants with codes 6 and 7.
     */
    public enum ICKitchenScaleUnit {
        ICKitchenScaleUnitG(0),
        ICKitchenScaleUnitMl(1),
        ICKitchenScaleUnitLb(2),
        ICKitchenScaleUnitOz(3),
        ICKitchenScaleUnitMg(4),
        ICKitchenScaleUnitMlMilk(5),
        ICKitchenScaleUnitFlOzWater(6), // 水 fl-oz
        ICKitchenScaleUnitFlOzMilk(7), // 牛奶 fl-oz
        ;

        private final int value;

        ICKitchenScaleUnit(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * The lookup is named value rather than valueOf, so ICKitchenScaleUnit.valueOf(...) only
         * finds the generated String-name version. value(5) gives ICKitchenScaleUnitMlMilk, and
         * any code outside 0 to 7 gives null.
         */
        public static ICKitchenScaleUnit value(int value) {
            switch (value) {
                case 0:
                    return ICKitchenScaleUnitG;
                case 1:
                    return ICKitchenScaleUnitMl;
                case 2:
                    return ICKitchenScaleUnitLb;
                case 3:
                    return ICKitchenScaleUnitOz;
                case 4:
                    return ICKitchenScaleUnitMg;
                case 5:
                    return ICKitchenScaleUnitMlMilk;
                case 6:
                    return ICKitchenScaleUnitFlOzWater;
                case 7:
                    return ICKitchenScaleUnitFlOzMilk;
                default:
                    return null;
            }
        }
    }

    /**
     * Plain enum of sixteen constants: Calorie first, then eight Total variants, then seven
     * per-item variants. The per-item variants repeat the Total names without the prefix, so every
     * Total constant except TotalCalorie has such a counterpart.
     */
    public enum ICKitchenScaleNutritionFactType {
        ICKitchenScaleNutritionFactTypeCalorie,
        ICKitchenScaleNutritionFactTypeTotalCalorie,
        ICKitchenScaleNutritionFactTypeTotalFat,
        ICKitchenScaleNutritionFactTypeTotalProtein,
        ICKitchenScaleNutritionFactTypeTotalCarbohydrates,
        ICKitchenScaleNutritionFactTypeTotalFiber,
        ICKitchenScaleNutritionFactTypeTotalCholesterd,
        ICKitchenScaleNutritionFactTypeTotalSodium,
        ICKitchenScaleNutritionFactTypeTotalSugar,
        ICKitchenScaleNutritionFactTypeFat,
        ICKitchenScaleNutritionFactTypeProtein,
        ICKitchenScaleNutritionFactTypeCarbohydrates,
        ICKitchenScaleNutritionFactTypeFiber,
        ICKitchenScaleNutritionFactTypeCholesterd,
        ICKitchenScaleNutritionFactTypeSodium,
        ICKitchenScaleNutritionFactTypeSugar,
    }

    /**
     * Codes sit one below the number in each name (ICBFATypeWLA01 is 0, ICBFATypeWLA38 is 37,
     * ICBFATypeWLA1001 is 1000), and code 20 has no constant. From ICBFATypeWLA22 on, the ordinal
     * lags the code: ICBFATypeWLA22 has ordinal 20 but code 21. ICBFATypeUnknown and ICBFATypeRev
     * use 100 and 101.
     */
    public enum ICBFAType {
        ICBFATypeWLA01(0),
        ICBFATypeWLA02(1),
        ICBFATypeWLA03(2),
        ICBFATypeWLA04(3),
        ICBFATypeWLA05(4),
        ICBFATypeWLA06(5),
        ICBFATypeWLA07(6),
        ICBFATypeWLA08(7),
        ICBFATypeWLA09(8),
        ICBFATypeWLA10(9),
        ICBFATypeWLA11(10),
        ICBFATypeWLA12(11),
        ICBFATypeWLA13(12),
        ICBFATypeWLA14(13),
        ICBFATypeWLA15(14),
        ICBFATypeWLA16(15),
        ICBFATypeWLA17(16),
        ICBFATypeWLA18(17),
        ICBFATypeWLA19(18),
        ICBFATypeWLA20(19),
        ICBFATypeWLA22(21),
        ICBFATypeWLA23(22),
        ICBFATypeWLA24(23),
        ICBFATypeWLA25(24),
        ICBFATypeWLA26(25),
        ICBFATypeWLA27(26),
        ICBFATypeWLA28(27),
        ICBFATypeWLA29(28),
        ICBFATypeWLA30(29),
        ICBFATypeWLA31(30),
        ICBFATypeWLA32(31),
        ICBFATypeWLA33(32),
        ICBFATypeWLA34(33),
        ICBFATypeWLA35(34),
        ICBFATypeWLA36(35),
        ICBFATypeWLA37(36),
        ICBFATypeWLA38(37),
        ICBFATypeWLA1001(1000),
        ICBFATypeUnknown(100),
        ICBFATypeRev(101),
        ;

        private final int value;

        ICBFAType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Never returns null, because unlisted codes fall to ICBFATypeRev. Codes 20, 38 and 100
         * all land there, so valueOf(ICBFATypeUnknown.getValue()) gives ICBFATypeRev rather than
         * ICBFATypeUnknown, while valueOf(101) gives ICBFATypeRev through the same default.
         */
        public static ICBFAType valueOf(int value) {
            switch (value) {
                case 0:
                    return ICBFATypeWLA01;
                case 1:
                    return ICBFATypeWLA02;
                case 2:
                    return ICBFATypeWLA03;
                case 3:
                    return ICBFATypeWLA04;
                case 4:
                    return ICBFATypeWLA05;
                case 5:
                    return ICBFATypeWLA06;
                case 6:
                    return ICBFATypeWLA07;
                case 7:
                    return ICBFATypeWLA08;
                case 8:
                    return ICBFATypeWLA09;
                case 9:
                    return ICBFATypeWLA10;
                case 10:
                    return ICBFATypeWLA11;
                case 11:
                    return ICBFATypeWLA12;
                case 12:
                    return ICBFATypeWLA13;
                case 13:
                    return ICBFATypeWLA14;
                case 14:
                    return ICBFATypeWLA15;
                case 15:
                    return ICBFATypeWLA16;
                case 16:
                    return ICBFATypeWLA17;
                case 17:
                    return ICBFATypeWLA18;
                case 18:
                    return ICBFATypeWLA19;
                case 19:
                    return ICBFATypeWLA20;
                case 21:
                    return ICBFATypeWLA22;
                case 22:
                    return ICBFATypeWLA23;
                case 23:
                    return ICBFATypeWLA24;
                case 24:
                    return ICBFATypeWLA25;
                case 25:
                    return ICBFATypeWLA26;
                case 26:
                    return ICBFATypeWLA27;
                case 27:
                    return ICBFATypeWLA28;
                case 28:
                    return ICBFATypeWLA29;
                case 29:
                    return ICBFATypeWLA30;
                case 30:
                    return ICBFATypeWLA31;
                case 31:
                    return ICBFATypeWLA32;
                case 32:
                    return ICBFATypeWLA33;
                case 33:
                    return ICBFATypeWLA34;
                case 34:
                    return ICBFATypeWLA35;
                case 35:
                    return ICBFATypeWLA36;
                case 36:
                    return ICBFATypeWLA37;
                case 37:
                    return ICBFATypeWLA38;
                case 1000:
                    return ICBFATypeWLA1001;
                default:
                    return ICBFATypeRev;
            }
        }
    }

    public enum ICPeopleType {
        ICPeopleTypeNormal,
        ICPeopleTypeSportman,
    }

    /**
     * The two start/result pairs for Adc and Hr are declared next to each other, between the data
     * steps and ICMeasureStepMeasureOver. The enum itself enforces no order in which steps are
     * reported.
     */
    public enum ICMeasureStep {
        ICMeasureStepMeasureWeightData,
        ICMeasureStepMeasureCenterData,
        ICMeasureStepAdcStart,
        ICMeasureStepAdcResult,
        ICMeasureStepHrStart,
        ICMeasureStepHrResult,
        ICMeasureStepMeasureOver,
    }

    /**
     * Five modes; ICSkipModeFreedom is declared first and so has ordinal 0.
     */
    public enum ICSkipMode {
        ICSkipModeFreedom,
        ICSkipModeTiming,
        ICSkipModeCount,
        ICSkipModeInterruptTime,
        ICSkipModeInterruptCount,
    }

    /**
     * ICSkipLightModeNone is declared first (ordinal 0), ahead of six other modes.
     */
    public enum ICSkipLightMode {
        ICSkipLightModeNone,
        ICSkipLightModeRPM,
        ICSkipLightModeTimer,
        ICSkipLightModeCount,
        ICSkipLightModePercent,
        ICSkipLightModeTripRope,
        ICSkipLightModeMeasuring,
    }

    /**
     * One success, one in-progress state and three failure variants.
     */
    public enum ICUpgradeStatus {
        ICUpgradeStatusSuccess,
        ICUpgradeStatusUpgrading,
        ICUpgradeStatusFail,
        ICUpgradeStatusFailFileInvalid,
        ICUpgradeStatusFailNotSupport,
    }

    /**
     * One success, two connecting states and four failures; three of the failures name a specific
     * cause, while ICConfigWifiStateFail names none.
     */
    public enum ICConfigWifiState {
        ICConfigWifiStateSuccess,
        ICConfigWifiStateWifiConnecting,
        ICConfigWifiStateServerConnecting,
        ICConfigWifiStateWifiConnectFail,
        ICConfigWifiStateServerConnectFail,
        ICConfigWifiStatePasswordFail,
        ICConfigWifiStateFail,
    }

    public enum ICConfigWifiMode {
        ICConfigWifiModeDefault,
        ICConfigWifiModeEnter,
        ICConfigWifiModeExit,
    }

    /**
     * Starts with a None constant at ordinal 0, as ICSkipSoundMode below also does.
     */
    public enum ICSkipSoundType {
        ICSkipSoundTypeNone,
        ICSkipSoundTypeFemale,
        ICSkipSoundTypeMale,
    }

    public enum ICSkipSoundMode {
        ICSkipSoundModeNone,
        ICSkipSoundModeTime,
        ICSkipSoundModeCount,
    }

    /**
     * Ordinals line up with the names: ICOTAModeAuto is 0 and ICOTAMode1 to ICOTAMode3 are 1 to 3,
     * though the enum stores no explicit code.
     */
    public enum ICOTAMode {
        ICOTAModeAuto,
        ICOTAMode1,
        ICOTAMode2,
        ICOTAMode3,
    }

    public enum ICSkipStatus {
        ICSkipStatusJumping,
        ICSkipStatusJumpOver,
        ICSkipStatusRest,
    }

    public enum ICSDKMode {
        ICSDKModeDefault,
        ICSDKModeCompetitive,
    }

    /**
     * Three standards with no explicit codes; ICBMIStandardWHO is declared first.
     */
    public enum ICBMIStandard {
        ICBMIStandardWHO,
        ICBMIStandardASIA,
        ICBMIStandardCN,
    }

    /**
     * Holds a single constant, so values() has length 1.
     */
    public enum ICBPMType {
        ICBPMTypeDefault,
    }

    /**
     * Codes 0 to 16 are contiguous and equal the ordinals, then jump:
     * ICDeviceFunctionEightElectrode has ordinal 17 but code 32, and ICDeviceFunctionRev has
     * ordinal 18 and code 33.
     */
    public enum ICDeviceFunction {
        ICDeviceFunctionWiFi(0),
        ICDeviceFunctionVoiceAssistant(1),
        ICDeviceFunctionSoundEffect(2),
        ICDeviceFunctionVolume(3),
        ICDeviceFunctionVoiceLanguage(4),
        ICDeviceFunctionSupportUploadBodyfat(5),
        ICDeviceFunctionSupportWeather(6),
        ICDeviceFunctionSupportRestart(7),
        ICDeviceFunctionSupportFactory(8),
        ICDeviceFunctionSupportServerUrl(9),
        ICDeviceFunctionSupportNickName(10),
        ICDeviceFunctionSupportNickNameImg(11),
        ICDeviceFunctionSupportSetUIItem(12),
        ICDeviceFunctionSupportScaleLightSetting(13),
        ICDeviceFunctionSupportBabyMode(14),
        ICDeviceFunctionSupportHeightUnit(15),
        ICDeviceFunctionSupportImpedance(16),
        ICDeviceFunctionEightElectrode(32),
        ICDeviceFunctionRev(33),
        ;

        private final int value;

        ICDeviceFunction(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Never returns null. Codes 17 to 31, anything above 33 or below 0, and 33 itself all
         * reach the default and give ICDeviceFunctionRev, so Rev round-trips through getValue and
         * valueOf.
         */
        public static ICDeviceFunction valueOf(int value) {
            switch (value) {
                case 0:
                    return ICDeviceFunctionWiFi;
                case 1:
                    return ICDeviceFunctionVoiceAssistant;
                case 2:
                    return ICDeviceFunctionSoundEffect;
                case 3:
                    return ICDeviceFunctionVolume;
                case 4:
                    return ICDeviceFunctionVoiceLanguage;
                case 5:
                    return ICDeviceFunctionSupportUploadBodyfat;
                case 6:
                    return ICDeviceFunctionSupportWeather;
                case 7:
                    return ICDeviceFunctionSupportRestart;
                case 8:
                    return ICDeviceFunctionSupportFactory;
                case 9:
                    return ICDeviceFunctionSupportServerUrl;
                case 10:
                    return ICDeviceFunctionSupportNickName;
                case 11:
                    return ICDeviceFunctionSupportNickNameImg;
                case 12:
                    return ICDeviceFunctionSupportSetUIItem;
                case 13:
                    return ICDeviceFunctionSupportScaleLightSetting;
                case 14:
                    return ICDeviceFunctionSupportBabyMode;
                case 15:
                    return ICDeviceFunctionSupportHeightUnit;
                case 16:
                    return ICDeviceFunctionSupportImpedance;
                case 32:
                    return ICDeviceFunctionEightElectrode;
                default:
                    return ICDeviceFunctionRev;
            }
        }
    }

    /**
     * Codes 0 to 18 equal the ordinals, while ICScaleUIItemRev is ordinal 19 but code 32.
     */
    public enum ICScaleUIItem {
        ICScaleUIItemWeight(0),
        ICScaleUIItemBMI(1),
        ICScaleUIItemBodyFatPercent(2),
        ICScaleUIItemMoisturePercent(3),
        ICScaleUIItemMusclePercent(4),
        ICScaleUIItemBoneMass(5),
        ICScaleUIItemHR(6),
        ICScaleUIItemSmPercent(7),
        ICScaleUIItemVisceralFat(8),
        ICScaleUIItemSubcutaneousFatPercent(9),
        ICScaleUIItemProteinPercent(10),
        ICScaleUIItemBodyType(11),
        ICScaleUIItemStageMuscle(12),
        ICScaleUIItemStageFat(13),
        ICScaleUIItemWeightTrends(14),
        ICScaleUIItemBMITrends(15),
        ICScaleUIItemBodyFatTrends(16),
        ICScaleUIItemMuscleTrends(17),
        ICScaleUIItemHRTrends(18),
        ICScaleUIItemRev(32)
        ;

        private final int value;

        ICScaleUIItem(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Never returns null: valueOf(19), valueOf(32) and any other unlisted code give
         * ICScaleUIItemRev.
         */
        public static ICScaleUIItem valueOf(int value) {
            switch (value) {
                case 0:
                    return ICScaleUIItemWeight;
                case 1:
                    return ICScaleUIItemBMI;
                case 2:
                    return ICScaleUIItemBodyFatPercent;
                case 3:
                    return ICScaleUIItemMoisturePercent;
                case 4:
                    return ICScaleUIItemMusclePercent;
                case 5:
                    return ICScaleUIItemBoneMass;
                case 6:
                    return ICScaleUIItemHR;
                case 7:
                    return ICScaleUIItemSmPercent;
                case 8:
                    return ICScaleUIItemVisceralFat;
                case 9:
                    return ICScaleUIItemSubcutaneousFatPercent;
                case 10:
                    return ICScaleUIItemProteinPercent;
                case 11:
                    return ICScaleUIItemBodyType;
                case 12:
                    return ICScaleUIItemStageMuscle;
                case 13:
                    return ICScaleUIItemStageFat;
                case 14:
                    return ICScaleUIItemWeightTrends;
                case 15:
                    return ICScaleUIItemBMITrends;
                case 16:
                    return ICScaleUIItemBodyFatTrends;
                case 17:
                    return ICScaleUIItemMuscleTrends;
                case 18:
                    return ICScaleUIItemHRTrends;
                default:
                    return ICScaleUIItemRev;
            }
        }
    }


    /**
     * Plain enum whose four constants have ordinals 0 to 3 in the order declared.
     */
    public enum ICSendDataType {
        ICSendDataTypeHeadImg, // 头像
        ICSendDataTypeNickName, // 昵称
        ICSendDataTypePowerOnImg, // 开机图
        ICSendDataTypePowerOffImg, // 关机图
    }
}
