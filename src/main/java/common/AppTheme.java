package common;

import java.nio.ByteBuffer;

/**
 * Writers of the big-endian fields of MP4 boxes (mp4/box): the sample entries put their
 * 16-bit counts and 16.16 fixed-point resolutions through these.
 */
public final class AppTheme {
    private AppTheme() {
    }

    /** Puts the low 16 bits of the value, high byte first. */
    public static void writeUInt16(int value, ByteBuffer buffer) {
        buffer.putShort((short) (value & 0xFFFF));
    }

    /** Puts the value as a 16.16 fixed-point number. */
    public static void writeFixedPoint1616(ByteBuffer buffer, double value) {
        buffer.putInt((int) (value * 65536));
    }
}
