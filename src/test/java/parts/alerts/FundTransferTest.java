package parts.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import account.CustomerSession;
import app.core.AppConstants;
import app.core.ConfirmationDialogs;
import app.dialog.DialogManager;
import app.fundtransfer.ui.FundTransferDialogFragment;
import com.renbevel.espressomobile.Myapplication;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.fundTransfer.FundTransferActivity;
import com.renbevel.espressomobile.fundTransfer.FundTransferJsBridge;
import com.renbevel.genericmodule.globalFiles.BaseActivity;

/** Fund transfer: the main screen's dialog opens the broker's transfer page with the client's sealed request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FundTransferTest {
    private BaseActivity host;
    private FundTransferDialogFragment dialog;

    @Before
    public void open() {
        CustomerSession.instance = null;
        DialogManager.instance = null;
        CustomerSession.getInstance().loginId = "STANDIN1";
        CustomerSession.getInstance().customerId = "100001";
        CustomerSession.getInstance().loginType = CustomerSession.LoginType.TRADINGUSER;
        // The session's second factor was verified at login.
        ConfirmationDialogs.getInstance().resetState();
        org.robolectric.android.controller.ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        host = controller.setup().get();
        dialog = new FundTransferDialogFragment();
        dialog.show(host.getSupportFragmentManager(), "Fund Transfer");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void close() {
        ConfirmationDialogs.getInstance().dismiss();
        // The transfer screen marks the app started (its cookies cleared) on the app's instance.
        Myapplication.instance = null;
        CustomerSession.instance = null;
        DialogManager.instance = null;
    }

    /** The login text the page receives, opened as the broker's page opens it. */
    private static String opened(String sealed) throws Exception {
        byte[] data = Base64.decode(sealed, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        byte[] key = MessageDigest.getInstance("SHA-256").digest(AppConstants.CIPHER_KEY.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, data, 0, 12));
        return new String(cipher.doFinal(Arrays.copyOfRange(data, 12, data.length)), StandardCharsets.UTF_8);
    }

    @Test
    public void addingFundsOpensThePageWithTheClientsRequestAndThePageClosesWhenDone() throws Exception {
        dialog.rootView.findViewById(R.id.addFundRL).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(FundTransferActivity.class.getName(), next.getComponent().getClassName());
        String request = next.getStringExtra("fundTransfer");
        assertTrue(request.startsWith("e=800&appLogin_info="));
        String login = opened(request.substring("e=800&appLogin_info=".length()));
        assertTrue(login, login.startsWith("LOGINID=STANDIN1|CUSTOMERID=100001|ACTION=TRANSFER|SEGMENT=NSE|"));
        assertTrue(login, login.contains("|THEME=WHITE|MODE=UPI|"));

        FundTransferActivity page = Robolectric.buildActivity(FundTransferActivity.class, next).setup().get();
        // Robolectric's web view loads nothing: the page's finish is handed to the screen's client.
        shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, "https://trade.brokerage.example/ecs.sk?");
        assertEquals(View.GONE, page.progressBar.getVisibility());
        // The page reports the transfer's status through its bridge, which closes the screen.
        ((FundTransferJsBridge) shadowOf(page.webView).getJavascriptInterface("FPInterface")).getFPStatus("SUCCESS");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aGuestLoginOrNoNetworkOpensNothing() {
        CustomerSession.getInstance().loginType = CustomerSession.LoginType.REGUSER;
        dialog.rootView.findViewById(R.id.withdrawRL).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());

        CustomerSession.getInstance().loginType = CustomerSession.LoginType.TRADINGUSER;
        ConnectivityManager network = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        dialog.rootView.findViewById(R.id.allocateRL).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("", dialog.fundTransferPayload);
    }
}
