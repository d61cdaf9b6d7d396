package parts.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.drawer.NavigationDrawerFragment;
import app.resources2.IdRes;
import com.renbevel.espressomobile.Login.LoginActivity;
import com.renbevel.espressomobile.MainActivity;
import start.Launch;
import standin.server.StandInServer;

/** The app's dialogs as its screens open them: a question answered no, and the no-network alert. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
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
        ((NavigationDrawerFragment) main.getSupportFragmentManager()
                .findFragmentByTag(NavigationDrawerFragment.class.getName())).binding.iconLeft.performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure, you want to logout?", Launch.alertMessage());
        question.findViewById(IdRes.cancelBtn).performClick();
        assertFalse(question.isShowing());
        Launch.settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void theNoNetworkAlertIsNotStackedUntilAcknowledged() {
        LoginActivity login = Launch.loginScreen();
        Launch.settle();
        shadowOf(login.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        login.forgotPasswordView.performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("No internet connection. Please check your connection and try again.", Launch.alertMessage());
        login.forgotPasswordView.performClick();
        assertSame(first, ShadowDialog.getLatestDialog());
        Launch.acknowledgeAlert();
        assertFalse(first.isShowing());
        login.forgotPasswordView.performClick();
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
