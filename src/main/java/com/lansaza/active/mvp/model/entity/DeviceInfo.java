/*
 * Describes one device, parsed from the server or filled in from a scan, with its name, address,
 * type codes and signal strength.
 */
package com.lansaza.active.mvp.model.entity;

/**
 * A device: from the server (JSON "devices") or built from a scan result; communication_type 1 is a
 * connecting device, 0 a broadcasting one.
 */
public class DeviceInfo {
    /**
     * device_id has no setter, so only a JSON parser can fill it; a DeviceInfo built from a scan
     * keeps it null.
     */
    private String device_id;
    private String name;
    private String mac;
    private int communication_type;
    private int device_type;
    /**
     * A device parsed from JSON without rssi keeps 0.
     */
    private int rssi;

    public DeviceInfo() {
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getCommunication_type() {
        return communication_type;
    }

    public void setCommunication_type(int communication_type) {
        this.communication_type = communication_type;
    }

    public int getDevice_type() {
        return device_type;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
