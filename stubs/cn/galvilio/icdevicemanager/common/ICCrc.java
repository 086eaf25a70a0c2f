// Stand-in for the BLE device SDK (cn.galvilio.icdevicemanager); own code written from its callers.
package cn.galvilio.icdevicemanager.common;

public class ICCrc {
    /** CRC-16/MODBUS: initial 0xFFFF, reflected polynomial 0xA001. */
    public static int crc_modbus(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }
}
