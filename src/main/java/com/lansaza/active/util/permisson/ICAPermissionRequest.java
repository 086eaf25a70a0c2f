/*
 * Starts a permission flow for a function and routes the outcome to a listener stored under that
 * function key. request answers at once when the permissions are already granted, and otherwise
 * opens ICAPermissionControlActivity with the function in the "value" extra. onRequestCallback
 * looks up and notifies the listener for that key.
 */
package com.lansaza.active.util.permisson;

import android.app.Activity;
import android.content.Intent;

import com.lansaza.active.calc.LogMsg;
import com.lansaza.active.mvp.ui.activity.permission.ICAPermissionConnectConditionActivity;
import com.lansaza.active.mvp.ui.activity.permission.ICAPermissionControlActivity;

import java.util.HashMap;

public class ICAPermissionRequest {
    private static final String TAG = "ICAPermissionRequest";
    private static ICAPermissionRequest INSTANCE;
    private static final Integer ___lock = 1;

    public static ICAPermissionRequest getInstance() {
        synchronized (___lock) {
            if (INSTANCE == null) {
                INSTANCE = new ICAPermissionRequest();
            }
        }
        return INSTANCE;
    }

    /**
     * One listener per function key: a new request for the same key replaces the previous
     * listener, and listeners are not removed after they fire.
     */
    private HashMap<String, OnRequestPermissionListener> mapListener;

    public ICAPermissionRequest() {
        mapListener = new HashMap<>();
    }

    public void request(Activity activity, String function, OnRequestPermissionListener listener) {
        LogMsg.log(TAG, "request() function:" + function + "activity:" + activity.getClass().getSimpleName());
        mapListener.put(function, listener);

        // When the permissions are already granted, the listener is called synchronously, before
        // request returns.
        if (ICAPermissionControl.checkPermission(activity, function)) {
            onRequestCallback(function, true);
        } else {
            Intent intent = new Intent(activity, ICAPermissionControlActivity.class);
            intent.putExtra("value", function);
            activity.startActivity(intent);
        }

    }

    /**
     * Always opens the connect-condition screen without checking permissions first, and registers
     * the listener under FUNCTION_CONNECT.
     */
    public void requestConnectCondition(Activity activity, OnRequestPermissionListener listener) {
        LogMsg.log(TAG, "requestConnectCondition() activity:" + activity.getClass().getSimpleName());
        mapListener.put(ICAPermissionControl.FUNCTION_CONNECT, listener);
        activity.startActivity(new Intent(activity, ICAPermissionConnectConditionActivity.class));
    }

    /**
     * Does nothing when no listener has been registered for the function.
     */
    public void onRequestCallback(String function, boolean granted) {
        OnRequestPermissionListener listener = mapListener.get(function);
        if (listener != null) {
            listener.onListener(function, granted);
        }
    }

    public interface OnRequestPermissionListener {
        void onListener(String function, boolean granted);
    }
}
