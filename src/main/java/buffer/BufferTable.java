package buffer;

import com.google.flatbuffers.Utf8;

import java.nio.ByteBuffer;

public class BufferTable {
    public ByteBuffer buffer;
    public int offset;
    public int tableStart;
    public int vtableSize;

    public BufferTable() {
        // Creates the shared UTF-8 codec lazily the first time any table is built.
        Utf8.getDefault();
    }

    // Reads the vtable entry for the slot, or 0 when the slot lies past the vtable
    public final int getSlot(final int slot) {
        if (slot < this.vtableSize) {
            return this.buffer.getShort(this.tableStart + slot);
        }
        return 0;
    }

    /**
     * Reads the soffset at position and steps back by it to find the vtable, whose first short is
     * its size in bytes; a null buffer resets all fields to 0.
     */
    public final void init(final int position, final ByteBuffer buffer) {
        this.buffer = buffer;
        if (buffer != null) {
            this.offset = position;
            this.tableStart = position - buffer.getInt(position);
            this.vtableSize = this.buffer.getShort(this.tableStart);
        }
        else {
            this.offset = 0;
            this.tableStart = 0;
            this.vtableSize = 0;
        }
    }
}
