package parts.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYBuildType;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.databinding.ActivityOfflineKycBinding;
import com.cynolin.uao.databinding.ActivityOkycSubmitBinding;
import com.cynolin.uao.model.User;
import com.cynolin.uao.okyc.OfflineKycActivity;
import com.cynolin.uao.okyc.OfflineKycWebView;
import com.cynolin.uao.okyc.OkycSubmitActivity;
import com.cynolin.uao.sync.MasterSyncIntentService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mobiliteam.networkrepo.NetworkRepository;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import standin.server.Okyc;
import standin.server.StandInServer;

/**
 * Offline KYC: the resident's zip, opened on the back end's stand-in with its share code, leads to
 * the review screen, whose submission is saved with the application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfflineKycTest {

    static final String XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><OfflinePaperlessKyc referenceId=\"901220240131140509123\">"
            + "<UidData><Poi dob=\"14-03-1990\" gender=\"F\" name=\"Asha Rao\"/><Poa country=\"India\" dist=\"Pune\" house=\"12\""
            + " loc=\"Camp\" pc=\"411001\" po=\"Pune\" state=\"Maharashtra\" street=\"MG Road\" vtc=\"Pune\"/></UidData></OfflinePaperlessKyc>";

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
        DIYGlobals.user = null;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static File zip(Context context, String shareCode) throws Exception {
        File zip = new File(context.getCacheDir(), "offlineaadhaar.zip");
        Files.write(zip.toPath(), Okyc.zip("offlineaadhaar.xml", XML, shareCode));
        return zip;
    }

    /** Attaches the zip as the file picker hands it back, enters the share code and asks for the KYC. */
    private static OfflineKycActivity upload(String shareCode) throws Exception {
        OfflineKycActivity screen = Robolectric.buildActivity(OfflineKycActivity.class).setup().get();
        ActivityOfflineKycBinding binding = (ActivityOfflineKycBinding) field(screen, "binding");
        binding.buttonAttach.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1096, picker.requestCode);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip(screen, "4321"))));
        assertEquals("offlineaadhaar.zip", binding.textPath.getText().toString());
        binding.editPass.setText(shareCode);
        binding.buttonGetKyc.performClick();
        return screen;
    }

    @Test
    public void attachedZipIsReadWithItsShareCodeAndOpensTheReview() throws Exception {
        OfflineKycActivity screen = upload("4321");
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.button_first) != null);
        Dialog alert = ShadowDialog.getLatestDialog();
        TextView proceed = alert.findViewById(R.id.button_first);
        assertEquals(screen.getString(R.string.lang_ipv_continue), proceed.getText().toString());
        proceed.performClick();
        ShadowActivity.IntentForResult review = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(OkycSubmitActivity.class.getName(), review.intent.getComponent().getClassName());
        assertEquals(1199, review.requestCode);
        JsonObject kyc = new Gson().fromJson(review.intent.getStringExtra("kycData"), JsonObject.class);
        assertEquals("9012", kyc.get("Last4Digits").getAsString());
        assertEquals("Asha Rao", kyc.getAsJsonObject("UidData").getAsJsonObject("Identity").get("Name").getAsString());
    }

    @Test
    public void wrongShareCodeIsRefusedAndAnEmptyOneIsNotSent() throws Exception {
        OfflineKycActivity screen = upload("1111");
        await(() -> "Failed to upload".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.button_first));

        ActivityOfflineKycBinding binding = (ActivityOfflineKycBinding) field(screen, "binding");
        binding.editPass.setText("");
        binding.buttonGetKyc.performClick();
        assertEquals("Enter passphrase", binding.inputPassphase.getError().toString());
        assertEquals(false, screen.progressDialog != null && screen.progressDialog.isShowing());
    }

    @Test
    public void webPageDownloadAsksTheShareCodeAndHandsBackTheKyc() throws Exception {
        OfflineKycWebView screen = Robolectric.buildActivity(OfflineKycWebView.class).setup().get();
        android.webkit.WebView web = screen.findViewById(R.id.webView);
        assertEquals("https://resident.uidai.gov.in/offline-kyc", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getDownloadListener().onDownloadStart("https://resident.uidai.gov.in/offline-kyc/offlineaadhaar.zip",
                "agent", "attachment; filename=offlineaadhaar.zip", "application/zip", 600);
        // the device's download manager fetches the file into Downloads and reports it done
        DownloadManager manager = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(manager);
        DownloadManager.Request request = shadow.getRequest(shadow.getRequestCount() - 1);
        File saved = new File(shadowOf(request).getDestination().getPath());
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), Okyc.zip("offlineaadhaar.xml", XML, "4321"));
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        screen.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, (long) shadow.getRequestCount() - 1));
        shadowOf(Looper.getMainLooper()).idle();

        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.edit_pass)).setText("4321");
        prompt.findViewById(R.id.button_get_kyc).performClick();
        await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String kyc = shadowOf(screen).getResultIntent().getStringExtra("kyc_data");
        assertEquals("901220240131140509123", new Gson().fromJson(kyc, JsonObject.class).get("ReferenceId").getAsString());
    }

    /** The review screen, opened as the Offline KYC screen opens it, for the application the stand-in made. */
    private OkycSubmitActivity review(String applicationJson) throws Exception {
        Robolectric.setupService(MasterSyncIntentService.class).onHandleIntent(new Intent());
        DIYGlobals.application = new Gson().fromJson(applicationJson, com.cynolin.uao.model.Application.class);
        DIYGlobals.user = new User();
        DIYGlobals.user.setPartyPersonID(7);
        String kyc = "{\"ReferenceId\":\"901220240131140509123\",\"Last4Digits\":\"9012\",\"CreatedOn\":\"2024-01-31T14:05:09.123\","
                + "\"UidData\":{\"Identity\":{\"Name\":\"Asha Rao\",\"DateOfBirth\":\"14-03-1990\",\"Gender\":\"F\"},"
                + "\"Address\":{\"State\":\"Maharashtra\",\"PostalCode\":\"411001\"}}}";
        return Robolectric.buildActivity(OkycSubmitActivity.class, new Intent(RuntimeEnvironment.getApplication(), OkycSubmitActivity.class)
                .putExtra("kycData", kyc)).setup().get();
    }

    @Test
    public void reviewShowsTheKycAndSubmitsItWithTheApplication() throws Exception {
        String created = server.accountOpening().handle("POST", "/api/AccountApplication/Create", null, "{\"UserID\":3}", null).body;
        OkycSubmitActivity screen = review(created);
        ActivityOkycSubmitBinding binding = (ActivityOkycSubmitBinding) field(screen, "binding");
        assertEquals("Asha Rao", binding.textName.getText().toString());
        assertEquals("31 Jan 2024, 02:05 PM", binding.textCreatedOn.getText().toString());

        binding.buttonSelect.performClick();
        await(screen::isFinishing);
        assertEquals(1198, shadowOf(screen).getResultCode());
        JsonObject sent = server.accountOpening().application(DIYGlobals.getApplication().getID()).getAsJsonObject("SubmitOKyc_SK");
        assertEquals(7, sent.get("partyId").getAsInt());
        assertEquals("411001", sent.getAsJsonObject("oKycAadhaarDetails").getAsJsonObject("UidData")
                .getAsJsonObject("Address").get("PostalCode").getAsString());
    }

    @Test
    public void submissionForAnUnknownApplicationKeepsTheReviewOpen() throws Exception {
        OkycSubmitActivity screen = review("{\"ID\":\"99\",\"StatusID\":1}");
        ((ActivityOkycSubmitBinding) field(screen, "binding")).buttonSelect.performClick();
        await(() -> screen.progressDialog == null || !screen.progressDialog.isShowing());
        assertEquals(false, screen.isFinishing());
        assertNull(server.accountOpening().application(99));
    }
}
