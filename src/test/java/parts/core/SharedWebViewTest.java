/*
 * Drives the report web views reached from the EOD reports screen. Because Robolectric has no
 * browser engine, the tests call the views' clients and listeners directly, as the engine would.
 * The first test checks the posted ledger request, that http links load in the same view, that
 * mailto links start a send-to intent, and that back calls goBack when history exists. The second
 * feeds a certificate error to both the ledger page and the download tab and expects a warning
 * whose only way out is Cancel.
 */
package parts.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import app.core.WebViewFragment;
import app.eod.EodDownloadFragment;
import app.eod.EodReportsFragment;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import start.Launch;
import standin.server.StandInServer;

/** The shared web view, as the ledger report shows it: the page loads, mail links leave for a mail app, back walks the history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SharedWebViewTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Launch.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    @Test
    public void theLedgerPageLoadsLeavesForMailAndGoesBack() {
        MainActivity main = Launch.logIn(server);
        Launch.drawer(main, "REPORTS", "EOD REPORTS");
        EodReportsFragment reports = Launch.fragment(main, EodReportsFragment.class);
        Launch.drawFrames(main.getWindow().getDecorView()); // the screen's tabs are made again as it settles
        Launch.tap(Launch.find(main.findViewById(R.id.clMain), "REPORTS")); // the tab: the page opens on the dashboard
        Launch.tap(reports.binding.reportNameTextView);
        // The third row is tapped next, so the wait holds until at least three rows are laid out.
        Launch.waitFor("the reports' list", () -> reports.reportsPopup.getListView() != null && reports.reportsPopup.getListView().getChildCount() > 2);
        Launch.tap(reports.reportsPopup.getListView().getChildAt(2));
        WebViewFragment page = Launch.fragment(main, WebViewFragment.class);
        Launch.settle();
        assertEquals(List.of(), Launch.unreachable(page.getView()));
        // The shadow records loaded URLs and goBack calls, which the assertions below read.
        ShadowWebView web = shadowOf(page.webView);
        // The ledger is posted to with the customer's sign-on data (Robolectric keeps no posted page).
        assertEquals("https://trade.broker.example/ecs.sk?", page.url);
        // The URL carries no query; the sign-on data travels in postData, where only its key is
        // checked.
        assertTrue(page.postData.contains("appLogin_Info="));

        // The browser engine (which Robolectric lacks) hands link taps to the page's client.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page.webView, request("https://trade.broker.example/next.html")));
        // Returning true means the client handled the link itself, and the shadow's last loaded
        // URL shows it went into the same view.
        assertEquals("https://trade.broker.example/next.html", web.getLastLoadedUrl());
        // A mailto link becomes an ACTION_SENDTO intent with the address as an EXTRA_EMAIL array
        // and the subject query as EXTRA_SUBJECT, read back from the application's shadow.
        web.getWebViewClient().shouldOverrideUrlLoading(page.webView, request("mailto:desk@broker.example?subject=Help"));
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[] {"desk@broker.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Help", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // The back key, as the engine hands it to the view's key listener.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(page.webView, "mListenerInfo"), "mOnKeyListener");
        // The listener was read through View's private listener holder by reflection, since View
        // has no getter for it; only a key-down back event is sent.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Reporting a history lets the listener take the goBack path, and one press must give
        // exactly one goBack call.
        web.setCanGoBack(true);
        keys.onKey(page.webView, KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, web.getGoBackInvocations());
    }

    /** A page whose certificate fails is never shown: the ledger's and the download tab's warnings offer only Cancel. */
    @Test
    public void aPageWithABadCertificateIsCancelled() {
        MainActivity main = Launch.logIn(server);
        Launch.drawer(main, "REPORTS", "EOD REPORTS");
        EodReportsFragment reports = Launch.fragment(main, EodReportsFragment.class);
        Launch.drawFrames(main.getWindow().getDecorView());
        Launch.tap(Launch.find(main.findViewById(R.id.clMain), "REPORTS"));
        Launch.tap(reports.binding.reportNameTextView);
        Launch.waitFor("the reports' list", () -> reports.reportsPopup.getListView() != null && reports.reportsPopup.getListView().getChildCount() > 2);
        Launch.tap(reports.reportsPopup.getListView().getChildAt(2));
        // The same check runs on the ledger page first, then on the DOWNLOAD tab's own web view.
        refusesABadCertificate(Launch.fragment(main, WebViewFragment.class).webView);
        Launch.tap(Launch.find(main.findViewById(R.id.clMain), "DOWNLOAD"));
        refusesABadCertificate(Launch.fragment(main, EodDownloadFragment.class).binding.webView);
    }

    /** The engine reports a certificate error to the page's client; the user can only cancel the page. */
    public static void refusesABadCertificate(WebView page) {
        // A one-element array lets the anonymous handler record the call, since a captured local
        // must stay effectively final.
        boolean[] cancelled = {false};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                // Any path that accepts the bad certificate fails the test at once.
                throw new AssertionError("went past the certificate error");
            }

            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        };
        // The cast picks the SslError constructor taking an SslCertificate, since a bare null
        // would match more than one; the error names the page's current URL.
        shadowOf(page).getWebViewClient().onReceivedSslError(page, handler, new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, page.getUrl()));
        View warning = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Launch.drawFrames(warning);
        // The warning's texts are the failure message, so a stray Proceed button shows in the
        // report.
        assertFalse(Launch.texts(warning).toString(), Launch.texts(warning).contains("Proceed"));
        Launch.tap(Launch.find(warning, "Cancel"));
        assertTrue(cancelled[0]);
    }

    private static WebResourceRequest request(String url) {
        // A minimal main-frame GET with a user gesture and no headers, enough for the
        // shouldOverrideUrlLoading overload that takes a WebResourceRequest.
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
