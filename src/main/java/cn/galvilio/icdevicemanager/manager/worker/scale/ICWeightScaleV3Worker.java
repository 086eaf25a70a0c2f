/*
 * Runs one connection to a Bluetooth LE weighing scale, from discovery through measurement upload
 * and settings. After connecting it reads every characteristic of the device-information service
 * in turn, then enables indications and notifications on the vendor service, then pushes the
 * current user (and the user list when supported) to the scale. Incoming bytes are reassembled by
 * two protocol handlers and dispatched by command code in handlePacketData into live-weight,
 * final-result, history, device-info, user-list and file-transfer events posted to the manager.
 * Outgoing commands wait in two FIFO queues, one per write characteristic, and go out one packet
 * at a time when writes need a response. A file transfer (nickname bitmap or power-on image) runs
 * as a separate frame stream that holds those queues until the scale reports a final result or a
 * cancel. A rolling 0–255 package index tags most commands, and _settings maps indexes or event
 * ids back to the setting requests awaiting a result.
 */
package cn.galvilio.icdevicemanager.manager.worker.scale;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.galvilio.icbleprotocol.ICBleProtocol;
import cn.galvilio.icbleprotocol.ICBleProtocolPacketData;
import cn.galvilio.icbleprotocol.ICBleProtocolPacketData.ICBlePacketStatus;
import cn.galvilio.icdevicemanager.common.ICAlgorithmManager;
import cn.galvilio.icdevicemanager.common.ICCommon;
import cn.galvilio.icdevicemanager.common.ICCrc;
import cn.galvilio.icdevicemanager.common.ICLVGLImageConv;
import cn.galvilio.icdevicemanager.common.ICLoggerHandler;
import cn.galvilio.icdevicemanager.common.ICTextTool;
import cn.galvilio.icdevicemanager.common.ICTimer;
import cn.galvilio.icdevicemanager.manager.worker.base.ICBaseWorker;
import cn.galvilio.icdevicemanager.model.data.ICScaleSoundSettingData;
import cn.galvilio.icdevicemanager.model.data.ICWeightData;
import cn.galvilio.icdevicemanager.model.data.ICWeightHistoryData;
import cn.galvilio.icdevicemanager.model.device.ICScaleDeviceInfo;
import cn.galvilio.icdevicemanager.model.device.ICUserInfo;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.model.other.ICConstant.ICConfigWifiMode;
import cn.galvilio.icdevicemanager.model.other.ICConstant.ICDeviceFunction;
import cn.galvilio.icdevicemanager.model.other.ICConstant.ICScaleUIItem;
import cn.galvilio.icdevicemanager.model.other.ICConstant.ICWeightUnit;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePWriteDataModel.ICBlePWriteDataType;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleCharacteristicModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUBaseModel;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;
import cn.galvilio.icdevicemanager.notify.worker.model.upload.ICWUUploadDataExModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * One instance serves one scale connection; every field below is per-connection state that
 * initWorker resets before connect(). Work is driven entirely by base-class callbacks: connection
 * state, discovery, uploaded data, write results and setting requests.
 */
public class ICWeightScaleV3Worker extends ICBaseWorker
{

    /**
     * Every write in this class, file frames included, targets this service, and only uploads from
     * it reach the packet decoders.
     */
    private static final String SERVICE_UUID                        = "0000FFB0-0000-1000-8000-00805F9B34FB";// 写入，通知特征
    /**
     * Enabled second, only after indications on the characteristic below succeed; confirming it
     * sets _isAllNotify, which unblocks pushing the user to the scale.
     */
    private static final String CHARACTERISTICS_NOTIFY_UUID         = "0000FFB2-0000-1000-8000-00805F9B34FB";
    /**
     * Enabled first once the vendor characteristics are known; its uploads are fed to both
     * decoders, and a complete packet from the indicate decoder is preferred.
     */
    private static final String CHARACTERISTICS_INDICATE_UUID       = "0000FFB3-0000-1000-8000-00805F9B34FB";
    /**
     * Command queue target (replies, settings, and user info when FFB5 is absent); addWriteDatas2
     * and writeNext2 compare against literal copies of this UUID string, so changing the constant
     * alone does not change routing.
     */
    private static final String CHARACTERISTICS_WRITE_UUID          = "0000FFB1-0000-1000-8000-00805F9B34FB";
    /**
     * Carries only file-transfer frames, written without response; each write result on it
     * triggers the next frame.
     */
    private static final String CHARACTERISTICS_WRITE_WITHOUTRESP_UUID   = "0000FFB4-0000-1000-8000-00805F9B34FB";
    /**
     * Used for user-info and user-list writes only when discovery finds it; it has its own queue
     * so user data and commands are tracked separately.
     */
    private static final String CHARACTERISTICS_WRITE_WITHUSER_UUID = "0000FFB5-0000-1000-8000-00805F9B34FB";

    // 设备信息接口
    private static final String DEVINFO_SERVICE_UUID                = "0000180A-0000-1000-8000-00805F9B34FB";// 设备信息
    /**
     * When this characteristic is read, the bytes are not used; the connected device's address is
     * stored instead.
     */
    private static final String CHARACTERISTICS_MAC_UUID            = "00002A23-0000-1000-8000-00805F9B34FB";
    /**
     * The model string read here is matched later, when device info arrives, to add nickname
     * functions for certain models.
     */
    private static final String CHARACTERISTICS_MODEL_UUID          = "00002A24-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_SN_UUID             = "00002A25-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_SOFTWAREVER_UUID    = "00002A28-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_FIRMWAREVER_UUID    = "00002A26-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_HARDWAREVER_UUID    = "00002A27-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_MANFNAME_UUID       = "00002A29-0000-1000-8000-00805F9B34FB";


    /**
     * Defaults to true; cleared when FFB1's properties include write-without-response, which
     * switches startWriteDatas to writing without the in-flight guard.
     */
    boolean         _isWriteWithResp;
    /**
     * True while one with-response write is awaiting its onWriteResult; cleared by writeNext2.
     */
    private boolean _isWriting;
    /**
     * FIFO of commands for FFB1; each entry may hold several packets, and only the head entry is
     * ever being written.
     */
    private ArrayList<ICBleWriteDataObject> _writeDatas;
    /**
     * Position of the next packet inside the head entry of _writeDatas; reset to 0 when that entry
     * is removed.
     */
    private Integer _writeIndex;
    /**
     * FIFO of commands for FFB5, drained only while _writeDatas is empty.
     */
    private ArrayList<ICBleWriteDataObject> _writeDatasUser;
    /**
     * Position of the next packet inside the head entry of _writeDatasUser.
     */
    private Integer _writeIndexUser;

    /**
     * Rolling counter tagging outgoing commands; it is incremented after each use and wraps from
     * 255 to 0.
     */
    private int _package_index;
    /**
     * Characteristics found in the device-information service, read strictly one after another in
     * this order.
     */
    private ArrayList<String>         _deviceInfoUUIDs;
    private ICScaleDeviceInfo _deviceInfo;
    /**
     * Index of the next characteristic to read; when it equals the list size every read has
     * finished and vendor setup starts.
     */
    private int                       _deviceInfoUUIDsReadIndex;
    /**
     * Passed to the decoder as context on every decode; replaced by the latest device-info map on
     * 0xA1/0xAA and extended with the upload-bodyfat flag.
     */
    private Map               _deviceInfoDict;
    /**
     * Stays true when the device-information service is absent, and then the device-info event is
     * never posted.
     */
    boolean                   _noDeviceInfo;
    /**
     * Timestamp of the last history record posted; a repeat with the same time is only
     * acknowledged.
     */
    int                       _nHistoryTime;
    /**
     * Package index of the last final result handled, used to drop resends; each live 0xA2 packet
     * resets it to -1.
     */
    int                       _nLastPackageIndex;
    /**
     * Copied into each final result; this class only initialises it to 0.
     */
    double                    _temperature;
    /**
     * Left at -1 until device info supplies it; for device type 0x28 it chooses between the
     * user-info commands 0xB1/0xBA and the user-list commands 0xB2/0xBB.
     */
    int _protocol_ver2 = -1;
    /**
     * Last non-weighing state already posted during live weighing, so each state step is posted
     * once; set to 0 after a final result.
     */
    private int _nLastState;
    boolean _bWriteUser;
    /**
     * Set once notifications on FFB2 are confirmed; checkAndWriteUser does nothing until then.
     */
    boolean _isAllNotify;
    /**
     * Maps keys of the form "EVE_ID:<n>" to setting event ids: n is a package index for settings
     * confirmed by 0xA0, an event id for file sends and cancels, or the literal CFGSERVERURL.
     */
    HashMap<String, Integer> _settings          = null;
    /**
     * Non-zero while a cancel of a file transfer is pending, which lets startWriteDatas send the
     * cancel command despite the transfer hold; 0xAD handling clears it.
     */
    int                      _cancelSendingEventId = 0;
    /**
     * Watchdog started when indications are enabled; if no device-info packet stops it within 3
     * seconds it disconnects.
     */
    ICTimer _timer;
    /**
     * Set when indications are enabled and cleared by stop; user updates, setting requests and
     * write results are ignored or rejected while false.
     */
    boolean _isReady;
    /**
     * Decodes every upload from the vendor service and encodes all outgoing commands.
     */
    private ICBleProtocol _protocolHandler;
    /**
     * Second decoder with its own reassembly buffer, fed only indicate uploads, so indicated
     * packets assemble independently of the notify stream.
     */
    private ICBleProtocol _protocolHandlerIndicate;
    /**
     * Makes the Connected event fire only once, on the first device-info packet.
     */
    boolean _isFirstRev;
    /**
     * Set from the device's function list; written into _deviceInfoDict for the decoder.
     */
    boolean _isSupportUploadBodyfat;
    boolean _isCall;
    /**
     * Makes the device-info event fire only for the first device-info packet of the connection.
     */
    boolean _isFirstCallDevInfo;
    /**
     * State of the single file transfer in progress; created by addFile, filled in by the scale's
     * 0xAD frame-info reply, and dropped on a final result, cancel or invalid frame info.
     */
    class ICWeightScaleV3WorkerFileInfo
    {
        /**
         * File bytes cut into frames when the frame-info reply arrives; null until then.
         */
        public List<byte[]> frameDatas;
        /**
         * Number of frames the scale accepts per batch before it sends a progress report.
         */
        public int packageFrameCount;
        /**
         * Size of the last batch sent, used to rewind curSendIndex when the scale reports that
         * batch failed.
         */
        public int curSendFrameCount;
        public int maxFrameLength;
        /**
         * Index of the first frame not yet sent; it advances by a whole batch at a time.
         */
        public int curSendIndex = 0;
        public byte[] fileData = null;
        /**
         * File type sent in the 0xBC announcement: 1 for nickname data, 2 for a power-on image.
         */
        public int type;
        /**
         * 16-bit byte-sum checksum of fileData, sent in the 0xBC announcement.
         */
        public int cs;
        public int eventId;
        public int userId;
        public int nickNameCS;
        public boolean isReady;
        /**
         * Set once the 0xBC announcement is queued; from then on startWriteDatas holds the command
         * queues.
         */
        public boolean isStart;

        public ICWeightScaleV3WorkerFileInfo()
        {
        }
    }


    /**
     * Measurement built up across live 0xA2 and final 0xA3/0xA7 packets; replaced when a new live
     * weight arrives after a finished measurement.
     */
    ICWeightData _weightData;
    /**
     * True once a final result was posted, so the next live packet starts a fresh ICWeightData.
     */
    boolean _bStabilized;



