package parts.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.CustomerSession;
import app.core.AppConstants;
import com.renbevel.espressomobile.Myapplication;
import com.renbevel.espressomobile.pricealert.PriceAlertActivity;
import com.renbevel.espressomobile.pushnotification.FirebaseMessaging;
import com.renbevel.espressomobile.pushnotification.NotificationTaphandlerActivity;
import com.renbevel.espressomobile.splashScrn.SplashScreenActivity;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

/** A price alert pushed by the server is shown as a notification, marks the unread dot, and its tap is routed. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @After
    public void reset() {
        Myapplication.instance = null;
        CommonSharedPrefs.instance = null;
        CustomerSession.instance = null;
        AppConstants.sessionKey = null;
    }

    /** The screen a notification's tap opens. */
    private static Intent tapped(Intent tap) {
        Robolectric.buildActivity(NotificationTaphandlerActivity.class, tap).create();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aPushedPriceAlertIsShownAsANotificationWhoseTapStartsTheApp() {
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

        // Tapped with the app not running: the app starts at its splash screen, the alert kept for after login.
        assertEquals(SplashScreenActivity.class.getName(), tapped(shadowOf(shown.get(0).contentIntent).getSavedIntent()).getComponent().getClassName());
        assertEquals(1, Myapplication.getInstance().pendingNotificationId);
    }

    @Test
    public void anAlertTappedWhileSignedInOpensThePriceAlertScreenOnItsCondition() {
        Myapplication.getInstance().isReady = true;
        CustomerSession.getInstance().loginType = CustomerSession.LoginType.TRADINGUSER;
        AppConstants.sessionKey = new byte[16];
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), NotificationTaphandlerActivity.class)
                .putExtra("transCode", "3023").putExtra("alert_condition", 2);
        Intent next = tapped(tap);
        assertEquals(PriceAlertActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("alert_condition_from_notification", 0));
    }
}
