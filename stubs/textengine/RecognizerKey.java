// Stand-in for ML Kit's recognizer key (ML Kit is not served): recognizers are kept per Firebase
// app name.
package textengine;

import com.google.firebase.FirebaseApp;

public final class RecognizerKey {
    public final String appName;

    private RecognizerKey(String appName) {
        this.appName = appName;
    }

    public static RecognizerKey forApp(FirebaseApp app) {
        return new RecognizerKey(app.getName());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RecognizerKey && ((RecognizerKey) other).appName.equals(appName);
    }

    @Override
    public int hashCode() {
        return appName.hashCode();
    }
}
