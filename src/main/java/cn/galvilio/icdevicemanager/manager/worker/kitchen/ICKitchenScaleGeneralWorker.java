/*
 * Drives one kitchen scale over a single BLE service, turning its notification packets into
 * weight, battery and unit events for the layers above. After the connection comes up, the worker
 * discovers the service, chooses a write mode, turns on notifications and sends the user info
 * (device type, time and UTC offset) through a one-shot 1 s timer. Incoming bytes go to the
 * protocol handler, and each complete packet is dispatched by its package type: a device info
 * packet is stored as the decode context, weight packets become ICKitchenScaleData, and some
 * packets are acknowledged. When writes need a response, outgoing commands wait in a FIFO queue
 * and are sent one packet at a time, moved on by each write result.
 */
package cn.galvilio.icdevicemanager.manager.worker.kitchen;

import cn.galvilio.icbleprotocol.ICBleProtocol;
import cn.galvilio.icbleprotocol.ICBleProtocolPacketData;
import cn.galvilio.icdevicemanager.common.ICCommon;
import cn.galvilio.icdevicemanager.common.ICLoggerHandler;
import cn.galvilio.icdevicemanager.common.ICTimer;
import cn.galvilio.icdevicemanager.manager.worker.base.ICBaseWorker;
import cn.galvilio.icdevicemanager.model.data.ICKitchenScaleData;
import cn.galvilio.icdevicemanager.model.device.ICKitchenDeviceInfoExt;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePWriteDataModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleCharacteristicModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUBaseModel;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class ICKitchenScaleGeneralWorker extends ICBaseWorker  {
    /**
     * These are 16-bit UUIDs on the Bluetooth base UUID: FFB0 is the service, FFB1 takes commands
     * and FFB2 sends the scale's data packets.
     */
    private static final String SERVICE_UUID = "0000FFB0-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_WRITE_UUID = "0000FFB1-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_NOTIFY_UUID = "0000FFB2-0000-1000-8000-00805F9B34FB";


    /**
     * Set once the timer has sent the user info; from then on, packets that arrive before any
     * device info packet send the user info again.
     */
    private boolean _isAlreadySendUser = false;
    private boolean _bWriteUser = false;
    private boolean _bStabilized = false;
    /**
     * Goes as "device_type" in every command this worker encodes (user info, setting and reply).
     */
    private Integer _deviceType;
    private ICBleProtocol _protocolHandler;
    /**
     * Starts true and is turned off in onDiscoverCharacteristics; it selects between the queued
     * write-with-response path and the direct write-without-response path.
     */
    boolean _isWriteWithResp = true;
    private boolean _isWriting = false;
    /**
     * Queue of commands, each a list of byte[] packets; only the head command is in flight, and
     * _writeIndex is the packet within it now being written.
     */
    private ArrayList<ICBleWriteDataObject> _writeDatas = new ArrayList<>();
    private Integer _writeIndex = 0;

    private ICKitchenDeviceInfoExt deviceInfoExt;
    /**
     * The decoded map of the latest 160 packet; it is fed back into decodeData as context and
     * holds the "funInfo" used to read the battery and unit type.
     */
    private Map<String ,Object> deviceInfoDict;

    @Override
    public void initWorker() {
        // Resets every piece of per-connection state, so a worker that is started again does not
        // carry queued writes or flags from the last session.
        _isAlreadySendUser = false;
        _bWriteUser = false;
        _bStabilized = false;
        _deviceType = 0x40;
        _isWriteWithResp = true;
        _isWriting = false;
        _writeDatas = new ArrayList<>();
        _writeIndex = 0;

        // The protocol handler must exist before connect(), because the upload callbacks pass
        // their data straight to it.
        _protocolHandler = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerKitchenScaleGeneral);
        connect();
    }

    @Override
    public void dealloc()  {
        // Stops a pending one-shot user-info timer before the base teardown; the timer's callback
        // would otherwise call setUserInfo.
        if (_timer != null) {
            _timer.stop();
            _timer = null;
        }
        super.dealloc();
    }

    /**
     * Wraps packets with event id 0, because commands sent from this worker do not report a
     * completion event.
     */
    private void addWriteDatasNoEventId(List<byte[]> datas) {

        ICBleWriteDataObject obj = new ICBleWriteDataObject();
        obj.eventId = 0;
        obj.datas = datas;
        addWriteDatas(obj);
    }


    /**
     * An empty or null command is logged and dropped; otherwise it is appended, and sending starts
     * at once only when the queue was empty and idle, so a command added while another is in
     * flight waits for writeNext.
     */
    private void addWriteDatas(ICBleWriteDataObject obj)  {
        if (obj == null || obj.datas.size() == 0) {
            ICLoggerHandler.logWarn(device.macAddr, "write data is empty");
            return;
        }
        Integer count = _writeDatas.size();
        _writeDatas.add(obj);
        // count is the queue size before the add, so 0 means this command is the new head and
        // writing starts at its first packet.
        if (_isWriteWithResp && !_isWriting && count.intValue() == 0) {
            _writeIndex = 0;
            List<byte[]> datas = _writeDatas.get(0).datas;
            _isWriting = true;
            writeData(datas.get(_writeIndex), SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
        } else if (!_isWriteWithResp) {
            writeData(_writeDatas.get(0).datas.get(0), SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
        }
    }

    /**
     * Called on each write result, it moves to the next packet of the head command, or to the next
     * command when the head runs out. Example with queue [A(2 packets), B(1)]: A0 is in flight;
     * result → index 1, writes A1; result → index 2 ≥ 2, drops A, index 0, writes B0; result →
     * index 1 ≥ 1, drops B, queue empty, so datas is null and _isWriting stays false.
     */
    private void writeNext()  {
        if (_writeDatas.size() == 0) {
            _writeIndex = 0;
            _isWriting = false;
            return;
        }

        _writeIndex = _writeIndex + 1 ;
        // Cleared here and set again only when another packet is actually written, so an emptied
        // queue leaves the worker idle for the next addWriteDatas.
        _isWriting = false;

        List<byte[]> datas = _writeDatas.get(0).datas;

        if (_writeIndex >= datas.size()) {
            _writeIndex = 0;
            _writeDatas.remove(0);
            if (_writeDatas.size() != 0) {
                datas = _writeDatas.get(0).datas;
            } else{
                datas = null;
            }
        }

        if (datas != null) {
            _isWriting = true;
            writeData(datas.get(_writeIndex), SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
        }

    }

    /**
     * Only Perfect packets are decoded; errors and verify failures are logged. The uuid argument
     * is not read.
     */
    private void handlePacketData(ICBleProtocolPacketData data, String uuid)  {
        if (data.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusError) {
            ICLoggerHandler.logWarn(device.getMacAddr(), "packet data error");
        } else if (data.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect) {
            // The stored device info map is passed in as context, so packets decoded before any
            // 160 packet get null here.
            List<Map<String, Object>> decodeData = _protocolHandler.decodeData(data.data, 0, deviceInfoDict);

            if (decodeData.size() > 0) {
                Map<String, Object> decoded = decodeData.get(0);
                // Only the first decoded map is used; its "package_type" picks the branch below.
                int packageType = (int) decoded.get("package_type");
                ICLoggerHandler.logInfo(device.getMacAddr(), "decode data:%s", ICCommon.convertArrayToString(decodeData));
                // 160: device info / battery packet
                if (packageType == 160) {
                    deviceInfoDict = decoded;

                    // Battery is reported only when funInfo has batteryType 1 or 2; a missing
                    // funInfo leaves batteryType 0, so nothing is posted.
                    HashMap funInfo = (HashMap) decoded.get("funInfo");
                    int batteryType = 0;
                    if (funInfo != null) {
                        batteryType = (int) funInfo.get("batteryType");
                    }
                    if (batteryType == 1 || batteryType == 2) {
                        int battery = (int) decoded.get("battery");
                        HashMap<String, Object> data1 = new HashMap<>();
                        data1.put("battery", battery);
                        // The battery upload is a plain map tagged with type 11 instead of a model
                        // object.
                        data1.put("type", 11);
                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, data1);
                    }
                    // Every 160 packet is acknowledged with status 1.
                    setAppReply(160, 1);
                }
                // Until a 160 packet has been stored, every other packet is dropped; if the user
                // info has already gone out it is sent again, so each early packet queues a fresh
                // user-info command.
                if (deviceInfoDict == null) {
                    if (_isAlreadySendUser) {
                        setUserInfo();
                    }
                    return;
                }

                // 161: setting reply, 166: weight, 168: sync over
                if (packageType == 161) {
                    Integer commandType = (Integer) decoded.get("state");
                    Integer cmd = (Integer) decoded.get("cmd");
                    // The codes 208 and 210 are the ones setUserInfo and setSetting encode with,
                    // so this reply is matched to the command it answers.
                    if (cmd.intValue() == 208) {
                        if (commandType == 0) {

                        } else if (commandType == 1) {

                        }
                    } else if (cmd.intValue() == 210) {
                        if (commandType == 0) {

                        } else if (commandType == 1) {

                        }
                    }


                } else if (packageType == 166) {

                    // Every weight field is read as a fixed boxed type (int or double), so the
                    // decoder must supply each key with that type or the unboxing cast throws.
                    int value_mg = (int) decoded.get("weight_mg");
                    double value_g = (double) decoded.get("weight_g");
                    double value_ml = (double) decoded.get("weight_ml");
                    double value_oz = (double) decoded.get("weight_oz");
                    int value_lb = (int) decoded.get("weight_lboz_lb");
                    double value_lb_oz = (double) decoded.get("weight_lboz_oz");
                    double value_ml_milk = (double) decoded.get("weight_ml_milk");
                    double value_fl_oz = (double) decoded.get("weight_floz_us");
                    double value_fl_oz_uk = (double) decoded.get("weight_floz_uk");
                    double value_fl_oz_milk = (double) decoded.get("weight_floz_milk_us");
                    double value_fl_oz_milk_uk = (double) decoded.get("weight_floz_milk_uk");

                    int precision_g = (int) decoded.get("precision_g");
                    int precision_ml = (int) decoded.get("precision_ml");
                    int precision_lboz = (int) decoded.get("precision_lboz");
                    int precision_oz = (int) decoded.get("precision_oz");
                    int precision_ml_milk = (int) decoded.get("precision_ml_milk");
                    int precision_floz_us = (int) decoded.get("precision_floz_us");
                    int precision_floz_uk = (int) decoded.get("precision_floz_uk");
                    int precision_floz_milk_us = (int) decoded.get("precision_floz_milk_us");
                    int precision_floz_milk_uk = (int) decoded.get("precision_floz_milk_uk");
                    int unit = (int) decoded.get("unit");
                    int weightState = (int) decoded.get("state");
                    int negative = (int) decoded.get("flag");
                    int tare = (int) decoded.get("isTare");
                    // unitValue is the app-side unit read before any update below; the precision
                    // switch and _weightData.unit use this value.
                    int unitValue = userInfo.kitchenUnit.getValue();
                    // When the scale reports a unit other than the user's, the user's unit is
                    // updated and the raw unit integer is posted as its own upload.
                    if (unit != unitValue) {
                        userInfo.kitchenUnit = ICConstant.ICKitchenScaleUnit.value(unit);
                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, unit);
                    }
                    // A zero reading is never reported as stable: with value_mg 0 and state 1,
                    // weightState becomes 0 and isStabilized is false.
                    if (value_mg == 0 && weightState == 1) {
                        weightState = 0;
                    }

                    if (_weightData == null) {
                        _weightData = new ICKitchenScaleData();
                    }
                    boolean isStabilized = weightState == 1;
                    // A change is a flip in stability, a difference of at least 1 mg, or a unit
                    // that differs from the user's. Example: last 1500 mg stable, now 1500 mg
                    // stable with the same unit → nothing posted; 1501 mg → posted.
                    boolean isDataChanged = _weightData.isStabilized() != isStabilized;

                    if (Math.abs(value_mg - _weightData.value_mg) >= 1) {
                        isDataChanged = true;
                    }

                    if (_weightData.getUnit() != userInfo.kitchenUnit) {
                        isDataChanged = true;
                    }
                    // Reads unitType from the stored device info, which the guard above ensures is
                    // present; a 160 packet without "funInfo" would make this lookup fail.
                    Map<String , Object> funInfo1 = (HashMap) deviceInfoDict.get("funInfo");
                    int unitType = (int) funInfo1.get("unitType");


                    _weightData.isStabilized = isStabilized;
                    _weightData.unit = ICConstant.ICKitchenScaleUnit.value(unitValue);
                    _weightData.unitType = unitType;
                    _weightData.isTare = tare == 1;
                    _weightData.isNegative = negative == 1;
                    // Defaults to the lb:oz precision; the switch below replaces it for the listed
                    // unit values, and unit value 4 gets precision 0.
                    _weightData.precision = precision_lboz;
                    _weightData.precision_g = precision_g;
                    _weightData.precision_ml = precision_ml;
                    _weightData.precision_lboz = precision_lboz;
                    _weightData.precision_oz = precision_oz;
                    _weightData.precision_ml_milk = precision_ml_milk;
                    _weightData.precision_floz_us = precision_floz_us;
                    _weightData.precision_floz_uk = precision_floz_uk;
                    _weightData.precision_floz_milk_us = precision_floz_milk_us;
                    _weightData.precision_floz_milk_uk = precision_floz_milk_uk;

                    switch (unitValue) {
                        case 0:
                            _weightData.precision = precision_g;
                            break;
                        case 1:
                            _weightData.precision = precision_ml;
                            break;
                        case 2:
                            _weightData.precision = precision_lboz;
                            break;
                        case 3:
                            _weightData.precision = precision_oz;
                            break;
                        case 4:
                            _weightData.precision = 0;
                            break;
                        case 5:
                            _weightData.precision = precision_ml_milk;
                            break;
                        case 6:
                            _weightData.precision = precision_floz_us;
                            break;
                        case 7:
                            _weightData.precision = precision_floz_milk_uk;
                            break;
                    }


                    _weightData.value_mg = value_mg;
                    _weightData.value_g = value_g;
                    _weightData.value_oz = value_oz;
                    _weightData.value_lb = value_lb;
                    _weightData.value_lb_oz = value_lb_oz;
                    _weightData.value_ml = value_ml;
                    _weightData.value_fl_oz = value_fl_oz;
                    _weightData.value_fl_oz_uk = value_fl_oz_uk;
                    _weightData.value_ml_milk = value_ml_milk;
                    _weightData.value_fl_oz_milk = value_fl_oz_milk;
                    _weightData.value_fl_oz_milk_uk = value_fl_oz_milk_uk;

                    // Timestamp in whole seconds since the epoch.
                    _weightData.time = System.currentTimeMillis() / 1000;
                    if (isDataChanged) {
                        // Posts a clone, and _weightData stays the reference for the next packet's
                        // change check.
                        ICKitchenScaleData weightData = _weightData.clone();
                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, weightData);
                    }
                } else if (packageType == 168) {
                    // Packet 168 is acknowledged with status 1, the same as 160.
                    setAppReply(168, 1);
                }

            }else {
                ICLoggerHandler.logWarn(device.getMacAddr(), "decode failed:%s", ICCommon.byte2hex(data.data));
            }

        } else if (data.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusImperfect) {

        } else if (data.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusVerifyError) {
            ICLoggerHandler.logWarn(device.getMacAddr(), "verify data error");

        }
    }

    /**
     * Encodes device type, current time and UTC offset as command 208, queues it when writes need
     * a response, and otherwise writes each packet directly.
     */
    private void setUserInfo()  {

        ICLoggerHandler.logInfo(device.getMacAddr(), "set user info");

        // Epoch seconds cast to int.
        int now = (int) (System.currentTimeMillis() / 1000);
        TimeZone tz = TimeZone.getDefault();
        // getRawOffset is in milliseconds and leaves out daylight saving; for UTC+8 it gives
        // 28800000, so 28800 is sent.
        int offset = tz.getRawOffset() / 1000;
        HashMap<String, Object> uInfo = new HashMap<>();
        uInfo.put("device_type", _deviceType);
        uInfo.put("time", now);
        uInfo.put("utc_offset", offset);
        List<byte[]> userInfoStruct = _protocolHandler.encodeData(uInfo, 208);
        if (userInfoStruct != null && userInfoStruct.size() > 0) {
            if (_isWriteWithResp) {
                addWriteDatasNoEventId(userInfoStruct);
            } else {
                for (byte[] bytes : userInfoStruct) {
                    writeData(bytes, SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
                }
            }
        }

    }

    /**
     * Encodes a setting command 210 with the setting type in "type" and its argument in "param";
     * the type codes are those listed in onSettingCmdEvent.
     */
    private void setSetting(Integer cmd, int value )  {
        ICLoggerHandler.logInfo(device.getMacAddr(), "set setting=%d, param=%d", cmd, value);
        HashMap<String, Object> advanceInfo = new HashMap<>();
        advanceInfo.put("device_type", _deviceType);
        advanceInfo.put("type", cmd);
        advanceInfo.put("param", value);
        List<byte[]> dataStructs = _protocolHandler.encodeData(advanceInfo, 210);
        if (dataStructs != null && dataStructs.size() > 0) {
            if (_isWriteWithResp) {
                addWriteDatasNoEventId(dataStructs);
            } else {
                for (byte[] bytes : dataStructs) {
                    writeData(bytes, SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
                }
            }
        }

    }

    /**
     * Encodes an acknowledgement (command 209) naming the packet type being answered in "type",
     * with "status"; both callers pass status 1.
     */
    private void setAppReply( Integer cmd,  int state )  {
        ICLoggerHandler.logInfo(device.getMacAddr(), "set app reply=%d, status=%d", cmd, state);
        HashMap<String, Object> advanceInfo = new HashMap<>();
        advanceInfo.put("device_type", _deviceType);
        advanceInfo.put("type", cmd);
        advanceInfo.put("status", state);
        List<byte[]> dataStructs = _protocolHandler.encodeData(advanceInfo, 209);
        if (dataStructs != null && dataStructs.size() > 0) {
            if (_isWriteWithResp) {
                addWriteDatasNoEventId(dataStructs);
            } else {
                for (byte[] bytes : dataStructs) {
                    writeData(bytes, SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
                }
            }
        }

    }

//MARK: communicate delegate
    @Override
    public void onBleStateChange(ICConstant.ICBleState state)  {

        // Any change in Bluetooth adapter state ends the worker.
        postWorkerOver();
    }

    @Override
    public void onConnectState(ICConstant.ICDeviceConnectState connectState, Exception error)
    {
        if (connectState == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
            // Connecting starts the discovery chain: services, then characteristics, then notify
            // and the user-info timer.
            discoverServices();
        } else {
            // Any state other than connected clears the stable flag, ends the worker and reports
            // the disconnect with no payload.
            _bStabilized = false;
            postWorkerOver();
            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeDisConnected, null);
        }
    }

    @Override
    public void onDiscoverServices(List<String> serviceUUIDList, Exception error)  {
        // Only the scale's own service is queried for characteristics, whatever services were
        // found.
        discoverCharacteristics(SERVICE_UUID);
    }

    @Override
    public void onDiscoverCharacteristics(String serviceUUID, List<ICBleCharacteristicModel> characteristics, Exception error) {
        // The write mode is switched to without-response only when the write characteristic's
        // property mask ANDed with the without-response flag is greater than 1; in every other
        // case it stays with-response.
        if (serviceUUID.equalsIgnoreCase(SERVICE_UUID)) {
            for (ICBleCharacteristicModel obj : characteristics) {
                if (obj.characteristic.equalsIgnoreCase(CHARACTERISTICS_WRITE_UUID)
                        && (obj.property.intValue() & ICBleUBaseModel.ICBleCharacteristicProperty.ICBleCharacteristicPropertyWriteWithoutResponse.getValue()) > 1) {
                    _isWriteWithResp = false;
                    break;
                }
            }
            setNotify(true, SERVICE_UUID, CHARACTERISTICS_NOTIFY_UUID);
            // The user info is sent 1 s after notifications are turned on; the callback stops and
            // clears the timer first, so it fires once per discovery.
            _timer = ICTimer.create(1000, new ICTimer.ICTimerCallBack() {
                @Override
                public void onCallBack() {
                    if (_timer != null) {
                        _timer.stop();
                        _timer = null;
                    }
                    setUserInfo();
                    _isAlreadySendUser = true;
                }
            });
            _timer.start();

            // The connected event is posted right away, before the timer's user-info write.
            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
        }
    }


    @Override
    public void onWriteResult(String serviceUUID, ICBleCharacteristicModel characteristic, Exception error)  {
        // Each write result moves the queue on; because the queue only advances here, a write that
        // never reports a result would stall the later commands.
        writeNext();
    }

    @Override
    public void onUploadData(byte[] data, String serviceUUID, ICBleCharacteristicModel characteristic, Exception error)  {
        if (serviceUUID.equalsIgnoreCase(SERVICE_UUID)) {
            // The protocol handler gathers chunks across calls and returns a packet with a status;
            // Imperfect means more bytes are needed and nothing is done yet.
            ICBleProtocolPacketData packetData = _protocolHandler.addData(data);
            handlePacketData(packetData, characteristic.characteristic);
        }
    }

    @Override
    public void onSettingCmdEvent(Integer cmd, ICSettingPublishEvent.ICSettingPublishCode settingCode, Object data) {
        // Unsupported settings are given feedback at once; supported ones are given the success
        // code after their command is sent.
        ICConstant.ICSettingCallBackCode code = ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport;
        // setting types: 0 tare, 1 power off, 2 unit, 3 weight, 255 factory reset
        if(settingCode == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetKitchenScaleUnit) {
            // data must be an ICKitchenScaleUnit for the unit setting and an Integer for the
            // weight setting, or these casts throw.
            ICConstant.ICKitchenScaleUnit kitchenScaleUnit = (ICConstant.ICKitchenScaleUnit) data;
            setSetting(2, kitchenScaleUnit.getValue());
        } else if(settingCode == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetKitchenScaleTareWeight) {
            setSetting(0, 0);
        } else if(settingCode == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetKitchenScalePowerOff) {
            setSetting(1, 0);
        } else if(settingCode == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetKitchenScaleWeight) {
            Integer weight = (Integer) data;
            setSetting(3, weight.intValue());
        } else if(settingCode == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetKitchenScaleFactory) {
            setSetting(255, 0);
        } else {
            postFeedBackSettingEvent(cmd, code);
            return;
        }
        // Success means only that the setting command was encoded and queued or written; the
        // scale's 161 reply does not change this result.
        code = ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess;
        postFeedBackSettingEvent(cmd, code);

    }


    /**
     * Holds the one-shot user-info timer; it is created in onDiscoverCharacteristics and cleared
     * by its own callback or by dealloc.
     */
    ICTimer _timer;

    /**
     * Created on the first weight packet and updated in place afterwards; it is the last state
     * that change detection compares against.
     */
    private ICKitchenScaleData _weightData;

}
