/*
 * Carries the data of the device calls as plain fields with getters only, so its values come
 * solely from the parsed response, and any key the server leaves out stays null.
 */
package com.lansaza.active.mvp.model.response;

import com.lansaza.active.mvp.model.entity.BindInfo;
import com.lansaza.active.mvp.model.entity.CustomerPics;
import com.lansaza.active.mvp.model.entity.DeviceInfo;
import com.lansaza.active.mvp.model.entity.TranslationFileResp;

import java.util.HashMap;

/**
 * Data of the device endpoints: add device (bind_device, devices) and get configs (name_maps,
 * lang and the customer maps keyed by device name).
 */
public class DeviceOperatingResponse {
    private BindInfo bind_device;
    private DeviceInfo devices;
    /**
     * The maps and lang are object fields with no default, so a caller has to check them for null
     * before a lookup when the response lacks them.
     */
    private HashMap<String, String> name_maps;
    private TranslationFileResp lang;
    private HashMap<String, String> customer_icon_maps;
    private HashMap<String, String> customer_code_maps;
    private HashMap<String, String> customer_color_maps;
    /**
     * Unlike the three string maps above, this one maps each device name to a CustomerPics object
     * rather than to a single string.
     */
    private HashMap<String, CustomerPics> customer_image_maps;

    public BindInfo getBind_device() {
        return bind_device;
    }

    public DeviceInfo getDevices() {
        return devices;
    }

    public HashMap<String, String> getName_maps() {
        return name_maps;
    }

    public TranslationFileResp getLang() {
        return lang;
    }

    public HashMap<String, String> getCustomer_icon_maps() {
        return customer_icon_maps;
    }

    public HashMap<String, String> getCustomer_code_maps() {
        return customer_code_maps;
    }

    public HashMap<String, String> getCustomer_color_maps() {
        return customer_color_maps;
    }

    public HashMap<String, CustomerPics> getCustomer_image_maps() {
        return customer_image_maps;
    }
}
