/*
 * Writes an audio sample entry box: the header from getHeader(), then a fixed 28-byte payload,
 * then the child boxes through writeContainer(). size() reports the matching total, with payload
 * values other than version, channel count, sample size and sample rate written as zeros.
 */
package mp4.box;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import common.AppTheme;

public final class AudioSampleEntry extends SampleEntry {
    public int channelCount;
    public int sampleSize;
    public long sampleRate;

    public AudioSampleEntry() {
        super("mp4a");
    }

    @Override
    public final long size() {
        // The payload is the children plus 28 bytes. The header adds 8 bytes, or 16 once the total
        // with an 8-byte header reaches 2^32: 100 bytes of children give 28 + 100 + 8 = 136.
        long size = getContainerSize() + 28;
        return 8L + size >= 4294967296L ? size + 16 : size + 8;
    }

    @Override
    public final void writeBox(FileChannel fileChannel) throws IOException {
        fileChannel.write(getHeader());
        ByteBuffer allocate = ByteBuffer.allocate(28);
        // ByteBuffer.allocate zero-fills, so the six skipped bytes go out as zeros.
        allocate.position(6);
        AppTheme.writeUInt16(this.version, allocate);
        AppTheme.writeUInt16(0, allocate);
        AppTheme.writeUInt16(0, allocate);
        allocate.putInt(0);
        AppTheme.writeUInt16(this.channelCount, allocate);
        AppTheme.writeUInt16(this.sampleSize, allocate);
        AppTheme.writeUInt16(0, allocate);
        AppTheme.writeUInt16(0, allocate);
        // Outside type mlpa the rate goes in the upper 16 bits: 44100 << 16 = 2890137600, and the
        // int cast keeps all 32 bits although the signed value is negative.
        if (!this.type.equals("mlpa")) {
            allocate.putInt((int) (this.sampleRate << 16));
        } else {
            allocate.putInt((int) this.sampleRate);
        }
        // Rewinding back to 0 lets the channel write the whole buffer.
        allocate.rewind();
        fileChannel.write(allocate);
        writeContainer(fileChannel);
    }

    @Override
    public final String toString() {
        return "AudioSampleEntry{bytesPerSample=" + 0 + ", bytesPerFrame=" + 0 + ", bytesPerPacket=" + 0 + ", samplesPerPacket=" + 0 + ", packetSize=" + 0 + ", compressionId=" + 0 + ", soundVersion=" + 0 + ", sampleRate=" + this.sampleRate + ", sampleSize=" + this.sampleSize + ", channelCount=" + this.channelCount + ", boxes=" + this.boxes + '}';
    }
}
