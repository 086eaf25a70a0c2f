/*
 * Supplies the explanatory content for each permission function: a title, an icon and a list of
 * description lines. Resource ids live in three HashMaps that start empty and are filled by
 * initRes, which every getter calls first; each map is filled only while it is still empty, so the
 * work happens once per instance. The getters then turn ids into text with ViewUtil.getTransText
 * on each call, and an unknown function yields an empty title, icon 0 or an empty list.
 * getInstance hands out a shared instance created under a lock.
 */
package com.lansaza.active.util.permisson;

import com.lansaza.active.R;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.app.utils.ViewUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ICAPermissionPartner implements Serializable {
    private static final String TAG = "ICAPermissionPartner";
    private static ICAPermissionPartner INSTANCE;
    /**
     * Boxed Integer used only as the monitor in getInstance, so the null check and the creation
     * happen as one step.
     */
    private static final Integer ___lock = 1;

    private HashMap<String, Integer> mapResTitle;
    private HashMap<String, Integer[]> mapResDescriptions;
    private HashMap<String, Integer> mapResIcon;

    /**
     * Creates the shared instance on the first call; the constructor is public, so code that calls
     * new directly gets a separate instance with its own maps.
     */
    public static ICAPermissionPartner getInstance() {
        synchronized (___lock) {
            if (INSTANCE == null) {
                INSTANCE = new ICAPermissionPartner();
            }
        }
        return INSTANCE;
    }

    public ICAPermissionPartner() {
        mapResTitle = new HashMap<>();
        mapResDescriptions = new HashMap<>();
        mapResIcon = new HashMap<>();
    }

    /**
     * Fills each map on first use. FUNCTION_RECORD_AUDIO gets only an icon and FUNCTION_CONNECT
     * gets no entries, so their titles and descriptions come back empty.
     */
    private void initRes() {
        if (mapResTitle.size() == 0) {
            mapResTitle.put(ICAPermissionControl.FUNCTION_CAMERA, R.string.permission_get_camera_title);
            mapResTitle.put(ICAPermissionControl.FUNCTION_ALBUM, R.string.permission_get_storage_title);
            mapResTitle.put(ICAPermissionControl.FUNCTION_LOCATION, R.string.permission_get_location_title);
            mapResTitle.put(ICAPermissionControl.FUNCTION_LOCATION_WIFI, R.string.permission_get_location_title);
            mapResTitle.put(ICAPermissionControl.FUNCTION_NEARBY, R.string.permission_get_nearby_title);
            mapResTitle.put(ICAPermissionControl.FUNCTION_NOTIFICATION, R.string.permission_get_notification_title);

        }
        if (mapResDescriptions.size() == 0) {
            // The language check runs only when the description map is first filled, and its
            // result is kept for the life of the instance; both branches store the same two camera
            // strings.
            if (SpHelper.isChinese()) {
                mapResDescriptions.put(ICAPermissionControl.FUNCTION_CAMERA, new Integer[]{
                        R.string.permission_get_camera_description_1,
                        R.string.permission_get_camera_description_2
                });
            } else {
                mapResDescriptions.put(ICAPermissionControl.FUNCTION_CAMERA, new Integer[]{
                        R.string.permission_get_camera_description_1,
                        R.string.permission_get_camera_description_2
                });
            }
            mapResDescriptions.put(ICAPermissionControl.FUNCTION_LOCATION_WIFI, new Integer[]{
                    R.string.permission_get_location_wifi_description_1
            });
            // Description arrays keep their order, so getListDescription returns the three storage
            // lines in this sequence.
            mapResDescriptions.put(ICAPermissionControl.FUNCTION_ALBUM, new Integer[]{
                    R.string.permission_get_storage_description_1,
                    R.string.permission_get_storage_description_2,
                    R.string.permission_get_storage_description_3,
            });
            mapResDescriptions.put(ICAPermissionControl.FUNCTION_LOCATION, new Integer[]{
                    R.string.permission_get_location_description_1
            });
            mapResDescriptions.put(ICAPermissionControl.FUNCTION_NEARBY, new Integer[]{
                    R.string.permission_get_nearby_description_1
            });
            mapResDescriptions.put(ICAPermissionControl.FUNCTION_NOTIFICATION, new Integer[]{
                    R.string.permission_get_notification_description_1
            });
        }
        if (mapResIcon.size() == 0) {
            mapResIcon.put(ICAPermissionControl.FUNCTION_CAMERA, R.mipmap.icon_permission_camera);
            mapResIcon.put(ICAPermissionControl.FUNCTION_ALBUM, R.mipmap.icon_permission_storage);
            mapResIcon.put(ICAPermissionControl.FUNCTION_RECORD_AUDIO, R.mipmap.icon_permission_record_audio);
            mapResIcon.put(ICAPermissionControl.FUNCTION_LOCATION, R.mipmap.icon_permission_location);
            mapResIcon.put(ICAPermissionControl.FUNCTION_LOCATION_WIFI, R.mipmap.icon_permission_location);
            mapResIcon.put(ICAPermissionControl.FUNCTION_NEARBY, R.mipmap.icon_permission_nearby);
            mapResIcon.put(ICAPermissionControl.FUNCTION_NOTIFICATION, R.mipmap.icon_permission_notification);

        }
    }

    /**
     * Resolves the title text at call time, so only the resource id is cached; returns an empty
     * string when the function has no title entry.
     */
    public String getTitle(String function) {
        initRes();
        String title = "";
        Integer title_res = mapResTitle.get(function);
        if (title_res != null) {
            title = ViewUtil.getTransText(title_res);
        }
        return title;
    }

    /**
     * Returns 0 instead of a resource id when the function has no icon.
     */
    public int getResIcon(String function) {
        initRes();
        int resId = 0;
        Integer res_id = mapResIcon.get(function);
        if (res_id != null) {
            resId = res_id;
        }
        return resId;
    }

    /**
     * Builds a new list on each call and skips null entries; e.g. FUNCTION_ALBUM gives three
     * strings and FUNCTION_RECORD_AUDIO gives an empty list.
     */
    public List<String> getListDescription(String function) {
        initRes();
        List<String> listDescription = new ArrayList<>();
        Integer[] descriptions_res = mapResDescriptions.get(function);
        if (descriptions_res != null) {
            for (Integer item : descriptions_res) {
                if (item != null) {
                    listDescription.add(ViewUtil.getTransText(item));
                }
            }
        }
        return listDescription;
    }
}
