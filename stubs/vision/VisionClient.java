// Stand-in for Firebase ML Kit's vision entry point (ML Kit is not served): one client per
// Firebase app, holding the app it belongs to.
package vision;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public final class VisionClient {
    public static final Map<String, VisionClient> INSTANCES = new HashMap<>();

    public final FirebaseApp app;

    public VisionClient(FirebaseApp app) {
        this.app = app;
    }
}
