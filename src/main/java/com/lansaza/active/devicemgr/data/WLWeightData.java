/*
 * Wrapper type over the SDK weight data, adding no fields or behaviour.
 */
package com.lansaza.active.devicemgr.data;

import cn.galvilio.icdevicemanager.model.data.ICWeightData;

public class WLWeightData extends ICWeightData {
}
