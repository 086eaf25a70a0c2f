/*
 * Runs one BLE session with a measuring device. After connecting, it discovers one fixed service,
 * enables notifications on that service's notify characteristic and sends the user's profile. It
 * then reassembles the notified result frames and posts them upward as a comma-separated string.
 * Control moves from connect() through onConnectState, onDiscoverServices,
 * onDiscoverCharacteristics and onUpdateNotificationState, which queues the profile and reports
 * the session as connected. Writes pass through a FIFO queue that addWriteDatas starts and
 * onWriteResult advances through writeNext, so with write-with-response set only one write awaits
 * its result at a time. Devices whose broadcast name contains "H30" get an "HI" profile, are
 * polled with "HR" requests and are decoded by parseInBodyData; others get one "HC" packet and a
 * fixed-layout decode, and every upload is followed by a 2-second disconnect timer.
 */
package cn.galvilio.icdevicemanager.manager.worker.scale;

import android.util.Log;

import cn.galvilio.icdevicemanager.common.ICCommon;
import cn.galvilio.icdevicemanager.common.ICLoggerHandler;
import cn.galvilio.icdevicemanager.common.ICStreamBuffer;
import cn.galvilio.icdevicemanager.common.ICTimer;
import cn.galvilio.icdevicemanager.manager.worker.base.ICBaseWorker;
import cn.galvilio.icdevicemanager.model.device.ICUserInfo;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePWriteDataModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleCharacteristicModel;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;
import cn.galvilio.icdevicemanager.notify.worker.model.upload.ICWUUploadDataExModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ICInbodyH20Worker extends ICBaseWorker {

    /**
     * Disconnect timer armed after each completed upload, whose callback calls cancelConnect 2000
     * ms later. Any earlier instance is stopped before a new one is created, so this field refers
     * to at most one.
     */
    ICTimer _timer;
    /**
     * Poll timer for "H30" devices, created in updateUser with a 1000 ms interval; each firing
     * queues an "HR" request. It is stopped and set to null when a full result has been parsed and
     * in dealloc, so a later updateUser can create it again.
     */
    ICTimer _h30CheckResultTimer;
    /**
     * Chooses the write path in addWriteDatas: true queues writes with response paced by
     * onWriteResult, false writes at once without response. initWorker and
     * onUpdateNotificationState both set it to true.
     */
    boolean _isWriteWithResp;

    /**
     * Resets the write queue and the reassembly counters before calling connect(), so every
     * callback that follows finds them ready. The 280-byte buffer is only a starting value: each
     * header frame in handlePacketData replaces it with a 248-byte one.
     */
    @Override
    public void initWorker() {
        _isWriteWithResp = true;
        _isWriting = false;
        _writeDatas = new ArrayList<>();
        _writeIndex = 0;
        _alldata = new byte[280];
        _alldataLen = 0;
        _readLen = 0;
        connect();
    }

    @Override
    public void dealloc() {
        // Both the upload timer and the H30 poll timer are stopped here.
        if (_timer != null) {
            _timer.stop();
            _timer = null;
        }
        if (_h30CheckResultTimer != null) {
            _h30CheckResultTimer.stop();
            _h30CheckResultTimer = null;
        }
        // Base teardown runs only after both timers are stopped and released.
        super.dealloc();
    }

    /**
     * Wraps the chunks in a write object with eventId 0, the form every write in this worker
     * takes, and hands it to the queue.
     */
    private void addWriteDatasNoEventId(List<byte[]> datas) {
        ICBleWriteDataObject obj = new ICBleWriteDataObject();
        obj.eventId = 0;
        obj.datas = datas;
        addWriteDatas(obj);
    }

    private void addWriteDatas(ICBleWriteDataObject obj) {
        // A null object or one with no chunks is logged and dropped; nothing is queued and no
        // write starts.
        if (obj == null || obj.datas.size() == 0) {
            ICLoggerHandler.logWarn(device.macAddr, "write data is empty");
            return;
        }
        // index is the queue size before the append, so index == 0 means the queue was empty and
        // no earlier write is pending.
        Integer index = _writeDatas.size();
        _writeDatas.add(obj);
        // A write starts here only when idle and the queue was empty; otherwise the new object
        // waits until writeNext reaches it. Example: an "HR" request queued while the "HI" packet
        // is still in flight is only appended.
        if (_isWriteWithResp && !_isWriting && index == 0) {
            _writeIndex = 0;
            List<byte[]> datas = _writeDatas.get(0).datas;
            _isWriting = true;
            writeData(datas.get(_writeIndex), SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
        } else if (!_isWriteWithResp) {
            writeData(_writeDatas.get(0).datas.get(0), SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
        }
    }

    // 依次写数据
    private void writeNext() {
        // Moves to the next chunk of the head object, or drops the head once its last chunk is
        // sent and starts on the next object; an empty queue just resets the state. Trace for a
        // queue [A with 2 chunks, B with 1]: addWriteDatas writes A0; a result gives index 1, A1;
        // the next gives index 2, A is removed, index 0, B0; the next gives index 1, B is removed,
        // the queue is empty and nothing more is written.
        if (_writeDatas.size() == 0) {
            _writeIndex = 0;
            _isWriting = false;
            return;
        }
        _writeIndex++;
        // _isWriting is cleared here and set again only when another chunk goes out, so once the
        // queue drains the next addWriteDatas call can start writing directly.
        _isWriting = false;
        List<byte[]> datas = _writeDatas.get(0).datas;
        if (_writeIndex >= datas.size()) {
            _writeIndex = 0;
            _writeDatas.remove(0);
            if (_writeDatas.size() != 0) {
                datas = _writeDatas.get(0).datas;
            }
            else {
                datas = null;
            }
        }
        if (datas != null) {
            _isWriting = true;
            writeData(datas.get(_writeIndex), SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
        }
    }

    /**
     * Posts a step-tagged payload as an UploadDataEx event; the result path in handlePacketData
     * posts a plain UploadData event instead.
     */
    private void postUploadData(ICConstant.ICMeasureStep step, Object obj) {
        ICWUUploadDataExModel uploadDataExModel = new ICWUUploadDataExModel();
        uploadDataExModel.step = step;
        uploadDataExModel.model = obj;
        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadDataEx,  uploadDataExModel);
    }

    /**
     * Service, write and notify characteristic UUIDs; every discovery, write and notify
     * subscription here targets them, and onUpdateNotificationState compares against them
     * case-insensitively.
     */
    private static final String SERVICE_UUID = "6E400001-B5A3-F393-E0A9-E50E24DCCA9E";
    private static final String CHARACTERISTICS_WRITE_UUID = "6E400002-B5A3-F393-E0A9-E50E24DCCA9E";
    private static final String CHARACTERISTICS_NOTIFY_UUID = "6E400003-B5A3-F393-E0A9-E50E24DCCA9E";


    // 写入队列
    private ArrayList<ICBleWriteDataObject> _writeDatas;
    /**
     * _writeIndex is the position of the chunk being written within the head object's chunk list;
     * the head stays queued until the result for its last chunk arrives. _isWriting is true while
     * a write with response awaits its result.
     */
    private Integer _writeIndex;
    private boolean _isWriting;


    // 读取一个 short，并按 10 的 decimals 次方缩小；offset 只作记录，读取按顺序进行
    public Double readValue(ICStreamBuffer buffer, int offset, int decimals) {
        // Reads two bytes at the buffer's current position, in whatever byte order the caller set,
        // and divides by 10 to the power decimals. Example: raw 1753 with decimals 1 gives 175.3;
        // decimals 0 leaves 1753 unchanged.
        double value = (double) buffer.ReadShort();
        double v = value / Math.pow(10.0d, decimals);
        return v;
    }


    public Double readByteValue(ICStreamBuffer buffer, int offset) {

        // Reads one byte at the current position and returns it unscaled; offset plays no part in
        // the read, and multiplying by 1.0 leaves the value as is.
        double value = (double) buffer.ReadByte();

        double v1 = 1.0 * value;
        return v1;
    }

    /**
     * Names values by their position in the list parseInBodyData builds, so the switch cases and
     * the read order there must change together. Positions 51 to 63 and 124 are stored as Integer,
     * position 123 as the String "F" or "M", and the rest as Double. Position 35 has no case and
     * positions past 128 are ignored, so such values appear only in the full list kept under
     * "ETC".
     */
    private final Map<String, Object> putDataIntoHashMap(List<Double> list) {


        HashMap hashMap = new HashMap();
        Iterator iterator = list.iterator();

        int index = 0;


        while(iterator.hasNext()) {
            // Each element is unboxed as a Number, so a null element would throw a
            // NullPointerException here.
            double value = ((Number)iterator.next()).doubleValue();
            switch(index++) {
                case 0:
                    hashMap.put("height", value);
                    break;
                case 1:
                    hashMap.put("weight", value);
                    break;
                case 2:
                    hashMap.put("pbf", value);
                    break;
                case 3:
                    hashMap.put("smm", value);
                    break;
                case 4:
                    hashMap.put("level", value);
                    break;
                case 5:
                    hashMap.put("intbw", value);
                    break;
                case 6:
                    hashMap.put("inmin", value);
                    break;
                case 7:
                    hashMap.put("inpro", value);
                    break;
                case 8:
                    hashMap.put("inwhr", value);
                    break;
                case 9:
                    hashMap.put("inlra", value);
                    break;
                case 10:
                    hashMap.put("inlla", value);
                    break;
                case 11:
                    hashMap.put("inlt", value);
                    break;
                case 12:
                    hashMap.put("inlrl", value);
                    break;
                case 13:
                    hashMap.put("inlll", value);
                    break;
                case 14:
                    hashMap.put("infra", value);
                    break;
                case 15:
                    hashMap.put("infla", value);
                    break;
                case 16:
                    hashMap.put("inft", value);
                    break;
                case 17:
                    hashMap.put("infrl", value);
                    break;
                case 18:
                    hashMap.put("infll", value);
                    break;
                case 19:
                    hashMap.put("inbmc", value);
                    break;
                case 20:
                    hashMap.put("inlean", value);
                    break;
                case 21:
                    hashMap.put("wdra", value);
                    break;
                case 22:
                    hashMap.put("wdla", value);
                    break;
                case 23:
                    hashMap.put("wdt", value);
                    break;
                case 24:
                    hashMap.put("wdrl", value);
                    break;
                case 25:
                    hashMap.put("wdll", value);
                    break;
                case 26:
                    hashMap.put("wdtot", value);
                    break;
                case 27:
                    hashMap.put("bfm", value);
                    break;
                case 28:
                    hashMap.put("VFA", value);
                    break;
                case 29:
                    hashMap.put("BMI", value);
                    break;
                case 30:
                    hashMap.put("FS", value);
                    break;
                case 31:
                    hashMap.put("BMR", value);
                    break;
                case 32:
                    hashMap.put("IWT", value);
                    break;
                case 33:
                    hashMap.put("ISMM", value);
                    break;
                case 34:
                    hashMap.put("ifat", value);
                    break;
                case 36:
                    hashMap.put("ira5", value);
                    break;
                case 37:
                    hashMap.put("ila5", value);
                    break;
                case 38:
                    hashMap.put("it5", value);
                    break;
                case 39:
                    hashMap.put("irl5", value);
                    break;
                case 40:
                    hashMap.put("ill5", value);
                    break;
                case 41:
                    hashMap.put("ira50", value);
                    break;
                case 42:
                    hashMap.put("ila50", value);
                    break;
                case 43:
                    hashMap.put("it50", value);
                    break;
                case 44:
                    hashMap.put("irl50", value);
                    break;
                case 45:
                    hashMap.put("ill50", value);
                    break;
                case 46:
                    hashMap.put("ira200", value);
                    break;
                case 47:
                    hashMap.put("ila200", value);
                    break;
                case 48:
                    hashMap.put("it200", value);
                    break;
                case 49:
                    hashMap.put("irl200", value);
                    break;
                case 50:
                    hashMap.put("ill200", value);
                    break;
                case 51:
                    // Positions 51 to 63 come from single-byte reads and are stored as Integer, so
                    // code reading these keys must cast to Integer, not Double.
                    hashMap.put("eval_lra", (int)value);
                    break;
                case 52:
                    hashMap.put("eval_lla", (int)value);
                    break;
                case 53:
                    hashMap.put("eval_lt", (int)value);
                    break;
                case 54:
                    hashMap.put("eval_lrl", (int)value);
                    break;
                case 55:
                    hashMap.put("eval_lll", (int)value);
                    break;
                case 56:
                    hashMap.put("eval_fra", (int)value);
                    break;
                case 57:
                    hashMap.put("eval_fla", (int)value);
                    break;
                case 58:
                    hashMap.put("eval_ft", (int)value);
                    break;
                case 59:
                    hashMap.put("eval_frl", (int)value);
                    break;
                case 60:
                    hashMap.put("eval_fll", (int)value);
                    break;
                case 61:
                    hashMap.put("bal_ups", (int)value);
                    break;
                case 62:
                    hashMap.put("bal_lows", (int)value);
                    break;
                case 63:
                    hashMap.put("bal_uls", (int)value);
                    break;
                case 64:
                    hashMap.put("ira20", value);
                    break;
                case 65:
                    hashMap.put("ila20", value);
                    break;
                case 66:
                    hashMap.put("it20", value);
                    break;
                case 67:
                    hashMap.put("irl20", value);
                    break;
                case 68:
                    hashMap.put("ill20", value);
                    break;
                case 69:
                    hashMap.put("ira100", value);
                    break;
                case 70:
                    hashMap.put("ila100", value);
                    break;
                case 71:
                    hashMap.put("it100", value);
                    break;
                case 72:
                    hashMap.put("irl100", value);
                    break;
                case 73:
                    hashMap.put("ill100", value);
                    break;
                case 74:
                    hashMap.put("eval_wdtot_level", value);
                    break;
                case 75:
                    hashMap.put("eval_lra_level", value);
                    break;
                case 76:
                    hashMap.put("eval_lla_level", value);
                    break;
                case 77:
                    hashMap.put("eval_ltr_level", value);
                    break;
                case 78:
                    hashMap.put("eval_lrl_level", value);
                    break;
                case 79:
                    hashMap.put("eval_lll_level", value);
                    break;
                case 80:
                    hashMap.put("eval_fra_level", value);
                    break;
                case 81:
                    hashMap.put("eval_fla_level", value);
                    break;
                case 82:
                    hashMap.put("eval_ftr_level", value);
                    break;
                case 83:
                    hashMap.put("eval_frl_level", value);
                    break;
                case 84:
                    hashMap.put("eval_fll_level", value);
                    break;
                case 85:
                    hashMap.put("pintbw", value);
                    break;
                case 86:
                    hashMap.put("intbw_high", value);
                    break;
                case 87:
                    hashMap.put("intbw_low", value);
                    break;
                case 88:
                    hashMap.put("inlean_high", value);
                    break;
                case 89:
                    hashMap.put("inlean_low", value);
                    break;
                case 90:
                    hashMap.put("odk", value);
                    break;
                case 91:
                    hashMap.put("od", value);
                    break;
                case 92:
                    hashMap.put("od_high", value);
                    break;
                case 93:
                    hashMap.put("od_low", value);
                    break;
                case 94:
                    hashMap.put("refwt", value);
                    break;
                case 95:
                    hashMap.put("conwt", value);
                    break;
                case 96:
                    hashMap.put("conffm", value);
                    break;
                case 97:
                    hashMap.put("confat", value);
                    break;
                case 98:
                    hashMap.put("inbmc_high", value);
                    break;
                case 99:
                    hashMap.put("inbmc_low", value);
                    break;
                case 100:
                    hashMap.put("inpro_high", value);
                    break;
                case 101:
                    hashMap.put("inpro_low", value);
                    break;
                case 102:
                    hashMap.put("inmin_high", value);
                    break;
                case 103:
                    hashMap.put("inmin_low", value);
                    break;
                case 104:
                    hashMap.put("totscore", value);
                    break;
                case 105:
                    hashMap.put("pskemus", value);
                    break;
                case 106:
                    hashMap.put("pfatnew", value);
                    break;
                case 107:
                    hashMap.put("ibmi", value);
                    break;
                case 108:
                    hashMap.put("bmi_high", value);
                    break;
                case 109:
                    hashMap.put("bmi_low", value);
                    break;
                case 110:
                    hashMap.put("ipbf", value);
                    break;
                case 111:
                    hashMap.put("inpbf_high", value);
                    break;
                case 112:
                    hashMap.put("inpbf_low", value);
                    break;
                case 113:
                    hashMap.put("iwhr", value);
                    break;
                case 114:
                    hashMap.put("inwhr_high", value);
                    break;
                case 115:
                    hashMap.put("inwhr_low", value);
                    break;
                case 116:
                    hashMap.put("ilean", value);
                    break;
                case 117:
                    hashMap.put("ipro", value);
                    break;
                case 118:
                    hashMap.put("imin", value);
                    break;
                case 119:
                    hashMap.put("ibmc", value);
                    break;
                case 120:
                    hashMap.put("sign_conwt", value);
                    break;
                case 121:
                    hashMap.put("sign_conffm", value);
                    break;
                case 122:
                    hashMap.put("sign_confat", value);
                   break;
                case 123:
                    // A sex byte of 0 maps to "F", as in the "HI" packet that getPersonalInfo
                    // sends. Any other value maps to "M".
                    hashMap.put("sex", value == 0.0d ? "F" : "M");
                    break;
                case 124:
                    // age is stored as Integer, which is why handlePacketData unboxes it with an
                    // int cast rather than through Double like height and weight.
                    hashMap.put("age", (int)value);
                    break;
                case 125:
                    hashMap.put("pwinla", value);
                    break;
                case 126:

                    hashMap.put("pwinll", value);

                    break;
                case 127:
                    hashMap.put("eval_larm_level", value);
                    break;
                case 128:

                    hashMap.put("eval_lleg_level", value);


            }

        }

        // The full ordered list is stored as well, including values that have no named key.
        hashMap.put("ETC", list);

        return hashMap;
    }

    /**
     * Decodes 129 fields from startIndex on: 98 two-byte values through readValue and 31 single
     * bytes through readByteValue, 227 bytes in all, read strictly in order. The H30 path passes
     * 12, so the reads cover offsets 12 through 238 of the 248-byte buffer. startIndex only tracks
     * the position, going up by 2 after each short and 1 after each byte; the buffer's own cursor
     * decides which bytes are read.
     */
    private final Map<String, Object> parseInBodyData(byte[] infoBytes, int startIndex) {

        ArrayList values = new ArrayList();
        ICStreamBuffer buffer = ICStreamBuffer.createWithData(infoBytes);
        // Little-endian: the low byte comes first. Example: bytes 0x2C, 0x01 read as 300, which
        // with decimals 1 becomes 30.0.
        buffer.SetLittleEndian(true);
        // Seek places the cursor at startIndex; from here the sequence of reads fixes every
        // field's offset, so adding or removing a read shifts all later fields and their map keys.
        buffer.Seek(ICStreamBuffer.ICStreamBufferSeek.IC_STREAM_BUFFER_SEEK_BEGIN, startIndex);
        // Fields 0 to 3, mapped to height, weight, pbf and smm, carry one decimal: raw 1705
        // becomes 170.5.
        double value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        // Field 4, mapped to level, is read with no scaling.
        value = readValue(buffer, startIndex, 0).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        // A decimals value of 2 divides by 100: raw 4512 becomes 45.12.
        value = readValue(buffer, startIndex, 2).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 2).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 2).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 2).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 2).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 2).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 2).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        // Fields 21 to 26, the wd* keys, carry three decimals: raw 1234 becomes 1.234.
        value = readValue(buffer, startIndex, 3).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 3).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 3).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 3).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 3).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 3).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        // Fields 30 and 31, mapped to FS and BMR, are read unscaled.
        value = readValue(buffer, startIndex, 0).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 0).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        // Thirteen single-byte fields follow at positions 51 to 63, each moving the cursor by one
        // byte rather than two.
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        // Back to two-byte values: ten fields at positions 64 to 73, all with one decimal.
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        // Eleven single bytes at positions 74 to 84, which become the *_level keys.
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        // Thirty-five two-byte values at positions 85 to 119, mostly with one decimal, several
        // with two and position 104, totscore, unscaled.
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 2).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 2).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 2).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 2).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 0).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 2).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 2).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 2).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 2).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 2).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        // Five single bytes at positions 120 to 124; position 123 becomes sex and 124 becomes age
        // in the map.
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        // Two one-decimal shorts at positions 125 and 126, then two bytes at 127 and 128, end the
        // record.
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readValue(buffer, startIndex, 1).doubleValue();
        values.add(value);
        startIndex = startIndex + 1 + 1;
        value = readByteValue(buffer, startIndex).doubleValue();
        values.add(value);
        startIndex = startIndex + 1;
        value = readByteValue(buffer, startIndex).doubleValue();

        values.add(value);
        // The list's order is what putDataIntoHashMap's switch relies on to attach keys.
        return
                this.putDataIntoHashMap(values);

    }



    /**
     * _alldataLen is the length announced by the current header frame and is 0 when no packet is
     * being collected. _readLen counts bytes copied into _alldata so far; handlePacketData resets
     * all three after an upload or an overflow.
     */
    int _alldataLen;
    byte[] _alldata;
    int _readLen;

    /**
     * Reassembles one notified packet from fragments. A fragment starting 0x02 'H' opens a packet
     * and sets the target length, and later fragments are appended. Once _readLen reaches the
     * target, the buffer is decoded, uploaded and a disconnect is scheduled. characteristicUuid is
     * not consulted, so every notification passed in by onUploadData takes part.
     */
    private void handlePacketData(byte[] data, String characteristicUuid) {
        // A null payload is ignored and leaves any packet in progress untouched.
        if (data == null) {
            return;
        }
        // A fragment is a header only if it has at least 4 bytes and starts with 2, 72; shorter or
        // other fragments go to the continuation branch.
        if (data.length >= 4 && data[0] == 2 && data[1] == 72) {
            // The length is two 6-bit digits each stored with 10 added, the low digit in byte 2
            // and the high in byte 3, plus 4. Example: bytes 20 and 13 give 10 + (3 << 6) + 4 =
            // 206. Masking with 63 after the subtraction yields the same digit whether the byte
            // reads as signed or not.
            _alldataLen = (data[2] - 10 & 63) + ((data[3] - 10 & 63) << 6) + 4;
            // A fresh buffer for each header discards any earlier partial packet that never
            // completed.
            _alldata = new byte[248];
            _readLen = 0;
            // A header fragment larger than the buffer is dropped, and setting the length to 0
            // makes later fragments skip the continuation branch until another header arrives.
            if (data.length > _alldata.length) {
                ICLoggerHandler.logWarn(device.macAddr, "packet too long, len=" + data.length);
                _alldataLen = 0;
                return;
            }
            System.arraycopy(data, 0, _alldata, 0, data.length);
            _readLen += data.length;

            ICLoggerHandler.logError(getClass().getSimpleName(), "readlen=" + _readLen + ", all_len=" + _alldataLen);
        } else if (_alldataLen > 100) {

            // Continuation fragments are collected only while the announced length is above 100,
            // so shorter packets are never decoded here. The completion check lives only in this
            // branch, so even a packet that fits wholly in its header fragment is decoded only
            // after another fragment arrives.
            if (_readLen < 0 || data.length > _alldata.length - _readLen) {
                ICLoggerHandler.logWarn(device.macAddr, "packet exceeds buffer, readlen=" + _readLen + ", len=" + data.length);
                _alldataLen = 0;
                _readLen = 0;
                // Resetting length, count and buffer drops the rest of the oversized packet, and
                // collection restarts at the next header.
                _alldata = new byte[248];
                return;
            }
            System.arraycopy(data, 0, _alldata, _readLen, data.length);
            _readLen += data.length;
            ICLoggerHandler.logError(device.macAddr, "readlen=" + _readLen + ", all_len=" + _alldataLen);
            // Completion uses >=, so a last fragment that carries _readLen past the target still
            // finishes the packet. Example: a target of 206 with 20-byte fragments completes at
            // 220.
            if (_readLen >= _alldataLen) {

                // This buffer is read only by the non-H30 branch; the H30 branch decodes _alldata
                // through its own buffer inside parseInBodyData.
                ICStreamBuffer buffer = ICStreamBuffer.createWithData(_alldata);
                buffer.SetLittleEndian(true);

                StringBuffer resultBuffer = new StringBuffer();
                // The variant is chosen by broadcast name, the same test updateUser uses, so the
                // decoder matches the profile packet that was sent.
                if (self.scanInfo.broadcastName.contains("H30")) {
                    // A complete H30 result ends the "HR" polling, and the null lets updateUser
                    // create a new poll timer later.
                    if (_h30CheckResultTimer != null) {
                        _h30CheckResultTimer.stop();
                        _h30CheckResultTimer = null;
                    }

                    // The H30 record begins at offset 12 of the reassembled packet.
                    Map detailParams = this.parseInBodyData(_alldata, 12);
                    // Values are unboxed through Double; height and level are then truncated, so
                    // 170.5 becomes 170.
                    int height = (int) (double) (Double) detailParams.get("height");
                    double weight = (double)(Double) detailParams.get("weight");
                    double pbf = (double)(Double) detailParams.get("pbf");
                    double smm = (double)(Double) detailParams.get("smm");
                    int level = (int) (double) (Double) detailParams.get("level");
                    int age = (int) detailParams.get("age");

                    // sex here comes from the device's record; the other branch takes sex and age
                    // from userInfo instead.
                    String sex = (String) detailParams.get("sex");
                    // The upload string puts a comma after every field: height, weight, sex code,
                    // age, pbf, smm, level, then three groups of five, 22 fields in all. Example
                    // start: "170,65.3,1,30,".
                    resultBuffer.append(height + ",");
                    resultBuffer.append(weight + ",");
                    // Device "F" becomes code 2 and any other value code 1.
                    resultBuffer.append((sex.equals("F") ? "2" : "1") + ",");
                    resultBuffer.append(age + ",");
                    resultBuffer.append(pbf + ",");
                    resultBuffer.append(smm + ",");
                    resultBuffer.append(level + ",");

                    // Three groups of five follow, suffixes 5, 50 and 200, each in the key order
                    // ra, la, t, rl, ll.
                    double ira5 = (double)(Double) detailParams.get("ira5");
                    double ila5 = (double)(Double) detailParams.get("ila5");
                    double it5 = (double)(Double)detailParams.get("it5");
                    double irl5 = (double)(Double)detailParams.get("irl5");
                    double ill5 = (double)(Double)detailParams.get("ill5");
                    resultBuffer.append(ira5 + ",");
                    resultBuffer.append(ila5 + ",");
                    resultBuffer.append(it5 + ",");
                    resultBuffer.append(irl5 + ",");
                    resultBuffer.append(ill5 + ",");

                    double ira50 = (double)(Double) detailParams.get("ira50");
                    double ila50  = (double)(Double) detailParams.get("ila50");
                    double it50 = (double)(Double)detailParams.get("it50");
                    double irl50 = (double)(Double)detailParams.get("irl50");
                    double ill50  = (double)(Double) detailParams.get("ill50");
                    resultBuffer.append(ira50 +",");
                    resultBuffer.append(ila50 +",");
                    resultBuffer.append(it50 +",");
                    resultBuffer.append(irl50 +",");
                    resultBuffer.append(ill50 +",");


                    double ira200 = (double)(Double) detailParams.get("ira200");
                    double ila200  = (double)(Double) detailParams.get("ila200");
                    double it200 = (double)(Double)detailParams.get("it200");
                    double irl200 = (double)(Double)detailParams.get("irl200");
                    double ill200  = (double)(Double) detailParams.get("ill200");
                    resultBuffer.append(ira200 +",");
                    resultBuffer.append(ila200 +",");
                    resultBuffer.append(it200 +",");
                    resultBuffer.append(irl200 +",");
                    resultBuffer.append(ill200 +",");

                } else {

                    // Non-H30 layout: 6 bytes skipped, four one-decimal shorts, two level bytes,
                    // then 41 shorts, 98 bytes in all.
                    buffer.Skip(6);

                    // height is truncated after scaling: raw 1705 gives 170.
                    int height = (int)(((double)buffer.ReadShort()) / 10.0);
                    double weight = ((double)buffer.ReadShort()) / 10.0;
                    double bodyFat = ((double)buffer.ReadShort()) / 10.0;
                    double muscleMass = ((double)buffer.ReadShort()) / 10.0;
                    // level takes two bytes as tens and units; Java evaluates the left read first,
                    // so bytes 3 then 7 give 37.0.
                    double level = buffer.ReadByte() * 10 + buffer.ReadByte();

                    resultBuffer.append(height + ",");
                    resultBuffer.append(weight + ",");
                    // Sex is the ordinal of the stored user's sex, and age comes from userInfo,
                    // not from the packet.
                    resultBuffer.append(userInfo.sex.ordinal() + ",");
                    resultBuffer.append(userInfo.age + ",");
                    resultBuffer.append(bodyFat + ",");
                    resultBuffer.append(muscleMass + ",");
                    resultBuffer.append(level + ",");

                    ArrayList values = new ArrayList();
                    // Of the 41 shorts, index 3 is divided by 100, indices 16 to 20 by 1000 and
                    // the rest by 10. Example: raw 2550 at index 3 gives 25.5; raw 12345 at index
                    // 17 gives 12.345.
                    for (int i = 0; i < 41; i++) {
                        double value = (double)buffer.ReadShort();
                        if (i != 3) {
                            if (i == 16 || i == 17 || i == 18 || i == 19 || i == 20) {
                                value = value / 1000.0;
                            } else {
                                value = value / 10.0;
                            }
                        } else {
                            value = value / 100.0;
                        }
                        values.add((double)value);
                    }

                    // Only indices 31 to 40 are uploaded; these ten follow the seven leading
                    // fields, 17 fields in total.
                    double value31 = (double)values.get(31);
                    double value32 = (double)values.get(32);
                    double value33 = (double)values.get(33);
                    double value34 = (double)values.get(34);
                    double value35 = (double)values.get(35);
                    double value36 = (double)values.get(36);
                    double value37 = (double)values.get(37);
                    double value38 = (double)values.get(38);
                    double value39 = (double)values.get(39);
                    double value40 = (double)values.get(40);
                    resultBuffer.append(value31 + ",");
                    resultBuffer.append(value32 + ",");
                    resultBuffer.append(value33 + ",");
                    resultBuffer.append(value34 + ",");
                    resultBuffer.append(value35 + ",");

                    resultBuffer.append(value36 + ",");
                    resultBuffer.append(value37 + ",");
                    resultBuffer.append(value38 + ",");
                    resultBuffer.append(value39 + ",");
                    resultBuffer.append(value40 + ",");

                }

                ICLoggerHandler.logError(device.macAddr, "upload result: " + resultBuffer.toString());

                // The map pairs the string with a fixed type code and goes out as a plain
                // UploadData event.
                HashMap mapObj = new HashMap<>();
                mapObj.put("data", resultBuffer.toString());
                mapObj.put("type", 1048576);
                // 上传
                _alldataLen = 0;
                // State is reset before the event is posted, so the next header starts a new
                // packet instead of appending to this one.
                _readLen = 0;
                _alldata = new byte[248];
                postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,  mapObj);

                // Any earlier disconnect timer is stopped first so only the newest one remains
                // referenced.
                if (_timer != null) {
                    _timer.stop();
                    _timer = null;
                }
                // Two seconds after the upload the connection is cancelled, and the callback stops
                // its own timer first. The field stays set, and dealloc stops it again.
                _timer = ICTimer.create(2000, new ICTimer.ICTimerCallBack() {
                    @Override
                    public void onCallBack() {
                        _timer.stop();
                        cancelConnect();
                    }
                });
                _timer.start();
            }
        }
    }

    @Override
    public void onBleStateChange(ICConstant.ICBleState state) {
        // Every adapter state change ends the worker; the new state is not examined.
        postWorkerOver();
    }

    @Override
    public void onConnectState(ICConstant.ICDeviceConnectState state, Exception exception) {
        // Connected starts the discovery chain; any other state ends the worker and then reports a
        // disconnect.
        if (state == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
            discoverServices();
        } else {
            postWorkerOver();
            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeDisConnected, null);
        }
    }

    @Override
    public void onDiscoverServices(List<String> services, Exception exception) {
        // Discovery results and exceptions are not examined; characteristics of the one fixed
        // service are requested next.
        discoverCharacteristics(SERVICE_UUID);
    }

    @Override
    public void onDiscoverCharacteristics(String serviceUuid, List<ICBleCharacteristicModel> characteristicsModels, Exception exception) {
        // Subscribes to the notify characteristic; the reply arrives in onUpdateNotificationState,
        // which starts the session.
        setNotify(true, SERVICE_UUID, CHARACTERISTICS_NOTIFY_UUID);
    }

    @Override
    public void onUploadData(byte[] data, String serviceUuid, ICBleCharacteristicModel characteristicModel, Exception exception) {
        // Every notification goes to handlePacketData; the exception is not checked, and a null
        // characteristicModel would throw a NullPointerException here.
        handlePacketData(data, characteristicModel.characteristic);
    }

    @Override
    public void onUpdateUserInfo(ICUserInfo userInfo, ICUserInfo oldUserInfo) {
        // The base class handles the update first; updateUser then resends the profile built from
        // self.userInfo.
        super.onUpdateUserInfo(userInfo, oldUserInfo);
        updateUser();
    }

    /**
     * Sends the current profile in the form the variant expects: H30 devices get an "HI" packet
     * plus the "HR" poll timer, others one 12-byte "HC" packet. Both are queued through
     * addWriteDatasNoEventId, so they wait behind any write already in flight.
     */
    public void updateUser() {
        if (self.scanInfo.broadcastName.contains("H30")) {


            // The weight argument is Double.longBitsToDouble(1L), the smallest positive double;
            // scaled by 10 and truncated to int it becomes 0, so the weight bytes go out as 0, 0.
            byte[] data = setPersonalInfo(self.userInfo.sex == ICConstant.ICSexType.ICSexTypeMale, self.userInfo.age, self.userInfo.height, Double.longBitsToDouble(1L));
            ArrayList<byte[]> datas = new ArrayList<>();
            datas.add(data);
            addWriteDatasNoEventId(datas);

            // The poll timer is created only when none exists; later profile updates leave a
            // running one in place.
            if (_h30CheckResultTimer == null) {
                _h30CheckResultTimer = ICTimer.create(1 * 1000, new ICTimer.ICTimerCallBack() {
                    @Override
                    public void onCallBack() {
                        // Each firing queues an 8-byte "HR" request and logs it as hex.
                        byte[] sendData = getMeasuringResult();
                        ICLoggerHandler.logInfo(self.device.macAddr, "request measure result, hex=" + ICCommon.byte2hex(sendData));
                        ArrayList<byte[]> datas = new ArrayList<>();
                        datas.add(sendData);
                        addWriteDatasNoEventId(datas);
                    }
                });
                _h30CheckResultTimer.start();
            }

        } else {

            // Same framing as getCommonValue: 0x02 'H', length bytes 16 and 10 encoding 6 (12
            // total minus 6), command 'H','C', sex (1 male, else 0), age, height times 10 as high
            // then low byte, checksum slot and 0x03. Example: height 175 gives 1750 = 0x06D6, sent
            // as 6 then 0xD6. The & and >> on height require userInfo.height to be an integer type
            // here.
            byte[] datas = new byte[]{2, 72, 16, 10, 72, 67, (byte)(self.userInfo.sex == ICConstant.ICSexType.ICSexTypeMale ? 1 : 0), (byte)self.userInfo.age, (byte)((self.userInfo.height * 10 & 0xff00) >> 8), (byte)(self.userInfo.height * 10 & 255), 0, 3};

            // 校验和：第 1~9 字节累加
            for(int i = 1; i < 10; ++i) {
                // The slot starts at 0, so it ends up holding the byte-wrapped sum of bytes 1
                // through 9.
                datas[10] = (byte)(datas[10] + datas[i]);
            }
            // The sum is cut to its low 6 bits plus 10, the same checksum rule getCommonValue
            // applies.
            datas[10] = (byte)((datas[10] & 63) + 10);
            ArrayList<byte[]> tmpDatas = new ArrayList<>();
            tmpDatas.add(datas);
            addWriteDatasNoEventId(tmpDatas);
        }

    }

    /**
     * Builds the 8-byte "HR" request with no parameters. Trace: length 2 gives bytes 12 and 10;
     * checksum 72+12+10+72+82 = 248, low 6 bits 56, plus 10 gives 66; packet 2, 72, 12, 10, 72,
     * 82, 66, 3.
     */
    public final byte[] getMeasuringResult() {
        return this.getCommonValue("HR", null);
    }

    /**
     * Caps weight at 150 before encoding, so 180.0 is sent as 1500, and passes the smallest
     * positive double for both extra values, which encode as 0. The packet is logged as hex
     * through Log.e under the tag "TEST" before it is returned.
     */
    public final byte[] setPersonalInfo(boolean isMale, int age, float height, double bodyWeight) {
        double modifiedBodyWeight = bodyWeight > 150.0 ? 150.0 : bodyWeight;
        byte[] personalInfo = this.getPersonalInfo(isMale ? "M" : "F", age, height, modifiedBodyWeight, Double.longBitsToDouble(1L), Double.longBitsToDouble(1L));
        Log.e("TEST", "hex=" + ICCommon.byte2hex(personalInfo));
        return personalInfo;
    }

    /**
     * Assembles the 10 "HI" parameters: sex (1 for "M", else 0), age, then height, weight and two
     * extras, each times 10, truncated to int and split high byte first. Example: height 170.5
     * gives 1705 = 0x06A9, bytes 6 and 0xA9. The framed result is 18 bytes; sex is compared
     * case-sensitively, so "m" sends 0.
     */
    public final byte[] getPersonalInfo(String sex, int age, float height, double weight, double extraValue1, double extraValue2) {
        byte[] heightBytes = this.intTo2Byte((int)(height * 10.0F));
        byte[] weightBytes = this.intTo2Byte((int)(weight * 10.0));
        byte[] extraBytes1 = this.intTo2Byte((int)(extraValue1 * 10.0));
        byte[] extraBytes2 = this.intTo2Byte((int)(extraValue2 * 10.0));
        return this.getCommonValue("HI", new byte[]{(byte)(sex.equals("M") ? 1 : 0), (byte)age, heightBytes[0], heightBytes[1], weightBytes[0],
                weightBytes[1], extraBytes1[0], extraBytes1[1], extraBytes2[0], extraBytes2[1]});
    }

    // 组包：0x02 'H' 长度(2) 命令(2) 参数 校验和 0x03
    private final byte[] getCommonValue(String  cmd, byte[] params) {
        // Packet length is parameters plus 8, and the length field holds packet length minus 6 as
        // two 6-bit digits each plus 10, the encoding handlePacketData reverses; lengths up to
        // 4095 fit. Only cmd's first two bytes are used, and a command shorter than two bytes
        // throws ArrayIndexOutOfBoundsException. The checksum wraps as a byte while it
        // accumulates.
        byte checksum = 0;
        // A null parameter array is treated as empty, giving the 8-byte form.
        if (params == null) {
            params = new byte[0];
        }

        int packetLength = params.length + 8;
        byte[] packet = new byte[packetLength];
        packet[0] = (byte)2;
        packet[1] = (byte)72;

        int bodyLength = packetLength - 6;
        packet[2] = (byte)((bodyLength & 63) + 10);
        packet[3] = (byte)((bodyLength >> 6 & 63) + 10);
        byte[] cmdBytes = cmd.getBytes();

        packet[4] = cmdBytes[0];
        packet[5] = cmdBytes[1];
        int paramsLength = params.length;


        for (int i = 0; i < paramsLength; ++i) {
            packet[i + 6] = params[i];
        }

        int checksumIndex = packetLength - 2;

        // The sum covers 'H', both length bytes, the command and every parameter byte, but not the
        // leading 0x02.
        for (int i = 1; i < checksumIndex; ++i) {
            checksum += packet[i];
        }

        packet[checksumIndex] = checksum;
        // Only the low 6 bits are kept and 10 is added, so the checksum byte always lies between
        // 10 and 73.
        packet[checksumIndex] = (byte)((checksum & 63) + 10);
        packet[packetLength - 1] = (byte)3;
        return packet;
    }

    @Override
    public void onUpdateNotificationState(String serviceUuid, ICBleCharacteristicModel characteristicModel, Exception exception) {
        // Acts only when the reply is for the fixed service's notify characteristic; the exception
        // is not checked, so a failed subscription with matching UUIDs still starts the session.
        if (serviceUuid.equalsIgnoreCase(SERVICE_UUID) && characteristicModel.characteristic.equalsIgnoreCase(CHARACTERISTICS_NOTIFY_UUID)) {

            _isWriteWithResp = true;
            try {
                // Waits 160 ms on the calling thread before the first profile write; an interrupt
                // is printed and the sequence carries on.
                Thread.sleep(160);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The profile is queued before the Connected event is posted.
            updateUser();
            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
        }
    }

    @Override
    public void onWriteResult(String serviceUuid, ICBleCharacteristicModel characteristicModel, Exception exception) {
        // Advances the queue on every result; the exception is not examined, so a failed chunk is
        // not retried and the next chunk is sent.
        writeNext();
    }

    /**
     * Returns the low 16 bits of value, high byte first; higher bits are dropped, so 70000
     * (0x11170) becomes 0x11, 0x70.
     */
    private final byte[] intTo2Byte(int value) {
        byte highByte = (byte)((value >> 8) & 255);
        byte lowByte = (byte)(value & 255);
        return new byte[]{highByte, lowByte};
    }
}
