// Stand-in for the BLE protocol codec of the device SDK (cn.galvilio.icbleprotocol); own code,
// with a frame layout of its own, derived from the kitchen-scale worker's commands and keys.
package cn.galvilio.icbleprotocol;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Encodes commands to frames and frames to maps. Only the kitchen-scale protocol is implemented;
 * the body-scale protocols (WeightGeneral, WeightGeneralV2) encode and decode nothing here.
 * <p>
 * Kitchen frame: 0xAC, device_type, cmd, payload length n, payload, checksum (sum of bytes 1..3+n,
 * low 8 bits). Payload fields are 1-byte unsigned or 4-byte signed big-endian, per cmd:
 * scale to app 160 info (battery, batteryType, unitType), 161 setting reply (cmd, state),
 * 166 weight (weight_mg, unit, state 1=stable, flag 1=negative, isTare, precision_g), 168 sync over;
 * app to scale 208 user/time (time, utc_offset), 209 reply (type, status), 210 setting (type, param).
 */
public class ICBleProtocol {
    public enum ICBleProtocolVer {
        ICBleProtocolVerKitchenScaleGeneral,
        ICBleProtocolVerWeightGeneral,
        ICBleProtocolVerWeightGeneralV2,
    }

    private static final int HEAD = 0xAC;
    private static final Map<Integer, Object[]> KITCHEN_FIELDS = new HashMap<>();

    static {
        KITCHEN_FIELDS.put(160, new Object[]{"battery", 1, "batteryType", 1, "unitType", 1});
        KITCHEN_FIELDS.put(161, new Object[]{"cmd", 1, "state", 1});
        KITCHEN_FIELDS.put(166, new Object[]{"weight_mg", 4, "unit", 1, "state", 1, "flag", 1, "isTare", 1, "precision_g", 1});
        KITCHEN_FIELDS.put(168, new Object[]{});
        KITCHEN_FIELDS.put(208, new Object[]{"time", 4, "utc_offset", 4});
        KITCHEN_FIELDS.put(209, new Object[]{"type", 1, "status", 1});
        KITCHEN_FIELDS.put(210, new Object[]{"type", 1, "param", 4});
    }

    /** Negotiated ATT MTU; frames are cut into chunks of mtu - 3 bytes (20 while unknown). */
    public Integer mtu;
    private final ICBleProtocolVer ver;
    private byte[] pending = new byte[0];

    private ICBleProtocol(ICBleProtocolVer ver) {
        this.ver = ver;
    }

    public static ICBleProtocol create(ICBleProtocolVer ver) {
        return new ICBleProtocol(ver);
    }

    /** One frame for cmd, built from the map (missing fields are 0), split into write-sized chunks. */
    public List<byte[]> encodeData(Map<String, Object> map, int cmd) {
        List<byte[]> out = new ArrayList<>();
        Object[] fields = KITCHEN_FIELDS.get(cmd);
        if (ver != ICBleProtocolVer.ICBleProtocolVerKitchenScaleGeneral || fields == null) {
            return out;
        }
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        for (int i = 0; i < fields.length; i += 2) {
            int v = toInt(map.get(fields[i]));
            for (int b = (Integer) fields[i + 1] - 1; b >= 0; b--) {
                payload.write(v >> (8 * b));
            }
        }
        byte[] p = payload.toByteArray();
        byte[] frame = new byte[p.length + 5];
        frame[0] = (byte) HEAD;
        frame[1] = (byte) toInt(map.get("device_type"));
        frame[2] = (byte) cmd;
        frame[3] = (byte) p.length;
        System.arraycopy(p, 0, frame, 4, p.length);
        frame[frame.length - 1] = checksum(frame, frame.length - 1);
        int chunk = mtu != null && mtu > 3 ? mtu - 3 : 20;
        for (int i = 0; i < frame.length; i += chunk) {
            out.add(Arrays.copyOfRange(frame, i, Math.min(frame.length, i + chunk)));
        }
        return out;
    }

    /**
     * Collects notified bytes until a frame is whole. A frame is returned at most once; bytes
     * after it stay for the next call.
     */
    public ICBleProtocolPacketData addData(byte[] data) {
        if (ver != ICBleProtocolVer.ICBleProtocolVerKitchenScaleGeneral) {
            return new ICBleProtocolPacketData(ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusError, data);
        }
        byte[] buf = Arrays.copyOf(pending, pending.length + data.length);
        System.arraycopy(data, 0, buf, pending.length, data.length);
        if (buf.length == 0) {
            return new ICBleProtocolPacketData(ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusImperfect, null);
        }
        if ((buf[0] & 0xFF) != HEAD) {
            pending = new byte[0];
            return new ICBleProtocolPacketData(ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusError, buf);
        }
        if (buf.length < 4 || buf.length < (buf[3] & 0xFF) + 5) {
            pending = buf;
            return new ICBleProtocolPacketData(ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusImperfect, null);
        }
        int len = (buf[3] & 0xFF) + 5;
        byte[] frame = Arrays.copyOf(buf, len);
        pending = Arrays.copyOfRange(buf, len, buf.length);
        boolean ok = frame[len - 1] == checksum(frame, len - 1);
        return new ICBleProtocolPacketData(ok ? ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect
                : ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusVerifyError, frame);
    }

