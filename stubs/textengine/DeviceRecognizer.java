// Stand-in for ML Kit's on-device text recognizer, a recognition engine that is not served and is
// not rebuilt here. It checks that the frame holds a bitmap or the pixel bytes its size calls for
// and fails the task when it does not; a whole frame is answered with no text, so callers take
// their "nothing recognized" path.
package textengine;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import visionframe.VisionFrame;
import visiontext.RecognizedText;

public final class DeviceRecognizer {
    public final Engine components;
    public final Runner runner = new Runner();

    public DeviceRecognizer(RecognizerKey key) {
        this.components = new Engine();
    }

    public static final class Engine {
        RecognizedText process(VisionFrame frame) {
            if (frame.bitmap == null) {
                long needed = (long) frame.metadata.width * frame.metadata.height * 3 / 2;
                if (frame.imageData == null || frame.imageData.limit() < needed) {
                    throw new IllegalArgumentException("Frame is smaller than "
                            + frame.metadata.width + "x" + frame.metadata.height);
                }
            }
            return new RecognizedText("");
        }
    }

    public static final class Runner {
        public Task<RecognizedText> run(Engine engine, ImageRequest request) {
            try {
                return Tasks.forResult(engine.process(request.frame));
            } catch (RuntimeException e) {
                return Tasks.forException(e);
            }
        }
    }
}
