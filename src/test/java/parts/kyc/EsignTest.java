package parts.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static parts.kyc.OfflineKycTest.await;
import static parts.kyc.OfflineKycTest.field;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.esign.callbacks.OtpErrorListener;
import app.esign.callbacks.OtpResendClickListener;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.cynolin.uao.CustDocDownloadActivity;
import com.cynolin.uao.CustStartEsignActivity;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYBuildType;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.model.ApplicationStageEnum;
import com.cynolin.uao.sync.MasterSyncIntentService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.nsdl.egov.esignaar.OTPActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * E-sign: the start screen makes the form, submits the application and moves it to review on the
 * back end's stand-in; the e-sign screens' callbacks on the SDK's stand-in screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EsignTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.startInProcess();
        NetworkRepository.setServerAddress(server.url());
        DIY.initialize(RuntimeEnvironment.getApplication(), DIYBuildType.PROD, null, null);
    }

    @After
    public void stop() {
        NetworkRepository.setServerAddress(null);
        server.stop();
        DIYGlobals.application = null;
    }

    private CustStartEsignActivity startEsign(String applicationJson) throws Exception {
        Robolectric.setupService(MasterSyncIntentService.class).onHandleIntent(new Intent());
        DIYGlobals.application = new Gson().fromJson(applicationJson, com.cynolin.uao.model.Application.class);
        CustStartEsignActivity screen = Robolectric.buildActivity(CustStartEsignActivity.class).setup().get();
        // the identifications are read first; the stand-in holds none, so the title stays empty
        await(() -> !screen.progressDialog.isShowing());
        ((View) field(screen.binding, "mboundView3")).performClick();
        return screen;
    }

    @Test
    public void proceedAfterAnObjectionMakesTheFormResubmitsAndOpensTheDocuments() throws Exception {
        String created = server.accountOpening().handle("POST", "/api/AccountApplication/Create", null, "{\"UserID\":3}", null).body;
        int id = new Gson().fromJson(created, JsonObject.class).get("ID").getAsInt();
        // the back office raised an objection (status 4), so the customer signs again
        server.accountOpening().handle("PATCH", "/odata/AccountApplication(" + id + ")", null, "{\"StatusID\":4}", null);
        CustStartEsignActivity screen = startEsign(server.accountOpening().application(id).toString());
        await(screen::isFinishing);
        assertEquals(CustDocDownloadActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        JsonObject application = server.accountOpening().application(id);
        assertTrue(application.has("Documents") && application.has("Submit"));
        assertEquals(ApplicationStageEnum.ReviewApplication.getStage().getID(), application.get("StageID").getAsInt());
    }

    @Test
    public void formRefusedByTheBackEndShowsItsReasonAndSubmitsNothing() throws Exception {
        String created = server.accountOpening().handle("POST", "/api/AccountApplication/Create", null, "{\"UserID\":3}", null).body;
        CustStartEsignActivity screen = startEsign(created);
        await(() -> !screen.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        TextView message = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Application is not submitted", message.getText().toString());
        assertFalse(server.accountOpening().application(DIYGlobals.getApplication().getID()).has("Submit"));
    }

    @Test
    public void otpResendLocksBothButtonsForThirtySeconds() {
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class).setup().get();
        AlertDialog prompt = new AlertDialog.Builder(otp).setMessage("Resend OTP?").create();
        prompt.show();
        new OtpResendClickListener(otp).onClick(prompt, AlertDialog.BUTTON_POSITIVE);
        assertFalse(prompt.isShowing());
        assertFalse(otp.generateOtpButton.isEnabled() || otp.resendOtpButton.isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, otp.infoTextView.getVisibility());
        assertTrue(otp.infoTextView.getText().toString().contains("enabled in 29 seconds"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(28));
        assertFalse(otp.generateOtpButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(otp.generateOtpButton.isEnabled() && otp.resendOtpButton.isEnabled());
        assertEquals(View.GONE, otp.infoTextView.getVisibility());
    }

    @Test
    public void otpFailuresAreToldApartAndCloseTheProgress() {
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class).setup().get();
        String[][] cases = {{"network", "Something went wrong for network"}, {"timeout", "Timeout for connection exceeded"},
                {"other", "Something went wrong"}};
        for (String[] c : cases) {
            ProgressDialog progress = new ProgressDialog(otp);
            progress.show();
            VolleyError error = c[0].equals("network") ? new NoConnectionError() : c[0].equals("timeout") ? new TimeoutError() : new VolleyError();
            new OtpErrorListener(otp, progress).onErrorResponse(error);
            assertFalse(progress.isShowing());
            AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(c[1], shadowOf(shown).getMessage().toString());
        }
    }
}
