// Stand-in for ML Kit's text recognizer client (ML Kit is not served): one per recognizer key,
// with the on-device recognizer only (there is no cloud recognizer here).
package visiontext;

import textengine.DeviceRecognizer;
import textengine.RecognizerKey;

import java.util.HashMap;
import java.util.Map;

public final class TextRecognizerClient {
    public static final Map<RecognizerKey, TextRecognizerClient> INSTANCES = new HashMap<>();

    public final DeviceRecognizer onDevice;

    public TextRecognizerClient(RecognizerKey key, Object cloudOptions) {
        this.onDevice = new DeviceRecognizer(key);
    }
}
