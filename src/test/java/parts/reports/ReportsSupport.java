package parts.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import java.lang.reflect.Constructor;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.time.Duration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import account.CustomerSession;
import app.core.AppConstants;
import app.core.ConfirmationDialogs;
import app.core.ServiceLocator;
import app.core.SkRequestSender;
import app.dravabex.LpDatabaseHelper;
import app.dravabex.ScripQueries;
import app.twofa2.KeyStoreManager;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import settings.UserSettingsManager;
import parts.orders.OrderSupport;
import standin.server.Market;
import standin.server.StandInServer;

/** The stand-in server with a signed-in session and executed orders, for the report tests. */
final class ReportsSupport {

    static final long CUSTOMER = 100001L;

    private ReportsSupport() {
    }

    /** Starts the stand-in and signs its client in (second factor passed), as the login does. */
    static StandInServer start() throws Exception {
        CommonSharedPrefs.instance = null;
        CustomerSession.instance = null;
        UserSettingsManager.instance = null;
        LpDatabaseHelper.instance = null; // another test's app may have opened it
        LpDatabaseHelper.dbPath = "";
        UserSettingsManager.getInstance().resetSettings(); // as the settings the login fetches start
        OrderSupport.repliesOnMainThread(true); // replies reach the screen on its main thread, as on a device
        StandInServer server = StandInServer.startInProcess();
        System.setProperty(ServiceLocator.SERVER_PROPERTY, server.url());
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair device = generator.generateKeyPair();
        KeyStoreManager.privateKey = device.getPrivate();
        AppConstants.aesKey = new byte[32];
        new SecureRandom().nextBytes(AppConstants.aesKey);
        String key = Base64.encodeToString(device.getPublic().getEncoded(), Base64.NO_WRAP | Base64.URL_SAFE);
        LinkedHashMap<String, Object> session = new LinkedHashMap<>();
        session.put("custId", 0L);
        session.put("loginid", "STANDIN1");
        session.put("IMIE", "device-1");
        session.put("version", "esam1.0.49");
        session.put("pKy", key);
        session.put("ip", "");
        session.put("mobile", "");
        assertEquals(100, send(session, 2006, "https://mobile.example/skleap/service/session/registerSession", 7));
        LinkedHashMap<String, Object> login = new LinkedHashMap<>();
        login.put("custId", 0L);
        login.put("loginID", "STANDIN1");
        login.put("IMIE", "device-1");
        login.put("browsingPass", "Stand@123");
        login.put("apkversion", "esam1.0.49");
        login.put("publickey", key);
        for (String field : new String[] {"custIpAddress", "twofaID", "tradingpass", "DOB", "PAN", "mobnum", "mailid"}) {
            login.put(field, "");
        }
        assertEquals(100, send(login, 2000, "https://mobile.example/skleap/service/login/leapLogin", 1));
        CustomerSession.getInstance().customerId = String.valueOf(CUSTOMER);
        ConfirmationDialogs.getInstance().resetState();
        return server;
    }

    static void stop(StandInServer server) throws ReflectiveOperationException {
        System.clearProperty(ServiceLocator.SERVER_PROPERTY);
        server.stop();
        OrderSupport.repliesOnMainThread(false);
        CustomerSession.instance = null; // the signed-in client stays out of later tests
        if (LpDatabaseHelper.instance != null) {
            LpDatabaseHelper.instance.close();
        }
        LpDatabaseHelper.instance = null;
        LpDatabaseHelper.dbPath = "";
    }

    /** Loads the scrip masters, as the splash screen does, and opens the trading user's main screen. */
    static MainActivity mainScreen() {
        BaseActivity splash = OrderSupport.loadScripMasters();
        CustomerSession.getInstance().loginType = CustomerSession.LoginType.TRADINGUSER;
        // A user who has seen the two-factor intro (its dialog resizes itself on every layout pass).
        CommonSharedPrefs.getInstance(splash).saveFingerPrintIntroSeen(true);
        return Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume().visible().get();
    }

    /** A market order of the client, executed by the stand-in at the scrip's last price. */
    static void trade(StandInServer server, String symbol, boolean buy, long quantity, double last) {
        trade(server, server.market().bySymbol(11, symbol), buy, quantity, last);
    }

    static void trade(StandInServer server, Market.Scrip scrip, boolean buy, long quantity, double last) {
        scrip.last = last;
        Market.Order order = new Market.Order();
        order.customerId = CUSTOMER;
        order.scrip = scrip;
        order.sideCode = buy ? 1 : 2;
        order.productCode = "CNC";
        order.quantity = quantity;
        server.market().place(order);
    }

    /** A contract of NSE's F&O segment (exchange 12), which the stand-in's scrip list leaves out. */
    static Market.Scrip contract(int code, String symbol, double last) throws ReflectiveOperationException {
        Constructor<Market.Scrip> make = Market.Scrip.class.getDeclaredConstructor(int.class, int.class, String.class,
                String.class, int.class, double.class, double.class);
        make.setAccessible(true);
        return make.newInstance(12, code, symbol, symbol, 50, 0.05, last);
    }

    private static int send(LinkedHashMap<String, Object> params, int transCode, String url, int type) {
        int[] code = {-1};
        new SkRequestSender(RuntimeEnvironment.getApplication(), params, transCode, url, new SkRequestSender.ResponseListener() {
            @Override
            public void onData(int errorCode, byte[] data) {
                code[0] = errorCode;
            }

            @Override
            public void onError(String message) {
                code[0] = 0;
            }
        }).sendPostRequest(type);
        waitFor("the reply to " + transCode, () -> code[0] != -1);
        return code[0];
    }

    /** Runs the main looper until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
