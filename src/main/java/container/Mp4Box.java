package container;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * An MP4 (ISO base media) box that holds child boxes after its own fields. The header is the
 * 32-bit size and the four-letter type; a box of 2^32 bytes or more has size 1 there and its
 * size in 64 bits after the type.
 */
public abstract class Mp4Box {
    public final String type;
    public final List<Mp4Box> boxes = new ArrayList<>();

    public Mp4Box(String type) {
        this.type = type;
    }

    /** The whole box in bytes, header included. */
    public abstract long size();

    public abstract void writeBox(FileChannel fileChannel) throws IOException;

    public long getContainerSize() {
        long size = 0;
        for (Mp4Box box : boxes) {
            size += box.size();
        }
        return size;
    }

    public ByteBuffer getHeader() {
        long size = size();
        boolean large = size >= 4294967296L;
        ByteBuffer header = ByteBuffer.allocate(large ? 16 : 8);
        header.putInt(large ? 1 : (int) size);
        header.put(type.getBytes(StandardCharsets.ISO_8859_1));
        if (large) {
            header.putLong(size);
        }
        header.rewind();
        return header;
    }

    public void writeContainer(FileChannel fileChannel) throws IOException {
        for (Mp4Box box : boxes) {
            box.writeBox(fileChannel);
        }
    }
}
