package parts.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.CustomerSession;
import app.core.AppConstants;
import com.renbevel.espressomobile.Login.LoginActivity;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import standin.server.StandInServer;

/** Login with client id and password on the login screen, through the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Support.start();
    }

    @After
    public void stop() throws Exception {
        Support.stop(server);
    }

    static LoginActivity submit(String loginId, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.loginIdInput.setText(loginId);
        activity.passwordInput.setText(password);
        activity.loginButton.performClick();
        return activity;
    }

    @Test
    public void theClientIdAndPasswordLogInAndTheSecondFactorIsAskedFor() {
        LoginActivity activity = submit(Support.CLIENT, Support.PASSWORD);
        Support.waitFor("the second-factor dialog", () -> Support.twoFaDialog(activity) != null);
        assertEquals("100001", CustomerSession.getInstance().customerId);
        assertEquals(Support.CLIENT, CommonSharedPrefs.getInstance(activity).commonPrefs.getString("lastlogind", ""));
    }

    @Test
    public void anEmptyOrOverlongFieldIsRefusedBeforeAnyRequest() {
        AppConstants.aesKey = null;
        LoginActivity activity = submit("", Support.PASSWORD);
        assertEquals("Enter required details", String.valueOf(activity.loginIdLayout.getError()));
        activity.loginIdInput.setText(Support.CLIENT);
        activity.passwordInput.setText("");
        activity.loginButton.performClick();
        assertNull(activity.loginIdLayout.getError());
        assertEquals("Enter required details", String.valueOf(activity.passwordLayout.getError()));
        activity.loginIdInput.setText("1234567890123456");
        activity.passwordInput.setText(Support.PASSWORD);
        activity.loginButton.performClick();
        assertEquals("Enter valid details", String.valueOf(activity.loginIdLayout.getError()));
        assertNull("no key made, nothing sent", AppConstants.aesKey);
    }

    @Test
    public void aWrongPasswordIsReportedAndNoSessionStarts() {
        LoginActivity activity = submit(Support.CLIENT, "Wrong@123");
        Support.waitFor("the alert", () -> Support.alertMessage() != null);
        assertEquals("Invalid login credentials, please try again", Support.alertMessage());
        assertEquals("N/A", CustomerSession.getInstance().customerId);
        assertNull(Support.twoFaDialog(activity));
        assertNotNull(activity.loginButton);
    }
}