    /**
     * Decodes the frame starting at offset into one map with "package_type", "device_type" and the
     * cmd's fields as Integers. 160 puts batteryType and unitType into a "funInfo" map; 166 adds the
     * weight in every unit. Empty for an unknown or malformed frame. The context map is not needed
     * by the kitchen protocol.
     */
    public List<Map<String, Object>> decodeData(byte[] data, int offset, Map<String, Object> context) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (ver != ICBleProtocolVer.ICBleProtocolVerKitchenScaleGeneral || data == null || data.length < offset + 5) {
            return out;
        }
        int cmd = data[offset + 2] & 0xFF;
        Object[] fields = KITCHEN_FIELDS.get(cmd);
        int n = data[offset + 3] & 0xFF;
        if (fields == null || data.length < offset + n + 5) {
            return out;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("package_type", cmd);
        map.put("device_type", data[offset + 1] & 0xFF);
        int p = offset + 4;
        for (int i = 0; i < fields.length; i += 2) {
            int size = (Integer) fields[i + 1];
            if (p + size > offset + 4 + n) {
                return out;
            }
            int v = size == 1 ? data[p] & 0xFF : 0;
            if (size == 4) {
                v = ((data[p] & 0xFF) << 24) | ((data[p + 1] & 0xFF) << 16) | ((data[p + 2] & 0xFF) << 8) | (data[p + 3] & 0xFF);
            }
            map.put((String) fields[i], v);
            p += size;
        }
        if (cmd == 160) {
            HashMap<String, Object> funInfo = new HashMap<>();
            funInfo.put("batteryType", map.remove("batteryType"));
            funInfo.put("unitType", map.remove("unitType"));
            map.put("funInfo", funInfo);
        } else if (cmd == 166) {
            addKitchenWeights(map);
        }
        out.add(map);
        return out;
    }

    /**
     * Weight in every kitchen unit from weight_mg: ml as water (1 g/ml), milk at 1.03 g/ml, oz and
     * lb:oz avoirdupois, US and UK fluid ounces. Decimals follow the scale's precision_g.
     */
    private static void addKitchenWeights(Map<String, Object> map) {
        int pg = (Integer) map.get("precision_g");
        double g = (Integer) map.get("weight_mg") / 1000.0;
        double milk = g / 1.03;
        double oz = g / 28.349523125;
        int pOz = pg + 2;
        int pLbOz = pg + 1;
        int lb = (int) Math.floor(oz / 16);
        double lbOz = round(oz - lb * 16, pLbOz);
        if (lbOz >= 16) {
            lb++;
            lbOz = round(lbOz - 16, pLbOz);
        }
        map.put("weight_g", round(g, pg));
        map.put("weight_ml", round(g, pg));
        map.put("weight_ml_milk", round(milk, pg));
        map.put("weight_oz", round(oz, pOz));
        map.put("weight_lboz_lb", lb);
        map.put("weight_lboz_oz", lbOz);
        map.put("weight_floz_us", round(g / 29.5735295625, pOz));
        map.put("weight_floz_uk", round(g / 28.4130625, pOz));
        map.put("weight_floz_milk_us", round(milk / 29.5735295625, pOz));
        map.put("weight_floz_milk_uk", round(milk / 28.4130625, pOz));
        map.put("precision_ml", pg);
        map.put("precision_ml_milk", pg);
        map.put("precision_oz", pOz);
        map.put("precision_lboz", pLbOz);
        map.put("precision_floz_us", pOz);
        map.put("precision_floz_uk", pOz);
        map.put("precision_floz_milk_us", pOz);
        map.put("precision_floz_milk_uk", pOz);
    }

    private static double round(double v, int decimals) {
        double f = Math.pow(10, decimals);
        return Math.round(v * f) / f;
    }

    private static byte checksum(byte[] frame, int end) {
        int sum = 0;
        for (int i = 1; i < end; i++) {
            sum += frame[i] & 0xFF;
        }
        return (byte) sum;
    }

    private static int toInt(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        if (o instanceof Boolean) {
            return (Boolean) o ? 1 : 0;
        }
        return 0;
    }
}
