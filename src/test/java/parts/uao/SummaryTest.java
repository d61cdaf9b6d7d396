/*
 * Registers a new user, drives the summary and e-sign screens through the Uao helpers, then reads
 * application 1 from the server to check the JSON the app sent. Each test gets its server from
 * Uao.host in start and hands it to Launch.stop in stop. The two tests use different mobile
 * numbers.
 */
package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cynolin.uao.CustDocDownloadActivity;
import com.cynolin.uao.CustStartEsignActivity;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.R;
import com.cynolin.uao.UAOSummaryActivity;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.fragment.StartESignFragment;
import com.cynolin.uao.UAOWebViewActivity;
import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;
import start.Launch;

/**
 * The application's summary with its status timeline and PAN-Aadhaar link, and the e-sign step
 * that makes the KYC form, submits the application again after an objection and downloads the form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SummaryTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Uao.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    @Test
    public void summaryShowsTheTimelineAndLinkNowRecordsTheActionThenOpensTheLinkPage() {
        // The city text "pun" is typed into the City search and its first suggestion picked.
        UAOTabActivity tabs = Uao.register(server, "9876500041", "meera@example.com", "pun");
        // Nothing in the tabs opens the summary, so Uao.open starts it directly from the tabs with
        // an empty intent.
        UAOSummaryActivity screen = Uao.open(tabs, UAOSummaryActivity.class, new Intent());
        // Uao.shown also gathers text from a showing dialog, and containsAll ignores order and
        // extra labels.
        assertTrue(Uao.shown(screen).containsAll(java.util.List.of("New", "Submitted", "Account Opened")));
        Uao.reachable(screen.getWindow().getDecorView());

        // Uao.tap first advances the clock 1.1 s, because the screens ignore a tap within a second
        // of the previous one.
        Uao.tap(Uao.labelled(screen, "Link now"));
        Launch.next(UAOWebViewActivity.class);
        // The action is the first entry of AddApplicationExtendedProperties on application 1, the
        // one the welcome screen made.
        JsonObject action = Uao.application(server).getAsJsonArray("AddApplicationExtendedProperties").get(0).getAsJsonObject();
        assertEquals(1, action.get("ExtendedPropertySchemaID").getAsInt());
        assertEquals("LinkNow", action.get("Value").getAsString());
    }

    @Test
    public void esignAfterAnObjectionMakesTheKycFormResubmitsAndTheFormIsDownloaded() {
        UAOTabActivity tabs = Uao.register(server, "9876500042", "meera@example.com", "pun");
        // the back office raises an objection (status 4) to the application, so the customer signs again
        server.accountOpening().handle("PATCH", "/odata/AccountApplication(1)", null, "{\"StatusID\":4}", null);
        // Saving PAN & Bank enables the later tabs, which the E-Sign tab at position 4 needs.
        Uao.panAndBank(tabs);
        // the E-Sign tab's control opens the e-sign step
        View esignTab = Uao.tab(tabs, 4, StartESignFragment.class);
        Uao.tap(Uao.labelled(esignTab, "I have read the most important terms and conditions"));
        CustStartEsignActivity esign = Uao.step(Uao.labelled(esignTab, "Proceed to e-sign"), CustStartEsignActivity.class);
        Uao.reachable(esign.getWindow().getDecorView());
        // The first visible MaterialButton in tree order on the e-sign screen is tapped.
        Uao.tap(Uao.first(esign.getWindow().getDecorView(), MaterialButton.class));
        CustDocDownloadActivity download = Launch.onTop(Launch.next(CustDocDownloadActivity.class));
        JsonObject app = Uao.application(server);
        // The objection set StatusID to 4, and after the resubmission it must read 2.
        assertEquals(2, app.get("StatusID").getAsInt());
        // Documents[0] is the generated form, and its ID feeds the download URL checked at the
        // end.
        JsonObject form = app.getAsJsonArray("Documents").get(0).getAsJsonObject();
        assertEquals(305, form.getAsJsonObject("Document").get("DocumentTypeID").getAsInt());

        Launch.settle();
        // its two buttons show their words
        assertEquals(java.util.List.of(), Launch.wordless(download.getWindow().getDecorView()));
        Uao.reachable(download.getWindow().getDecorView());
        // labelled throws if the localized confirm text is not shown, so this line asserts that it
        // is present.
        Uao.labelled(download, download.getString(R.string.lang_confirm));
        Uao.tap(Uao.labelled(download, "Download your KYC form"));
        DownloadManager downloads = (DownloadManager) download.getSystemService(Context.DOWNLOAD_SERVICE);
        // The single tap must enqueue exactly one download request.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The URL is DOCUMENT_DOWNLOAD_URL, then application ID 1, then "&docId=" and the form's
        // ID; a form ID of 7 gives the prefix followed by "1&docId=7".
        assertEquals(DIYConfig.DOCUMENT_DOWNLOAD_URL + "1&docId=" + form.get("ID").getAsString(),
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }
}
