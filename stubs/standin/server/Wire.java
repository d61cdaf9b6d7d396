/*
 * Stand-in for the broker's servers (not the broker's code): the binary field format that the
 * app's request builder writes and its response readers read. Numbers are big-endian; a string
 * is a two-byte length and its UTF-8 bytes; in replies a price is a long scaled by 10^decimals,
 * in requests an int scaled the same way.
 */
package standin.server;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class Wire {

    private Wire() {
    }

    /** Writes fields in the order the app's readers take them. */
    public static final class Out {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        public Out i8(int v) {
            out.write(v);
            return this;
        }

        public Out i16(int v) {
            out.write((v >>> 8) & 0xff);
            out.write(v & 0xff);
            return this;
        }

        public Out i32(int v) {
            return bytes(ByteBuffer.allocate(4).putInt(v).array());
        }

        public Out i64(long v) {
            return bytes(ByteBuffer.allocate(8).putLong(v).array());
        }

        public Out str(String s) {
            byte[] b = (s == null ? "" : s).getBytes(StandardCharsets.UTF_8);
            i16(b.length);
            return bytes(b);
        }

        /** A price or amount as a long carrying {@code decimals} implied decimal places. */
        public Out price(double v, int decimals) {
            return i64(Math.round(v * Math.pow(10, decimals)));
        }

        /** An int length followed by the bytes. */
        public Out block(byte[] b) {
            i32(b.length);
            return bytes(b);
        }

        public Out bytes(byte[] b) {
            out.write(b, 0, b.length);
            return this;
        }

        public byte[] toBytes() {
            return out.toByteArray();
        }
    }

    /** Reads what the app's payload builder wrote; throws when a field runs past the end. */
    public static final class In {
        private final ByteBuffer buf;

        public In(byte[] data) {
            buf = ByteBuffer.wrap(data);
        }

        public int i8() {
            return buf.get();
        }

        public short i16() {
            return buf.getShort();
        }

        public int i32() {
            return buf.getInt();
        }

        public long i64() {
            return buf.getLong();
        }

        public String str() {
            int len = buf.getShort() & 0xffff;
            return new String(bytes(len), StandardCharsets.UTF_8);
        }

        /** A price written as an int with {@code decimals} implied decimal places. */
        public double price(int decimals) {
            return buf.getInt() / Math.pow(10, decimals);
        }

        public byte[] bytes(int len) {
            if (len < 0 || len > buf.remaining()) {
                throw new IllegalArgumentException("length " + len + " past end");
            }
            byte[] b = new byte[len];
            buf.get(b);
            return b;
        }

        public byte[] block() {
            return bytes(buf.getInt());
        }

        public byte[] rest() {
            return bytes(buf.remaining());
        }

        /** The next byte, not consumed. */
        public int peek() {
            return buf.get(buf.position());
        }

        /** The next int, not consumed. */
        public int peekI32() {
            return buf.getInt(buf.position());
        }

        public int remaining() {
            return buf.remaining();
        }
    }
}
