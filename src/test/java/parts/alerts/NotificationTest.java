/*
 * Exercises push handling under Robolectric, with a fresh StandInServer for each test. The
 * closed-app tests push through Launch.pushAndTap and read what was posted from the
 * NotificationManager shadow. They check the title and text the app builds from the bar-separated
 * nCat fields. One of them follows the returned tap intent through the splash, pre-login and login
 * screens to the alerts screen. The signed-in test pushes to a logged-in MainActivity and finds
 * the alert dialog by its tag.
 */
package parts.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.pricealert.ui2.PriceAlertDialogFragment;
import com.renbevel.espressomobile.Login.LoginActivity;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.PreLoginActivity;
import com.renbevel.espressomobile.pricealert.PriceAlertActivity;
import com.renbevel.espressomobile.splashScrn.SplashScreenActivity;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import standin.server.StandInServer;
import start.Launch;

/** A price alert the server pushes: notified while the app is closed, shown in the app's dialog while it is open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NotificationTest {
    /** Action 117, a price alert: condition 1 (above), segment 11, company, target, value, symbol. */
    private static final String PUSH = "{\"title\":\"ALPHAIND crossed 1300\",\"nCat\":\"117|1|11|Alpha Industries|1300|1300|ALPHAIND\"}";
    /**
     * Set in start and stopped in stop, so each test sees only its own pushes and logins.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Launch.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    /** The notifications the app has posted. */
    private static List<Notification> notifications() {
        // Notifications come from the shadow's record of everything posted, not from the status
        // bar.
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void aPriceAlertPushedToAClosedAppIsNotifiedAndItsTapOpensTheAlertsAfterLogin() {
        // pushAndTap returns the intent that the notification's tap sends. It is started only
        // later, after the posted notification has been checked.
        Intent tap = Launch.pushAndTap(PUSH);
        List<Notification> shown = notifications();
        // For a price alert, the title is the company field followed by " - Price Alert". The text
        // starts with "Price >= " and the target field, here 1300.
        assertEquals("Alpha Industries - Price Alert", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertTrue(String.valueOf(shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)).startsWith("Price >= 1300"));
        // The unread-dot flag is stored in shared preferences and defaults to false, so reading
        // true means the push set it.
        assertTrue("the unread dot", CommonSharedPrefs.getInstance(RuntimeEnvironment.getApplication())
                .notificationDotPrefs.getBoolean("SHARED_PREFERENCES_NOTIFICATION_DOT_KEY", false));

        // The tap starts the app at its splash screen; after login the alerts open on their history.
        Launch.start(tap);
        Launch.next(SplashScreenActivity.class);
        PreLoginActivity preLogin = Launch.next(PreLoginActivity.class);
        Launch.waitFor("the pre-login page laid out", () -> preLogin.getWindow().getDecorView().getWidth() > 0);
        // Tapping the title view moves from the pre-login page to the login screen that the next
        // line waits for.
        Launch.tap(preLogin.binding.titleView);
        Launch.logIn(server, Launch.next(LoginActivity.class));
        PriceAlertActivity alerts = Launch.next(PriceAlertActivity.class);
        Launch.settle();
        // The history tab is page index 1 of the alerts screen's pager.
        assertEquals("the history tab", 1, alerts.binding.viewPager.getCurrentItem());
        Launch.drawFrames(alerts.getWindow().getDecorView());
        // An empty list means every view on the laid-out alerts screen is reachable.
        assertEquals(List.of(), Launch.unreachable(alerts.getWindow().getDecorView()));
    }

    @Test
    public void anEventAlertPushedToAClosedAppIsNotifiedWithItsDateAndDetails() {
        // Condition 5, a board meeting: segment, company, target, value, exchange, date, details.
        Launch.pushAndTap("{\"title\":\"Alpha Industries board meeting\",\"nCat\":\"117|5|11|Alpha Industries|0|0|NSE|20 Jan 2027|Quarterly results\"}");
        Notification shown = notifications().get(0);
        assertEquals("Alpha Industries - Board Meeting", shown.extras.getString(Notification.EXTRA_TITLE));
        // For a condition 5 alert, the text is the details field, then ", Date : ", then the date
        // field. For this push that gives "Quarterly results, Date : 20 Jan 2027".
        assertEquals("Quarterly results, Date : 20 Jan 2027", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    @Test
    public void aPushWhoseTitleEndsWithTheBarIsStillNotified() {
        Launch.pushAndTap("{\"title\":\"Open an account|\",\"nNavFlg\":\"Y\",\"nCat\":\"21\"}");
        Notification shown = notifications().get(0);
        // With nothing after the trailing bar, the title is only the part before it, and the push
        // is still posted.
        assertEquals("Open an account", shown.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void aPriceAlertPushedWhileSignedInShowsInTheAppsDialog() {
        MainActivity main = Launch.logIn(server);
        Launch.settle();
        Launch.push(PUSH);
        // The dialog is committed under the tag "priceAlertDialogFragment" and is polled for until
        // it is attached.
        Launch.waitFor("the alert's dialog", () -> main.getSupportFragmentManager().findFragmentByTag("priceAlertDialogFragment") != null);
        PriceAlertDialogFragment dialog = (PriceAlertDialogFragment) main.getSupportFragmentManager().findFragmentByTag("priceAlertDialogFragment");
        Launch.settle();
        assertEquals("Alpha Industries", dialog.alerts.get(0).companyName);
        // The counter reads as the shown alert over the total, and this single push makes "1/1".
        assertEquals("1/1", dialog.notificationNumberText.getText().toString());
    }
}
