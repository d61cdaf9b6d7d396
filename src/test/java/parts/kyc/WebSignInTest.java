package parts.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.digilocker.DigilockerWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import start.Launch;

/**
 * The DigiLocker web view: the page the screen loads is the back end's (its stand-in here), and
 * only the callback page it redirects to ends the screen, with its parameters.
 */
@RunWith(RobolectricTestRunner.class)
public class WebSignInTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Kyc.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    @Test
    public void digilockerConsentReturnsTheCallbackStatusAndLinksTheApplication() throws Exception {
        UAOTabActivity tabs = Kyc.tabs(server, "9876500091");
        // the intent of the DigiLocker choice for the application (its openers are joined in issue #33)
        DigilockerWebView screen = Kyc.open(tabs, DigilockerWebView.class, new Intent()
                .putExtra(DigilockerWebView.BUNDLE_EXTRA_URL_KEY, DIYConfig.getDigiLockerUrl(1))
                .putExtra(DigilockerWebView.BUNDLE_EXTRA_REDIRECT_URL_KEY, DIYConfig.getDigiLockerRedirectUrl(1)));
        assertEquals(View.VISIBLE, screen.binding.layoutProgress.getVisibility());
        shadowOf(screen.binding.webView).getWebViewClient().onPageFinished(screen.binding.webView, DIYConfig.getDigiLockerUrl(1));
        assertEquals(View.GONE, screen.binding.layoutProgress.getVisibility());
        Kyc.navigate(screen.binding.webView, "https://digilocker.example/public/oauth2/1/authorize?state=1");
        assertFalse(screen.isFinishing());

        Kyc.follow(server, screen.binding.webView);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("1", shadowOf(screen).getResultIntent().getStringExtra("status"));
        assertEquals("Linked", server.accountOpening().application(1).get("DigiLocker").getAsString());
    }
}
