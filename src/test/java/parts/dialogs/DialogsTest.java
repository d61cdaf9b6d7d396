/*
 * Each test runs under Robolectric against its own StandInServer, started before the test and
 * stopped after it, and checks two dialogs as a user meets them. The first test logs in, opens the
 * drawer, taps its left icon and answers the logout question with cancel. The second test removes
 * the network on the login screen and checks that a repeated no-network alert reuses the dialog
 * already on screen until it is acknowledged.
 */
package parts.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.DialogManager;
import app.drawer.NavigationDrawerFragment;
import app.resources2.IdRes;
import com.renbevel.espressomobile.Login.LoginActivity;
import com.renbevel.espressomobile.MainActivity;
import start.Launch;
import standin.server.StandInServer;

/** The app's dialogs as its screens open them: a question answered no, and the no-network alert. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DialogsTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        // The server is kept in a field so that the @After method can stop it even when an
        // assertion fails.
        server = Launch.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    @Test
    public void answeringNoToLoggingOffClosesTheQuestionAndStays() {
        MainActivity main = Launch.logIn(server);
        Launch.drawer(main);
        Launch.tap(((NavigationDrawerFragment) main.getSupportFragmentManager()
                .findFragmentByTag(NavigationDrawerFragment.class.getName())).binding.iconLeft);
        // This is captured before cancel is tapped so the same Dialog can later be checked as
        // closed, because ShadowDialog only reports the latest one.
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure, you want to logout?", Launch.alertMessage());
        Launch.settle();
        assertEquals(List.of(), Launch.unreachable(question.getWindow().getDecorView()));
        assertEquals(List.of(), Launch.wordless(question.getWindow().getDecorView()));
        Launch.tap(question.findViewById(IdRes.cancelBtn));
        assertFalse(question.isShowing());
        Launch.settle();
        // Cancelling must start no activity and leave the main screen open.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void theNoNetworkAlertIsNotStackedUntilAcknowledged() {
        LoginActivity login = Launch.loginScreen();
        Launch.settle();
        // The shadowed ConnectivityManager reports no active network, so the forgot-password tap
        // shows the alert.
        shadowOf(login.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Launch.tap(login.forgotPasswordView);
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("No internet connection. Please check your connection and try again.", Launch.alertMessage());
        Launch.settle();
        assertEquals(List.of(), Launch.unreachable(first.getWindow().getDecorView()));
        assertEquals(List.of(), Launch.wordless(first.getWindow().getDecorView()));
        // a second request that finds no network while the alert shows (a finger can't reach the screen under it)
        DialogManager.getInstance(login).showNoNetworkAlert();
        // The latest dialog is still the first one, so the second call showed nothing new.
        assertSame(first, ShadowDialog.getLatestDialog());
        Launch.acknowledgeAlert();
        assertFalse(first.isShowing());
        Launch.tap(login.forgotPasswordView);
        // After acknowledgement a new tap yields a different Dialog, so the reuse lasts only while
        // the alert is showing.
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
