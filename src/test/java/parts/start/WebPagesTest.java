package parts.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.eod.EodFragment;
import app.eod.EodReportsFragment;
import app.ui.webdialog.WebViewDialogFragment;
import com.renbevel.espressomobile.CustomWebviewActivity;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import standin.server.StandInServer;
import start.Launch;

/** In-app web pages, opened from the drawer: the web view screen and the web dialog (nothing is fetched). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WebPagesTest {
    /**
     * Started in signIn before each test and stopped in stop after it.
     */
    private StandInServer server;
    /**
     * The main screen reached by logging in through the server; both tests open the drawer from
     * it.
     */
    private MainActivity main;

    @Before
    public void signIn() throws Exception {
        server = Launch.host();
        main = Launch.logIn(server);
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    /** SUPPORT posts the client's login to the support page, under its title; mail links go to the mail app. */
    @Test
    public void supportOpensItsPageUnderItsTitleAndHandsMailLinksToTheMailApp() {
        // A null child taps the SUPPORT group row itself, which opens the page with no child row.
        StartSupport.drawerItem(main, "SUPPORT", null);
        CustomWebviewActivity screen = Launch.next(CustomWebviewActivity.class);
        Launch.settle();
        // Empty lists mean neither Launch.unreachable nor Launch.wordless flagged any view on the
        // screen.
        assertEquals(java.util.List.of(), Launch.unreachable(screen.getWindow().getDecorView()));
        assertEquals(java.util.List.of(), Launch.wordless(screen.getWindow().getDecorView()));
        assertEquals("SUPPORT", ((TextView) screen.findViewById(R.id.toolbarText)).getText().toString());
        // The page is posted (WebView.postUrl, which Robolectric doesn't record) the address and login the drawer gave.
        assertEquals("https://trade.broker.example/ecs.sk?", screen.getIntent().getStringExtra("url"));
        // The post body starts with this fixed prefix, followed by the client's login info.
        assertTrue(screen.getIntent().getStringExtra("postData").startsWith("e=300&appLogin_Info="));
        // Simulates a finished page load through the client's callbacks; after it the progress bar
        // must be hidden.
        shadowOf(screen.webView).performSuccessfulPageLoadClientCallbacks();
        assertEquals(View.GONE, screen.progressBar.getVisibility());

        // A mailto link is handed to another app: the started intent's first EXTRA_EMAIL is the
        // address before the query.
        shadowOf(screen.webView).getWebViewClient().shouldOverrideUrlLoading(screen.webView, new Link("mailto:care@broker.example?subject=Help"));
        Intent mail = shadowOf(screen).getNextStartedActivity();
        assertEquals("care@broker.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // A web link is not handed out; the same WebView loads it, so it becomes the last loaded
        // URL.
        shadowOf(screen.webView).getWebViewClient().shouldOverrideUrlLoading(screen.webView, new Link("https://trade.broker.example/faq"));
        assertEquals("https://trade.broker.example/faq", shadowOf(screen.webView).getLastLoadedUrl());
    }

    /** The portfolio's note opens the disclaimer in a web dialog, with no consent to give. */
    @Test
    public void thePortfolioNoteOpensTheDisclaimerInAWebDialog() {
        StartSupport.drawerItem(main, "PORTFOLIO", null);
        // A one-element array lets the lambda hand out the report fragment it finds.
        EodReportsFragment[] reports = {null};
        Launch.waitFor("the portfolio report", () -> {
            EodFragment eod = (EodFragment) main.getSupportFragmentManager().findFragmentByTag(EodFragment.class.getName());
            // The report is page 1 of the EodFragment's pager; while the EodFragment or its
            // adapter doesn't exist yet the result is null, so the wait tries again.
            reports[0] = eod == null || eod.pagerAdapter == null ? null : (EodReportsFragment) eod.pagerAdapter.getFragmentAt(1);
            return reports[0] != null && reports[0].binding != null && reports[0].binding.noteImageView.getVisibility() == View.VISIBLE;
        });
        Launch.tap(reports[0].binding.noteImageView);
        WebViewDialogFragment[] dialog = {null};
        // The dialog is added under an empty tag, and the wait also needs its webView to be set.
        Launch.waitFor("the web dialog", () -> (dialog[0] = (WebViewDialogFragment) main.getSupportFragmentManager().findFragmentByTag("")) != null
                && dialog[0].webView != null);
        assertEquals("https://www.broker.example/documents/Portfolio-disclaimer.html", shadowOf(dialog[0].webView).getLastLoadedUrl());
        // Hidden buttons mean the dialog asks for no consent.
        assertEquals(View.GONE, dialog[0].buttonContainer.getVisibility());
        assertEquals(java.util.List.of(), Launch.unreachable(dialog[0].getDialog().getWindow().getDecorView()));
        assertEquals(java.util.List.of(), Launch.wordless(dialog[0].getDialog().getWindow().getDecorView()));
    }

    /** A link the page asks to open. */
    private static final class Link implements android.webkit.WebResourceRequest {
        /**
         * Parsed once from the string in the constructor and returned by getUrl.
         */
        private final Uri url;

        Link(String url) {
            this.url = Uri.parse(url);
        }

        @Override
        public Uri getUrl() {
            return url;
        }

        @Override
        public boolean isForMainFrame() {
            // Fixed answers that make the request look like a user tapping a link in the main
            // page: the main frame, no redirect, with a gesture.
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
            // A plain GET with no extra headers.
            return "GET";
        }

        @Override
        public java.util.Map<String, String> getRequestHeaders() {
            return java.util.Collections.emptyMap();
        }
    }
}
