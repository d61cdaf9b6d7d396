/*
 * Dismiss callback that, once a dialog completes, passes a new ScripState to the main activity
 * through handleAction with code 6.
 */
package app.reports;

import app.core.ActivityHandle;
import app.core.ScripState;
import app.dialog.DialogManager;
import com.renbevel.espressomobile.MainActivity;

/**
 * Dialog callback that hands a new ScripState screen to the main activity.
 */
public final class MainActivityRefreshListener implements DialogManager.DismissCallback {

    public MainActivityRefreshListener() {
    }

    @Override
    public void onComplete() {
        ActivityHandle enforcerHandle = ScripState.instance;
        // Nothing happens while ScripState.instance is null. Otherwise that handle must be a
        // MainActivity for the cast to succeed.
        if (enforcerHandle != null) {
            ScripState scripState = new ScripState();
            ((MainActivity) enforcerHandle).handleAction((short) 6, scripState);
        }
    }
}
