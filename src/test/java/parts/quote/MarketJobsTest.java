package parts.quote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.time.Clock;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.calnevik.MarketMoversFragment;
import app.marketstatus.MarketStatusDialog;
import app.trading.dialog.OrderDialogLauncher;
import app.resources2.IdRes;
import app.core.AppUtils;
import app.dravabex.LpDatabaseHelper;
import com.renbevel.espressomobile.R;
import marketdepth.MarketDepthBottomSheet;
import parts.alerts.AlertSupport;
import parts.orders.OrderSupport;
import standin.server.Market;
import standin.server.StandInServer;

/** The market movers tab and the market status dialog, from what the stand-in's scrips do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarketJobsTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        LpDatabaseHelper.instance = null;
        LpDatabaseHelper.dbPath = "";
        server = AlertSupport.start();
        OrderSupport.repliesOnMainThread(true);
        LpDatabaseHelper helper = LpDatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.upgradeIfNeeded();
        SQLiteDatabase master = helper.getWritableDatabase();
        // The NSE cash scrips of scrips.csv, as the scrip master download stores them.
        String[][] scrips = {{"1001", "ALPHAIND"}, {"1002", "BETAPOWER"}, {"1003", "GAMMABANK"}, {"1004", "DELTATECH"}};
        for (String[] s : scrips) {
            master.execSQL("insert into NCDravaBex (SCRIPCODE, SYMBOL, INST_TYPE, TICKSIZE) values (?, ?, 'EQ', 5)",
                    new Object[]{Integer.parseInt(s[0]), s[1]});
        }
    }

    @After
    public void stop() throws Exception {
        AppUtils.getInstance().hideProgress();
        OrderSupport.repliesOnMainThread(false);
        AlertSupport.stop(server);
        LpDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).close();
        LpDatabaseHelper.instance = null;
        LpDatabaseHelper.dbPath = "";
    }

    /** The movers tab on its first condition, the top gainers, as the market screen loads it. */
    private static MarketMoversFragment gainers() {
        MarketMoversFragment movers = new MarketMoversFragment();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, movers).commitNow();
        // As the market screen does when its movers tab is selected.
        movers.reloadFeed(false);
        return movers;
    }

    @Test
    public void topGainersListTheRisingScripsHighestChangeFirst() {
        // BETAPOWER up 10%, DELTATECH up 1%, GAMMABANK down: two gainers.
        server.market().byCode(11, 1002).last = 343.64;
        server.market().byCode(11, 1004).last = 2232.86;
        server.market().byCode(11, 1003).last = 800.00;
        MarketMoversFragment movers = gainers();

        AlertSupport.waitFor("the gainers", () -> movers.binding.listView.getAdapter() != null
                && movers.binding.listView.getAdapter().getCount() == 2);
        ListAdapter rows = movers.binding.listView.getAdapter();
        assertEquals("BETAPOWER", symbol(rows.getView(0, null, movers.binding.listView)));
        assertEquals("DELTATECH", symbol(rows.getView(1, null, movers.binding.listView)));
    }

    @Test
    public void tappingAMoverOpensItsDepthSheetWithTheDaysRange() {
        Market.Scrip beta = server.market().byCode(11, 1002);
        beta.last = 343.64;
        beta.high = 350.00;
        beta.low = 310.25;
        MarketMoversFragment movers = gainers();
        AlertSupport.waitFor("the gainer", () -> movers.binding.listView.getAdapter() != null
                && movers.binding.listView.getAdapter().getCount() == 1);
        OrderDialogLauncher.getInstance().lastShowTime = 0L;

        movers.binding.listView.performItemClick(null, 0, 0);
        MarketDepthBottomSheet[] sheet = {null};
        AlertSupport.waitFor("the depth sheet's range", () -> {
            for (Fragment f : movers.getActivity().getSupportFragmentManager().getFragments()) {
                sheet[0] = f instanceof MarketDepthBottomSheet ? (MarketDepthBottomSheet) f : sheet[0];
            }
            return sheet[0] != null && "350.00".contentEquals(sheet[0].binding.highView.getText());
        });
        assertEquals("BETAPOWER", sheet[0].scrip.getTradingSymbol());
        assertEquals("310.25", sheet[0].binding.lowView.getText().toString());
        sheet[0].dismiss();
    }

    @Test
    public void marketStatusShowsEachExchangesIndexAndWhetherItTrades() {
        // A Monday 10:00 in India: NSE trades.
        ZoneId india = ZoneId.of("Asia/Kolkata");
        server.market().clock = Clock.fixed(ZonedDateTime.of(2026, 12, 14, 10, 0, 0, 0, india).toInstant(), india);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        MarketStatusDialog status = new MarketStatusDialog(controller.setup().get());
        status.show();

        AlertSupport.waitFor("the NSE line", () -> "Open".equals(status.indexes.get(0).getStatus()));
        View nifty = status.gridView.getAdapter().getView(0, null, status.gridView);
        assertEquals("NIFTY", ((TextView) nifty.findViewById(IdRes.txt_index_name)).getText().toString());
        assertEquals("(Open)", ((TextView) nifty.findViewById(IdRes.txt_open_status)).getText().toString());
        // The mean of the NSE scrips' prices in scrips.csv.
        assertEquals("1154.56", ((TextView) nifty.findViewById(IdRes.txt_index_ltp)).getText().toString());
        status.dismiss();
    }

    @Test
    public void theLimitReportFillsTheLimitsOfTheSegmentsItNames() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        MarketStatusDialog status = new MarketStatusDialog(host);
        status.show();
        String currency = status.currLimitView.getText().toString();
        // As the main screen answers the dialog's limit request: cash and F&O segments only.
        java.util.HashMap<String, String> limits = new java.util.HashMap<>();
        limits.put("cashBalance", "50000.00");
        limits.put("fnoBPL", "-120.50");
        android.content.Intent report = new android.content.Intent("BROADCAST_LIMIT_REPORT_DIALOG")
                .putExtra("limitMap", limits)
                .putStringArrayListExtra("segments", new java.util.ArrayList<>(java.util.Arrays.asList("11", "12")));
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(host).sendBroadcast(report);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("50000.00", status.cashLimitView.getText().toString());
        assertEquals("CASH/FNO LMT", status.cashLimitValueView.getText().toString());
        assertEquals("-120.50", status.fnoBplView.getText().toString());
        assertEquals(currency, status.currLimitView.getText().toString());
        status.dismiss();
    }

    private static String symbol(View row) {
        return ((TextView) row.findViewById(R.id.scripSymbol)).getText().toString();
    }
}
