package com.lansaza.active.devicemgr;

/**
 * The app's view of a scale: only its MAC address, as handed to the device-manager delegates.
 */
public class WLDMDevice {
    /**
     * Null until setMac is called; toString then prints mac='null'.
     */
    private String mac;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    @Override
    public String toString() {
        return "WLDMDevice{mac='" + mac + "'}";
    }
}
