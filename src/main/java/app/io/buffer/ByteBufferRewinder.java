/*
 * Glide data rewinder for ByteBuffer sources: rewinding resets the buffer's position to zero and
 * returns the same buffer, and the nested factory wraps each ByteBuffer that Glide hands it.
 */
package app.io.buffer;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferRewinder implements DataRewinder {
    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final Object rewindAndGet() throws IOException {
        ((Buffer) this.buffer).position(0);
        // Only the position is reset; the limit and content are untouched, so reads start again
        // from the first byte.
        return this.buffer;
    }

    public static final class ByteBufferRewinderFactory implements DataRewinder.Factory {
        @Override
        public final DataRewinder build(Object data) {
            return new ByteBufferRewinder((ByteBuffer) data);
        }

        @Override
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }
}
