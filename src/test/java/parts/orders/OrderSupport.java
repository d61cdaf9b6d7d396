package parts.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import account.CustomerSession;
import app.core.AppConstants;
import app.core.AppUtils;
import app.core.ServiceLocator;
import app.core.SkRequestSender;
import app.dravabex.ScripQueries;
import app.resources2.IdRes;
import app.twofa2.KeyStoreManager;
import com.renbevel.genericmodule.dravabex.models.CashScripInfo;
import com.renbevel.genericmodule.dravabex.models.Exchanges;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import retrofit2.Retrofit;
import settings.UserSettingsManager;
import standin.server.StandInServer;

/** The stand-in server on 127.0.0.1 with its client signed in, for the order tests. */
public final class OrderSupport {
    static final long CUSTOMER = 100001L;

    private static Retrofit appRetrofit;
    /** Whether the running test still takes replies; calls a test leaves open are dropped after it. */
    private static AtomicBoolean live = new AtomicBoolean();

    private OrderSupport() {
    }

    public static StandInServer start() throws Exception {
        CommonSharedPrefs.instance = null;
        CustomerSession.instance = null;
        // Every setting starts at 0, as Myapplication sets them at the program's start.
        UserSettingsManager.getInstance().resetSettings();
        repliesOnMainThread(true);
        StandInServer server = StandInServer.startInProcess();
        // A Monday 10:00 in India, so the stand-in reports NSE open to the order form's status check.
        ZoneId india = ZoneId.of("Asia/Kolkata");
        server.market().clock = Clock.fixed(ZonedDateTime.of(2026, 12, 14, 10, 0, 0, 0, india).toInstant(), india);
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
        // The login reply's USER_TYPE=1 and NSE_STATUS=1: a trading user, who may trade NSE cash.
        CustomerSession.getInstance().loginType = CustomerSession.LoginType.TRADINGUSER;
        CustomerSession.getInstance().nseStatus = "1";
        CustomerSession.getInstance().userId = String.valueOf(CUSTOMER);
        return server;
    }

    public static void stop(StandInServer server) throws ReflectiveOperationException {
        AppUtils.getInstance().dismissProgress();
        System.clearProperty(ServiceLocator.SERVER_PROPERTY);
        server.stop();
        repliesOnMainThread(false);
    }

    /**
     * On a device Retrofit hands every reply to the main thread (its Android platform); on the
     * plain JVM under Robolectric it calls back on its own threads, where the report and basket
     * replies' Handlers cannot be made. The orders tests give the app's Retrofit the device's
     * behaviour.
     */
    public static void repliesOnMainThread(boolean on) throws ReflectiveOperationException {
        Field field = ServiceLocator.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        if (on) {
            appRetrofit = ServiceLocator.get();
            Handler main = new Handler(Looper.getMainLooper());
            AtomicBoolean current = live = new AtomicBoolean(true);
            field.set(null, appRetrofit.newBuilder().callbackExecutor(reply -> {
                if (current.get()) {
                    main.post(reply);
                }
            }).build());
        } else {
            live.set(false);
            field.set(null, appRetrofit);
        }
    }

    /** A listed NSE scrip of the stand-in's market (scrips.csv). */
    static CashScripInfo nseScrip(String symbol, int code) {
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

    /**
     * Loads the named masters (by default the NSE and BSE equity ones) from the stand-in, as the
     * splash screen does; gives the splash screen.
     */
    public static BaseActivity loadScripMasters(String... masters) {
        BaseActivity splash = Robolectric.buildActivity(BaseActivity.class).create().get();
        HashMap<String, Integer> versions = new HashMap<>();
        for (String master : masters.length == 0 ? new String[]{"NC", "BC"} : masters) {
            versions.put(master, 1);
        }
        boolean[] loaded = {false};
        ScripQueries.getInstance().loadMasters(splash, versions, null, true, new ScripQueries.ResultCallback() {
            @Override
            public void onComplete() {
                loaded[0] = true;
            }

            @Override
            public void onFailure(int exchange) {
                loaded[0] = true;
            }
        });
        waitFor("the scrip masters", () -> loaded[0]);
        return splash;
    }

    /**
     * Moves the clock 50 ms at a time and runs the main looper's tasks that are due, at most 100 a
     * step: a screen's own timers come due only as they would, and an alert dialog, which posts a
     * new layout pass on every pass, doesn't keep the looper busy for ever.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + "; toast: " + ShadowToast.getTextOfLatestToast() + "; alert: " + alertText());
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            for (int i = 0; i < 100 && !looper.getNextScheduledTaskTime().isZero()
                    && looper.getNextScheduledTaskTime().toMillis() <= SystemClock.uptimeMillis(); i++) {
                looper.runOneTask();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The message of the latest alert dialog, for a failure's message. */
    static String alertText() {
        Dialog alert = ShadowDialog.getLatestDialog();
        TextView message = alert == null ? null : alert.findViewById(IdRes.msgTextView);
        return message == null ? null : message.getText().toString();
    }

    /** The text view showing the given text under the view, or null. */
    public static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
