// Stand-in for the BLE device SDK (cn.galvilio.icdevicemanager); own code written from its callers.
package cn.galvilio.icdevicemanager.common;

import cn.galvilio.icdevicemanager.model.data.ICWeightData;
import cn.galvilio.icdevicemanager.model.device.ICUserInfo;

/**
 * Derives body values from a weight measurement. The stand-in computes BMI only; the
 * impedance-based body-composition formulas (per bfa_type) are not part of it and stay 0.
 */
public class ICAlgorithmManager {
    public static void calc(ICUserInfo userInfo, ICWeightData data) {
        if (userInfo == null || data == null || userInfo.height <= 0) {
            return;
        }
        double m = userInfo.height / 100.0;
        data.bmi = Math.round(data.weight_kg / (m * m) * 10) / 10.0;
    }
}
