package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static parts.uao.RegistrationTest.await;
import static parts.uao.RegistrationTest.field;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYBuildType;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.OTPVerificationActivity;
import com.cynolin.uao.R;
import com.cynolin.uao.UAOLoginActivity;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.WelcomeActivity;
import com.cynolin.uao.fragment.ChangeEmailDialog;
import com.cynolin.uao.fragment.EmailVerificationDialog;
import com.cynolin.uao.fragment.OTPVerificationDialog;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.viewmodel.ChangeEmailViewModel;
import com.cynolin.uao.viewmodel.EmailVerificationViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import java.util.ArrayList;
import java.util.List;

import network.ConnectionRequest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The mobile's one-time code checked on the OTP screen and in its dialog, and the e-mail code and
 * the change of address on the application's e-mail dialogs, against the back end's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerificationTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AccountFlowTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AccountFlowTest.stopServer();
    }

    @Before
    public void startModule() throws Exception {
        DIY.initialize(RuntimeEnvironment.getApplication(), DIYBuildType.PROD, null, null);
        StepScreensTest.forgetTheApplication();
    }

    @After
    public void forget() throws Exception {
        StepScreensTest.forgetTheApplication();
    }

    /** Registers the mobile at the stand-in as the registration screen does; its reply body. */
    private static String register(String mobile) throws Exception {
        List<Object> answers = new ArrayList<>();
        NetworkRepository.getInstance(null).post(DIYConfig.getRegisterUrl(),
                "{\"Name\":\"Asha\",\"Email\":\"asha@example.com\",\"Mobile\":\"" + mobile + "\"}", new IConnectionListener() {
                    public void onResponse(ConnectionRequest request, NetworkResponse response) {
                        answers.add(response.getResponse());
                    }

                    public void onFailure(ConnectionRequest request, NetworkResponse response) {
                        answers.add(response.getErrorMsg());
                    }
                });
        await(() -> answers.size() == 1);
        return (String) answers.get(0);
    }

    private static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    private static void enter(View screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
        screen.findViewById(R.id.submitOtp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void otpScreenChecksTheNewUsersCodeAndOpensTheWelcomeScreen() throws Exception {
        String mobile = "9876500051";
        String reply = register(mobile);
        // what the registration screen hands on for a new user (navigateOTPScreen)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OTPVerificationActivity.class)
                .putExtra(OTPVerificationActivity.EXTRA_USERNAME, mobile)
                .putExtra(OTPVerificationActivity.EXTRA_USER_RESPONSE, reply)
                .putExtra(OTPVerificationActivity.EXTRA_CUSTOMER_NAME, "Asha")
                .putExtra(OTPVerificationActivity.EXTRA_IS_OTP_VERIFIED, false)
                .putExtra(OTPVerificationActivity.OTP_FOR_REGISTER, true);
        OTPVerificationActivity screen = Robolectric.buildActivity(OTPVerificationActivity.class, intent).setup().get();
        CommonViewModel vm = (CommonViewModel) field(screen, "viewModel");
        // the screen asks for a fresh code itself
        await(() -> Boolean.FALSE.equals(vm.showProgress.getValue()));
        View root = screen.getWindow().getDecorView();

        enter(root, R.id.otpEdit, wrong(AccountFlowTest.server.accountOpening().otpFor(mobile)));
        TextView error = screen.findViewById(R.id.txt_error);
        await(() -> screen.getString(R.string.lang_alert_otp_error).equals(error.getText().toString()));
        assertNull(DIYGlobals.user);

        enter(root, R.id.otpEdit, AccountFlowTest.server.accountOpening().otpFor(mobile));
        await(() -> DIYGlobals.user != null);
        assertEquals(mobile, DIYGlobals.user.getUsername());
        // the screen goes on once the master sync it started reports 100
        AccountFlowTest.syncMasters();
        await(screen::isFinishing);
        assertEquals(WelcomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otpDialogRefusesAShortCodeAndSignsARegisteredUserIn() throws Exception {
        String mobile = "9876500052";
        register(mobile);
        UAOLoginActivity host = Robolectric.buildActivity(UAOLoginActivity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString(OTPVerificationDialog.EXTRA_USERNAME, mobile);
        bundle.putBoolean(OTPVerificationDialog.OTP_FOR_REGISTER, false);
        OTPVerificationDialog dialog = new OTPVerificationDialog(bundle);
        dialog.show(host.getSupportFragmentManager(), "otp");
        shadowOf(Looper.getMainLooper()).idle();
        CommonViewModel vm = (CommonViewModel) field(dialog, "viewModel");
        await(() -> Boolean.FALSE.equals(vm.showProgress.getValue()));

        enter(dialog.getView(), R.id.otpEdit, "123");
        assertEquals(host.getString(R.string.lang_enter_otp), vm.snackBarMessage.getValue());
        assertNull(DIYGlobals.user);

        enter(dialog.getView(), R.id.otpEdit, AccountFlowTest.server.accountOpening().otpFor(mobile));
        // signed in, the user is read back from the users the back end keeps
        await(() -> DIYGlobals.user != null);
        assertEquals(mobile, DIYGlobals.user.getUsername());
        AccountFlowTest.syncMasters();
        // no application yet: the welcome screen opens to start one
        await(() -> !dialog.isAdded());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** The tabs of a new application, the screen whose other-info step verifies the e-mail. */
    private static UAOTabActivity tabs(String mobile) throws Exception {
        Intent open = AccountFlowTest.signInAndOpenApplication(mobile, new ArrayList<NetworkResponse>());
        UAOTabActivity screen = Robolectric.buildActivity(UAOTabActivity.class, open).setup().get();
        // the screen reads the application and its applicant
        await(() -> DIYGlobals.application != null && DIYGlobals.user != null);
        // the address the job details step keeps
        DIYGlobals.userEmail = "asha@example.com";
        return screen;
    }

    private static EmailVerificationDialog emailDialog(UAOTabActivity screen) throws Exception {
        EmailVerificationDialog dialog = EmailVerificationDialog.newInstance();
        dialog.show(screen.getSupportFragmentManager(), "EmailVerification");
        shadowOf(Looper.getMainLooper()).idle();
        CommonViewModel vm = (CommonViewModel) field(dialog, "viewModel");
        await(() -> Boolean.FALSE.equals(vm.showProgress.getValue()));
        return dialog;
    }

    @Test
    public void emailDialogRefusesAWrongCodeAndClosesOnTheMailedOne() throws Exception {
        UAOTabActivity screen = tabs("9876500053");
        EmailVerificationDialog dialog = emailDialog(screen);
        JsonObject application = AccountFlowTest.server.accountOpening().application(DIYGlobals.getApplication().getID());
        String code = AccountFlowTest.server.accountOpening().otpFor("asha@example.com");

        enter(dialog.getView(), R.id.nameEdit, wrong(code));
        TextView error = dialog.getView().findViewById(R.id.txt_error);
        await(() -> error.getVisibility() == View.VISIBLE && "Invalid code".equals(error.getText().toString()));
        assertFalse(application.get("IsEmailVerified").getAsBoolean());

        enter(dialog.getView(), R.id.nameEdit, code);
        await(() -> !dialog.isAdded());
        assertTrue(application.get("IsEmailVerified").getAsBoolean());
    }

    @Test
    public void changeEmailRefusesAMalformedAddressAndSavesAValidOne() throws Exception {
        UAOTabActivity screen = tabs("9876500054");
        EmailVerificationDialog verify = emailDialog(screen);
        JsonObject application = AccountFlowTest.server.accountOpening().application(DIYGlobals.getApplication().getID());
        verify.getView().findViewById(R.id.tvClickRegister).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment change = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ChangeEmail");
        ChangeEmailViewModel vm = (ChangeEmailViewModel) field(change, "viewModel");
        EditText address = ((TextInputLayout) ((ViewGroup) change.getView()).getChildAt(0)).getEditText();

        address.setText("asha.example.com");
        change.getView().findViewById(R.id.submit_verify_email).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.lang_valid_email_message), vm.emailError.getValue());
        assertEquals("asha@example.com", application.get("Email").getAsString());

        address.setText("asha.new@example.com");
        change.getView().findViewById(R.id.submit_verify_email).performClick();
        await(() -> !change.isAdded());
        assertEquals("asha.new@example.com", application.get("Email").getAsString());
        assertEquals("asha.new@example.com", DIYGlobals.userEmail);
        // the verification dialog now asks for the code mailed to the new address
        assertEquals("asha.new@example.com", ((EmailVerificationViewModel) field(verify, "viewModel")).emailId.getValue());
        assertNotNull(AccountFlowTest.server.accountOpening().otpFor("asha.new@example.com"));
    }
}
