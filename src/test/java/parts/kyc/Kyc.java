package parts.kyc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

import standin.server.StandInServer;

/** The web engine's part for the KYC part's web sign-in pages (the rest: parts.uao.Uao). */
final class Kyc {

    private Kyc() {
    }

    /**
     * What the device's web engine does with the page the web view loaded: asks the server for it
     * (the stand-in, in place of the host the code names) and hands the page it redirects to to
     * the web view's client.
     */
    static void follow(StandInServer server, WebView web) throws Exception {
        URL page = new URL(shadowOf(web).getLastLoadedUrl());
        HttpURLConnection call = (HttpURLConnection) new URL(new URL(server.url()), page.getFile()).openConnection();
        call.setInstanceFollowRedirects(false);
        assertEquals(302, call.getResponseCode());
        navigate(web, new URL(page, call.getHeaderField("Location")).toString());
    }

    /** The web view is sent to the page (a redirect or a link), as its engine asks its client first. */
    static void navigate(WebView web, String url) {
        Uri next = Uri.parse(url);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() {
                return next;
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return true;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        });
    }
}
