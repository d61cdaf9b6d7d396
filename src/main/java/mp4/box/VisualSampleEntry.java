/*
 * Writes a visual sample entry box, of type avc1 by default. writeBox() emits the header, a fixed
 * 78-byte payload built from width, height, resolutions, frame count, compressor name and depth,
 * then the child boxes. size() counts the same three parts.
 */
package mp4.box;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import common.AppTheme;
import util.CommonUtils;

public final class VisualSampleEntry extends SampleEntry {
    public String compressorName = "";
    public int depth = 24;
    public int frameCount = 1;
    public double horizResolution = 72.0;
    public int width;
    public int height;

    public long[] preDefined = new long[3];
    public double vertResolution = 72.0;

    public VisualSampleEntry() {
        super("avc1");
    }

    public VisualSampleEntry(String type) {
        super(type);
    }

    @Override
    public long size() {
        // This uses the same header rule as the audio entry: 8 extra bytes, or 16 once the total
        // with an 8-byte header reaches 2^32.
        long size = getContainerSize() + 78;
        return 8L + size >= 4294967296L ? size + 16 : size + 8;
    }

    @Override
    public void writeBox(FileChannel fileChannel)
            throws IOException {
        fileChannel.write(getHeader());
        ByteBuffer allocate = ByteBuffer.allocate(78);
        // The six skipped bytes stay zero from allocate.
        allocate.position(6);
        AppTheme.writeUInt16(this.version, allocate);
        AppTheme.writeUInt16(0, allocate);
        AppTheme.writeUInt16(0, allocate);
        allocate.putInt((int) this.preDefined[0]);
        allocate.putInt((int) this.preDefined[1]);
        allocate.putInt((int) this.preDefined[2]);
        AppTheme.writeUInt16(this.width, allocate);
        AppTheme.writeUInt16(this.height, allocate);
        AppTheme.writeFixedPoint1616(allocate, this.horizResolution);
        AppTheme.writeFixedPoint1616(allocate, this.vertResolution);
        allocate.putInt(0);
        AppTheme.writeUInt16(this.frameCount, allocate);
        // The name fills a 32-byte slot: one length byte, its UTF-8 bytes, then zeros up to 31, so
        // "x264" writes 4, four bytes and 27 zeros. A name over 31 bytes pushes the later writes
        // past the 78-byte buffer, and a BufferOverflowException is thrown.
        allocate.put((byte) CommonUtils.utf8Length(this.compressorName));
        allocate.put(CommonUtils.utf8Bytes(this.compressorName));
        // Pad the compressor name to 31 bytes
        for (int length = CommonUtils.utf8Length(this.compressorName); length < 31; length++) {
            allocate.put((byte) 0);
        }
        AppTheme.writeUInt16(this.depth, allocate);
        // Depth and this constant end the payload at exactly 78 bytes.
        AppTheme.writeUInt16(65535, allocate);
        allocate.rewind();
        fileChannel.write(allocate);
        writeContainer(fileChannel);
    }
}
