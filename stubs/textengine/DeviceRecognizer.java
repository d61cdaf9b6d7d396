// Stand-in for ML Kit's on-device text recognizer, a recognition engine that is not served: it
// hands on to Debian's tesseract (packages tesseract-ocr and tesseract-ocr-eng). The frame's bitmap,
// or the luminance plane of its pixel bytes, is written to a temporary PNG, tesseract reads it on a
// worker thread, and the task answers the text it read, one line of text a line, as ML Kit joins
// its blocks and lines. A frame smaller than its size calls for, or a failed read, fails the task.
package textengine;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import visionframe.VisionFrame;
import visiontext.RecognizedText;

public final class DeviceRecognizer {
    public final Engine components;
    public final Runner runner = new Runner();

    public DeviceRecognizer(RecognizerKey key) {
        this.components = new Engine();
    }

    public static final class Engine {
        private final Executor worker = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "text recognition");
            thread.setDaemon(true);
            return thread;
        });

        /** The frame as a PNG file for tesseract. */
        File picture(VisionFrame frame) throws IOException {
            Bitmap bitmap = frame.bitmap;
            if (bitmap == null) {
                int width = frame.metadata.width;
                int height = frame.metadata.height;
                if (frame.imageData == null || frame.imageData.limit() < (long) width * height * 3 / 2) {
                    throw new IllegalArgumentException("Frame is smaller than " + width + "x" + height);
                }
                // NV21 starts with the luminance plane, a byte a pixel: enough to read text from.
                int[] grey = new int[width * height];
                for (int i = 0; i < grey.length; i++) {
                    int y = frame.imageData.get(i) & 0xff;
                    grey[i] = Color.rgb(y, y, y);
                }
                bitmap = Bitmap.createBitmap(grey, width, height, Bitmap.Config.ARGB_8888);
            }
            File png = File.createTempFile("frame", ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("Cannot write the frame");
                }
            }
            return png;
        }

        RecognizedText read(File png) throws IOException, InterruptedException {
            try {
                Process tesseract = new ProcessBuilder("tesseract", png.getPath(), "stdout")
                        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
                String out;
                try (InputStream in = tesseract.getInputStream()) {
                    out = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                if (tesseract.waitFor() != 0) {
                    throw new IOException("tesseract could not read the frame");
                }
                // Blank lines part tesseract's paragraphs, and a form feed ends its page.
                return new RecognizedText(out.replace("\f", "").replaceAll("\n\\s*\n", "\n").trim());
            } finally {
                png.delete();
            }
        }
    }

    public static final class Runner {
        public Task<RecognizedText> run(Engine engine, ImageRequest request) {
            try {
                File png = engine.picture(request.frame);
                return Tasks.call(engine.worker, () -> engine.read(png));
            } catch (IOException | RuntimeException e) {
                return Tasks.forException(e);
            }
        }
    }
}
