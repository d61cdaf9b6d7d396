/*
 * Compresses a bitmap to JPEG at quality 80 in memory and copies those bytes into a JpegStream
 * built around a JpegImage of the bitmap's size. The writer's output is then set to the file named
 * by outputDir before the writer is closed. Returns that file's absolute path, or null when any
 * step throws.
 */
package co.belrabex.hypersnapsdk.face;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import document.JpegImage;
import document.JpegStream;
import document.JpegWriter;
import ipo.ui.StringHelper;
import imagefactory.StreamUtils;
import shapes.ImageSize;

public final class ImageSaver {

    /**
     * outputDir is used as the full file path, not as a folder to put a generated name in.
     */
    public static String saveBitmap(String outputDir, Bitmap bitmap) {
        File output = new File(outputDir);
        try {
            JpegWriter writer = new JpegWriter();
            ImageSize imageSize = new ImageSize(bitmap.getWidth(), bitmap.getHeight());
            JpegImage image = new JpegImage(imageSize);
            writer.setImage(image);
            JpegStream stream = new JpegStream(writer, image);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            byte[] data = out.toByteArray();

            stream.write(StreamUtils.copyStream(writer, new ByteArrayInputStream(data)));
            stream.close();
            // The output file is set after the stream is written and closed, and before the writer
            // is closed.
            writer.setOutput(output);

            writer.close();
            return output.getAbsolutePath();
        } catch (Exception e) {
            if (StringHelper.logError(e, "co.belrabex.hypersnapsdk.c.j").errorListener != null) {
                AppContext.getInstance().errorListener.onError();
            }
        }
        return null;
    }
}
