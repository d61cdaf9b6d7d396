package app.io;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Reads the server's binary replies in order, big-endian, the same layout the request side
 * writes: a string is a two-byte length followed by that many UTF-8 bytes, and a decimal value
 * travels as a long scaled by a power of ten.
 */
public final class ByteReader {

    private ByteBuffer buffer;

    public ByteReader(byte[] data) {
        this.buffer = ByteBuffer.wrap(data);
    }

    public byte readByte() {
        return buffer.get();
    }

    public short readShort() {
        return buffer.getShort();
    }

    public int readInt() {
        return buffer.getInt();
    }

    public long readLong() {
        return buffer.getLong();
    }

    public byte[] readBytes(int length) {
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        return bytes;
    }

    /** A string of the given byte length, with no prefix of its own. */
    public String readString(int length) {
        return new String(readBytes(length), StandardCharsets.UTF_8);
    }

    /** A string preceded by its two-byte length. */
    public String readString() {
        return readString(readShort());
    }

    /** A long holding the value times ten to the power of decimals. */
    public float readDecimal(float decimals) {
        return (float) (readLong() / Math.pow(10.0d, decimals));
    }

    public float readPrice(int decimals) {
        return readDecimal(decimals);
    }

    /** A four-byte IEEE float. */
    public float readFloat() {
        return buffer.getFloat();
    }

    public float readFloat(int decimals) {
        return readDecimal(decimals);
    }

    public String readFixedString(int length) {
        return readString(length);
    }

    public String readFixed(int length) {
        return readString(length);
    }

    public String readField() {
        return readString();
    }

    public String readValue() {
        return readString();
    }

    public int readCount() {
        return readInt();
    }

    public int readStatus() {
        return readByte();
    }

    public short readSegment() {
        return readShort();
    }

    public short readExchangeId() {
        return readShort();
    }

    /** Steps over one int field (a leading length, count or record header). */
    public void skip() {
        readInt();
    }

    public void skipField() {
        readInt();
    }

    /** Steps over the int that heads each record. */
    public void nextRecord() {
        readInt();
    }

    public int remaining() {
        return buffer.remaining();
    }

    public void seek(int position) {
        buffer.position(position);
    }

    public void setPosition(int position) {
        seek(position);
    }

    /** True when everything has been read. */
    public boolean verifyEnd() {
        return !buffer.hasRemaining();
    }

    public void close() {
        buffer = null;
    }

    /** A value kept unscaled. */
    public static BigDecimal toDecimal(long value) {
        return BigDecimal.valueOf(value);
    }

    /**
     * A feed bit string such as "1101" read as a base-2 number (13); the callers send its length
     * beside it so the server can rebuild the digits.
     */
    public static long toLong(String bits) {
        return Long.parseLong(bits.trim(), 2);
    }

    /** length UTF-8 bytes at offset, without moving the buffer. */
    public static String readString(ByteBuffer buffer, int offset, int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = buffer.get(offset + i);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
