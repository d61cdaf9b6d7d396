/*
 * Drives the forgotten-password flow on a screen sized by the @Config qualifiers. otpSent types
 * the client id, follows the login screen's link and asks for an OTP, then waits until the
 * fragment is verified and the server has recorded an OTP. The main test sends the server's SMS
 * back through an SMS-retriever broadcast. It is refused twice on the new password, then sets one
 * and logs in with it. The other test checks that a wrong OTP leaves the OTP fragment in place.
 * Each test gets a fresh server from Launch.host, released by Launch.stop.
 */
package parts.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.auth.TotpFragment;
import app.forgotpassword.ForgotPasswordFragment;
import app.forgotpassword.NewPasswordFragment;
import com.renbevel.espressomobile.Login.ForgetPwd.ForgetPasswordActivity;
import com.renbevel.espressomobile.Login.LoginActivity;
import com.renbevel.espressomobile.R;
import start.Launch;
import standin.server.StandInServer;

/** Forgotten password, from the login screen's link: the OTP the phone reads, then a new password the next login takes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ForgotPasswordTest {
    /**
     * Set before each test and read to fetch the OTP and SMS the server sent for Launch.CLIENT.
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

    /** The login screen's link with the client id typed, and the OTP asked for. */
    private ForgotPasswordFragment otpSent(LoginActivity login) {
        // Both tests look up the OTP under Launch.CLIENT, so the same id is typed here.
        login.loginIdInput.setText(Launch.CLIENT);
        Launch.tap(login.forgotPasswordView);
        ForgetPasswordActivity screen = Launch.next(ForgetPasswordActivity.class);
        // The OTP step is whatever fragment the new activity holds in R.id.frame_container.
        ForgotPasswordFragment otpScreen = (ForgotPasswordFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        Launch.tap(otpScreen.binding.submitLabel);
        // Waiting for both conditions lets callers call sentOtp without getting null.
        Launch.waitFor("the OTP sent", () -> otpScreen.isVerified && server.auth().sentOtp(Launch.CLIENT) != null);
        return otpScreen;
    }

    @Test
    public void theReadOtpLetsANewPasswordBeSetThatTheNextLoginTakes() throws Exception {
        LoginActivity login = Launch.loginScreen();
        ForgotPasswordFragment otpScreen = otpSent(login);
        ForgetPasswordActivity screen = (ForgetPasswordActivity) otpScreen.getActivity();
        // The phone's SMS retriever, in Play services that holds the permission the screen asks of
        // the sender, hands the stand-in's SMS to the app.
        login.createPackageContext(GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE, 0).sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, server.auth().sentSms(Launch.CLIENT)));
        // The expected code is read from the server rather than written into the test.
        String otp = server.auth().sentOtp(Launch.CLIENT);
        // The field holding exactly that code shows the broadcast SMS was read into the first
        // input.
        Launch.waitFor("the OTP filled in", () -> otp.equals(otpScreen.binding.firstInput.getText().toString()));
        SecondFactorTest.reachable(screen.getWindow().getDecorView());
        // Tapping titleLabel submits the OTP step.
        Launch.tap(otpScreen.binding.titleLabel);
        Launch.waitFor("the new password screen", () -> screen.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof NewPasswordFragment);

        NewPasswordFragment newPassword = (NewPasswordFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        SecondFactorTest.reachable(screen.getWindow().getDecorView());
        // Eight letters with no digit or symbol are refused with the forgotpwd_password_error2
        // toast.
        newPassword.binding.secondInput.setText("Abcdefgh");
        newPassword.binding.firstInput.setText("Abcdefgh");
        Launch.tap(newPassword.binding.titleLabel);
        assertEquals(screen.getString(R.string.forgotpwd_password_error2), ShadowToast.getTextOfLatestToast());
        // The two fields differ only in their last character, which gives the mismatch toast.
        newPassword.binding.secondInput.setText("New@Pass9");
        newPassword.binding.firstInput.setText("New@Pass8");
        Launch.tap(newPassword.binding.titleLabel);
        assertEquals("Entered Password mismatch", ShadowToast.getTextOfLatestToast());
        // With both fields equal to New@Pass9, the reset goes through.
        newPassword.binding.firstInput.setText("New@Pass9");
        Launch.tap(newPassword.binding.titleLabel);
        // String.valueOf turns a missing alert into "null", so the wait polls without a
        // NullPointerException.
        Launch.waitFor("the reset", () -> String.valueOf(Launch.alertMessage()).startsWith("Your Password has been reset"));
        Launch.acknowledgeAlert();
        // Acknowledging the reset alert finishes the forgot-password activity.
        assertTrue(screen.isFinishing());
        Launch.backTo(login);

        // Reaching TotpFragment with the new password shows the server kept it.
        Launch.submit(login, Launch.CLIENT, "New@Pass9");
        Launch.secondFactor(login, TotpFragment.class);
    }

    @Test
    public void aWrongOtpIsRefusedAndTheScreenStays() {
        ForgotPasswordFragment otpScreen = otpSent(Launch.loginScreen());
        // Picks whichever of two codes differs from the one sent, so the guess is always wrong.
        String wrong = server.auth().sentOtp(Launch.CLIENT).equals("000000") ? "111111" : "000000";
        otpScreen.binding.firstInput.setText(wrong);
        Launch.tap(otpScreen.binding.titleLabel);
        Launch.waitFor("the refusal", () -> "Please enter valid OTP".equals(ShadowToast.getTextOfLatestToast()));
        // The same OTP fragment still holds the container, so the flow did not move on.
        assertEquals(otpScreen, otpScreen.getActivity().getSupportFragmentManager().findFragmentById(R.id.frame_container));
    }
}
