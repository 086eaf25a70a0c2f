// Stand-in for the forked PictureSelector's PictureSelectorOutsideEventManager (not in the served
// rc05); own code. A bridge: the picker posts events (its own camera button) to the app's callback,
// and the app answers with postPermission() once the camera permission is granted.
package com.luck.picture.lib;

public class PictureSelectorOutsideEventManager {

    public static final int EVENT_CAMERA = 1;

    public interface EventCallback {
        void onEvent(int event);
    }

    private static final PictureSelectorOutsideEventManager INSTANCE = new PictureSelectorOutsideEventManager();

    private EventCallback eventCallback;
    private Runnable permissionListener;

    public static PictureSelectorOutsideEventManager getInstance() {
        return INSTANCE;
    }

    /** App side: receives picker events. */
    public void setEventCallback(EventCallback callback) {
        this.eventCallback = callback;
    }

    /** App side: the permission the last event asked for was granted. */
    public void postPermission() {
        if (permissionListener != null) {
            permissionListener.run();
        }
    }

    /** Picker side: reports an event to the app. The served rc05 picker never calls this. */
    public void postEvent(int event) {
        if (eventCallback != null) {
            eventCallback.onEvent(event);
        }
    }

    /** Picker side: what to run when the app posts the permission. */
    public void setOnPermissionListener(Runnable listener) {
        this.permissionListener = listener;
    }
}
