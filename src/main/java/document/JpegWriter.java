/*
 * Holds a JpegImage and a target File, both set beforehand. On close it copies the image's
 * buffered bytes into that file, replacing whatever the file held.
 */
package document;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a JPEG picture to a file when it is closed.
 */
public final class JpegWriter {
    private JpegImage image;
    private File output;

    public void setImage(JpegImage image) {
        this.image = image;
    }

    public void setOutput(File output) {
        this.output = output;
    }

    public void close() throws IOException {
        if (image == null || output == null) {
            throw new IOException("No picture or no output file");
        }
        // try-with-resources closes the file even if the copy throws. The image buffer is not
        // cleared, so a later close writes the same bytes again.
        try (FileOutputStream out = new FileOutputStream(output)) {
            image.data.writeTo(out);
        }
    }
}
