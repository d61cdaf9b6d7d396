/*
 * Tests offline KYC on the address step's Aadhaar choice, with three tests sharing one KYC
 * document and three helpers. offlineKyc walks from the Upload tab through the address step to the
 * offline KYC screen. upload answers that screen's file picker with a zip built from XML and the
 * share code 4321, then asks for the KYC with a given code. proceed waits for the read alert and
 * taps its only button. The first test submits the review and checks the saved application, the
 * second tries a wrong and an empty code, and the third delivers the zip through the web page's
 * download.
 */
package parts.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cynolin.uao.R;
import com.cynolin.uao.UAOAddressActivity;
import com.cynolin.uao.okyc.OfflineKycActivity;
import com.cynolin.uao.okyc.OfflineKycWebView;
import com.cynolin.uao.okyc.OkycSubmitActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import parts.uao.Uao;
import standin.server.Okyc;
import standin.server.StandInServer;
import start.Launch;

/**
 * Offline KYC, the address step's Aadhaar choice: the resident's zip, opened on the back end's
 * stand-in with its share code, leads to the review screen, whose submission is saved with the
 * application; the zip may come from the resident's web page, downloaded in the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OfflineKycTest {

    /**
     * The same document is zipped in two tests; its pc is the postal code checked after
     * submission, and its referenceId is shown verbatim on the review.
     */
    static final String XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><OfflinePaperlessKyc referenceId=\"901220240131140509123\">"
            + "<UidData><Poi dob=\"14-03-1990\" gender=\"F\" name=\"Asha Rao\"/><Poa country=\"India\" dist=\"Pune\" house=\"12\""
            + " loc=\"Camp\" pc=\"411001\" po=\"Pune\" state=\"Maharashtra\" street=\"MG Road\" vtc=\"Pune\"/></UidData></OfflinePaperlessKyc>";

    private StandInServer server;

    @Before
    public void start() throws Exception {
        // A fresh server per test, so application(1) is always this test's application.
        server = Uao.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    /** From the launcher to the offline KYC screen that the Upload tab's e-KYC button opens through the address step. */
    private OfflineKycActivity offlineKyc(String mobile) {
        // The Upload tab's button leads first to the address step, which then opens the offline
        // KYC screen.
        Uao.step(Uao.labelled(Uao.uploadTab(server, mobile), "Start offline e-KYC"), UAOAddressActivity.class);
        return Launch.onTop(Launch.next(OfflineKycActivity.class));
    }

    /** Attaches the resident's zip as the file picker hands it back, enters the share code and asks for the KYC. */
    private static void upload(OfflineKycActivity screen, String shareCode) throws Exception {
        Uao.reachable(screen.getWindow().getDecorView());
        // The attach button starts an activity for a result; the test answers that same intent
        // with RESULT_OK and the zip's Uri, as a file picker would.
        Uao.tap(screen.findViewById(R.id.button_attach));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        File zip = new File(screen.getCacheDir(), "offlineaadhaar.zip");
        // The zip is written into the screen's own cache dir, protected with 4321, the code the
        // first and third tests enter.
        Files.write(zip.toPath(), Okyc.zip("offlineaadhaar.xml", XML, "4321"));
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
        // Only the file's name shows, not its full path.
        assertEquals("offlineaadhaar.zip", ((TextView) screen.findViewById(R.id.text_path)).getText().toString());
        ((EditText) screen.findViewById(R.id.edit_pass)).setText(shareCode);
        Uao.tap(screen.findViewById(R.id.button_get_kyc));
    }

    /** Waits for the alert that the KYC was read and taps its Continue. */
    private static void proceed(OfflineKycActivity screen) {
        // Waits until the newest dialog is the one with the button_first control, which is the KYC
        // alert.
        Launch.waitFor("the KYC's alert", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.button_first) != null);
        // its one button, Continue, and no empty one
        assertEquals(List.of(screen.getString(R.string.lang_ipv_continue)), Uao.buttons(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        Uao.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_first));
    }

    @Test
    public void attachedZipIsReadWithItsShareCodeAndItsReviewIsSubmittedWithTheApplication() throws Exception {
        OfflineKycActivity screen = offlineKyc("9876500061");
        upload(screen, "4321");
        proceed(screen);
        // Continue opens the review screen, which shows the document's name.
        OkycSubmitActivity review = Launch.onTop(Launch.next(OkycSubmitActivity.class));
        assertEquals("Asha Rao", ((TextView) review.findViewById(R.id.text_name)).getText().toString());
        assertEquals("31 Jan 2024, 02:05 PM", ((TextView) review.findViewById(R.id.text_created_on)).getText().toString());
        Uao.reachable(review.getWindow().getDecorView());

        Uao.tap(review.findViewById(R.id.button_select));
        Launch.waitFor("the review to close", review::isFinishing);
        // The review ends with result code 1198, which is then handed back to the offline KYC
        // screen.
        assertEquals(1198, shadowOf(review).getResultCode());
        // Receiving that result makes the offline KYC screen finish as well.
        Launch.result(screen, review);
        assertTrue(screen.isFinishing());
        JsonObject sent = server.accountOpening().application(1).getAsJsonObject("SubmitOKyc_SK");
        // The saved postal code 411001 is the pc from the XML's Poa.
        assertEquals("411001", sent.getAsJsonObject("oKycAadhaarDetails").getAsJsonObject("UidData")
                .getAsJsonObject("Address").get("PostalCode").getAsString());
    }

    @Test
    public void wrongShareCodeIsRefusedAndAnEmptyOneIsNotSent() throws Exception {
        OfflineKycActivity screen = offlineKyc("9876500062");
        // 1111 is not the code the zip was built with, so the server refuses it.
        upload(screen, "1111");
        Launch.waitFor("the refusal", () -> "Failed to upload".equals(ShadowToast.getTextOfLatestToast()));
        Dialog shown = ShadowDialog.getLatestDialog();
        // No Continue alert may be left showing after the refusal.
        assertFalse(shown != null && shown.isShowing() && shown.findViewById(R.id.button_first) != null);

        ((EditText) screen.findViewById(R.id.edit_pass)).setText("");
        Uao.tap(screen.findViewById(R.id.button_get_kyc));
        // An empty code is stopped on the screen with an error on its input layout, so nothing is
        // sent.
        assertEquals("Enter passphrase", String.valueOf(((TextInputLayout) screen.findViewById(R.id.inputPassphase)).getError()));
        // The screen stays open for another try.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void zipDownloadedFromTheWebPageAsksTheShareCodeAndTheKycIsRead() throws Exception {
        OfflineKycActivity screen = offlineKyc("9876500063");
        // the resident's web page, whose answer (request 1197) the screen reads; nothing in the program opens it (README, Not joined)
        screen.startActivityForResult(new Intent(screen, OfflineKycWebView.class), 1197);
        // The web screen starts on the resident's offline KYC page.
        OfflineKycWebView web = Launch.onTop(Launch.next(OfflineKycWebView.class));
        WebView page = web.findViewById(R.id.webView);
        assertEquals("https://resident.uidai.gov.in/offline-kyc", shadowOf(page).getLastLoadedUrl());
        // The test calls the page's download listener directly, as the web view would for a zip
        // link of 600 bytes.
        shadowOf(page).getDownloadListener().onDownloadStart("https://resident.uidai.gov.in/offline-kyc/offlineaadhaar.zip",
                "agent", "attachment; filename=offlineaadhaar.zip", "application/zip", 600);
        // the user goes to another app while the file downloads, and comes back to the page
        Instrumentation host = new Instrumentation();
        host.callActivityOnStop(web);
        // Stop, restart, start is the order the platform calls when the user returns to a stopped
        // screen.
        host.callActivityOnRestart(web);
        host.callActivityOnStart(web);
        // the device's download manager fetches the file into Downloads and reports it done
        ShadowDownloadManager downloads = shadowOf((DownloadManager) web.getSystemService(Context.DOWNLOAD_SERVICE));
        // The newest request is the one this download enqueued, at index count minus one.
        DownloadManager.Request request = downloads.getRequest(downloads.getRequestCount() - 1);
        File saved = new File(shadowOf(request).getDestination().getPath());
        // The Downloads folder may not exist in the test's file system, so it is created before
        // the file is written.
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), Okyc.zip("offlineaadhaar.xml", XML, "4321"));
        // Marked successful so a status query on the request reports it done.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The broadcast carries the same number used above to fetch the request, so the screen
        // finds its finished download.
        web.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, (long) downloads.getRequestCount() - 1));
        // The finished download makes the web screen ask for the share code in a dialog.
        Launch.waitFor("the share code's prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edit_pass) != null);

        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.edit_pass)).setText("4321");
        Uao.tap(prompt.findViewById(R.id.button_get_kyc));
        // The web screen's result goes to the offline KYC screen, which then reads the zip and
        // shows the same alert as an attached one.
        Launch.result(screen, web);
        proceed(screen);
        OkycSubmitActivity review = Launch.next(OkycSubmitActivity.class);
        // The review shows the document's reference id exactly as it appears in the XML.
        assertEquals("901220240131140509123", ((TextView) review.findViewById(R.id.text_reference_id)).getText().toString());
    }
}
