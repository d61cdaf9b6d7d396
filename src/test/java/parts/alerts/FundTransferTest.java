/*
 * Drives the app under Robolectric against a StandInServer. Before each test it logs in, opens the
 * fund transfer dialog from the drawer and waits for it to lay out; the server is stopped after
 * each test. The add-funds test reads the sealed request from the started screen's intent and
 * opens it the way the page does: it decodes the text and decrypts it with AES-GCM, using a
 * SHA-256 digest of the app's cipher key. It then calls the web view's client and bridge by hand.
 * The no-network test clears the active network and checks that nothing starts.
 */
package parts.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Base64;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.AppConstants;
import app.fundtransfer.ui.FundTransferDialogFragment;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.fundTransfer.FundTransferActivity;
import com.renbevel.espressomobile.fundTransfer.FundTransferJsBridge;
import standin.server.StandInServer;
import start.Launch;

/** Fund transfer from the drawer: its dialog opens the broker's transfer page with the client's sealed request. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FundTransferTest {
    /**
     * Hosted fresh before each test and stopped after it, so no lead, login or market state
     * carries from one test to the next.
     */
    private StandInServer server;
    private MainActivity main;
    private FundTransferDialogFragment dialog;

    @Before
    public void open() throws Exception {
        server = Launch.host();
        main = Launch.logIn(server);
        Launch.settle();
        Launch.drawer(main, "FUND TRANSFER");
        // The dialog is looked up by its tag. It is polled for because it may not be attached yet
        // when the drawer call returns.
        Launch.waitFor("the fund transfer dialog", () -> main.getSupportFragmentManager().findFragmentByTag("Fund Transfer") != null);
        dialog = (FundTransferDialogFragment) main.getSupportFragmentManager().findFragmentByTag("Fund Transfer");
        // A zero-width window means the dialog is not measured yet, and drawing frames or checking
        // reachability before that would see unsized views.
        Launch.waitFor("the dialog laid out", () -> dialog.rootView.getRootView().getWidth() > 0);
        Launch.drawFrames(dialog.rootView.getRootView());
        // An empty list means Launch.unreachable reports nothing for the dialog's views before any
        // button is tapped.
        assertEquals(List.of(), Launch.unreachable(dialog.rootView));
    }

    @After
    public void close() {
        Launch.stop(server);
    }

    /** The login text the page receives, opened as the broker's page opens it. */
    private static String opened(String sealed) throws Exception {
        // The sealed text uses the URL-safe alphabet with no wraps and no padding. Its first 12
        // bytes are the GCM nonce, and the rest is ciphertext followed by the 16-byte tag. For
        // example, a 60-byte blob gives a 12-byte nonce, and its other 48 bytes decrypt to 32
        // bytes of text.
        byte[] data = Base64.decode(sealed, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        // Digesting the key string's UTF-8 bytes always yields 32 bytes, so the cipher runs as
        // AES-256.
        byte[] key = MessageDigest.getInstance("SHA-256").digest(AppConstants.CIPHER_KEY.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // A 128-bit tag is expected, and the IV is read in place from the first 12 bytes of the
        // decoded data.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, data, 0, 12));
        // doFinal checks the tag and throws if the key or the bytes do not match, so a wrongly
        // sealed request fails the test instead of returning garbage.
        return new String(cipher.doFinal(Arrays.copyOfRange(data, 12, data.length)), StandardCharsets.UTF_8);
    }

    @Test
    public void addingFundsOpensThePageWithTheClientsRequestAndThePageClosesWhenDone() throws Exception {
        Launch.tap(Launch.find(dialog.rootView, "Add Funds"));
        FundTransferActivity page = Launch.next(FundTransferActivity.class);
        String request = page.getIntent().getStringExtra("fundTransfer");
        // The prefix is 20 characters, and everything after it is the sealed login that opened()
        // takes.
        assertTrue(request.startsWith("e=800&appLogin_info="));
        String login = opened(request.substring("e=800&appLogin_info=".length()));
        // The login text is bar-separated KEY=VALUE fields. Passing it as the message shows the
        // whole text when a check fails.
        assertTrue(login, login.startsWith("LOGINID=STANDIN1|CUSTOMERID=100001|ACTION=TRANSFER|SEGMENT=NSE|"));
        assertTrue(login, login.contains("|THEME=WHITE|MODE=UPI|"));

        // Robolectric's web view loads nothing: the page's finish is handed to the screen's client.
        shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, "https://trade.brokerage.example/ecs.sk?");
        // Once the finish is delivered, the screen hides its progress bar.
        assertEquals(View.GONE, page.progressBar.getVisibility());
        // The page reports the transfer's status through its bridge, which closes the screen.
        ((FundTransferJsBridge) shadowOf(page.webView).getJavascriptInterface("FPInterface")).getFPStatus("SUCCESS");
        // Runs work that is due, so anything the bridge posted has run before isFinishing is read.
        Launch.runDue();
        assertTrue(page.isFinishing());
    }

    @Test
    public void withNoNetworkTheDialogOpensNothing() {
        // With the shadow's active network info set to null, the app sees no connection at all.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        Launch.tap(Launch.find(dialog.rootView, "Withdraw Funds"));
        // getNextStartedActivity returns null when no activity was started, so the tap launched no
        // screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The payload stays the empty string, which shows no request was built for the page.
        assertEquals("", dialog.fundTransferPayload);
    }
}
