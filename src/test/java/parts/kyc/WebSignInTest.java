package parts.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.digilocker.DigilockerWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import parts.uao.Uao;
import standin.server.StandInServer;
import start.Launch;

/**
 * The DigiLocker web view, which the Upload tab's Aadhaar button opens where the back end's
 * settings turn it on: the page the screen loads is the back end's (its stand-in here), and only
 * the callback page it redirects to ends the screen, with its parameters, whose message the
 * Upload tab then shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WebSignInTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Uao.host();
    }

    @After
    public void stop() {
        System.clearProperty("standin.digiLocker");
        Launch.stop(server);
    }

    @Test
    public void digilockerConsentReturnsTheCallbackStatusAndLinksTheApplication() throws Exception {
        // the back end's settings turn DigiLocker on, so the Upload tab's Aadhaar button opens it
        System.setProperty("standin.digiLocker", "true");
        View upload = Uao.uploadTab(server, "9876500091");
        DigilockerWebView screen = Uao.step(Uao.labelled(upload, "Start offline e-KYC"), DigilockerWebView.class);
        assertEquals(DIYConfig.getDigiLockerUrl(1), shadowOf(screen.binding.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, screen.binding.layoutProgress.getVisibility());
        Uao.reachable(screen.getWindow().getDecorView());
        shadowOf(screen.binding.webView).getWebViewClient().onPageFinished(screen.binding.webView, DIYConfig.getDigiLockerUrl(1));
        assertEquals(View.GONE, screen.binding.layoutProgress.getVisibility());
        Kyc.navigate(screen.binding.webView, "https://digilocker.example/public/oauth2/1/authorize?state=1");
        assertFalse(screen.isFinishing());

        Kyc.follow(server, screen.binding.webView);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("1", shadowOf(screen).getResultIntent().getStringExtra("status"));
        assertEquals("Linked", server.accountOpening().application(1).get("DigiLocker").getAsString());
        // the result reaches the Upload tab, which shows its message
        Activity tabs = (Activity) upload.getContext();
        Launch.result(tabs, screen);
        Launch.backTo(tabs);
        Launch.waitFor("the DigiLocker message", () -> Launch.texts(tabs.getWindow().getDecorView()).contains("Aadhaar fetched from DigiLocker"));
    }
}
