package parts.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.auth.OtpActivationDialog;
import app.auth.OtpVerificationFragment;
import app.auth.TotpFragment;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.twofa2.TwoFaDialog;
import com.renbevel.espressomobile.Login.LoginActivity;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import standin.server.StandInServer;

/** The second factor after the password: TOTP, OTP with its attempts and lock, OTP activation. */
@RunWith(RobolectricTestRunner.class)
public class SecondFactorTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Support.start();
    }

    @After
    public void stop() throws Exception {
        Support.stop(server);
    }

    private static TwoFaDialog passwordAccepted(LoginActivity activity) {
        Support.waitFor("the second-factor dialog", () -> Support.twoFaDialog(activity) != null);
        return Support.twoFaDialog(activity);
    }

    @Test
    public void theAuthenticatorCodeCompletesTheLogin() {
        LoginActivity activity = LoginTest.submit(Support.CLIENT, Support.PASSWORD);
        TotpFragment totp = (TotpFragment) Support.twoFaScreen(passwordAccepted(activity));
        totp.binding.otpInput.setText("12345");
        totp.binding.submitButton.performClick();
        assertEquals("Please enter 6 digit TOTP", String.valueOf(totp.binding.totpLayout.getError()));
        totp.binding.otpInput.setText(server.auth().currentTotp());
        totp.binding.submitButton.performClick();
        Support.waitForMainScreen(activity);
        assertFalse(ConfirmationDialogs.getInstance().isConfirmationEnabled());
    }

    @Test
    public void aWrongOtpCountsAnAttemptAndTheSentOneCompletesTheLogin() {
        LoginActivity activity = LoginTest.submit(Support.CLIENT, Support.PASSWORD);
        TwoFaDialog dialog = passwordAccepted(activity);
        Support.twoFaScreen(dialog);
        dialog.binding.otherOptions.secondOption.performClick();
        OtpVerificationFragment otp = (OtpVerificationFragment) Support.twoFaScreen(dialog);
        Support.waitFor("the OTP sent", () -> server.auth().sentOtp(Support.CLIENT) != null);
        String sent = server.auth().sentOtp(Support.CLIENT);
        otp.binding.otpInput.setText(sent.equals("000000") ? "111111" : "000000");
        otp.binding.submitButton.performClick();
        Support.waitFor("the attempt", () -> "1/5 attempts".equals(otp.binding.attemptsText.getText().toString()));
        Support.acknowledgeAlert();
        otp.binding.otpInput.setText(sent);
        otp.binding.submitButton.performClick();
        Support.waitForMainScreen(activity);
    }

    @Test
    public void fiveWrongOtpsLockItUntilThePanActivatesItAgain() {
        LoginActivity activity = LoginTest.submit(Support.CLIENT, Support.PASSWORD);
        TwoFaDialog dialog = passwordAccepted(activity);
        Support.twoFaScreen(dialog);
        dialog.binding.otherOptions.secondOption.performClick();
        OtpVerificationFragment otp = (OtpVerificationFragment) Support.twoFaScreen(dialog);
        Support.waitFor("the OTP sent", () -> server.auth().sentOtp(Support.CLIENT) != null);
        String wrong = server.auth().sentOtp(Support.CLIENT).equals("000000") ? "111111" : "000000";
        for (int i = 1; i <= 5; i++) {
            otp.binding.otpInput.setText(wrong);
            otp.binding.submitButton.performClick();
            int attempt = i;
            Support.waitFor("attempt " + i, () -> CommonSharedPrefs.getInstance(activity).commonPrefs.getInt("TWOFA_OTP_WRONG", 0) == attempt);
        }
        assertEquals("Activate OTP", otp.binding.submitButton.getText().toString());

        otp.binding.submitButton.performClick();
        Support.waitFor("the activation dialog", () -> AppUtils.getInstance().activity.getSupportFragmentManager().findFragmentByTag("Activate_OTP") != null);
        OtpActivationDialog activation = (OtpActivationDialog) AppUtils.getInstance().activity.getSupportFragmentManager().findFragmentByTag("Activate_OTP");
        activation.binding.cardNumberInput.setText("ABCD1234");
        activation.binding.submitButton.performClick();
        assertEquals("Please enter correct pan card number", String.valueOf(activation.binding.cardNumberLayout.getError()));
        activation.binding.cardNumberInput.setText("ZZZZZ9999Z");
        activation.binding.submitButton.performClick();
        Support.waitFor("the refusal", () -> "PAN does not match our records".equals(Support.alertMessage()));
        Support.acknowledgeAlert();
        activation.binding.cardNumberInput.setText(server.auth().pan);
        activation.binding.submitButton.performClick();
        Support.waitFor("the activation", () -> "OTP activated".equals(Support.alertMessage()));
        assertEquals(0, CommonSharedPrefs.getInstance(activity).commonPrefs.getInt("TWOFA_OTP_WRONG", -1));
    }
}
