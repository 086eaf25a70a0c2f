/*
 * Keeps one shared list of device-operation listeners and relays delete, bind and remark success
 * events, with their BindInfo, to every registered listener in the order they were added. The list
 * is a plain ArrayList used by all callers of the single instance.
 */
package com.lansaza.active.mvp.ui.callback;

import android.content.Context;

import com.lansaza.active.mvp.model.entity.BindInfo;

import java.util.ArrayList;
import java.util.Iterator;

public class WLAppOperatingMgr {
    private static final String TAG = "WLAppOperatingMgr";
    private static volatile WLAppOperatingMgr instance;
    private static Integer lock = 1;

    private Context context = null;
    private ArrayList<IDeviceOperatingCallback> iDeviceOperatingCallbacks = new ArrayList<>();

    /**
     * Double-checked locking: the volatile field ensures other threads see a fully built instance,
     * and the lock object is only taken while the instance is still null.
     */
    public static WLAppOperatingMgr shared() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new WLAppOperatingMgr();
                }
            }
        }
        return instance;
    }

    /**
     * An equal listener is never added twice, so repeated registration from the same object leaves
     * one entry.
     */
    public void addIDeviceDelegate(IDeviceOperatingCallback delegate) {
        boolean sameObj = false;
        Iterator<IDeviceOperatingCallback> iterator = iDeviceOperatingCallbacks.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().equals(delegate)) {
                sameObj = true;
                break;
            }
        }
        if (!sameObj) {
            iDeviceOperatingCallbacks.add(delegate);
        }
    }

    public void removeIDeviceDelegate(IDeviceOperatingCallback delegate) {
        boolean sameObj = false;
        Iterator<IDeviceOperatingCallback> iterator = iDeviceOperatingCallbacks.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().equals(delegate)) {
                sameObj = true;
                break;
            }
        }
        if (sameObj) {
            // Only the first equal entry is removed; an unregistered delegate leaves the list
            // unchanged.
            iDeviceOperatingCallbacks.remove(delegate);
        }
    }

    public void onDelDevSuccess(BindInfo bean) {
        // A listener that adds or removes a delegate inside its callback changes the list
        // mid-iteration, which the for-each loop reports with ConcurrentModificationException.
        for (IDeviceOperatingCallback delegate : iDeviceOperatingCallbacks) {
            delegate.onDelDevSuccess(bean);
        }
    }

    public void onBindDevSuccess(BindInfo bean) {
        for (IDeviceOperatingCallback delegate : iDeviceOperatingCallbacks) {
            delegate.onBindDevSuccess(bean);
        }
    }

    public void onRemarkDevSuccess(BindInfo bean) {
        for (IDeviceOperatingCallback delegate : iDeviceOperatingCallbacks) {
            delegate.onRemarkDevSuccess(bean);
        }
    }
}
