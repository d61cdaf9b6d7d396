package parts.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.renbevel.espressomobile.Myapplication;
import com.renbevel.espressomobile.pushnotification.FirebaseMessaging;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

/** A price alert pushed by the server is shown as a notification and marks the unread dot. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Test
    public void aPushedPriceAlertIsShownAsANotification() {
        CommonSharedPrefs.instance = null;
        // The app not in the foreground (a test before may have left it ready), so no in-app broadcast.
        Myapplication.instance = null;
        FirebaseMessaging service = Robolectric.buildService(FirebaseMessaging.class).create().get();
        // Action 117 is a price alert: condition 1 (above), segment 11, company, target, value, symbol.
        String push = "{\"title\":\"ALPHAIND crossed 1300\",\"nCat\":\"117|1|11|Alpha Industries|1300|1300|ALPHAIND\"}";
        service.onMessageReceived(new RemoteMessage.Builder("standin@fcm").addData("msgNewStructure", push).build());

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Alpha Industries - Price Alert", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertTrue(String.valueOf(shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)).startsWith("Price >= 1300"));
        assertTrue(CommonSharedPrefs.getInstance(service).notificationDotPrefs.getBoolean("SHARED_PREFERENCES_NOTIFICATION_DOT_KEY", false));
    }
}
