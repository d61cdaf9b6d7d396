package parts.quote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.eod.portfoliochartengine.BarDataSet;
import com.renbevel.espressomobile.optionchain.OptionChainActivity;
import com.renbevel.espressomobile.optionchain.OptionChainChartActivity;
import com.renbevel.genericmodule.dravabex.models.CashScripInfo;
import com.renbevel.genericmodule.dravabex.models.Exchanges;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.core.ServiceLocator;
import app.dravabex.LpDatabaseHelper;
import parts.orders.OrderSupport;
import com.renbevel.espressomobile.detailquote.model.optionchain.OptionListModel;
import app.instrument.InstrumentKind;
import marketdepth.LtpFragment;
import standin.server.StandInServer;

/** The quote screen's price strip and the option chain screen, run against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuoteJobsTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.startInProcess();
        System.setProperty(ServiceLocator.SERVER_PROPERTY, server.url());
    }

    @After
    public void stop() {
        System.clearProperty(ServiceLocator.SERVER_PROPERTY);
        server.stop();
        LpDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).close();
        LpDatabaseHelper.instance = null;
        LpDatabaseHelper.dbPath = "";
    }

    @Test
    public void quoteShowsTheScripsLastPriceFromTheFeed() throws Exception {
        CashScripInfo scrip = new CashScripInfo();
        scrip.exchange = Exchanges.NC;
        scrip.scripCode = 1001;
        scrip.symbol = "ALPHAIND";
        Bundle args = new Bundle();
        args.putParcelableArray("ISCRIP_OBJECT_ARRAY", new Parcelable[]{scrip});
        args.putInt("SCRIP_TYPE", InstrumentKind.Stock.getValue());
        LtpFragment quote = new LtpFragment();
        quote.setArguments(args);

        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, quote).commitNow();

        // scrips.csv gives ALPHAIND (NSE 1001) a reference price of 1250.00
        String shown = "";
        for (int i = 0; i < 400 && !shown.equals("1250.00"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shown = quote.binding.ltpText.getText().toString();
            Thread.sleep(50);
        }
        assertEquals("ALPHAIND", quote.binding.symbolText.getText().toString());
        assertEquals("1250.00", shown);
    }

    @Test
    public void optionChainOpensOnTheAskedIndexUnderItsDerivativesName() {
        long expiry = 1767225600L;
        LpDatabaseHelper helper = LpDatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.upgradeIfNeeded();
        SQLiteDatabase master = helper.getWritableDatabase();
        // The index master names the cash index (NIFTYBANK), the derivatives master its contracts
        // (BANKNIFTY).
        String[][] indices = {{"NIFTY", "NIFTY"}, {"NIFTYBANK", "BANKNIFTY"}};
        for (String[] index : indices) {
            master.execSQL("insert into IndicesMasterNC (SCRIPCODE, SYMBOL, SCRIPNAME) values (?, ?, ?)",
                    new Object[]{index[0].length() * 1000, index[0], index[0]});
            master.execSQL("insert into NFScripDetail (SYMBOL, EXPIRY_DATE, OPT_TYPE) values (?, ?, ?)",
                    new Object[]{index[1], expiry, 2});
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptionChainActivity.class)
                .putExtra("symbol", "NIFTYBANK").putExtra("expiryDate", expiry);
        ActivityController<OptionChainActivity> screen = Robolectric.buildActivity(OptionChainActivity.class, intent);
        screen.get().setTheme(R.style.AppTheme);
        OptionChainActivity chain = screen.setup().get();

        assertEquals(2, chain.symbolNames.size());
        assertEquals("BANKNIFTY", chain.binding.symbolText.getText().toString());
        assertEquals("NIFTYBANK", chain.selectedScrip.getTradingSymbol());
    }

    @Test
    public void optionChainChartDrawsEachStrikesOpenInterestAndThePutCallRatio() throws Exception {
        long expiry = 1767225600L;
        LpDatabaseHelper helper = LpDatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.upgradeIfNeeded();
        helper.getWritableDatabase().execSQL("insert into NFScripDetail (SYMBOL, EXPIRY_DATE, OPT_TYPE) values ('NIFTY', ?, 2)",
                new Object[]{expiry});
        server.options().list("NIFTY", expiry, "CE", 24500, 1000, 800, 50);
        server.options().list("NIFTY", expiry, "PE", 24500, 1500, 1500, 100);
        server.options().list("NIFTY", expiry, "CE", 24600, 3000, 2000, 150);
        server.options().list("NIFTY", expiry, "PE", 24600, 500, 700, 100);
        CashScripInfo nifty = new CashScripInfo();
        nifty.exchange = Exchanges.NC;
        nifty.scripCode = 26000;
        nifty.symbol = "NIFTY";
        // As the option chain's open interest button opens it, on its first expiry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptionChainChartActivity.class)
                .putExtra("isOiChange", false).putExtra("pcrOi", "").putExtra("pcrVol", "")
                .putExtra("iScripObject", nifty).putExtra("expiryIndex", 0);
        ActivityController<OptionChainChartActivity> screen = Robolectric.buildActivity(OptionChainChartActivity.class, intent);
        screen.get().setTheme(R.style.AppTheme);
        OptionChainChartActivity chart = screen.setup().get();

        for (int i = 0; i < 400 && chart.binding.barChart.getData() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Put open interest 2000 against 4000 of calls; equal volumes.
        assertEquals("0.50", chart.binding.tvPcrOi.getText().toString());
        assertEquals("1.00", chart.binding.tvPcrVol.getText().toString());
        BarDataSet calls = (BarDataSet) chart.binding.barChart.getData().dataSets.get(0);
        BarDataSet puts = (BarDataSet) chart.binding.barChart.getData().dataSets.get(1);
        assertEquals(3000F, calls.entries.get(1).y, 0.001F);
        assertEquals(1500F, puts.entries.get(0).y, 0.001F);
    }

    @Test
    public void optionChainRowsPairEachStrikesCallAndPutPricesFromTheFeed() throws Exception {
        // The NSE F&O master, as the app downloads it, brings the stand-in's NIFTY options; the
        // index master names NIFTY's cash index under the stand-in's code.
        OrderSupport.repliesOnMainThread(true);
        try {
            OrderSupport.loadScripMasters("NF");
            LpDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase()
                    .execSQL("insert into IndicesMasterNC (SCRIPCODE, SYMBOL, SCRIPNAME) values (26000, 'NIFTY', 'Nifty 50')");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptionChainActivity.class)
                    .putExtra("symbol", "NIFTY").putExtra("expiryDate", 1830105000L);
            ActivityController<OptionChainActivity> screen = Robolectric.buildActivity(OptionChainActivity.class, intent);
            screen.get().setTheme(R.style.AppTheme);
            OptionChainActivity chain = screen.setup().get();

            OrderSupport.waitFor("the option rows' prices", () -> {
                List<OptionListModel> rows = chain.optionChainFragment.optionModels;
                return rows != null && rows.size() == 3 && rows.get(2).put.lastPrice != 0;
            });
            List<OptionListModel> rows = chain.optionChainFragment.optionModels;
            // scrips.csv: NIFTY 24400/24500/24600 calls 180.25/120.50/75.35, puts 80.10/118.40/170.60.
            assertEquals("24500.00", rows.get(1).symbol);
            assertEquals(180.25F, rows.get(0).call.lastPrice, 0.001F);
            assertEquals(118.40F, rows.get(1).put.lastPrice, 0.001F);
            assertEquals(170.60F, rows.get(2).put.lastPrice, 0.001F);
        } finally {
            OrderSupport.repliesOnMainThread(false);
        }
    }
}
