package state;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

/**
 * Process-wide state of the app's screens: the colour picker dialog that is open, if any.
 */
public final class AppState {
    private static AppState instance;

    public DialogFragment colorPickerFragment;

    private AppState() {
    }

    public static synchronized AppState getInstance(Context context) {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }
}
