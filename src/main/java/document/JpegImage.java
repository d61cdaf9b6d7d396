package document;

import java.io.ByteArrayOutputStream;

import shapes.ImageSize;

/**
 * A JPEG picture being put together: its size and its encoded bytes.
 */
public final class JpegImage {
    public final ImageSize size;
    final ByteArrayOutputStream data = new ByteArrayOutputStream();

    public JpegImage(ImageSize size) {
        this.size = size;
    }
}
