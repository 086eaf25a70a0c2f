/*
 * Builds the permission list for display: getListPermission takes an ordered set of permission ids
 * and pairs each with a granted state and two string resource ids, one for the name and one for
 * the description, wrapping them in CommonListInfo. The name and description maps are filled on
 * first use and then reused by the singleton. The state map is refilled from PermissionUtil checks
 * against the application context on each request, so each call reports the states at that moment.
 */
package com.lansaza.active.util.permisson;

import android.os.Build;

import com.lansaza.active.MainApplication;
import com.lansaza.active.R;
import com.lansaza.active.app.utils.PermissionUtil;
import com.lansaza.active.mvp.model.CommonListInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PermissionManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile PermissionManager instance = null;

    private HashMap<Integer,Integer> hashMapName;
    private HashMap<Integer,Integer> hashMapContent;
    private HashMap<Integer, Boolean> hashMapStates;

    public static PermissionManager getInstance() {
        // The unlocked first check skips synchronization once the instance exists; the second
        // check inside the lock stops two threads that both saw null from each creating an
        // instance.
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Produces one entry per id from getIds, in that order, so the list has five items: Nearby,
     * Camera, Storage, Location, Notification. Each of these ids has an entry in all three maps,
     * so none of the looked-up values is null.
     */
    public List<CommonListInfo> getListPermission() {
        int[] ids = getIds();
        HashMap<Integer,Integer> hashMapName = getHashMapName();
        HashMap<Integer,Integer> hashMapContent = getHashMapContent();
        HashMap<Integer, Boolean> hashMapStates = getHashMapStates();
        List<CommonListInfo> listPermission = new ArrayList<>();
        for(int id : ids) {
            Boolean states = hashMapStates.get(id);
            Integer name = hashMapName.get(id);
            Integer content = hashMapContent.get(id);
            // For Camera this adds an entry with id 2, the result of the camera check,
            // R.string.permission_camera and R.string.permission_camera_content.
            listPermission.add(new CommonListInfo(id,states,name,content ));
        }
        return listPermission;
    }

    private static int[] getIds(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new int[]{
                    PermissionType.Nearby,
                    PermissionType.Camera,
                    PermissionType.Storage,
                    PermissionType.Location,
                    PermissionType.Notification
            };
        } else {
            return new int[]{
                    PermissionType.Nearby,
                    PermissionType.Camera,
                    PermissionType.Storage,
                    PermissionType.Location,
                    PermissionType.Notification
            };
        }
    }

    private HashMap<Integer, Integer> getHashMapName() {
        // Built only on the first call and kept in the field for later calls, since its entries
        // are fixed resource ids.
        if(hashMapName == null) {
            hashMapName = new HashMap<>();
            hashMapName.put(PermissionType.Nearby, R.string.permission_nearby);
            hashMapName.put(PermissionType.Camera, R.string.permission_camera);
            hashMapName.put(PermissionType.Storage, R.string.permission_storage);
            hashMapName.put(PermissionType.Location, R.string.permission_location);
            hashMapName.put(PermissionType.BlueTooth, R.string.permission_blueTooth);
            hashMapName.put(PermissionType.Notification, R.string.permission_notification);
        }
        return hashMapName;
    }

    private HashMap<Integer, Integer> getHashMapContent() {
        if(hashMapContent == null) {
            hashMapContent = new HashMap<>();
            hashMapContent.put(PermissionType.Camera, R.string.permission_camera_content);
            hashMapContent.put(PermissionType.Storage, R.string.permission_storage_content);
            hashMapContent.put(PermissionType.Nearby, R.string.permission_blueTooth_content);
            hashMapContent.put(PermissionType.Location, R.string.permission_location_content);
            hashMapContent.put(PermissionType.BlueTooth, R.string.permission_blueTooth_content);
            hashMapContent.put(PermissionType.Notification, R.string.permission_notification_content);
        }
        return hashMapContent;

    }

    // Rebuilt on every call so the reported states are current.
    private HashMap<Integer, Boolean> getHashMapStates() {
        hashMapStates = new HashMap<>();
        // Each check receives the application context from MainApplication rather than an activity
        // context.
        hashMapStates.put(PermissionType.Camera, PermissionUtil.checkCamerPermisson(MainApplication.getContext()));
        hashMapStates.put(PermissionType.Storage, PermissionUtil.checkStorePermission(MainApplication.getContext()));
        hashMapStates.put(PermissionType.Nearby, PermissionUtil.checkNearbyPermission(MainApplication.getContext()));
        hashMapStates.put(PermissionType.Location, PermissionUtil.checkLocationPermisson(MainApplication.getContext()));
        hashMapStates.put(PermissionType.BlueTooth, PermissionUtil.checkBlueIsOpen());
        hashMapStates.put(PermissionType.Notification, PermissionUtil.checkNotificationPermission(MainApplication.getContext()));

        return hashMapStates;
    }

}
