// Stand-in for the BLE protocol codec of the device SDK (cn.galvilio.icbleprotocol); own code.
package cn.galvilio.icbleprotocol;

/**
 * Result of ICBleProtocol.addData: a whole frame (Perfect), more bytes needed (Imperfect), bytes
 * that do not start a frame (Error) or a frame with a wrong checksum (VerifyError).
 */
public class ICBleProtocolPacketData {
    public enum ICBlePacketStatus {
        ICBlePacketStatusPerfect,
        ICBlePacketStatusImperfect,
        ICBlePacketStatusError,
        ICBlePacketStatusVerifyError,
    }

    public ICBlePacketStatus status;
    public byte[] data;

    ICBleProtocolPacketData(ICBlePacketStatus status, byte[] data) {
        this.status = status;
        this.data = data;
    }
}
