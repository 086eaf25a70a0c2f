/*
 * Carries what is known about a device found by a scan: name, type and subtype, communication
 * type, address, service list, signal strength, numbering fields, a flag and a function list. It
 * is a plain mutable bean with public fields and getter/setter pairs, and toString prints every
 * field.
 */
package cn.galvilio.icdevicemanager.model.device;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import java.util.List;

/**
 * 设备信息，扫描到设备后，通过这个对象拿到设备信息
 */
public class ICScanDeviceInfo  {
    public String name;
    public ICConstant.ICDeviceType type;
    public ICConstant.ICDeviceSubType subType;
    public ICConstant.ICDeviceCommunicationType communicationType;
    public String macAddr;
    public List<String> services;
    /**
     * The rssi and deviceFlag fields are Integer wrappers and can be null when unset, while st_no
     * and nodeId are int and default to 0. Unboxing a null rssi into an int throws
     * NullPointerException.
     */
    public Integer rssi;
    public int st_no;
    public int nodeId;
    public Integer deviceFlag;
    // 支持的功能
    public List<ICConstant.ICDeviceFunction> deviceFunctions;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ICConstant.ICDeviceType getType() {
        return type;
    }

    public void setType(ICConstant.ICDeviceType type) {
        this.type = type;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    /**
     * The stored list is returned directly, so changes through the result alter this object.
     */
    public List<String> getServices() {
        return services;
    }

    public void setServices(List<String> services) {
        this.services = services;
    }

    public Integer getRssi() {
        return rssi;
    }

    public void setRssi(Integer rssi) {
        this.rssi = rssi;
    }

    public ICConstant.ICDeviceCommunicationType getCommunicationType() {
        return communicationType;
    }

    public void setCommunicationType(ICConstant.ICDeviceCommunicationType communicationType) {
        this.communicationType = communicationType;
    }

    public ICConstant.ICDeviceSubType getSubType() {
        return subType;
    }

    public void setSubType(ICConstant.ICDeviceSubType subType) {
        this.subType = subType;
    }

    public Integer getDeviceFlag() {
        return deviceFlag;
    }

    public void setDeviceFlag(Integer deviceFlag) {
        this.deviceFlag = deviceFlag;
    }

    public int getSt_no() {
        return st_no;
    }

    public void setSt_no(int st_no) {
        this.st_no = st_no;
    }

    public int getNodeId() {
        return nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public List<ICConstant.ICDeviceFunction> getDeviceFunctions() {
        return deviceFunctions;
    }

    public void setDeviceFunctions(List<ICConstant.ICDeviceFunction> deviceFunctions) {
        this.deviceFunctions = deviceFunctions;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a name of A prints as name='A'. Null
        // fields print as null, and the lists print through their own toString.
        return "ICScanDeviceInfo{" +
                "name='" + name + '\'' +
                ", type=" + type +
                ", subType=" + subType +
                ", communicationType=" + communicationType +
                ", macAddr='" + macAddr + '\'' +
                ", services=" + services +
                ", rssi=" + rssi +
                ", st_no=" + st_no +
                ", nodeId=" + nodeId +
                ", deviceFlag=" + deviceFlag +
                ", deviceFunctions=" + deviceFunctions +
                '}';
    }
}
