/*
 * Leaves the notification screen for the setting action. The popup is dismissed first, then the
 * activity is finished, and then the main screen handles action 104. ScripState.instance must be a
 * MainActivity, or the cast throws.
 */
package app.notifications;

import android.app.Dialog;
import android.view.View;

import com.renbevel.espressomobile.MainActivity;

import app.core.ScripState;

public final class NotificationSettingClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final NotificationMoreMenu menu;

    public NotificationSettingClickListener(NotificationMoreMenu menu, Dialog dialog) {
        this.menu = menu;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first means the dialog never outlives the activity it was created with.
        this.dialog.dismiss();
        this.menu.activity.finish();
        ((MainActivity) ScripState.instance).handleAction((short) 104, new ScripState());
    }
}
