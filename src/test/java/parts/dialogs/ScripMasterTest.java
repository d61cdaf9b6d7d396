package parts.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.ServiceLocator;
import app.dialog.DialogManager;
import app.dravabex.LpDatabaseHelper;
import app.dravabex.ManualDownloadFragment;
import app.dravabex.ScripQueries;
import app.resources2.IdRes;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.dravabex.models.CashScripInfo;
import com.renbevel.genericmodule.dravabex.models.IScrip;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import standin.server.StandInServer;

/**
 * The scrip master: the Scrip Master screen downloads it from the stand-in server on 127.0.0.1
 * into the bundled database, and the scrip queries read it back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScripMasterTest {

    private StandInServer server;
    private BaseActivity activity;
    private ManualDownloadFragment screen;

    @Before
    public void setUp() throws Exception {
        LpDatabaseHelper.instance = null; // an earlier test's helper, on a database gone with its run
        LpDatabaseHelper.dbPath = "";
        server = StandInServer.startInProcess();
        System.setProperty(ServiceLocator.SERVER_PROPERTY, server.url());
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty(ServiceLocator.SERVER_PROPERTY);
        server.stop();
        LpDatabaseHelper.getInstance(activity).close();
        LpDatabaseHelper.instance = null;
        LpDatabaseHelper.dbPath = "";
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private void openScreenAndDownloadNse() {
        screen = new ManualDownloadFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        ListView list = activity.findViewById(IdRes.downloadSMList);
        for (int i = 0; i < screen.items.size(); i++) {
            if (screen.items.get(i).quantity == 11) {
                list.performItemClick(null, i, i);
            }
        }
        screen.downloadButton.performClick();
    }

    private long rows(String table) {
        return DatabaseUtils.queryNumEntries(LpDatabaseHelper.getInstance(activity).getReadableDatabase(), table);
    }

    private static final class Outcome implements ScripQueries.ResultCallback {
        final List<String> events = new ArrayList<>();

        @Override
        public void onComplete() {
            events.add("failed");
        }

        @Override
        public void onFailure(int exchange) {
            events.add("synced");
        }
    }

    @Test
    public void scripMasterIsDownloadedStoredAndReadBack() throws Exception {
        // At start the splash hands the server's master versions to loadMasters.
        HashMap<String, Integer> serverVersions = new HashMap<>();
        serverVersions.put("NC", 1);
        serverVersions.put("BC", 1);
        serverVersions.put("NF", 1);
        Outcome startup = new Outcome();
        ScripQueries.getInstance().loadMasters(activity, serverVersions, null, true, startup);
        await(() -> !startup.events.isEmpty());
        assertEquals(List.of("synced"), startup.events);
        long nse = server.market().scrips().stream().filter(s -> s.exchange == 11).count();
        assertEquals(nse, rows("NCDravaBex"));
        IScrip scrip = ScripQueries.getInstance().getScripInfo(activity, 11, 1001);
        assertEquals("ALPHAIND", scrip.getTradingSymbol());
        assertEquals("EQ", ((CashScripInfo) scrip).displayName);

        // The Scrip Master screen downloads NSE again: its rows are replaced, not added.
        openScreenAndDownloadNse();
        await(() -> "Download completed successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Integer.valueOf(100), screen.progressByExchange.get("11"));
        assertTrue(screen.downloadButton.isEnabled());
        assertEquals(nse, rows("NCDravaBex"));
    }

    @Test
    public void withoutNetworkNothingIsRequestedAndTheFailureIsReported() {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        DialogManager.noNetworkAlertShown = false;
        LpDatabaseHelper.getInstance(activity).upgradeIfNeeded();
        openScreenAndDownloadNse();
        assertTrue(DialogManager.noNetworkAlertShown);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The splash's call: a request that cannot go out ends in onComplete, the failure path.
        Outcome outcome = new Outcome();
        ScripQueries.getInstance().loadMasters(activity, null, null, false, outcome);
        assertEquals(List.of("failed"), outcome.events);
        assertEquals(0, rows("NCDravaBex"));
    }
}
