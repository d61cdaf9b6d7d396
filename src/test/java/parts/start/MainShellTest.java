package parts.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.util.Base64;

import androidx.core.view.GravityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.time.Duration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import account.ClientProfile;
import account.CustomerSession;
import app.core.AppConstants;
import app.core.ConfirmationDialogs;
import app.core.ServiceLocator;
import app.core.SkRequestSender;
import app.dialog.DialogManager;
import app.dravabex.LpDatabaseHelper;
import app.dravabex.ScripQueries;
import app.indices.IndicesFragment;
import app.login.SessionDataResponseHandler;
import app.market.MarketFragment;
import app.shake.FeelItSayItFragment;
import app.syrolio.ReportFragment;
import app.twofa2.KeyStoreManager;
import com.renbevel.espressomobile.Login.LoginActivity;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.footer.AddMoreFooterDialog;
import com.renbevel.espressomobile.fundTransfer.FundTransferActivity;
import com.renbevel.espressomobile.hamburgerDrawer.ProfileDetailActivity;
import com.renbevel.espressomobile.marketwatch.MarketWatchPreference;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import parts.orders.OrderSupport;
import settings.UserSettingsManager;
import standin.server.StandInServer;

/**
 * The main screen of a signed-in trading user: the market tab with the stand-in's indices, a
 * footer tab, the navigation drawer and a broadcast the screen reacts to.
 */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    private StandInServer server;

    @Before
    public void signIn() throws Exception {
        freshBroadcastManager();
        CommonSharedPrefs.instance = null;
        CustomerSession.instance = null;
        DialogManager.instance = null;
        MarketWatchPreference.instance = null;
        UserSettingsManager.instance = null;
        LpDatabaseHelper.instance = null; // another test's app may have opened it
        LpDatabaseHelper.dbPath = "";
        UserSettingsManager.getInstance().resetSettings();
        OrderSupport.repliesOnMainThread(true);
        server = StandInServer.startInProcess();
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
        send(session, 2006, "https://mobile.example/skleap/service/session/registerSession", 7);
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
        send(login, 2000, "https://mobile.example/skleap/service/login/leapLogin", 1);
        CustomerSession.getInstance().customerId = "100001";
        CustomerSession.getInstance().loginType = CustomerSession.LoginType.TRADINGUSER;
        ConfirmationDialogs.getInstance().resetState(); // the login's second factor was checked
    }

    @After
    public void stop() throws Exception {
        OrderSupport.repliesOnMainThread(false);
        System.clearProperty(ServiceLocator.SERVER_PROPERTY);
        server.stop();
        LpDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).close();
        LpDatabaseHelper.instance = null;
        LpDatabaseHelper.dbPath = "";
        CustomerSession.instance = null;
        ConfirmationDialogs.getInstance().dismiss();
        freshBroadcastManager();
    }

    /** LocalBroadcastManager keeps the first application it was given; each test's screens get their own. */
    private static void freshBroadcastManager() throws ReflectiveOperationException {
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void mainScreenShowsIndicesSwitchesTabsOpensTheDrawerAndTakesALogoutBroadcast() {
        MainActivity main = openMainScreen().get();
        MarketFragment market = (MarketFragment) main.getSupportFragmentManager().findFragmentByTag("Market");
        IndicesFragment indices = (IndicesFragment) market.tabAdapter.getItem(0);
        waitFor("the NSE indices", () -> indices.listAdapter != null && indices.listAdapter.getItemCount() == 2);
        assertEquals("ALL INDICES", indices.binding.actionText.getText().toString().toUpperCase());

        indices.binding.titleText.performClick(); // the BSE tab
        waitFor("the BSE index", () -> indices.listAdapter.getItemCount() == 1);

        main.findViewById(R.id.ftr_order).performClick();
        waitFor("the order report", () -> main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof ReportFragment);
        main.findViewById(R.id.ftr_market).performClick();
        waitFor("the market tab", () -> main.getSupportFragmentManager().findFragmentById(R.id.frame_container) == market);
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // The drawer slides in as frames are drawn (DrawerLayout.computeScroll); Robolectric draws none.
        waitFor("the drawer", () -> {
            main.drawerLayout.computeScroll();
            return main.drawerLayout.isDrawerOpen(GravityCompat.START);
        });
        assertTrue(main.drawerFragment.adapter.getGroupCount() > 0);

        main.drawerFragment.getView().findViewById(R.id.rlProfileContainer).performClick();
        assertEquals(ProfileDetailActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("BROADCAST_LOGOUT")
                .putExtra("ERROR_CODE_BROADCAST", 401).putExtra("ERROR_MSG_BROADCAST", "Session Expired"));
        shadowOf(Looper.getMainLooper()).idle(); // local broadcasts are delivered on the main looper
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(401, next.getIntExtra("errorCode", 0));
    }

    @Test
    public void aFundTransferBroadcastOpensTheFundTransferScreenOnceTheSecondFactorIsVerified() {
        MainActivity main = openMainScreen().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("BROADCAST_FUND_TRANSFER"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FundTransferActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileDetailsShowTheTradingProfileTheServerSent() {
        ClientProfile.instance = null;
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("custid", 100001L);
        params.put("logind", "STANDIN1");
        params.put("deviceid", "device-1");
        new SkRequestSender(RuntimeEnvironment.getApplication(), params, 1108,
                "https://trade.example/skleap/service/customer/leapTradingProfile", new SessionDataResponseHandler()).sendPostRequest(1);
        waitFor("the trading profile", () -> !ClientProfile.getInstance().clientDetails.panGirNo.isEmpty());

        ProfileDetailActivity screen = Robolectric.buildActivity(ProfileDetailActivity.class).setup().get();
        assertEquals("100001", screen.binding.tvCustomerCode.getText().toString());
        assertEquals("AAAAA0000A", screen.binding.tvPanNumber.getText().toString());
        assertEquals("1 Stand-in Street Mumbai", screen.binding.tvAddress.getText().toString());
        assertEquals("000111222333", screen.binding.tvAccountNumber.getText().toString());
        assertEquals("Stand-in Bank", screen.binding.tvBankName.getText().toString());
    }

    @Test
    public void shakingOpensTheFeedbackScreenWithAScreenshotAndItAsksForAComment() {
        ActivityController<MainActivity> controller = openMainScreen();
        MainActivity main = controller.get();
        SensorManager sensors = (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        controller.pause().resume(); // the screen listens for shakes while in front
        for (float z : new float[] {40, 0, 40}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 0, z}).build());
        }
        waitFor("the feedback screen", () -> main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof FeelItSayItFragment);
        FeelItSayItFragment feedback = (FeelItSayItFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertNotNull(feedback.screenshot);
        feedback.submitButton.performClick();
        assertEquals("Please add comment", String.valueOf(feedback.commentEdit.getError()));
    }

    @Test
    public void anAddSlotOpensTheFooterEditorAndAnItemTickedThereJoinsTheFooter() {
        MainActivity main = openMainScreen().get();
        assertEquals("Add", main.extraOneText.getText().toString());
        main.findViewById(R.id.ftr_extra_one).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddMoreFooterDialog editor = (AddMoreFooterDialog) main.getSupportFragmentManager().findFragmentByTag("Dialog");
        assertEquals("(4/8)", editor.secondCounterText.getText().toString()); // market, order, position, search
        RecyclerView list = editor.getView().findViewById(R.id.ftr_list_items);
        View portfolio = list.getLayoutManager().findViewByPosition(4);
        float x = portfolio.getLeft() + portfolio.getWidth() / 2f;
        float y = portfolio.getTop() + portfolio.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("(5/8)", editor.secondCounterText.getText().toString());

        editor.getView().findViewById(R.id.txtAddNow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Portfolio", main.extraOneText.getText().toString());
    }

    /** Loads the scrip masters, as the splash screen does, and opens the main screen. */
    private static ActivityController<MainActivity> openMainScreen() {
        // The splash screen loads the scrip masters before the main screen opens.
        BaseActivity splash = OrderSupport.loadScripMasters();
        // A user who has seen the two-factor intro (its dialog resizes itself on every layout
        // pass); MainActivity reads the flag from the common preferences.
        CommonSharedPrefs.getInstance(splash).saveFingerPrintIntroSeen(true);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static void send(LinkedHashMap<String, Object> params, int transCode, String url, int type) {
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
        assertEquals(100, code[0]);
    }

    private static void waitFor(String what, BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean(); ) {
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
