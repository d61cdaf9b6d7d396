/*
 * Covers the second factor after a password login: the authenticator code, switching to an OTP,
 * counting wrong OTPs, the lock after five, and turning the OTP back on with a PAN. otpAsked leads
 * each test from the login screen to the OTP fragment inside the TwoFaDialog. It checks the
 * dialog's controls before and after the switch. reachable, also used by ForgotPasswordTest,
 * settles a screen and asserts that every control is in reach and has text. The server from
 * Launch.host supplies the OTP it sent and the PAN it accepts.
 */
package parts.login;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.auth.OtpActivationDialog;
import app.auth.OtpVerificationFragment;
import app.auth.TotpFragment;
import app.twofa2.TwoFaDialog;
import com.renbevel.espressomobile.Login.LoginActivity;
import com.renbevel.espressomobile.MainActivity;
import start.Launch;
import standin.server.StandInServer;

/** The second factor after the password: the authenticator's code, or an OTP with its attempts and lock. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SecondFactorTest {
    /**
     * Set before each test and read for the sent OTP and for auth().pan.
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

    /** Each control on the screen, once a user has read it, shows a word and is in a finger's reach. */
    static void reachable(View screen) {
        Launch.settle();
        // Both lists must be empty, so one unreachable or wordless control fails the calling test.
        assertEquals(List.of(), Launch.unreachable(screen));
        assertEquals(List.of(), Launch.wordless(screen));
    }

    /** Logs in with the password, then asks for an OTP instead of the authenticator's code. */
    private OtpVerificationFragment otpAsked(LoginActivity login) {
        Launch.submit(login, Launch.CLIENT, Launch.PASSWORD);
        TotpFragment totp = Launch.secondFactor(login, TotpFragment.class);
        TwoFaDialog dialog = (TwoFaDialog) totp.getParentFragment();
        reachable(dialog.getDialog().getWindow().getDecorView());
        // A five-digit code is refused with a field error on totpLayout.
        totp.binding.otpInput.setText("12345");
        Launch.tap(totp.binding.submitButton);
        assertEquals("Please enter 6 digit TOTP", String.valueOf(totp.binding.totpLayout.getError()));
        // The dialog's second option switches the step from the authenticator code to an OTP.
        Launch.tap(dialog.binding.otherOptions.secondOption);
        OtpVerificationFragment otp = Launch.secondFactor(login, OtpVerificationFragment.class);
        // The test goes on only once the server has recorded an OTP, since wrongOtp and the tests
        // read it.
        Launch.waitFor("the OTP sent", () -> server.auth().sentOtp(Launch.CLIENT) != null);
        reachable(dialog.getDialog().getWindow().getDecorView());
        return otp;
    }

    private String wrongOtp() {
        // Chooses whichever of two codes differs from the sent one, so the result is always wrong.
        return server.auth().sentOtp(Launch.CLIENT).equals("000000") ? "111111" : "000000";
    }

    @Test
    public void aWrongOtpCountsAnAttemptAndTheSentOneCompletesTheLogin() {
        LoginActivity login = Launch.loginScreen();
        OtpVerificationFragment otp = otpAsked(login);
        otp.binding.otpInput.setText(wrongOtp());
        Launch.tap(otp.binding.submitButton);
        // One wrong code shows 1/5 attempts and an alert, which must be dismissed before the right
        // code is typed.
        Launch.waitFor("the attempt", () -> "1/5 attempts".equals(otp.binding.attemptsText.getText().toString()));
        Launch.acknowledgeAlert();
        // The code the server sent completes the login, shown by MainActivity opening next.
        otp.binding.otpInput.setText(server.auth().sentOtp(Launch.CLIENT));
        Launch.tap(otp.binding.submitButton);
        Launch.next(MainActivity.class);
    }

    @Test
    public void fiveWrongOtpsLockItUntilThePanActivatesItAgain() {
        LoginActivity login = Launch.loginScreen();
        OtpVerificationFragment otp = otpAsked(login);
        String wrong = wrongOtp();
        // Each pass expects the counter to read i/5, from 1/5 up to 5/5.
        for (int i = 1; i <= 5; i++) {
            otp.binding.otpInput.setText(wrong);
            Launch.tap(otp.binding.submitButton);
            String attempts = i + "/5 attempts";
            Launch.waitFor(attempts, () -> attempts.equals(otp.binding.attemptsText.getText().toString()));
            Launch.settle();
            // An alert does not follow every attempt, so it is dismissed only when shown.
            if (Launch.alertMessage() != null) {
                Launch.acknowledgeAlert();
            }
        }
        // After the fifth wrong code, the submit button reads Activate OTP.
        assertEquals("Activate OTP", otp.binding.submitButton.getText().toString());

        Launch.tap(otp.binding.submitButton);
        // A one-element array lets the lambda store the dialog it found, since a lambda cannot
        // assign a local.
        OtpActivationDialog[] shown = {null};
        Launch.waitFor("the activation dialog", () -> (shown[0] = (OtpActivationDialog) login.getSupportFragmentManager().findFragmentByTag("Activate_OTP")) != null);
        OtpActivationDialog activation = shown[0];
        // The dialog fragment can be found before its Dialog exists, so that is awaited before its
        // window is read.
        Launch.waitFor("the activation screen", () -> activation.getDialog() != null);
        reachable(activation.getDialog().getWindow().getDecorView());
        // ABCD1234 fails the PAN check as a field error before the server is asked.
        activation.binding.cardNumberInput.setText("ABCD1234");
        Launch.tap(activation.binding.submitButton);
        assertEquals("Please enter correct pan card number", String.valueOf(activation.binding.cardNumberLayout.getError()));
        // ZZZZZ9999Z passes the field check but is refused by the server's alert.
        activation.binding.cardNumberInput.setText("ZZZZZ9999Z");
        Launch.tap(activation.binding.submitButton);
        Launch.waitFor("the refusal", () -> "PAN does not match our records".equals(Launch.alertMessage()));
        Launch.acknowledgeAlert();
        // The PAN held by the server's auth side is the one that activates the OTP.
        activation.binding.cardNumberInput.setText(server.auth().pan);
        Launch.tap(activation.binding.submitButton);
        Launch.waitFor("the activation", () -> "OTP activated".equals(Launch.alertMessage()));
    }
}
