package parts.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.forgotpassword.ForgotPasswordFragment;
import app.forgotpassword.NewPasswordFragment;
import com.renbevel.espressomobile.Login.ForgetPwd.ForgetPasswordActivity;
import com.renbevel.espressomobile.Login.LoginActivity;
import com.renbevel.espressomobile.R;
import standin.server.StandInServer;

/** Forgotten password: the OTP from the phone, then a new password that the next login takes. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Support.start();
    }

    @After
    public void stop() throws Exception {
        Support.stop(server);
    }

    @Test
    public void theSmsOtpLetsANewPasswordBeSetAndUsedToLogIn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordActivity.class)
                .putExtra("LoginID", Support.CLIENT).putExtra("isFromLogin", true);
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        ForgotPasswordFragment otpScreen = (ForgotPasswordFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        otpScreen.binding.submitLabel.performClick();
        Support.waitFor("the OTP sent", () -> otpScreen.isVerified && server.auth().sentOtp(Support.CLIENT) != null);

        String otp = server.auth().sentOtp(Support.CLIENT);
        activity.onCodeReceived(otp);
        Support.waitFor("the OTP filled in", () -> otp.equals(otpScreen.binding.firstInput.getText().toString()));
        otpScreen.binding.titleLabel.performClick();
        Support.waitFor("the new password screen", () -> activity.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof NewPasswordFragment);

        NewPasswordFragment newPassword = (NewPasswordFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        newPassword.binding.secondInput.setText("Abcdefgh");
        newPassword.binding.firstInput.setText("Abcdefgh");
        newPassword.binding.titleLabel.performClick();
        assertEquals(activity.getString(R.string.forgotpwd_password_error2), ShadowToast.getTextOfLatestToast());
        newPassword.binding.secondInput.setText("New@Pass9");
        newPassword.binding.firstInput.setText("New@Pass8");
        newPassword.binding.titleLabel.performClick();
        assertEquals("Entered Password mismatch", ShadowToast.getTextOfLatestToast());
        newPassword.binding.firstInput.setText("New@Pass9");
        newPassword.binding.titleLabel.performClick();
        Support.waitFor("the reset", () -> String.valueOf(Support.alertMessage()).startsWith("Your Password has been reset"));
        Support.acknowledgeAlert();
        assertTrue(activity.isFinishing());

        LoginActivity login = LoginTest.submit(Support.CLIENT, "New@Pass9");
        Support.waitFor("the second-factor dialog", () -> Support.twoFaDialog(login) != null);
    }

    @Test
    public void aWrongOtpIsRefusedAndTheScreenStays() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordActivity.class)
                .putExtra("LoginID", Support.CLIENT);
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        ForgotPasswordFragment otpScreen = (ForgotPasswordFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        otpScreen.binding.submitLabel.performClick();
        Support.waitFor("the OTP sent", () -> otpScreen.isVerified);
        String wrong = server.auth().sentOtp(Support.CLIENT).equals("000000") ? "111111" : "000000";
        otpScreen.binding.firstInput.setText(wrong);
        otpScreen.binding.titleLabel.performClick();
        Support.waitFor("the refusal", () -> "Please enter valid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(otpScreen, activity.getSupportFragmentManager().findFragmentById(R.id.frame_container));
    }
}
