// Stand-in for the BLE device SDK (cn.galvilio.icdevicemanager); own code written from its callers.
package cn.galvilio.icdevicemanager.notify.worker;

public class ICWUploadEvent {
    /**
     * What a worker reports to the manager through ICBaseWorker.postWorkerEvent.
     */
    public enum ICWUploadEventType {
        ICWUploadEventTypeConnected,
        ICWUploadEventTypeDisConnected,
        ICWUploadEventTypeUploadData,
        ICWUploadEventTypeUploadDataEx,
        ICWUploadEventTypeUploadDeviceInfo,
        ICWUploadEventTypeUploadHistoryData,
    }
}
