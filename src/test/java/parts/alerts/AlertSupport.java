package parts.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.Field;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import account.CustomerSession;
import app.core.AppConstants;
import app.core.ServiceLocator;
import app.core.SkRequestSender;
import app.dialog.DialogManager;
import app.resources2.IdRes;
import app.twofa2.KeyStoreManager;
import com.renbevel.genericmodule.dravabex.models.CashScripInfo;
import com.renbevel.genericmodule.dravabex.models.Exchanges;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import parts.orders.OrderSupport;
import settings.UserSettingsManager;
import standin.server.StandInServer;

/** The stand-in server on 127.0.0.1 with its client signed in, for the alert and IPO tests. */
public final class AlertSupport {
    public static final long CUSTOMER = 100001L;
    static final String CLIENT = System.getProperty("standin.clientId", "STANDIN1");
    static final String PASSWORD = System.getProperty("standin.password", "Stand@123");

    private AlertSupport() {
    }

    public static StandInServer start() throws Exception {
        CommonSharedPrefs.instance = null;
        CustomerSession.instance = null;
        DialogManager.instance = null;
        resetLocalBroadcasts();
        UserSettingsManager.getInstance().resetSettings();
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
        session.put("loginid", CLIENT);
        session.put("IMIE", "device-1");
        session.put("version", "esam1.0.49");
        session.put("pKy", key);
        session.put("ip", "");
        session.put("mobile", "");
        assertEquals(100, send(session, 2006, "https://mobile.example/skleap/service/session/registerSession", 7));
        LinkedHashMap<String, Object> login = new LinkedHashMap<>();
        login.put("custId", 0L);
        login.put("loginID", CLIENT);
        login.put("IMIE", "device-1");
        login.put("browsingPass", PASSWORD);
        login.put("apkversion", "esam1.0.49");
        login.put("publickey", key);
        for (String field : new String[] {"custIpAddress", "twofaID", "tradingpass", "DOB", "PAN", "mobnum", "mailid"}) {
            login.put(field, "");
        }
        assertEquals(100, send(login, 2000, "https://mobile.example/skleap/service/login/leapLogin", 1));
        CustomerSession.getInstance().customerId = String.valueOf(CUSTOMER);
        CustomerSession.getInstance().userId = String.valueOf(CUSTOMER);
        CustomerSession.getInstance().loginId = CLIENT;
        return server;
    }

    private static boolean onMainThread;

    /** Replies on the main thread, as Retrofit's Android platform hands them on a device (until stop). */
    static void repliesOnMainThread() throws ReflectiveOperationException {
        OrderSupport.repliesOnMainThread(true);
        onMainThread = true;
        // Frames wait for the clock, or a spinner's endless animation keeps the looper from idling.
        ShadowChoreographer.setPaused(true);
    }

    public static void stop(StandInServer server) {
        try {
            if (onMainThread) {
                OrderSupport.repliesOnMainThread(false);
                onMainThread = false;
            }
            Field retrofit = ServiceLocator.class.getDeclaredField("retrofit");
            retrofit.setAccessible(true);
            retrofit.set(null, null);
            ShadowChoreographer.setPaused(false);
            resetLocalBroadcasts();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        System.clearProperty(ServiceLocator.SERVER_PROPERTY);
        server.stop();
        CommonSharedPrefs.instance = null;
        CustomerSession.instance = null;
        DialogManager.instance = null;
    }

    /**
     * Drops the local broadcast manager (a library singleton), whose receivers would outlive the
     * test's screens.
     */
    public static void resetLocalBroadcasts() {
        try {
            Field manager = LocalBroadcastManager.class.getDeclaredField("mInstance");
            manager.setAccessible(true);
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A listed NSE scrip of the stand-in's market (scrips.csv). */
    public static CashScripInfo nseScrip(String symbol, int code) {
        CashScripInfo scrip = new CashScripInfo();
        scrip.exchange = Exchanges.NC;
        scrip.scripCode = code;
        scrip.symbol = symbol;
        scrip.lotSize = 1;
        scrip.tickSize = 5;
        return scrip;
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

    /** Runs the main looper until the condition holds (replies arrive on it). */
    public static void waitFor(String what, BooleanSupplier condition) {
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

    /** Waits until the progress shown while a request is out is gone (its reply handled). */
    public static void waitForReply(String what) {
        waitFor(what, () -> !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog)
                || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The message of the alert on show, or null. */
    public static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(IdRes.msgTextView);
        return message == null ? null : message.getText().toString();
    }

    /** Presses the alert's button. */
    public static void acknowledgeAlert() {
        ShadowDialog.getLatestDialog().findViewById(IdRes.okBtn).performClick();
    }
}
