// Stand-in for the BLE transport of the device SDK (cn.galvilio.icdevicemanager); own code.
package cn.galvilio.icdevicemanager.ble;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import java.util.List;

/**
 * What a scan learns from a device's advertisement; the workers read it as scanInfo.
 */
public class ICBleScanInfo {
    public String macAddr;
    public String broadcastName;
    public int rssi;
    public ICConstant.ICDeviceType type;
    public int deviceSubType;
    public ICConstant.ICDeviceCommunicationType communication_type;
    public int protocol_ver;
    public List<String> services;
}
