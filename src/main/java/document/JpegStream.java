/*
 * An OutputStream that appends every byte written to it into the in-memory buffer of the given
 * JpegImage, which JpegWriter later copies to a file. Once it is closed, every write throws
 * IOException.
 */
package document;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Appends encoded JPEG bytes to the picture its writer holds.
 */
public final class JpegStream extends OutputStream {
    private final JpegImage image;
    private boolean closed;

    public JpegStream(JpegWriter writer, JpegImage image) {
        this.image = image;

    }

    @Override
    public void write(int b) throws IOException {
        if (closed) {
            throw new IOException("Stream closed");
        }
        image.data.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        if (closed) {
            throw new IOException("Stream closed");
        }
        image.data.write(b, off, len);
    }

    @Override
    public void close() {
        // Only sets the flag. The bytes already written stay in the image's buffer for JpegWriter.
        closed = true;
    }
}
