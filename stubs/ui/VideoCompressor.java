/*
 * Stand-in for the video compression library, which is not served: it does not re-encode the
 * video (that needs the device's codecs); it writes the recorded video unchanged into the target
 * folder and gives the new file's path, so the upload that follows gets a file of its own.
 */
package ui;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

public class VideoCompressor {

    private static VideoCompressor instance;

    private VideoCompressor() {
    }

    public static synchronized VideoCompressor getInstance(Context context) {
        if (instance == null) {
            instance = new VideoCompressor();
        }
        return instance;
    }

    /**
     * The written file's path; "" when the video could not be read or written.
     */
    public String compress(String videoPath, String destinationDirectory) throws URISyntaxException {
        if (videoPath == null) {
            throw new URISyntaxException("null", "no video path");
        }
        File source = new File(videoPath);
        File dir = new File(destinationDirectory);
        dir.mkdirs();
        File target = new File(dir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }
}
