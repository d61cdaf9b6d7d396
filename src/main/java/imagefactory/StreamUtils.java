package imagefactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import document.JpegWriter;

/**
 * Reads a stream to its end, for a picture its writer is to hold.
 */
public final class StreamUtils {
    public static byte[] copyStream(JpegWriter writer, InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
