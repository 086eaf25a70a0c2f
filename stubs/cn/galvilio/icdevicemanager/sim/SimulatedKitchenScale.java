// Stands in for a real BLE kitchen scale, since there is no Bluetooth under Robolectric or without
// a device: it comes in range through ICBleCentral, answers the kitchen worker's GATT calls and
// notifies the weight, stability and unit that a run or test sets. Own code.
package cn.galvilio.icdevicemanager.sim;

import cn.galvilio.icbleprotocol.ICBleProtocol;
import cn.galvilio.icbleprotocol.ICBleProtocolPacketData;
import cn.galvilio.icdevicemanager.ble.ICBleCentral;
import cn.galvilio.icdevicemanager.ble.ICBlePeripheral;
import cn.galvilio.icdevicemanager.ble.ICBleScanInfo;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleCharacteristicModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUBaseModel.ICBleCharacteristicProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimulatedKitchenScale implements ICBlePeripheral {
    private static final String SERVICE = "0000FFB0-0000-1000-8000-00805F9B34FB";
    private static final String WRITE = "0000FFB1-0000-1000-8000-00805F9B34FB";
    private static final String NOTIFY = "0000FFB2-0000-1000-8000-00805F9B34FB";
    private static final int DEVICE_TYPE = 0x40;

    private final ICBleScanInfo scanInfo = new ICBleScanInfo();
    private final ICBleProtocol fromApp = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerKitchenScaleGeneral);
    private final ICBleProtocol toApp = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerKitchenScaleGeneral);
    private Link link;
    private boolean notifying;
    private boolean infoSent;
    private int grossMg;
    private int tareMg;
    private boolean stable;
    private int precisionG;
    private ICConstant.ICKitchenScaleUnit unit = ICConstant.ICKitchenScaleUnit.ICKitchenScaleUnitG;

    public SimulatedKitchenScale(String mac, String name) {
        scanInfo.macAddr = mac;
        scanInfo.broadcastName = name;
        // The signal strength is fixed at -50 and never changes, whereas a real advertiser's RSSI
        // varies with distance.
        scanInfo.rssi = -50;
        scanInfo.type = ICConstant.ICDeviceType.ICDeviceTypeKitchenScale;
        scanInfo.communication_type = ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect;
        scanInfo.services = Collections.singletonList(SERVICE);
    }

    /** Starts advertising: scans find it and an added scale gets connected. */
    public void switchOn() {
        ICBleCentral.bringInRange(this);
    }

    /** Drops any connection and leaves range. */
    public void switchOff() {
        ICBleCentral.takeOutOfRange(this);
        disconnect();
    }

    /** The load on the pan in grams (0.1 g steps kept when precision is 1); tare is subtracted. */
    public void setWeight(double grams, boolean stable) {
        this.grossMg = (int) Math.round(grams * 1000);
        this.stable = stable;
        sendWeight();
    }

    /** Decimals of the gram reading (0 or 1). */
    public void setPrecision(int decimals) {
        this.precisionG = decimals;
    }

    /** The unit button on the scale. */
    public void setUnit(ICConstant.ICKitchenScaleUnit unit) {
        this.unit = unit;
        sendWeight();
    }

    public ICConstant.ICKitchenScaleUnit getUnit() {
        return unit;
    }

    /** Shown weight in mg: the load less the tare. */
    public int getNetMg() {
        return grossMg - tareMg;
    }

    public boolean isConnected() {
        return link != null;
    }

    @Override
    public ICBleScanInfo getScanInfo() {
        return scanInfo;
    }

    @Override
    public void connect(Link link) {
        this.link = link;
        notifying = false;
        infoSent = false;
        // Connecting always succeeds at once, reporting connected with no error during this call;
        // a real GATT connection completes later and can fail or time out.
        link.onConnectState(true, null);
    }

    @Override
    public void disconnect() {
        Link l = link;
        link = null;
        if (l != null) {
            l.onConnectState(false, null);
        }
    }

    @Override
    public void discoverServices() {
        if (link == null) {
            return;
        }
        link.onServices(Collections.singletonList(SERVICE), null);
    }

    @Override
    public void discoverCharacteristics(String serviceUUID) {
        if (link == null) {
            return;
        }
        List<ICBleCharacteristicModel> list = new ArrayList<>();
        if (SERVICE.equalsIgnoreCase(serviceUUID)) {
            list.add(characteristic(WRITE));
            list.add(characteristic(NOTIFY));
        }
        link.onCharacteristics(serviceUUID, list, null);
    }

    @Override
    public void setNotify(boolean enable, String serviceUUID, String characteristicUUID) {
        if (link == null) {
            return;
        }
        notifying = enable && NOTIFY.equalsIgnoreCase(characteristicUUID);
        link.onNotifyState(serviceUUID, characteristic(characteristicUUID), null);
    }

    @Override
    public void write(byte[] data, String serviceUUID, String characteristicUUID, boolean withResponse) {
        if (link == null) {
            return;
        }
        if (withResponse) {
            link.onWritten(serviceUUID, characteristic(characteristicUUID), null);
        }
        ICBleProtocolPacketData packet = fromApp.addData(data);
        if (packet.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect) {
            for (Map<String, Object> cmd : fromApp.decodeData(packet.data, 0, null)) {
                handle(cmd);
            }
        }
    }

    @Override
    public void read(String serviceUUID, String characteristicUUID) {
        if (link == null) {
            return;
        }
        // No characteristic is readable here: every read answers with empty data and an error.
        link.onData(new byte[0], serviceUUID, characteristic(characteristicUUID), new UnsupportedOperationException("not readable"));
    }

    @Override
    public void requestMtu(int mtu) {
        if (link == null) {
            return;
        }
        // The granted MTU is simply the request capped at 247 and never fails, with no negotiation
        // with a remote device.
        link.onMtu(Math.min(mtu, 247), null);
    }

    /** 208 user/time: answer with the info packet, then the weight; 210 settings (type, param). */
    private void handle(Map<String, Object> cmd) {
        int packageType = (Integer) cmd.get("package_type");
        if (packageType == 208) {
            HashMap<String, Object> info = new HashMap<>();
            info.put("battery", 100);
            info.put("batteryType", 1);
            info.put("unitType", 1);
            notifyPacket(160, info);
            infoSent = true;
            sendWeight();
        } else if (packageType == 210) {
            int type = (Integer) cmd.get("type");
            int param = (Integer) cmd.get("param");
            if (type == 0) {
                tareMg = grossMg;
            } else if (type == 2 && ICConstant.ICKitchenScaleUnit.value(param) != null) {
                unit = ICConstant.ICKitchenScaleUnit.value(param);
            } else if (type == 255) {
                tareMg = 0;
                unit = ICConstant.ICKitchenScaleUnit.ICKitchenScaleUnitG;
            }
            HashMap<String, Object> reply = new HashMap<>();
            reply.put("cmd", 210);
            reply.put("state", 1);
            notifyPacket(161, reply);
            if (type == 1) {
                switchOff();
            } else {
                sendWeight();
            }
        }
    }

    private void sendWeight() {
        if (!infoSent) {
            return;
        }
        int net = grossMg - tareMg;
        HashMap<String, Object> w = new HashMap<>();
        w.put("weight_mg", Math.abs(net));
        w.put("unit", unit.getValue());
        w.put("state", stable ? 1 : 0);
        w.put("flag", net < 0 ? 1 : 0);
        w.put("isTare", tareMg != 0 ? 1 : 0);
        w.put("precision_g", precisionG);
        notifyPacket(166, w);
    }

    private void notifyPacket(int cmd, Map<String, Object> fields) {
        if (link == null || !notifying) {
            return;
        }
        fields.put("device_type", DEVICE_TYPE);
        for (byte[] chunk : toApp.encodeData(fields, cmd)) {
            link.onData(chunk, SERVICE, characteristic(NOTIFY), null);
        }
    }

    private static ICBleCharacteristicModel characteristic(String uuid) {
        int property = WRITE.equalsIgnoreCase(uuid) ? ICBleCharacteristicProperty.ICBleCharacteristicPropertyWrite.getValue()
                : ICBleCharacteristicProperty.ICBleCharacteristicPropertyNotify.getValue();
        return new ICBleCharacteristicModel(uuid, property);
    }
}
