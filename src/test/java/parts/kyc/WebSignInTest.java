package parts.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYBuildType;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.digilocker.DigilockerWebView;
import com.mobiliteam.networkrepo.NetworkRepository;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/**
 * The DigiLocker web view: the page the screen loads is the back end's
 * (its stand-in here), and the callback page it redirects to ends the screen with its parameters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebSignInTest {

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
    }

    /**
     * What the web engine does with the loaded page: asks the back end for it (the stand-in, in
     * place of the host the code names) and hands the page it redirects to to the web view client.
     */
    private void follow(WebView web) throws Exception {
        URL page = new URL(shadowOf(web).getLastLoadedUrl());
        HttpURLConnection call = (HttpURLConnection) new URL(new URL(server.url()), page.getFile()).openConnection();
        call.setInstanceFollowRedirects(false);
        assertEquals(302, call.getResponseCode());
        navigate(web, new URL(page, call.getHeaderField("Location")).toString());
    }

    private static void navigate(WebView web, String url) {
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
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

    private static DigilockerWebView digilocker(int applicationId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DigilockerWebView.class)
                .putExtra(DigilockerWebView.BUNDLE_EXTRA_URL_KEY, DIYConfig.getDigiLockerUrl(applicationId))
                .putExtra(DigilockerWebView.BUNDLE_EXTRA_REDIRECT_URL_KEY, DIYConfig.getDigiLockerRedirectUrl(applicationId));
        return Robolectric.buildActivity(DigilockerWebView.class, intent).setup().get();
    }

    @Test
    public void digilockerConsentReturnsTheCallbackStatusAndLinksTheApplication() throws Exception {
        String created = server.accountOpening().handle("POST", "/api/AccountApplication/Create", null, "{\"UserID\":3}", null).body;
        int id = new com.google.gson.Gson().fromJson(created, com.google.gson.JsonObject.class).get("ID").getAsInt();
        DigilockerWebView screen = digilocker(id);
        assertEquals(View.VISIBLE, screen.binding.layoutProgress.getVisibility());
        shadowOf(screen.binding.webView).getWebViewClient().onPageFinished(screen.binding.webView, DIYConfig.getDigiLockerUrl(id));
        assertEquals(View.GONE, screen.binding.layoutProgress.getVisibility());

        follow(screen.binding.webView);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("1", shadowOf(screen).getResultIntent().getStringExtra("status"));
        assertEquals("Linked", server.accountOpening().application(id).get("DigiLocker").getAsString());
    }

    @Test
    public void onlyTheCallbackPageEndsDigilockerAndADenialIsReturnedTheSameWay() throws Exception {
        DigilockerWebView screen = digilocker(41);
        navigate(screen.binding.webView, "https://digilocker.example/public/oauth2/1/authorize?state=41");
        assertFalse(screen.isFinishing());

        follow(screen.binding.webView);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("0", shadowOf(screen).getResultIntent().getStringExtra("status"));
        assertEquals("No such application", shadowOf(screen).getResultIntent().getStringExtra("message"));
    }
}
