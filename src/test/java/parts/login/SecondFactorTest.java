package parts.login;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
public class SecondFactorTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Launch.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    /** Logs in with the password, then asks for an OTP instead of the authenticator's code. */
    private OtpVerificationFragment otpAsked(LoginActivity login) {
        Launch.submit(login, Launch.CLIENT, Launch.PASSWORD);
        TotpFragment totp = Launch.secondFactor(login, TotpFragment.class);
        Launch.settle();
        totp.binding.otpInput.setText("12345");
        totp.binding.submitButton.performClick();
        assertEquals("Please enter 6 digit TOTP", String.valueOf(totp.binding.totpLayout.getError()));
        ((TwoFaDialog) totp.getParentFragment()).binding.otherOptions.secondOption.performClick();
        OtpVerificationFragment otp = Launch.secondFactor(login, OtpVerificationFragment.class);
        Launch.waitFor("the OTP sent", () -> server.auth().sentOtp(Launch.CLIENT) != null);
        return otp;
    }

    private String wrongOtp() {
        return server.auth().sentOtp(Launch.CLIENT).equals("000000") ? "111111" : "000000";
    }

    @Test
    public void aWrongOtpCountsAnAttemptAndTheSentOneCompletesTheLogin() {
        LoginActivity login = Launch.loginScreen();
        OtpVerificationFragment otp = otpAsked(login);
        otp.binding.otpInput.setText(wrongOtp());
        otp.binding.submitButton.performClick();
        Launch.waitFor("the attempt", () -> "1/5 attempts".equals(otp.binding.attemptsText.getText().toString()));
        Launch.acknowledgeAlert();
        otp.binding.otpInput.setText(server.auth().sentOtp(Launch.CLIENT));
        otp.binding.submitButton.performClick();
        Launch.next(MainActivity.class);
    }

    @Test
    public void fiveWrongOtpsLockItUntilThePanActivatesItAgain() {
        LoginActivity login = Launch.loginScreen();
        OtpVerificationFragment otp = otpAsked(login);
        String wrong = wrongOtp();
        for (int i = 1; i <= 5; i++) {
            otp.binding.otpInput.setText(wrong);
            otp.binding.submitButton.performClick();
            String attempts = i + "/5 attempts";
            Launch.waitFor(attempts, () -> attempts.equals(otp.binding.attemptsText.getText().toString()));
            Launch.settle();
            if (Launch.alertMessage() != null) {
                Launch.acknowledgeAlert();
            }
        }
        assertEquals("Activate OTP", otp.binding.submitButton.getText().toString());

        otp.binding.submitButton.performClick();
        OtpActivationDialog[] shown = {null};
        Launch.waitFor("the activation dialog", () -> (shown[0] = (OtpActivationDialog) login.getSupportFragmentManager().findFragmentByTag("Activate_OTP")) != null);
        OtpActivationDialog activation = shown[0];
        activation.binding.cardNumberInput.setText("ABCD1234");
        activation.binding.submitButton.performClick();
        assertEquals("Please enter correct pan card number", String.valueOf(activation.binding.cardNumberLayout.getError()));
        activation.binding.cardNumberInput.setText("ZZZZZ9999Z");
        activation.binding.submitButton.performClick();
        Launch.waitFor("the refusal", () -> "PAN does not match our records".equals(Launch.alertMessage()));
        Launch.acknowledgeAlert();
        activation.binding.cardNumberInput.setText(server.auth().pan);
        activation.binding.submitButton.performClick();
        Launch.waitFor("the activation", () -> "OTP activated".equals(Launch.alertMessage()));
    }
}
