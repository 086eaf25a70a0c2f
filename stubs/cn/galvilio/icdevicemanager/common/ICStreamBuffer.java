// Stand-in for the BLE device SDK (cn.galvilio.icdevicemanager); own code written from its callers.
package cn.galvilio.icdevicemanager.common;

/**
 * Sequential reader over a byte array; reads past the end give 0.
 */
public class ICStreamBuffer {
    public enum ICStreamBufferSeek {
        IC_STREAM_BUFFER_SEEK_BEGIN,
        IC_STREAM_BUFFER_SEEK_CURRENT,
    }

    private final byte[] data;
    private int pos;
    private boolean littleEndian;

    private ICStreamBuffer(byte[] data) {
        this.data = data != null ? data : new byte[0];
    }

    public static ICStreamBuffer createWithData(byte[] data) {
        return new ICStreamBuffer(data);
    }

    public void SetLittleEndian(boolean littleEndian) {
        this.littleEndian = littleEndian;
    }

    public void Seek(ICStreamBufferSeek from, int offset) {
        pos = (from == ICStreamBufferSeek.IC_STREAM_BUFFER_SEEK_BEGIN ? 0 : pos) + offset;
    }

    public void Skip(int count) {
        pos += count;
    }

    /** Unsigned byte. */
    public int ReadByte() {
        int v = pos >= 0 && pos < data.length ? data[pos] & 0xFF : 0;
        pos++;
        return v;
    }

    /** Unsigned 16-bit value in the set byte order. */
    public int ReadShort() {
        int a = ReadByte();
        int b = ReadByte();
        return littleEndian ? a | (b << 8) : (a << 8) | b;
    }
}
