package parts.watch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.function.BooleanSupplier;

import account.CustomerSession;
import app.core.AppConstants;
import app.core.ServiceLocator;
import app.core.SkRequestSender;
import app.dialog.DialogManager;
import app.dravabex.LpDatabaseHelper;
import app.twofa2.KeyStoreManager;
import com.renbevel.espressomobile.marketwatch.MarketWatchPreference;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import parts.alerts.AlertSupport;
import standin.server.StandInServer;

/** The stand-in server, its scrip master in the app's database, and a signed-in session. */
public final class WatchSupport {
    static final long CUSTOMER = 100001L;

    private WatchSupport() {
    }

    static StandInServer start() throws Exception {
        CustomerSession.instance = null;
        DialogManager.instance = null;
        MarketWatchPreference.instance = null;
        LpDatabaseHelper.instance = null; // another test's app may have opened it
        LpDatabaseHelper.dbPath = "";
        StandInServer server = StandInServer.startInProcess();
        System.setProperty(ServiceLocator.SERVER_PROPERTY, server.url());
        return server;
    }

    static void stop(StandInServer server, FragmentActivity activity) {
        System.clearProperty(ServiceLocator.SERVER_PROPERTY);
        server.stop();
        LpDatabaseHelper.getInstance(activity).close();
        LpDatabaseHelper.instance = null;
        LpDatabaseHelper.dbPath = "";
        MarketWatchPreference.instance = null;
        CommonSharedPrefs.instance = null;
        AlertSupport.resetLocalBroadcasts();
    }

    /** Opens a device session and logs the stand-in's client in with its password. */
    static void signIn(FragmentActivity activity) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair device = generator.generateKeyPair();
        KeyStoreManager.privateKey = device.getPrivate();
        AppConstants.aesKey = new byte[32];
        new SecureRandom().nextBytes(AppConstants.aesKey);
        AppConstants.sessionKey = null;
        String key = Base64.encodeToString(device.getPublic().getEncoded(), Base64.NO_WRAP | Base64.URL_SAFE);
        LinkedHashMap<String, Object> session = new LinkedHashMap<>();
        session.put("custId", 0L);
        session.put("loginid", "GUEST");
        session.put("IMIE", "device-1");
        session.put("version", "esam1.0.49");
        session.put("pKy", key);
        session.put("ip", "");
        session.put("mobile", "");
        send(activity, session, 2006, "https://mobile.example/skleap/service/session/registerSession");
        LinkedHashMap<String, Object> login = new LinkedHashMap<>();
        login.put("custId", 0L);
        login.put("loginID", "STANDIN1");
        login.put("IMIE", "device-1");
        login.put("browsingPass", "Stand@123");
        login.put("apkversion", "esam1.0.49");
        login.put("publickey", key);
        for (String empty : new String[]{"custIpAddress", "twofaID", "tradingpass", "DOB", "PAN", "mobnum", "mailid"}) {
            login.put(empty, "");
        }
        send(activity, login, 2000, "https://mobile.example/skleap/service/customer/loginV2");
        CustomerSession.getInstance().customerId = String.valueOf(CUSTOMER);
        CustomerSession.getInstance().loginId = "STANDIN1";
        CustomerSession.getInstance().loginType = CustomerSession.LoginType.TRADINGUSER;
    }

    private static void send(FragmentActivity activity, LinkedHashMap<String, Object> params, int transCode, String url) {
        boolean[] done = {false};
        new SkRequestSender(activity, params, transCode, url, new SkRequestSender.ResponseListener() {
            @Override
            public void onData(int errorCode, byte[] data) {
                done[0] = true;
            }

            @Override
            public void onError(String message) {
                done[0] = true;
            }
        }).sendPostRequest(7);
        await(() -> done[0]);
    }

    /** Runs the main looper until the condition holds (replies arrive on it). */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