    /**
     * Resets all per-connection state, picks the protocol variant from the scan sub-type, then
     * starts connecting; connect() comes last so no callback can see half-initialised fields.
     */
    @Override
    public void initWorker()
    {
        _isSupportNickName = false;
        _isSupportNickNameImg = false;
        _cancelSendingEventId = 0;
        _isNewConfigWifi = false;
        _protocol_ver2 = -1;
        _isAllNotify = false;
        _nHistoryTime = -1;
        _nLastPackageIndex = -1;
        _isReady = false;
        _bWriteUser = false;
        _bStabilized = false;
        _isFirstRev = false;
        _isSupportUploadBodyfat = false;
        _isCall = false;
        _temperature = 0;
        _isWriteWithResp = true;
        _noDeviceInfo = true;
        _isFirstCallDevInfo = true;
        _isWriting = false;
        _writeDatas = new ArrayList<>();
        _writeIndex = 0;
        _writeDatasUser = new ArrayList<>();
        _writeIndexUser = 0;
        _package_index = 0;
        _nLastState = -1;
        _curSendingFrameDatas = new ArrayList<>();
        _curSendingFrameIndex = 0;
        _isHasWriteCharacteristicUser = false;
        // Seeding with the user's unit means a decoded unit equal to it does not post a
        // unit-change event.
        _lastUploadWeight = self.userInfo.weightUnit;
        _settings = new HashMap<>();
        _deviceInfoUUIDs = new ArrayList<>();
        _deviceInfoUUIDsReadIndex = 0;
        _deviceInfo = new ICScaleDeviceInfo();
        if (self.scanInfo.deviceSubType == 12) {
            isNotUpdateUserByGlobal = true;
        }

        // Sub-type 12 uses the GeneralV2 protocol for both decoders; the same sub-type later also
        // requests a 512-byte MTU before vendor discovery.
        if (self.scanInfo.deviceSubType == 12) {
            _protocolHandler = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerWeightGeneralV2);
            _protocolHandlerIndicate = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerWeightGeneralV2);
        }else {
            _protocolHandler = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerWeightGeneral);
            _protocolHandlerIndicate = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerWeightGeneral);
        }


        connect();
    }

    /**
     * Stops the watchdog first so its callback cannot call cancelConnect on a worker being torn
     * down.
     */
    @Override
    public void dealloc()
    {
        if (_timer != null) {
            _timer.stop();
            _timer = null;
        }
        super.dealloc();
    }

    /**
     * Wraps encoded packets as a write object with no event id and routes it to the queue of the
     * given characteristic.
     */
    private void addWriteDatasNoEventID2(List<byte[]> datas, String character)
    {
        ICBleWriteDataObject obj = new ICBleWriteDataObject();
        obj.eventId = 0;
        obj.datas = datas;
        obj.character = character;
        addWriteDatas2(obj);
    }

    /**
     * Appends a command to the queue of its characteristic and kicks the writer; entries for any
     * other characteristic are logged and dropped.
     */
    private void addWriteDatas2(ICBleWriteDataObject obj)
    {
        if (obj == null || obj.datas.size() == 0) {
            ICLoggerHandler.logWarn(device.macAddr, "write data is empty");
            return;
        }
        // Emptiness is captured before the add, because it tells whether a write might already be
        // running.
        boolean isEmpty = _writeDatas.size() == 0 ? true: false;
        boolean isEmpty2 = _writeDatasUser.size() == 0 ? true : false;
        boolean bAdd = false;
        if ("0000FFB1-0000-1000-8000-00805F9B34FB".equalsIgnoreCase(obj.character)) {
            _writeDatas.add(obj);
            bAdd = true;
        }else if ("0000FFB5-0000-1000-8000-00805F9B34FB".equalsIgnoreCase(obj.character)) {
            _writeDatasUser.add(obj);
            bAdd = true;
        }
        if (!bAdd) {
            ICLoggerHandler.logWarn(device.macAddr, "write data is not right character");
            return;
        }
        // A queue that was empty restarts at packet 0 so a stale index from the previous command
        // is not reused.
        if (isEmpty) {
            _writeIndex = 0;
        }
        if (isEmpty2) {
            _writeIndexUser = 0;
        }
        boolean bStart = false;
        // bStart is true when either queue was empty before the add; for example, FFB1 holding one
        // entry and FFB5 empty still gives true, and the _isWriting check in startWriteDatas then
        // prevents a second concurrent write.
        if (isEmpty == true || isEmpty2 == true) {
            bStart = true;
        }
        startWriteDatas(bStart);
    }

    /**
     * While a file transfer has started and no cancel is pending, the command queues are held, so
     * file frames and commands do not interleave. The queues resume from the 0xAD final-result, cancel-success or
     * invalid-info handling.
     */
    private void startWriteDatas(boolean bStart)
    {
        if (_sendingFile != null && _sendingFile.isStart && _cancelSendingEventId == 0) {
            return;
        }

        // The FFB1 queue is listed first, so it is always drained completely before any FFB5 entry
        // is written.
        List<List<ICBleWriteDataObject>> objs = new ArrayList<>();
        objs.add(_writeDatas);
        objs.add(_writeDatasUser);

        List<Integer> indexs = new ArrayList<>();
        indexs.add(_writeIndex);
        indexs.add(_writeIndexUser);

        List<ICBleWriteDataObject> objl = null;
        Integer index = null;
        for (int i=0; i < objs.size(); i++) {
            List<ICBleWriteDataObject> objList = objs.get(i);
            if (objList.size() > 0) {
                objl = objs.get(i);
                index = indexs.get(i);
            }

            if (objl != null) {
                break;
            }
        }

        // With both queues empty the writer is idle, which is the point where a file queued by
        // addFile gets announced.
        if (objl == null || index == null) {
            checkFile();
            return;
        }


        // In response mode only one packet may be in flight; bStart false means the caller expects
        // a pending write result to continue the queue.
        if (_isWriteWithResp) {
            if (_isWriting == true || !bStart) {
                return;
            }
            ICBleWriteDataObject obj = objl.get(0);
            List<byte[]> datas = obj.datas;
            _isWriting = true;
            writeData(datas.get(index), SERVICE_UUID, obj.character, ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
        }else {
            // Without-response mode writes the head packet on every call; the index still moves
            // only through onWriteResult and writeNext2.
            writeData(objl.get(0).datas.get(index), SERVICE_UUID, objl.get(0).character, ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
        }
    }

    /**
     * Called from onWriteResult for FFB1 and FFB5; advances or retries the queue that belongs to
     * the characteristic whose write finished.
     */
    private void writeNext2(boolean isSuc, String character)
    {
        List<ICBleWriteDataObject> objList = null;
        Integer index = null;
        if ("0000FFB1-0000-1000-8000-00805F9B34FB".equalsIgnoreCase(character)) {
            objList = _writeDatas;
            index = _writeIndex;
        } if ("0000FFB5-0000-1000-8000-00805F9B34FB".equalsIgnoreCase(character)) {
            objList = _writeDatasUser;
            index = _writeIndexUser;
        }
        if (objList == null) {
            return;
        }
        // On failure the same packet is written again and the index does not move.
        if (!isSuc) {
            // write data failed, write data again
            _isWriting = false;
            ICBleWriteDataObject obj = objList.get(0);
            List<byte[]> datas;
            datas = obj.datas;
            writeData(datas.get(index), SERVICE_UUID, obj.character, ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
            _isWriting = true;
            return;
        }
        // On success the next packet of the head entry is chosen; for example, with a 3-packet
        // entry and index 2, nextIndex becomes 3, the entry is removed and the index resets to 0.
        Integer nextIndex = index+1;
        _isWriting = false;

        ICBleWriteDataObject obj = objList.get(0);
        List<byte[]> datas = obj.datas;
        if (nextIndex >= datas.size()) {
            nextIndex = 0;
            objList.remove(0);
        }
        if ("0000FFB1-0000-1000-8000-00805F9B34FB".equalsIgnoreCase(character)) {
            _writeIndex = nextIndex;
        } if ("0000FFB5-0000-1000-8000-00805F9B34FB".equalsIgnoreCase(character)) {
            _writeIndexUser = nextIndex;
        }
        // Restarting with true continues with whichever queue is non-empty first, which may be the
        // other characteristic's queue.
        startWriteDatas(true);
    }

    /**
     * Sends one file-transfer frame on FFB4 without response; the write result for FFB4 drives the
     * next frame.
     */
    public void writeFrameData(byte[] data)
    {
        writeData(data, SERVICE_UUID, CHARACTERISTICS_WRITE_WITHOUTRESP_UUID, ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
    }

    /**
     * Writes every given frame back to back on FFB4 without waiting for any write result in
     * between.
     */
    public void writeFrameDatas(List<byte[]> datas)
    {
        for (byte[] data: datas) {
            writeData(data, SERVICE_UUID, CHARACTERISTICS_WRITE_WITHOUTRESP_UUID, ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
        }
    }


    /**
     * Packs a measurement step and its payload into the extended upload event consumed by the
     * manager.
     */
    private void postUploadData(ICConstant.ICMeasureStep step, Object data)
    {
        ICWUUploadDataExModel model = new ICWUUploadDataExModel();
        model.step = step;
        model.model = data;
        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadDataEx, model);
    }

    /**
     * Called both when notifications are confirmed and on every device-info packet, so the user is
     * pushed whichever arrives last; the user list also needs isSupportUserInfo, which is known
     * only after device info.
     */
    private void checkAndWriteUser()
    {
        if (!_isAllNotify) {
            ICLoggerHandler.logInfo(device.macAddr, "wait notify enable");
            return;
        }
        updateInfo(self.userInfo.weightUnit, self.userInfo.lang);
        if (_deviceInfo.isSupportUserInfo && userInfoList != null && userInfoList.size() > 0) {
            updateUserList();
        }
    }

    private void handlePacketData(ICBleProtocolPacketData packetData, String character)
    {
        // decode
        if (packetData.status == ICBlePacketStatus.ICBlePacketStatusError) {
            // packet data error
            ICLoggerHandler.logWarn(device.getMacAddr(), "packet data error");
        }else  if (packetData.status == ICBlePacketStatus.ICBlePacketStatusPerfect) {
            if (_deviceInfoDict == null)
                _deviceInfoDict = new HashMap();

            List<Map<String, Object>> objs = new ArrayList<Map<String, Object>>();
            // The main decoder's result is the default for every upload.
            List<Map<String, Object>> objs1 = _protocolHandler.decodeData(packetData.data, 0, _deviceInfoDict);
            if (objs1 != null && objs1.size() > 0)
                objs.addAll(objs1);

            // For indicate uploads a non-empty result from the indicate decoder replaces the main
            // result; the UUID is compared as an exact string.
            if (character.equals(CHARACTERISTICS_INDICATE_UUID)) {
                List<Map<String, Object>> objs2 = _protocolHandlerIndicate.decodeData(packetData.data, 0, _deviceInfoDict);
                if (objs2 !=null && objs2.size() > 0) {
                    objs.clear();
                    objs.addAll(objs2);
                }
            }
            // Each map is one decoded message carrying at least package_index, unit and cmd.
            for (Map<String, Object> map : objs) {
                Integer package_index = (Integer) map.get("package_index");
                Integer unit0 = (Integer) map.get("unit");
                Integer cmd = (Integer) map.get("cmd");
                ICLoggerHandler.logInfo(device.getMacAddr(), "decode data:%s", ICCommon.convertArrayToString(objs));
                // A unit different from the last one seen is posted once as a type 1 upload with
                // the raw unit value and becomes the new baseline.
                ICConstant.ICWeightUnit unit = ICConstant.ICWeightUnit.valueOf(unit0);
                if (unit != null && unit != _lastUploadWeight) {
                    _lastUploadWeight = unit;
                    Map map0 = new HashMap();
                    map0.put("unit", unit0);
                    map0.put("type", 1);
                    postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, map0);
                }

                // Reply to a setting command: the key uses the reply index, so a unit change
                // queued with package index 17 is stored as "EVE_ID:17" and answered when
                // reply_package_index is 17; state 0 means success.
                if (cmd == 0xA0) {
                    // set device info reply

                    _bStabilized = false;
                    int state = (int) map.get("state");
                    int reply_package_index = (int) map.get("reply_package_index");
                    String key = "EVE_ID:"+reply_package_index;
                    if (_settings.containsKey(key)) {
                        int eventId = _settings.get(key);
                        if (state == 0)
                            postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
                        else
                            postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFailed);
                    }
                }else if (cmd == 0xA2) {
                    if (_deviceInfoDict == null)
                        _deviceInfoDict = new HashMap();
                    // Resetting this makes the next final result be treated as new even when its
                    // package index matches an earlier one.
                    _nLastPackageIndex = -1;//reset reply package_index
                    // A live packet after a finished measurement starts a new measurement object
                    // so no final fields carry over.
                    if (_bStabilized == true) {
                        _weightData = null;
                    }
                    _bStabilized = false;
                    Map<String, Object> m = map;
                    Integer precision_kg = (Integer) m.get("precision_kg");
                    Integer precision_lb = (Integer) m.get("precision_lb");
                    Integer weight_g = (int) m.get("weight_g");
                    Double weight_kg = (Double) m.get("weight_kg");
                    Double weight_lb = (Double) m.get("weight_lb");
                    Double weight_st_lb = (Double) m.get("weight_st_lb");
                    Integer weight_st = (int) m.get("weight_st");
                    Integer state = (int) m.get("state");
                    int hr = (int) m.get("hr");
                    int kg_scale_division = (int) m.get("kg_division");
                    int lb_scale_division = (int) m.get("lb_division");
                    if (_weightData == null) {
                        _weightData = new ICWeightData();
                        if (_deviceInfo.bfaType == ICConstant.ICBFAType.ICBFATypeUnknown) {
                            _weightData.bfa_type = userInfo.bfaType;
                        }else
                            _weightData.bfa_type = _deviceInfo.bfaType;
                    }
                    boolean bChange = false;
                    // Change is measured against the previous live packet on weight, state and
                    // heart rate; with no change nothing is posted.
                    if (Math.abs(weight_g - _weightData.weight_g) > 0 || state != _weightData.state || hr != _weightData.hr) {
                        bChange = true;
                    }
                    _weightData.isSupportHR = _deviceInfo.isSupportHr;
                    _weightData.state = state;
                    _weightData.hr = hr;
                    if (bChange) {
                        _weightData.kg_scale_division = kg_scale_division;
                        _weightData.lb_scale_division = lb_scale_division;
                        _weightData.electrode = _deviceInfo.pole;
                        _weightData.precision_kg = precision_kg;
                        _weightData.precision_st_lb = precision_lb;
                        _weightData.precision_lb = precision_lb;
                        _weightData.weight_g = weight_g;
                        _weightData.weight_kg = weight_kg;
                        _weightData.weight_lb = weight_lb;
                        _weightData.weight_st = weight_st;
                        _weightData.weight_st_lb = weight_st_lb;
                        _weightData.time = System.currentTimeMillis() / 1000;
                        _weightData.isStabilized = false;
                        _weightData.impendenceProperty = _deviceInfo.impendenceProperty;
                        _weightData.impendenceType = _deviceInfo.impendenceType;
                        _weightData.state = state;
                        // State 1 posts every changed weight; any other state is posted once per
                        // state value (2 and 3 as ADC start, 4 as heart-rate start, others only
                        // marked stabilized).
                        if (state != 1) {
                            // This return leaves handlePacketData entirely, so any later maps
                            // decoded from the same packet are not handled.
                            if (_nLastState == state)
                                return;
                            _nLastState = state;
                            _weightData.isStabilized = true;
                            if (state == 2) {
                                postUploadData(ICConstant.ICMeasureStep.ICMeasureStepAdcStart, _weightData.clone());
                            }else if (state == 3) {
                                // 阻抗
                                postUploadData(ICConstant.ICMeasureStep.ICMeasureStepAdcStart, _weightData.clone());
                            }else if (state == 4) {
                                // 心率
                                postUploadData(ICConstant.ICMeasureStep.ICMeasureStepHrStart, _weightData.clone());
                            }
                        }else {
                            postUploadData(ICConstant.ICMeasureStep.ICMeasureStepMeasureWeightData, _weightData.clone());
                        }
                    }
                }else if (cmd == 0xA3 || cmd == 0xA7) {
                    if (_deviceInfoDict == null)
                        _deviceInfoDict = new HashMap();

                    Integer precision_kg = (Integer) map.get("precision_kg");
                    Integer precision_lb = (Integer) map.get("precision_lb");
                    Integer bfaType = (Integer) map.get("bfaType");
                    Integer weight_g = (int) map.get("weight_g");
                    Double weight_kg = (Double) map.get("weight_kg");
                    Double weight_lb = (Double) map.get("weight_lb");
                    Double weight_st_lb = (Double) map.get("weight_st_lb");
                    int time = (int) (System.currentTimeMillis()/1000);
                    int weight_st = (int) map.get("weight_st");
                    Integer hr = (Integer) map.get("hr");
                    List<Double> imps = (List<Double>) map.get("imps");
                    int kg_division;
                    int lb_division;
                    int userId = 0;
                    if (cmd == 0xA7) {
                        userId = (int) map.get("userId");
                        kg_division = (int) map.get("kg_division");
                        lb_division = (int) map.get("lb_division");
                    }else {
                        kg_division = _deviceInfo.kg_scale_division;
                        lb_division = _deviceInfo.lb_scale_division;
                    }
                    if (_weightData == null)
                        _weightData = new ICWeightData();
                    else {
                        // A stabilized measurement seen again with the same package index returns
                        // without acknowledging or posting.
                        if (_weightData.isStabilized) {
                            // 已经稳定了的数据，再次上传不上报了
                            if (_nLastPackageIndex == package_index) {
                                return;
                            }else {
                                _nLastPackageIndex = package_index;
                            }
                        }
                    }
                    _nLastPackageIndex = package_index;
                    // Algorithm type 0 in the packet falls back to the device's type, and to the
                    // user's type when the device reports none.
                    if (bfaType == 0) {
                        if (_deviceInfo.bfaType == ICConstant.ICBFAType.ICBFATypeUnknown) {
                            _weightData.bfa_type = self.userInfo.bfaType;
                        }else
                            _weightData.bfa_type = _deviceInfo.bfaType;
                    }else {
                        _weightData.bfa_type = ICCommon.getBFAType(bfaType);
                    }
                    _weightData.userId = userId;
                    _weightData.kg_scale_division = kg_division;
                    _weightData.lb_scale_division = lb_division;
                    _weightData.electrode = _deviceInfo.pole;
                    _weightData.impendenceProperty = _deviceInfo.impendenceProperty;
                    _weightData.impendenceType = _deviceInfo.impendenceType;
                    _weightData.state = 0;
                    _weightData.hr = hr;
                    _weightData.precision_kg = precision_kg;
                    _weightData.precision_st_lb = precision_lb;
                    _weightData.precision_lb = precision_lb;
                    _weightData.weight_g = weight_g;
                    _weightData.weight_kg = weight_kg;
                    _weightData.weight_lb = weight_lb;
                    _weightData.weight_st = weight_st;
                    _weightData.weight_st_lb = weight_st_lb;
                    _weightData.isStabilized = true;
                    _weightData.time = time;
                    _weightData.temperature = _temperature;

                    // The first five impedances go into imp to imp5; the full list is kept in
                    // impendences.
                    if (imps.size() > 0) {
                        _weightData.imp = imps.get(0);
                    }
                    if (imps.size() > 1) {
                        _weightData.imp2 = imps.get(1);
                    }
                    if (imps.size() > 2) {
                        _weightData.imp3 = imps.get(2);
                    }
                    if (imps.size() > 3) {
                        _weightData.imp4 = imps.get(3);
                    }
                    if (imps.size() > 4) {
                        _weightData.imp5 = imps.get(4);
                    }
                    _weightData.impendences = imps;
                    _weightData.electrode = _deviceInfo.pole;

                    int height = self.userInfo.height;
                    double weight = _weightData.weight_kg;
                    // Algorithm type 10 with six raw readings above 10 derives five segment
                    // impedances; for example, raw 500, 600, 700, 800, 900, 400 give 300, 150,
                    // 350, 150 and 250.
                    if (_weightData.bfa_type.getValue() == 10) {
                        // 测脉冲
                        if (imps.size() == 6) {
                            double imp0 = imps.get(0);
                            double imp1 = imps.get(1);
                            double imp2 = imps.get(2);
                            double imp3 = imps.get(3);
                            double imp4 = imps.get(4);
                            double imp5 = imps.get(5);
                            if (imp0 > 10 && imp1 > 10 && imp2 > 10 && imp3 > 10 && imp4 > 10 && imp5 > 10) {
                                double imp1_iml = (imp1+imp2+imp3+imp4-2*imp0-2*imp5)/4.f;
                                double imp2_iml = (imp0+imp2-imp4)/2.f;
                                double imp3_iml = (imp0+imp4-imp2)/2.f;
                                double imp4_iml = (imp5+imp3-imp4)/2.f;
                                double imp5_iml = (imp5+imp4-imp3)/2.f;
                                _weightData.imp = imp1_iml;
                                _weightData.imp2 = imp2_iml;
                                _weightData.imp3 = imp3_iml;
                                _weightData.imp4 = imp4_iml;
                                _weightData.imp5 = imp5_iml;
                                _weightData.electrode = 8;
                                imps = new ArrayList<>();
                                imps.add(imp1_iml);
                                imps.add(imp2_iml);
                                imps.add(imp3_iml);
                                imps.add(imp4_iml);
                                imps.add(imp5_iml);
                            }else if (imp5 > 10 && _deviceInfo.isSupportChangePole) {
                                _weightData.imp = imp5;
                                _weightData.bfa_type = ICConstant.ICBFAType.valueOf(8);
                                _weightData.electrode = 4;
                                imps = new ArrayList<>();
                                imps.add(Double.valueOf(imp5));
                                imps.add(0.0);
                                imps.add(0.0);
                                imps.add(0.0);
                                imps.add(0.0);
                            }
                        }
                    }else if (_weightData.bfa_type.getValue() == 17 || _deviceInfo.pole != 8) {
                        // 4电极或者气脉冲上传的阻抗就是人体总阻抗
                    }else {
                        // Algorithm type 8 on an eight-electrode scale: all six readings above 10
                        // relabel the result as eight-electrode type 10, otherwise a valid sixth
                        // reading is kept alone as a four-electrode value.
                        if (_weightData.bfa_type.getValue() == 8 && imps.size() >= 6) {
                            // 4电极测脉冲
                            List<Double> imps1 = new ArrayList<>();
                            double imp0 = imps.get(0);
                            double imp1 = imps.get(1);
                            double imp2 = imps.get(2);
                            double imp3 = imps.get(3);
                            double imp4 = imps.get(4);
                            double imp5 = imps.get(5);
                            if (imp0 > 10 && imp1 > 10 && imp2 > 10 && imp3 > 10 && imp4 > 10 && imp5 > 10) {
                                _weightData.electrode = 8;
                                _weightData.bfa_type = ICConstant.ICBFAType.valueOf(10);
                            }else if (imp5 > 10){
                                _weightData.imp = imp5;
                                _weightData.electrode = 4;
                                imps1.add(imp5);
                            }

                            imps = imps1;
                        }else if (imps.size() > 0 && imps.size() % 6 == 0) {
                            List<Double> imps1 = new ArrayList<>();
                            for (int i = 0; i < imps.size()/6; i++) {
                                // 8电极测脉冲
                                double imp0 = imps.get(i*6+0);
                                double imp1 = imps.get(i*6+1);
                                double imp2 = imps.get(i*6+2);
                                double imp3 = imps.get(i*6+3);
                                double imp4 = imps.get(i*6+4);
                                double imp5 = imps.get(i*6+5);
                                if (imp0 > 10 && imp1 > 10 && imp2 > 10 && imp3 > 10 && imp4 > 10 && imp5 > 10) {
                                    double imp1_iml = (imp1 + imp2 + imp3 + imp4 - 2 * imp0 - 2 * imp5) / 4.f;
                                    double imp2_iml = (imp0 + imp2 - imp4) / 2.f;
                                    double imp3_iml = (imp0 + imp4 - imp2) / 2.f;
                                    double imp4_iml = (imp5 + imp3 - imp4) / 2.f;
                                    double imp5_iml = (imp5 + imp4 - imp3) / 2.f;
                                    imps1.add(imp1_iml);
                                    imps1.add(imp2_iml);
                                    imps1.add(imp3_iml);
                                    imps1.add(imp4_iml);
                                    imps1.add(imp5_iml);
                                }else {
                                    // An invalid group on a pole-switching scale yields the sixth
                                    // reading plus four zeros and ends the loop; otherwise the
                                    // group yields five zeros.
                                    if (_deviceInfo.isSupportChangePole) {
                                        imps1.add(imp5);
                                        imps1.add(0.0);
                                        imps1.add(0.0);
                                        imps1.add(0.0);
                                        imps1.add(0.0);
                                        break;
                                    }
                                    imps1.add(0.0);
                                    imps1.add(0.0);
                                    imps1.add(0.0);
                                    imps1.add(0.0);
                                    imps1.add(0.0);
                                }
                            }

                            _weightData.imp = imps1.get(0);
                            _weightData.imp2 = imps1.get(1);
                            _weightData.imp3 = imps1.get(2);
                            _weightData.imp4 = imps1.get(3);
                            _weightData.imp5 = imps1.get(4);
                            _weightData.impendences = imps1;

                            imps = imps1;
                        }
                    }

                    _weightData.impendences = imps;
                    // Body-composition values are computed on the measurement with the current
                    // user before it is posted.
                    ICAlgorithmManager.calc(userInfo, _weightData);
                    // The acknowledgement is queued before the result is posted so the scale stops
                    // resending.
                    replyDevice(package_index, true);
                    postUploadData(ICConstant.ICMeasureStep.ICMeasureStepMeasureOver, _weightData.clone());
                    _bStabilized = true;
                    _nLastState = 0;
                }else if (cmd == 0xA4 || cmd == 0xA5) {
                    if (_deviceInfoDict == null)
                        _deviceInfoDict = new HashMap();
                    int time = (int) map.get("time");
                    int precision_kg = (int) map.get("precision_kg");
                    int precision_lb = (int) map.get("precision_lb");
                    int weight_g = (int) map.get("weight_g");
                    double weight_kg = (double) map.get("weight_kg");
                    double weight_lb = (double) map.get("weight_lb");
                    double weight_st_lb = (double) map.get("weight_st_lb");
                    int weight_st = (int) map.get("weight_st");
                    int bfaType = (int) map.get("bfaType");
                    int hr = (int) map.get("hr");
                    List<Double> imps = (List<Double>) map.get("imps");
                    int kg_division = _deviceInfo.kg_scale_division;
                    int lb_division = _deviceInfo.lb_scale_division;
                    int userId = 0;
                    if (cmd == 0xA5) {
                        userId = (int) map.get("userId");
                        kg_division = (int) map.get("kg_division");
                        lb_division = (int) map.get("lb_division");
                    }else {
                        kg_division = _deviceInfo.kg_scale_division;
                        lb_division = _deviceInfo.lb_scale_division;
                    }
                    // Only the timestamp of the last record is compared; a repeat is acknowledged
                    // so the scale moves on, but is not posted again.
                    if (_nHistoryTime == time) {
                        replyDevice(package_index, true);
                        return;
                    }
                    _nHistoryTime = time;

                    ICWeightHistoryData data = new ICWeightHistoryData();
                    if (bfaType == 0) {
                        if (_deviceInfo.bfaType == ICConstant.ICBFAType.ICBFATypeUnknown) {
                            data.bfa_type = self.userInfo.bfaType;
                        }else
                            data.bfa_type = _deviceInfo.bfaType;
                    }else
                        data.bfa_type = ICCommon.getBFAType(bfaType);
                    data.userId = userId;
                    data.kg_scale_division = kg_division;
                    data.lb_scale_division = lb_division;
                    data.electrode = _deviceInfo.pole;
                    data.impendenceProperty = _deviceInfo.impendenceProperty;
                    data.impendenceType = _deviceInfo.impendenceType;
                    data.hr = hr;
                    data.precision_kg = precision_kg;
                    data.precision_st_lb = precision_lb;
                    data.precision_lb = precision_lb;
                    data.weight_g = weight_g;
                    data.weight_kg = weight_kg;
                    data.weight_lb = weight_lb;
                    data.weight_st = weight_st;
                    data.weight_st_lb = weight_st_lb;
                    data.time = time;
                    data.electrode = _deviceInfo.pole;

                    if (imps.size() > 0) {
                        data.imp = imps.get(0);
                    }
                    if (imps.size() > 1) {
                        data.imp2 = imps.get(1);
                    }
                    if (imps.size() > 2) {
                        data.imp3 = imps.get(2);
                    }
                    if (imps.size() > 3) {
                        data.imp4 = imps.get(3);
                    }
                    if (imps.size() > 4) {
                        data.imp5 = imps.get(4);
                    }
                    data.impendences = imps;

                    // The impedance handling below applies the same rules as for final results, to
                    // the history record.
                    if (data.bfa_type.getValue() == 10) {
                        // 测脉冲
                        if (imps.size() == 6) {
                            double imp0 = imps.get(0);
                            double imp1 = imps.get(1);
                            double imp2 = imps.get(2);
                            double imp3 = imps.get(3);
                            double imp4 = imps.get(4);
                            double imp5 = imps.get(5);
                            if (imp0 > 10 && imp1 > 10 && imp2 > 10 && imp3 > 10 && imp4 > 10 && imp5 > 10) {
                                double imp1_iml = (imp1+imp2+imp3+imp4-2*imp0-2*imp5)/4.f;
                                double imp2_iml = (imp0+imp2-imp4)/2.f;
                                double imp3_iml = (imp0+imp4-imp2)/2.f;
                                double imp4_iml = (imp5+imp3-imp4)/2.f;
                                double imp5_iml = (imp5+imp4-imp3)/2.f;
                                data.imp = imp1_iml;
                                data.imp2 = imp2_iml;
                                data.imp3 = imp3_iml;
                                data.imp4 = imp4_iml;
                                data.imp5 = imp5_iml;
                                data.electrode = 8;
                                imps = new ArrayList<>();
                                imps.add(imp1_iml);
                                imps.add(imp2_iml);
                                imps.add(imp3_iml);
                                imps.add(imp4_iml);
                                imps.add(imp5_iml);
                            }else if (imp5 > 10 && _deviceInfo.isSupportChangePole) {
                                data.imp = imp5;
                                data.bfa_type = ICConstant.ICBFAType.valueOf(8);
                                data.electrode = 4;
                                imps = new ArrayList<>();
                                imps.add(Double.valueOf(imp5));
                                imps.add(0.0);
                                imps.add(0.0);
                                imps.add(0.0);
                                imps.add(0.0);
                            }
                        }
                    }else if (data.bfa_type.getValue() == 17 || _deviceInfo.pole != 8) {
                        // 4电极或者气脉冲上传的阻抗就是人体总阻抗
                    }else {
                        if (data.bfa_type.getValue() == 8 && imps.size() >= 6) {
                            // 4电极测脉冲
                            List<Double> imps1 = new ArrayList<>();
                            double imp0 = imps.get(0);
                            double imp1 = imps.get(1);
                            double imp2 = imps.get(2);
                            double imp3 = imps.get(3);
                            double imp4 = imps.get(4);
                            double imp5 = imps.get(5);
                            if (imp0 > 10 && imp1 > 10 && imp2 > 10 && imp3 > 10 && imp4 > 10 && imp5 > 10) {
                                data.electrode = 8;
                                data.bfa_type = ICConstant.ICBFAType.valueOf(10);
                            }else if (imp5 > 10){
                                data.imp = imp5;
                                data.electrode = 4;
                                imps1.add(imp5);
                            }

                            imps = imps1;
                        }else if (imps.size() > 0 && imps.size() % 6 == 0) {
                            List<Double> imps1 = new ArrayList<>();
                            for (int i = 0; i < imps.size()/6; i++) {
                                // 8电极测脉冲
                                double imp0 = imps.get(i*6+0);
                                double imp1 = imps.get(i*6+1);
                                double imp2 = imps.get(i*6+2);
                                double imp3 = imps.get(i*6+3);
                                double imp4 = imps.get(i*6+4);
                                double imp5 = imps.get(i*6+5);
                                if (imp0 > 10 && imp1 > 10 && imp2 > 10 && imp3 > 10 && imp4 > 10 && imp5 > 10) {
                                    double imp1_iml = (imp1 + imp2 + imp3 + imp4 - 2 * imp0 - 2 * imp5) / 4.f;
                                    double imp2_iml = (imp0 + imp2 - imp4) / 2.f;
                                    double imp3_iml = (imp0 + imp4 - imp2) / 2.f;
                                    double imp4_iml = (imp5 + imp3 - imp4) / 2.f;
                                    double imp5_iml = (imp5 + imp4 - imp3) / 2.f;
                                    imps1.add(imp1_iml);
                                    imps1.add(imp2_iml);
                                    imps1.add(imp3_iml);
                                    imps1.add(imp4_iml);
                                    imps1.add(imp5_iml);
                                }else {
                                    if (_deviceInfo.isSupportChangePole) {
                                        imps1.add(imp5);
                                        imps1.add(0.0);
                                        imps1.add(0.0);
                                        imps1.add(0.0);
                                        imps1.add(0.0);
                                        break;
                                    }
                                    imps1.add(0.0);
                                    imps1.add(0.0);
                                    imps1.add(0.0);
                                    imps1.add(0.0);
                                    imps1.add(0.0);
                                }
                            }

                            data.imp = imps1.get(0);
                            data.imp2 = imps1.get(1);
                            data.imp3 = imps1.get(2);
                            data.imp4 = imps1.get(3);
                            data.imp5 = imps1.get(4);
                            data.impendences = imps1;

                            imps = imps1;
                        }
                    }

                    data.impendences = imps;
                    // Each new history record is acknowledged, then posted as a history event.
                    replyDevice(package_index, true);
                    postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadHistoryData, data.clone());
                }else if (cmd == 0xA6) {
                    int state;
                    int dataType = (int) map.get("data_type");
                    if (dataType == 1) {
                        state = (int) map.get("state");
                        Map map1 = new HashMap();
                        map1.put("state", state);
                        map1.put("type", 10);
                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, map1);
                    }else if (dataType == 2) {
                        state = (int) map.get("state");
                        ICConstant.ICSettingCallBackCode code = ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess;
                        if (state != 0) {
                            code = ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFailed;
                        }
                        if (_settings.containsKey("EVE_ID:CFGSERVERURL")) {
                            postFeedBackSettingEvent(_settings.get("EVE_ID:CFGSERVERURL"), code);
                        }
                    }
                }else if (cmd == 0xAD) {
                    Integer status = (Integer) map.get("status");
                    int fileType = (int) map.get("fileType");
                    Map dataMap = (Map) map.get("data");
                    ICWeightScaleV3WorkerFileInfo fileInfo = getCurrentFileInfo();
                    if (fileType != 0xFF) {
                        if (status == 0) {
                            // 文件发送准备信息反馈
                            int packageFrameCount = (int) dataMap.get("totalFrame");
                            int maxFrameLength = (int) dataMap.get("maxFrameLength");
                            if (fileInfo == null) {
                                return;
                            }
                            // Frame info below 2 bytes per frame or under one frame per batch ends
                            // the transfer as failed and resumes the command queues.
                            if (maxFrameLength < 2 || packageFrameCount < 1) {
                                ICLoggerHandler.logWarn(self.device.macAddr, "invalid file frame info "+maxFrameLength+" "+packageFrameCount);
                                String key = String.format("EVE_ID:%d", fileInfo.eventId);
                                _sendingFile = null;
                                _cancelSendingEventId = 0;
                                if (_settings.containsKey(key)) {
                                    postFeedBackSettingEvent(_settings.get(key), ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFailed);
                                }
                                startWriteDatas(true);
                                return;
                            }

                            fileInfo.maxFrameLength = maxFrameLength;
                            fileInfo.packageFrameCount = packageFrameCount;
                            byte[] fileDada = fileInfo.fileData;
                            int dataLen = fileDada.length;

                            List<byte[]> frames = new ArrayList<>();
                            int position = 0;
                            // Frames hold up to maxFrameLength-1 bytes; for example, 10 bytes with
                            // maxFrameLength 5 yield frames of 4, 4 and 2 bytes.
                            while (dataLen > position) {
                                int nLen = fileInfo.maxFrameLength-1;
                                if ((position + maxFrameLength) > dataLen) {
                                    nLen = dataLen-position;
                                }
                                byte[] data = new byte[nLen];
                                System.arraycopy(fileDada, position, data, 0, nLen);
                                position += nLen;
                                frames.add(data);
                            }
                            fileInfo.frameDatas = frames;
                            // The first batch goes out immediately; later batches wait for
                            // progress reports.
                            handleSendFile();
                        }else if (status == 1) {
                            // 写入进度反馈
                            int sendStatus = (Integer) dataMap.get("sendStatus");
                            int percent = (Integer) dataMap.get("percent");
                            if (fileInfo == null || fileInfo.frameDatas == null) {
                                return;
                            }
                            // A failed batch rewinds the index by its size; with batches of 10 and
                            // curSendIndex 20, a failure sets it back to 10 so frames 10 to 19 are
                            // sent again.
                            if (sendStatus != 0) {
                                // 发送失败
                                fileInfo.curSendIndex-=fileInfo.curSendFrameCount;
                            }

                            handleSendFile();
                        }else if (status == 2) {

                        }else if (status == 4) {
                            // 最终结果反馈
                            int sendStatus = (Integer) dataMap.get("sendStatus");
                            if (fileInfo == null) {
                                ICLoggerHandler.logWarn(self.device.macAddr, "Repeat upload Send Result "+sendStatus);
                                return;
                            }
                            // The result is reported to the event stored under the file's event
                            // id; clearing _sendingFile first lets the queues resume and a new
                            // send be accepted.
                            String key = String.format("EVE_ID:%d", fileInfo.eventId);
                            ICLoggerHandler.logInfo(self.device.macAddr, "Send Result "+key+"    "+sendStatus);
                            ICConstant.ICSettingCallBackCode code = ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess;
                            _sendingFile = null;
                            _cancelSendingEventId = 0;
                            if (sendStatus != 0) {
                                // 发送失败
                                code = ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFailed;
                            }
                            if (_settings.containsKey(key)) {
                                postFeedBackSettingEvent(_settings.get(key), code);
                            }

                            startWriteDatas(true);
                        }
                    }else {
                        // 取消发送文件
                        if (fileInfo == null) {
                            return;
                        }
                        String key = "EVE_ID:"+_cancelSendingEventId;
                        ICConstant.ICSettingCallBackCode code = ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess;
                        ICLoggerHandler.logError(self.device.macAddr, "cancel file send success");
                        _sendingFile = null;
                        _cancelSendingEventId = 0;
                        if (_settings.containsKey(key)) {
                            postFeedBackSettingEvent(_settings.get(key), code);
                        }
                        startWriteDatas(true);
                    }
                }else if (cmd == 0xA8) {
                    // This local map shadows the _weightData field; the measurement object is
                    // untouched here.
                    Map _weightData = new HashMap();
                    int type = (int) map.get("type");
                    // Type 0 lists the users stored on the scale; they are posted as a type 250
                    // upload of ICUserInfo records.
                    if (type == 0) {
                        // 用户列表
                        List<Map> userList = (List<Map>) map.get("userlist");
                        List<ICUserInfo> infos = new ArrayList<>();
                        for (Map m : userList) {
                            int userId = (int) m.get("userId");
                            int headSeq = (int) m.get("headSeq");
                            int headIndex = (int) m.get("headIndex");
                            int nicknamecs = (int) m.get("nickNameCS");
                            ICUserInfo info = new ICUserInfo();
                            info.userId = userId;
                            info.headTypeSequence = headSeq;
                            info.headType = headIndex;
                            info.nickNameCS = nicknamecs;
                            infos.add(info);
                        }
                        _weightData.put("type", 250);
                        _weightData.put("users", infos);
                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData);
                    }
                }else if (cmd == 0xA1 || cmd == 0xAA) {
                    // device info
                    _bStabilized = false;
                    _deviceInfoDict = map;
                    if (_timer != null) {
                        _timer.stop();
                        _timer = null;
                    }
                    int kg_division = (int) map.get("kg_division");
                    int lb_division = (int) map.get("lb_division");
                    int supportHr = (int) map.get("supportHr");
                    int supportGravity = (int) map.get("supportGravity");
                    int supportBalance = (int) map.get("supportBanlance");
                    int supportOTA = (int) map.get("supportOTA");
                    int supportOffline = (int) map.get("supportOffline");
                    int calc_type = (int) map.get("calc_type");
                    int supportUserInfo = (int) map.get("supportUserInfo");
                    int userCount_max = (int) map.get("userCount_max");
                    int unit_support_kg = (int) map.get("unit_support_kg");
                    int unit_support_lb = (int) map.get("unit_support_lb");
                    int unit_support_st = (int) map.get("unit_support_st");
                    int unit_support_jin = (int) map.get("unit_support_jin");
                    int pole = (int) map.get("pole");
                    int freq_count = (int) map.get("freq_count");
                    int fun_open_imp = (int) map.get("fun_open_imp");
                    int fun_open_banlance = (int) map.get("fun_open_banlance");
                    int fun_open_hr = (int) map.get("fun_open_hr");
                    int fun_open_gravity = (int) map.get("fun_open_gravity");
                    int batter_type = (int) map.get("batter_type");
                    int alg_type = (int) map.get("alg_type");
                    int imp_property = (int) map.get("imp_property");
                    int imp_precision = (int) map.get("imp_precision");
                    int imp_count = (int) map.get("imp_count");
                    int alg_type2 = (int) map.get("alg_type2");
                    int pole_support = (int) map.get("pole_support");
                    int battery = (int) map.get("battery");
                    _protocol_ver2 = (int) map.get("protocol_ver2");
                    int wifi_test_state = (int) map.get("wifi_test_state");


                    int language_code = (int) map.get("sound_language_code");
                    int volume = (int) map.get("sound_volume");
                    int broadcast_enable = (int) map.get("sound_broadcast_enable");
                    int effects_enable = (int) map.get("sound_effects_enable");
                    ArrayList<Integer> supportSoundLanguages = (ArrayList<Integer>) map.get("sound_support_sound_language_list");
                    ArrayList<Integer> funcs = (ArrayList<Integer>) map.get("support_funs");
                    ArrayList<Integer> items = (ArrayList<Integer>) map.get("support_ui_item_list");

                    _deviceInfo.kg_scale_division = kg_division;
                    _deviceInfo.lb_scale_division = lb_division;
                    _deviceInfo.isSupportHr = supportHr > 0;
                    _deviceInfo.isSupportBalance = supportBalance > 0;
                    _deviceInfo.isSupportGravity = supportGravity > 0;
                    _deviceInfo.isSupportOTA = supportOTA > 0;
                    _deviceInfo.isSupportOffline = supportOffline > 0;
                    _deviceInfo.bfDataCalcType = calc_type;
                    _deviceInfo.isSupportUserInfo = supportUserInfo > 0;
                    _deviceInfo.maxUserCount = userCount_max;
                    _deviceInfo.isSupportUnitKg = unit_support_kg > 0;
                    _deviceInfo.isSupportUnitLb = unit_support_lb > 0;
                    _deviceInfo.isSupportUnitStLb = unit_support_st > 0;
                    _deviceInfo.isSupportUnitJin = unit_support_jin > 0;
                    // Raw pole value 1 means eight electrodes; any other value means four.
                    _deviceInfo.pole = pole==1?8:4;
                    _deviceInfo.impendenceType = freq_count;
                    _deviceInfo.impendenceCount = imp_count;
                    _deviceInfo.impendencePrecision = imp_precision;
                    _deviceInfo.isSupportChangePole = pole_support>0;
                    _deviceInfo.enableMeasureBalance = fun_open_banlance>0;
                    _deviceInfo.enableMeasureImpendence = fun_open_imp>0;
                    _deviceInfo.enableMeasureGravity = fun_open_gravity>0;
                    _deviceInfo.enableMeasureHr = fun_open_hr>0;
                    _deviceInfo.batteryType = batter_type;
                    // Algorithm type 0 is kept as unknown so measurements can fall back to the
                    // user's algorithm type.
                    _deviceInfo.bfaType = alg_type==0?ICConstant.ICBFAType.ICBFATypeUnknown: ICCommon.getBFAType(alg_type);
                    _deviceInfo.bfaType2 = alg_type2==0?ICConstant.ICBFAType.ICBFATypeUnknown: ICCommon.getBFAType(alg_type2);
                    _deviceInfo.impendenceProperty = imp_property;
                    // A missing function list becomes empty so model- and sub-type-specific
                    // functions can still be added below.
                    if (funcs == null)
                        funcs = new ArrayList<>();

                    // The model string is known here because all device-information reads finish
                    // before the vendor service is set up.
                    if (_deviceInfo.model != null && (_deviceInfo.model.contains("FI2019LB-G") || _deviceInfo.model.contains("FG2305ULB") || _deviceInfo.model.contains("FI1914LB-D"))) {
                        funcs.add(ICConstant.ICDeviceFunction.ICDeviceFunctionSupportNickName.getValue());
                        funcs.add(ICConstant.ICDeviceFunction.ICDeviceFunctionSupportNickNameImg.getValue());
                    }

                    // Sub-types 11 and 12 with impedance measuring switched on also report the
                    // impedance function.
                    if ((self.scanInfo.deviceSubType == 11 || scanInfo.deviceSubType == 12) && fun_open_imp == 1) {
                        funcs.add(ICConstant.ICDeviceFunction.ICDeviceFunctionSupportImpedance.getValue());
                    }

                    List<ICDeviceFunction> funList = new ArrayList<>();
                    for (Integer i : funcs) {
                        funList.add(ICConstant.ICDeviceFunction.valueOf(i));
                    }
                    _deviceInfo.supportFuns = funList;

                    ICScaleSoundSettingData soundSettingData = new ICScaleSoundSettingData();
                    soundSettingData.soundLanguageCode = language_code;
                    soundSettingData.soundVolume = volume;
                    soundSettingData.soundBroadcastOn = broadcast_enable == 1;
                    soundSettingData.soundEffectsOn = effects_enable == 1;
                    if (supportSoundLanguages == null) {
                        supportSoundLanguages = new ArrayList<>();
                    }
                    soundSettingData.listSoundSupportLanguage = supportSoundLanguages;
                    _deviceInfo.icScaleSoundSettingData = soundSettingData;

                    if (items != null) {
                        List<ICScaleUIItem> uiItems = new ArrayList<>();
                        for (Integer i : items) {
                            uiItems.add(ICConstant.ICScaleUIItem.valueOf(i));
                        }
                        _deviceInfo.listSupportUIItem = uiItems;
                    }


                    // The device-info packet is acknowledged before the user is pushed, so the
                    // acknowledgement is first in the FFB1 queue.
                    replyDevice(package_index, true);

                    // These flags are only ever set here, never cleared, for the rest of the
                    // connection.
                    if (funcs != null) {
                        if (funcs.contains(ICConstant.ICDeviceFunction.ICDeviceFunctionSupportUploadBodyfat.getValue())) {
                            _isSupportUploadBodyfat = true;
                        }
                        if (funcs.contains(ICDeviceFunction.ICDeviceFunctionWiFi.getValue())) {
                            _isNewConfigWifi = true;
                        }
                        if (funcs.contains(ICDeviceFunction.ICDeviceFunctionSupportNickName.getValue())) {
                            _isSupportNickName = true;
                        }
                        if (funcs.contains(ICDeviceFunction.ICDeviceFunctionSupportNickNameImg.getValue())) {
                            _isSupportNickNameImg = true;
                        }
                    }

                    // The decoder receives this flag through the context map on later decodes.
                    _deviceInfoDict.put("support_upload_bodyfat", _isSupportUploadBodyfat?1:0);

                    // Every device-info packet re-sends the current user, and the user list when
                    // supported.
                    checkAndWriteUser();
                    if (_isFirstRev == false) {
                        _isFirstRev= true;
                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
                    }
                    // The device-info event is posted once, and only when the device-information
                    // service was read.
                    if (_noDeviceInfo == false && _isFirstCallDevInfo) {
                        _isFirstCallDevInfo = false;
                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadDeviceInfo, _deviceInfo.clone());
                    }
                    // Battery level is posted as a type 11 upload only for battery types 1 and 2.
                    if (batter_type == 1 || batter_type == 2) {
                        Map _upload = new HashMap();
                        _upload.put("battery", battery);
                        _upload.put("type", 11);
                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _upload);
                    }
                }
            }

            // Nothing decoded from a complete packet is logged with the raw bytes in hex.
            if (objs.size() == 0) {
                ICLoggerHandler.logWarn(device.getMacAddr(), "decode failed:%s", ICCommon.byte2hex(packetData.data));
            }
        }else if (packetData.status == ICBlePacketStatus.ICBlePacketStatusImperfect) {
            // pakcet data imperfect
            ICLoggerHandler.logWarn(device.getMacAddr(), "data imperfect");

        }else if (packetData.status == ICBlePacketStatus.ICBlePacketStatusVerifyError) {
            // verify data error
            ICLoggerHandler.logWarn(device.getMacAddr(), "verify data error");
        }
    }


    /**
     * Acknowledges a scale packet with command 0xB0, echoing its index as reply_package_index;
     * state 0 means success, and the ack takes its own index from the counter (255 is used, then
     * it wraps to 0).
     */
    private void replyDevice(int package_index, boolean success)
    {
        HashMap map = new HashMap();
        map.put("reply_package_index", package_index);
        map.put("state", success?0:1);
        map.put("package_index", _package_index);
        map.put("unit", self.userInfo.weightUnit.getValue());
        _package_index++;
        if (_package_index > 0xFF) {
            _package_index = 0;
        }
        List<byte[]> objs = _protocolHandler.encodeData(map, 0xB0);
        if (objs != null && objs.size() > 0) {
            addWriteDatasNoEventID2(objs, CHARACTERISTICS_WRITE_UUID);
        }
    }

    /**
     * Sends the active user, unit, clock and language to the scale and returns the package index
     * used, so callers can match the 0xA0 reply.
     */
    private int updateInfo(ICConstant.ICWeightUnit unit, int lang)
    {
        int time_stamp = (int) (System.currentTimeMillis()/1000);
        // The raw offset excludes daylight saving; for UTC+8 it is 28800 seconds.
        int utc_offset = TimeZone.getDefault().getRawOffset()/1000;
        Map map = new HashMap();
        int package_index = _package_index;
        map.put("package_index", package_index);
        map.put("unit", unit.getValue());
        _package_index++;
        if (_package_index > 0xFF) {
            _package_index = 0;
        }
        String nickName = self.userInfo.nickName;
        if (_isSupportNickName) {
            nickName = getNicknameShort(self.userInfo.nickName);
        }
        map.put("time", time_stamp);
        map.put("utc_offset", utc_offset);
        map.put("user_index", self.userInfo.userIndex);
        map.put("height", self.userInfo.height);
        map.put("weight", self.userInfo.weight);
        map.put("nickname", nickName);
        map.put("nickName", nickName);
        // The checksum is always taken over the full nickname, even when the name sent is
        // shortened.
        map.put("nickNameCS", calcNickNameCheckSum(userInfo.nickName));
        map.put("headIndex", self.userInfo.headType);
        map.put("headSeq", self.userInfo.headTypeSequence);
        map.put("peopleType", self.userInfo.peopleType.ordinal());
        map.put("target_weight", self.userInfo.targetWeight);
        map.put("start_weight", self.userInfo.startWeight);
        map.put("sex", self.userInfo.sex.ordinal()==1?1:0);
        map.put("age", self.userInfo.age);
        map.put("userId", self.userInfo.userId);
        map.put("fun_open_imp", self.userInfo.enableMeasureImpendence?1:0);
        map.put("fun_open_banlance", self.userInfo.enableMeasureBalance?1:0);
        map.put("fun_open_hr", self.userInfo.enableMeasureHr?1:0);
        map.put("fun_open_gravity", self.userInfo.enableMeasureGravity?1:0);
        map.put("fun_open_baby_mode", self.userInfo.enableBabyMode?1:0);
        map.put("lang", lang);

        // Device type 0x2B uses 0xB8; 0x28 uses 0xBA or 0xB1 from the device-info protocol
        // version, else from the scan's protocol version; 0x2C uses 0xC0 for text-only nicknames
        // and 0xBE otherwise; all others use 0xB1.
        int deviceType = getDeviceType();
        int cmd = 0xB1;
        if (deviceType == 0x2B) {
            cmd = 0xB8;
        }else if (deviceType == 0x28) {
            if (_protocol_ver2 != -1) {
                cmd = (_protocol_ver2==1)?0xBA:0xB1;
            }else {
                if (self.scanInfo.protocol_ver == 1) {
                    cmd = 0xBA;
                }
            }
        }else if (deviceType == 0x2C) {
            cmd = (_isSupportNickName && !_isSupportNickNameImg) ? 0xC0 : 0xBE;
        }
        List<byte[]> objs = _protocolHandler.encodeData(map, cmd);
        if (objs != null && objs.size() > 0) {
            // User info goes to FFB5 when present so it queues separately from commands.
            if (_isHasWriteCharacteristicUser) {
                addWriteDatasNoEventID2(objs, CHARACTERISTICS_WRITE_WITHUSER_UUID);
            }else {
                addWriteDatasNoEventID2(objs, CHARACTERISTICS_WRITE_UUID);
            }
        }
        // 设置尺子单位
        setScaleHeightUnit();
        return package_index;
    }

    /**
     * Returns the longest prefix whose byte encoding is at most 12 bytes; for example,
     * "abcdefghijklmno" becomes "abcdefghijkl".
     */
    private String getNicknameShort(String nickName)
    {
        if (!TextUtils.isEmpty(nickName)) {
            int index = 1;
            String s0 = "";
            while (index <= nickName.length()) {

                String s1 = nickName.substring(0, index);
                byte[] datas = s1.getBytes();
                if (datas.length > 12) {
                    break;
                }
                index+=1;
                s0 = s1;
            }
            nickName = s0;
        }
        return nickName;
    }

    /**
     * Sends the user's height unit with command 0xB6 type 1, but only once device info has listed
     * the height-unit function; before that supportFuns is null and nothing is sent.
     */
    private void setScaleHeightUnit()
    {
        if (_deviceInfo.supportFuns != null && _deviceInfo.supportFuns.contains(ICDeviceFunction.ICDeviceFunctionSupportHeightUnit)) {
            Map map = new HashMap();
            map.put("type", 1);
            map.put("unit_height", self.userInfo.rulerUnit.getValue());
            map.put("device_type", getDeviceType());
            map.put("package_index", _package_index);
            map.put("unit", self.userInfo.weightUnit.getValue());
            _package_index++;
            if (_package_index > 0xFF) {
                _package_index = 0;
            }
            List<byte[]> objs = _protocolHandler.encodeData(map, 0xB6);
            if (objs != null && objs.size() > 0) {
                addWriteDatasNoEventID2(objs, CHARACTERISTICS_WRITE_UUID);
            }
        }
    }

    /**
     * Combines the connection mode with the scan sub-type; sub-type 11 gives 0x2B when connected
     * and 0xAB otherwise.
     */
    private int getDeviceType()
    {
        if (self.scanInfo.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect) {
            return 0x20 | self.scanInfo.deviceSubType;
        }
        return 0xa0 | self.scanInfo.deviceSubType;
    }

    /**
     * Sends the server URL with 0xB5, or 0xB7 with a package index for device type 0x2B; other
     * types carry no index.
     */
    private void setServerUrl(String url)
    {
        int deviceType = getDeviceType();
        Map map = new HashMap();
        map.put("device_type", deviceType);
        map.put("url", url);

        int cmd = 0xB5;
        if (deviceType == 0x2B) {
            cmd = 0xB7;
            map.put("package_index", _package_index);
            map.put("unit", self.userInfo.weightUnit.getValue());
            _package_index++;
            if (_package_index > 0xFF) {
                _package_index = 0;
            }
        }

        List<byte[]> objs = _protocolHandler.encodeData(map, cmd);
        if (objs != null && objs.size() > 0) {
            addWriteDatasNoEventID2(objs, CHARACTERISTICS_WRITE_UUID);
        }
    }

    /**
     * Sends the list of UI items with command 0xB6; sub-type 12 adds type 0, distinguishing it
     * from the height-unit message, which uses type 1 on the same command.
     */
    private void setUIItems(List<Integer> ss)
    {
        Map map = new HashMap();
        map.put("device_type", getDeviceType());
        if (scanInfo.deviceSubType == 12) {
            map.put("type", 0);
        }
        map.put("items", ss);
        map.put("package_index", _package_index);
        map.put("unit", self.userInfo.weightUnit.getValue());
        _package_index++;
        if (_package_index > 0xFF) {
            _package_index = 0;
        }
        List<byte[]> objs = _protocolHandler.encodeData(map, 0xB6);
        if (objs != null && objs.size() > 0) {
            addWriteDatasNoEventID2(objs, CHARACTERISTICS_WRITE_UUID);
        }
    }

    /**
     * Set when device info lists the WiFi function; selects the 0xB9 WiFi command.
     */
    boolean _isNewConfigWifi;
    /**
     * Sends WiFi credentials; scales without the new WiFi function accept only the default mode
     * through 0xB5, and other modes return without writing anything.
     */
    private void configWifi(String ssid, String password, ICConstant.ICConfigWifiMode mode)
    {
        Map map = new HashMap();
        map.put("device_type", getDeviceType());
        map.put("ssid", ssid);
        map.put("password", password);
        map.put("mode", mode.ordinal());
        map.put("package_index", _package_index);
        map.put("unit", self.userInfo.weightUnit.getValue());
        _package_index++;
        if (_package_index > 0xFF) {
            _package_index = 0;
        }

        int cmd;
        if (_isNewConfigWifi) {
            cmd = 0xB9;
        }else {
            if (mode != ICConstant.ICConfigWifiMode.ICConfigWifiModeDefault) {
                return;
            }
            cmd = 0xB5;
        }


        List<byte[]> objs = _protocolHandler.encodeData(map, cmd);
        if (objs != null && objs.size() > 0) {
            addWriteDatasNoEventID2(objs, CHARACTERISTICS_WRITE_UUID);
        }
    }

    /**
     * Sends language, volume and the two sound switches with command 0xB7.
     */
    private void updateSoundSetting(ICScaleSoundSettingData settingData)
    {
        Map map = new HashMap();
        map.put("device_type", getDeviceType());
        map.put("language_code", settingData.soundLanguageCode);
        map.put("volume", settingData.soundVolume);
        map.put("broadcast_enable", settingData.soundBroadcastOn?1:0);
        map.put("effects_enable", settingData.soundEffectsOn?1:0);
        map.put("package_index", _package_index);
        map.put("unit", self.userInfo.weightUnit.getValue());
        _package_index++;
        if (_package_index > 0xFF) {
            _package_index = 0;
        }

        addWriteDatasNoEventID2(_protocolHandler.encodeData(map, 0xB7), CHARACTERISTICS_WRITE_UUID);
    }

    /**
     * Wraps a generic device command in 0xBD and returns its package index; command 0xA adds a
     * length of 1, and a null parameter is sent as an empty string.
     */
    private int sendCMD(int cmd, Object param)
    {
        int package_index = _package_index;
        Map map = new HashMap();
        map.put("device_type", getDeviceType());
        map.put("cmd", cmd);
        if (cmd == 0xa) {
            map.put("len", 1);
        }
        map.put("param", param == null?"":param);
        map.put("package_index", package_index);
        map.put("unit", self.userInfo.weightUnit.getValue());
        _package_index++;
        if (_package_index > 0xFF) {
            _package_index = 0;
        }

        addWriteDatasNoEventID2(_protocolHandler.encodeData(map, 0xBD), CHARACTERISTICS_WRITE_UUID);
        return package_index;
    }

    /**
     * Set when device info lists the nickname function; nicknames are then shortened to 12 bytes.
     */
    boolean _isSupportNickName;
    boolean _isSupportNickNameImg;
    /**
     * Sends every user in userInfoList in one message; the command follows the same device-type
     * rules as updateInfo, using 0xB4, 0xBB/0xB2, or 0xC1/0xBF.
     */
    private void updateUserList()
    {
        List<ICUserInfo> infos = userInfoList;
        List<Map> objs = new ArrayList<>();
        for (ICUserInfo info: infos) {
            String nickName = info.nickName;
            if (_isSupportNickName) {
                nickName = getNicknameShort(info.nickName);
            }
            Map map1 = new HashMap();
            map1.put("user_index", info.userIndex);
            map1.put("userId", info.userId);
            map1.put("height", info.height);
            map1.put("weight", info.weight);
            map1.put("nickname", nickName);
            map1.put("nickName", nickName);
            map1.put("peopleType", info.peopleType.ordinal());
            map1.put("target_weight", info.targetWeight);
            map1.put("start_weight", info.startWeight);
            map1.put("nickNameCS", calcNickNameCheckSum(info.nickName));
            map1.put("headIndex", info.headType);
            map1.put("headSeq", info.headTypeSequence);
            map1.put("sex", info.sex.ordinal()==1?1:0);
            map1.put("age", info.age);
            map1.put("fun_open_imp", info.enableMeasureImpendence?1:0);
            map1.put("fun_open_banlance", info.enableMeasureBalance?1:0);
            map1.put("fun_open_hr", info.enableMeasureHr?1:0);
            map1.put("fun_open_gravity", info.enableMeasureGravity?1:0);
            map1.put("fun_open_baby_mode", info.enableBabyMode?1:0);

            objs.add(map1);
        }
        int deviceType = getDeviceType();
        Map map = new HashMap();
        map.put("users", objs);
        map.put("protocol_ver", 0);
        map.put("package_index", _package_index);
        map.put("unit", self.userInfo.weightUnit.getValue());
        _package_index++;
        if (_package_index > 0xFF) {
            _package_index = 0;
        }

        int cmd = 0xb2;
        if (deviceType == 0x2b) {
            cmd = 0xb4;
        }else if (deviceType == 0x28) {
            if (_protocol_ver2 != -1) {
                cmd = (_protocol_ver2==1)?0xBB:0xB2;
            }else {
                if (self.scanInfo.protocol_ver == 1) {
                    cmd = 0xBB;
                }
            }
        }else if (deviceType == 0x2C) {
            cmd = (_isSupportNickName && !_isSupportNickNameImg) ? 0xC1 : 0xBF;
        }

        List<byte[]> objs1 = _protocolHandler.encodeData(map, cmd);
        if (objs1 != null && objs1.size() > 0) {
            if (_isHasWriteCharacteristicUser) {
                addWriteDatasNoEventID2(objs1, CHARACTERISTICS_WRITE_WITHUSER_UUID);
            }else {
                addWriteDatasNoEventID2(objs1, CHARACTERISTICS_WRITE_UUID);
            }
        }
    }

    /**
     * Announces a file with command 0xBC; a call with fileType 0xFF and all zeros is the cancel
     * request.
     */
    private int sendFileInfo(int fileDataType, int type, int size, int originFileSize, int checkSum, int userId, int nicknameChecksum)
    {
        int deviceType = getDeviceType();
        Map map = new HashMap();
        map.put("package_index", _package_index);
        map.put("unit", self.userInfo.weightUnit.getValue());
        map.put("device_type", deviceType);
        map.put("fileType", fileDataType);
        map.put("fileDataType", type);
        map.put("fileSize", size);
        map.put("originFileSize", originFileSize);
        map.put("cs", checkSum);
        map.put("userId", userId);
        map.put("nickNameCS", nicknameChecksum);
        _package_index++;
        if (_package_index > 0xFF) {
            _package_index = 0;
        }
        List<byte[]> objs = _protocolHandler.encodeData(map, 0xBC);
        if (objs != null && objs.size() > 0) {
            addWriteDatasNoEventID2(objs, CHARACTERISTICS_WRITE_UUID);
        }
        return _package_index;
    }

    /**
     * Modbus CRC of the name's bytes, 0 for a null or empty name; sent so the scale can match
     * stored nicknames.
     */
    private int calcNickNameCheckSum(String name)
    {
        if (name == null || name.length() == 0)
            return 0;
        byte[] datas = name.getBytes();
        return ICCrc.crc_modbus(datas);
    }

    /**
     * Sum of the unsigned bytes kept to 16 bits; for example, 300 bytes of 0xFF sum to 76500,
     * giving 10964.
     */
    private int calcCheckSum(byte[] datas)
    {
        int b = 0;
        for (int i = 0; i < datas.length; i++) {
            int _b = datas[i] & 0xFF;
            b = b+_b;
        }
        return b & 0xFFFF;
    }

    /**
     * At most one transfer exists at a time; while set, new send requests are answered with
     * WaitLastTaskOver.
     */
    ICWeightScaleV3WorkerFileInfo _sendingFile;
    /**
     * Set by vendor discovery when FFB5 exists; routes user data to FFB5.
     */
    boolean _isHasWriteCharacteristicUser;
    /**
     * Replaces the current transfer and announces it unless a write is in flight; in that case
     * startWriteDatas announces it once both queues are empty.
     */
    public void addFile(byte[] datas, int eventdataType, int eventId, int userId, int nickNameCS)
    {
        ICWeightScaleV3WorkerFileInfo info = new ICWeightScaleV3WorkerFileInfo();
        info.fileData = datas;
        info.curSendIndex = 0;
        info.eventId = eventId;
        info.type = eventdataType;
        info.userId = userId;
        info.nickNameCS = nickNameCS;
        info.cs = calcCheckSum(datas);
        _sendingFile = info;
        if (_isWriting) {
            return;
        }
        checkFile();
    }

    /**
     * Announces the current file once; later calls return early because isStart is already set.
     */
    private void checkFile()
    {
        ICWeightScaleV3WorkerFileInfo info = getCurrentFileInfo();
        if (info == null) {
            return;
        }
        if (info.isStart) {
            return;
        }
        sendFileInfo(info.type, 0, info.fileData.length, info.fileData.length, info.cs, info.userId, info.nickNameCS);
        // isStart is set only after the 0xBC packet was queued, so the startWriteDatas call inside
        // sendFileInfo is not yet held back and the announcement goes out.
        info.isStart = true;
    }

    /**
     * Frames of the current batch not yet written; each write result on FFB4 takes the next one.
     */
    List<byte[]> _curSendingFrameDatas;
    /**
     * Frame number within the current batch, restarting at 0 for each batch.
     */
    int       _curSendingFrameIndex;
    /**
     * Picks the next batch of at most packageFrameCount frames; with 25 frames, batches of 10 and
     * curSendIndex 20, it takes 5 frames and moves the index to 25.
     */
    private void handleSendFile()
    {
        ICWeightScaleV3WorkerFileInfo info = getCurrentFileInfo();

        int need = info.curSendIndex + info.packageFrameCount;
        if (need > info.frameDatas.size()) {
            need = info.frameDatas.size();
        }
        _curSendingFrameDatas.clear();
        for (int i=info.curSendIndex; i < need; i++) {
            byte[] datas = info.frameDatas.get(i);
            _curSendingFrameDatas.add(datas);
        }
        info.curSendFrameCount = need - info.curSendIndex;
        info.curSendIndex += info.curSendFrameCount;

        _curSendingFrameIndex = 0;
        writeNextFrameData();
    }

    /**
     * Pops one frame, hex-encodes it without spaces, encodes it as 0xFFA0 and writes the first
     * resulting packet; when the batch is empty it waits for the scale's progress report.
     */
    private void writeNextFrameData()
    {
        if (_curSendingFrameDatas == null || _curSendingFrameDatas.size() == 0) {
            return;
        }
        byte[] frameData = _curSendingFrameDatas.get(0);
        _curSendingFrameDatas.remove(0);
        HashMap map = new HashMap();
        map.put("data", ICCommon.byte2hex(frameData).replace(" ",""));
        map.put("frame_index", _curSendingFrameIndex);
        _curSendingFrameIndex++;

        List<byte[]> objs = _protocolHandler.encodeData(map, 0xFFA0);

        writeFrameData(objs.get(0));
    }

    private ICWeightScaleV3WorkerFileInfo getCurrentFileInfo()
    {
        return _sendingFile;
    }

    /**
     * Any change of the Bluetooth adapter state ends this worker.
     */
    @Override
    public void onBleStateChange(ICConstant.ICBleState state)
    {
        postWorkerOver();
    }

    /**
     * Any state other than connected ends the worker and posts a disconnect event.
     */
    @Override
    public void onConnectState(ICConstant.ICDeviceConnectState state, Exception error)
    {
        if (state == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
            discoverServices();
        }else {
            _bStabilized = false;
            postWorkerOver();
            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeDisConnected, null);
        }
    }

    /**
     * Reached only for sub-type 12; both decoders take the new MTU before vendor discovery begins.
     */
    @Override
    public void onMtuChanged(Integer mtu, Exception error)
    {
        super.onMtuChanged(mtu, error);
        _protocolHandler.mtu = mtu;
        _protocolHandlerIndicate.mtu = mtu;
        discoverCharacteristics(SERVICE_UUID);
    }

    /**
     * A discovery error disconnects; the device-information service is matched in either letter
     * case and, if present, is read before vendor setup.
     */
    @Override
    public void onDiscoverServices(List<String> serviceIds, Exception error)
    {
        if (error != null) {
            cancelConnect();
        }else {
            if (serviceIds.contains(DEVINFO_SERVICE_UUID) || serviceIds.contains(DEVINFO_SERVICE_UUID.toLowerCase())) {
                _noDeviceInfo = false;
                discoverCharacteristics(DEVINFO_SERVICE_UUID);
            }else {
                if (scanInfo.deviceSubType == 12) {
                    requestMtu(512);
                }else
                    discoverCharacteristics(SERVICE_UUID);
            }

        }
    }



    /**
     * Starts the sequential device-information reads, or records the vendor write modes and
     * enables indications.
     */
    @Override
    public void onDiscoverCharacteristics(String serviceId, List<ICBleCharacteristicModel> characteristics, Exception error)
    {
        if (error != null) {
            cancelConnect();
        }else {
            if (serviceId.equalsIgnoreCase(DEVINFO_SERVICE_UUID)) {
                _deviceInfoUUIDsReadIndex = 0;
                _deviceInfoUUIDs.clear();
                for (ICBleCharacteristicModel model: characteristics) {
                    _deviceInfoUUIDs.add(model.characteristic);
                }
                readData(DEVINFO_SERVICE_UUID, _deviceInfoUUIDs.get(_deviceInfoUUIDsReadIndex));
                _deviceInfoUUIDsReadIndex++;
            }else if (serviceId.equalsIgnoreCase(SERVICE_UUID)) {
                for (ICBleCharacteristicModel model: characteristics) {
                    if (model.characteristic.equalsIgnoreCase(CHARACTERISTICS_WRITE_UUID)) {
                        // Writes go without response when FFB1's property value, masked with the
                        // write-without-response flag, equals 1.
                        if ((model.property & ICBleUBaseModel.ICBleCharacteristicProperty.ICBleCharacteristicPropertyWriteWithoutResponse.getValue()) == 1) {
                            _isWriteWithResp = false;
                        }
                    }
                    if (model.characteristic.equalsIgnoreCase(CHARACTERISTICS_WRITE_WITHUSER_UUID)) {
                        _isHasWriteCharacteristicUser = true;
                    }
                }
                setNotify(true, SERVICE_UUID, CHARACTERISTICS_INDICATE_UUID);
            }
        }
    }

    /**
     * An upload error disconnects; device-information reads continue the read chain, vendor
     * uploads go to the decoders.
     */
    @Override
    public void onUploadData(byte[] datas, String serviceId, ICBleCharacteristicModel model, Exception error)
    {
        if (error != null) {
            ICLoggerHandler.logInfo(device.macAddr, "upload data error,"+error.getMessage());
            cancelConnect();
        }else {
            if (serviceId.equalsIgnoreCase(DEVINFO_SERVICE_UUID)) {
                // device info
                if (model.characteristic.equalsIgnoreCase(CHARACTERISTICS_MAC_UUID)) {
                    _deviceInfo.mac = device.macAddr;
                }else if (model.characteristic.equalsIgnoreCase(CHARACTERISTICS_MODEL_UUID)) {
                    _deviceInfo.model = ICCommon.byteToString(datas);
                }else if (model.characteristic.equalsIgnoreCase(CHARACTERISTICS_SN_UUID)) {
                    _deviceInfo.sn = ICCommon.byteToString(datas);
                }else if (model.characteristic.equalsIgnoreCase(CHARACTERISTICS_FIRMWAREVER_UUID)) {
                    _deviceInfo.firmwareVer = ICCommon.byteToString(datas);
                }else if (model.characteristic.equalsIgnoreCase(CHARACTERISTICS_HARDWAREVER_UUID)) {
                    _deviceInfo.hardwareVer = ICCommon.byteToString(datas);
                }else if (model.characteristic.equalsIgnoreCase(CHARACTERISTICS_SOFTWAREVER_UUID)) {
                    _deviceInfo.softwareVer = ICCommon.byteToString(datas);
                }else if (model.characteristic.equalsIgnoreCase(CHARACTERISTICS_MANFNAME_UUID)) {
                    _deviceInfo.manufactureName = ICCommon.byteToString(datas);
                }
                // After the last read, sub-type 12 requests a larger MTU first; others go straight
                // to vendor discovery.
                if (_deviceInfoUUIDsReadIndex == _deviceInfoUUIDs.size()) {
                    if (scanInfo.deviceSubType == 12) {
                        requestMtu(512);
                    }else
                        discoverCharacteristics(SERVICE_UUID);
                }else {
                    readData(DEVINFO_SERVICE_UUID, _deviceInfoUUIDs.get(_deviceInfoUUIDsReadIndex));
                    _deviceInfoUUIDsReadIndex++;
                }
            }else if (serviceId.equalsIgnoreCase(SERVICE_UUID)) {
                // Every vendor upload feeds the main decoder; indicate uploads also feed the
                // indicate decoder, whose complete packet wins.
                ICBleProtocolPacketData packetData = _protocolHandler.addData(datas);
                ICBleProtocolPacketData packetDataIndicate = null;
                if (model.characteristic.equalsIgnoreCase(CHARACTERISTICS_INDICATE_UUID)) {
                    packetDataIndicate = _protocolHandlerIndicate.addData(datas);
                }
                if (packetDataIndicate != null && packetDataIndicate.status == ICBlePacketStatus.ICBlePacketStatusPerfect) {
                    handlePacketData(packetDataIndicate, model.characteristic);
                }else if (packetData != null && packetData.status == ICBlePacketStatus.ICBlePacketStatusPerfect){
                    handlePacketData(packetData, model.characteristic);
                }
            }
        }
    }

    /**
     * Last unit reported by or sent to the scale; a decoded unit different from it posts a
     * unit-change event.
     */
    ICConstant.ICWeightUnit _lastUploadWeight;
    /**
     * Always records the new unit; the scale is only updated when ready, and otherwise receives
     * the user through checkAndWriteUser.
     */
    @Override
    public void onUpdateUserInfo(ICUserInfo userInfo, ICUserInfo oldUserInfo)
    {
        super.onUpdateUserInfo(userInfo, oldUserInfo);
        _lastUploadWeight = userInfo.weightUnit;
        if (!_isReady) {
            return;
        }
        updateInfo(userInfo.weightUnit, userInfo.lang);
    }

    /**
     * Sends the list only when ready and after device info has shown user-info support.
     */
    @Override
    public void onUpdateUserInfoList(List<ICUserInfo> userList)
    {
        if (!_isReady) {
            return;
        }
        if (_deviceInfo.isSupportUserInfo) {
            updateUserList();
        }
    }

    /**
     * Dispatches setting requests; requests made before ready fail, and broadcast-only scales
     * report the function as unsupported.
     */
    @Override
    public void onSettingCmdEvent(final Integer eventId, ICSettingPublishEvent.ICSettingPublishCode cmd, Object params)
    {
        if (!_isReady) {
            self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFailed);
            return;
        }
        if (self.scanInfo.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast) {
            self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
            return;
        }
        if (cmd == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetScaleUnit) {
            ICWeightUnit unit = (ICWeightUnit) params;
            self.userInfo.weightUnit = unit;
            _lastUploadWeight = unit;
            // Only the unit change waits for the scale's 0xA0 reply, keyed by the package index
            // updateInfo used.
            int package_index = updateInfo(unit, userInfo.lang);
            _settings.put("EVE_ID:"+package_index, eventId);
        }else if (cmd == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetScaleConfigWifi) {
            // WiFi configuration is accepted only for sub-type 11 and reported successful as soon
            // as it is queued.
            if (self.scanInfo.deviceSubType != 11) {
                self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
                return;
            }
            HashMap map = (HashMap) params;
            this.configWifi(map.get("ssid").toString(), map.get("password").toString(), (ICConfigWifiMode) map.get("mode"));
            self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
        }else if (cmd == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetScaleServerUrl) {
            HashMap map = (HashMap) params;
            String url = map.get("server").toString();
            setServerUrl(url);
            self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
        }else if (cmd == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetScaleSoundSetting) {
            ICScaleSoundSettingData data = (ICScaleSoundSettingData) params;
            updateSoundSetting(data);
            self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
        }else if (cmd == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetScaleUIItem) {
            HashMap map = (HashMap) params;
            List<Integer> items = (List<Integer>) map.get("items");
            setUIItems(items);
            self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
        }else if (cmd == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSendData) {
            Map map = (Map) params;
            ICConstant.ICSendDataType type = (ICConstant.ICSendDataType) map.get("type");
            Integer _userId = (Integer) map.get("userId");
            // Only one transfer at a time; a second send is answered at once.
            if (getCurrentFileInfo() != null) {
                self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeWaitLastTaskOver);
                return;
            }

            String key = "EVE_ID:"+eventId;
            ICLoggerHandler.logInfo(self.device.macAddr, "Send Key="+key);
            if (type == ICConstant.ICSendDataType.ICSendDataTypeNickName) {
                Object data = map.get("obj");
                if (data instanceof ICUserInfo) {
                    ICUserInfo userInfo1 = (ICUserInfo) data;
                    // A user object has its nickname rendered to an image and then to a bitmap
                    // font, sent as file type 1 with the name's CRC; raw bytes use their byte-sum
                    // instead.
                    byte[] datas = ICTextTool.image2BitmapFont(ICTextTool.text2Image(userInfo1.nickName));
                    int nickCs = calcNickNameCheckSum(userInfo1.nickName);
                    _settings.put(key, eventId);
                    addFile(datas, 1, eventId, _userId, nickCs);
                }else if (data instanceof byte[]){
                    byte[] datas = (byte[]) data;
                    int cs = calcCheckSum(datas);
                    _settings.put(key, eventId);
                    addFile(datas, 1, eventId, _userId, cs);
                }else {
                    self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFailed);
                    return;
                }
            }else if (type == ICConstant.ICSendDataType.ICSendDataTypePowerOnImg) {
                Object obj = map.get("obj");
                if (obj instanceof String) {
                    String imgPath = (String) obj;
                    try {
                        // An image path is decoded to a bitmap and converted for the scale's
                        // display, sent as file type 2; conversion failures or exceptions report
                        // failure.
                        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                        ICLVGLImageConv conv = new ICLVGLImageConv();
                        boolean init = conv.initWithImage(bitmap);
                        if (!init) {
                            self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFailed);
                            return;
                        }
                        byte[] datas = conv.convert(1, false);
                        if (datas == null) {
                            self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFailed);
                            return;
                        }
                        _settings.put(key, eventId);
                        addFile(datas, 2, eventId, _userId, 0);

                    }catch (Exception e) {
                        ICLoggerHandler.logError(device.macAddr, "convert bmp error "+e.getMessage());
                        self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFailed);
                    }

                }else if (obj instanceof byte[]) {
                    byte[] datas = (byte[]) obj;
                    _settings.put(key, eventId);
                    addFile(datas, 2, eventId, _userId, 0);
                }else {
                    self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFailed);
                    return;
                }
            }else {
                self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
            }
            _package_index++;
        }else if (cmd == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeCancelSendData) {
            ICWeightScaleV3WorkerFileInfo fileInfo = getCurrentFileInfo();
            if (fileInfo == null) {
                postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFailed);
                return;
            }
            // The cancel id is set before the 0xBC cancel is queued so startWriteDatas lets it
            // pass the hold of the active transfer.
            _cancelSendingEventId = eventId;
            sendFileInfo(0xFF, 0 ,0, 0 ,0 ,0, 0);
            String key = "EVE_ID:"+_cancelSendingEventId;
            _settings.put(key, eventId);
        }else if (cmd == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeCommand)  {
            Map maps = (Map) params;
            int bd_cmd = (int) maps.get("cmd");
            int package_index = sendCMD(bd_cmd, maps.get("param"));
            // Command 7 waits for the scale's 0xA0 reply; other commands report success once
            // queued.
            if (bd_cmd != 7) {
                postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
            }else {
                String key = "EVE_ID:"+package_index;
                _settings.put(key, eventId);
            }
        }else {
            self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
        }
    }
    /**
     * Enabling indications arms the watchdog, marks the worker ready and then enables
     * notifications; a confirmed notify pushes the user.
     */
    @Override
    public void onUpdateNotificationState(String serviceId, ICBleCharacteristicModel model, Exception error)
    {
        if (serviceId.equalsIgnoreCase(SERVICE_UUID)) {
            if (model.characteristic.equalsIgnoreCase(CHARACTERISTICS_INDICATE_UUID)) {
                if (error != null) {
                    cancelConnect();
                }else {
                    // If no device-info packet arrives within 3000 ms, the connection is dropped;
                    // device info stops this timer first.
                    _timer = ICTimer.create(3 * 1000, new ICTimer.ICTimerCallBack() {
                        @Override
                        public void onCallBack() {
                            if (_timer != null) {
                                _timer.stop();
                                _timer = null;
                            }
                            cancelConnect();
                        }
                    });

                    _isReady = true;
                    setNotify(true, SERVICE_UUID, CHARACTERISTICS_NOTIFY_UUID);
                }
            }else if (model.characteristic.equalsIgnoreCase(CHARACTERISTICS_NOTIFY_UUID)) {
                ICLoggerHandler.logInfo(device.macAddr, "notify enabled");
                _isAllNotify = true;
                this.checkAndWriteUser();
            }
        }
    }

    /**
     * Write results are ignored unless ready; FFB4 results pace file frames, all others advance
     * the command queues.
     */
    @Override
    public void onWriteResult(String serviceId, ICBleCharacteristicModel model, Exception error)
    {
        if (!_isReady) {
            return;
        }
        if (model.characteristic.equalsIgnoreCase(CHARACTERISTICS_WRITE_WITHOUTRESP_UUID)) {
            writeNextFrameData();
        }else {
            writeNext2(error == null, model.characteristic);
        }
    }

    /**
     * Broadcast scales just stop scanning; connected scales have ready cleared first, so pending
     * callbacks are ignored, then notifications and indications are turned off with 100 ms pauses,
     * blocking the caller for about 200 ms.
     */
    @Override
    public void stop()
    {
        if (self.scanInfo.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast) {
            bStop = true;
            stopScan();
            postWorkerOver();
        }else {
            _isReady = false;
            if (state == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
                setNotify(false, SERVICE_UUID, CHARACTERISTICS_NOTIFY_UUID);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                setNotify(false, SERVICE_UUID, CHARACTERISTICS_INDICATE_UUID);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            super.stop();

        }
    }
}
