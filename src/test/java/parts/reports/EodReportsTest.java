package parts.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.AppUtils;
import app.core.ScripState;
import app.eod.EodFragment;
import app.eod.EodReportsFragment;
import app.model.response.BillHeaderRecord;
import app.model.response.PriceLevel;
import app.portfolio.PortfolioHolder;
import app.portfolio.ScripHolding;
import app.resources2.IdRes;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.eod.fragments.BillSummaryFragment;
import com.renbevel.espressomobile.eod.fragments.DerivativePositionAsOnFragment;
import com.renbevel.espressomobile.eod.fragments.EodProfitLossFragment;
import com.renbevel.espressomobile.eod.fragments.EodTaxPlReportsFragment;
import com.renbevel.espressomobile.eod.fragments.PortfolioFragment2;
import com.renbevel.espressomobile.eod.fragments.PortfolioSectorWiseFragment;
import com.renbevel.espressomobile.eod.fragments.ScripWiseFilterFragment;
import com.renbevel.espressomobile.eod.fragments.TradeListFragment;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import portfolio.ui.BillSummaryAdapter;
import portfolio.ui.TradeListAdapter;
import standin.server.Market;
import standin.server.StandInServer;

/**
 * The portfolio and the back-office reports of this financial year over the stand-in's executed
 * orders: ALPHAIND 10 bought at 1250 and 4 sold at 1300 (200 realised, 300 unrealised on the 6 held
 * at 1300), BETAPOWER 5 bought at 312.40 (held at its price), and 20 brokerage on each of the three
 * orders.
 */
@RunWith(RobolectricTestRunner.class)
public class EodReportsTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = ReportsSupport.start();
        ReportsSupport.trade(server, "ALPHAIND", true, 10, 1250.00);
        ReportsSupport.trade(server, "ALPHAIND", false, 4, 1300.00);
        ReportsSupport.trade(server, "BETAPOWER", true, 5, 312.40);
        main = ReportsSupport.mainScreen();
    }

    @After
    public void tearDown() throws Exception {
        ReportsSupport.stop(server);
    }

    /** The portfolio, which the main screen's menu opens: the holdings scrip-wise with their totals, and by sector. */
    @Test
    public void theOpenHoldingsAreListedScripWiseWithTheirTotalsAndBySector() {
        main.handleAction((short) 11, new ScripState());
        PortfolioFragment2[] portfolio = {null};
        ReportsSupport.waitFor("the portfolio", () -> (portfolio[0] = report(PortfolioFragment2.class)) != null
                && portfolio[0].positions != null && portfolio[0].positions.size() == 2);
        ListView scrips = find(portfolio[0].pagerAdapter.getItem(0).getView());
        ReportsSupport.waitFor("the scrip rows", () -> scrips.getAdapter().getCount() == 2);
        PortfolioHolder alpha = (PortfolioHolder) scrips.getAdapter().getItem(0);
        assertEquals("ALPHAIND", alpha.holding.scripSymbol);
        assertEquals(6, alpha.holding.qty);
        assertEquals(7500f, alpha.holding.computeCost(), 0.01f);
        assertEquals("₹ 9,362.00", portfolio[0].binding.summary.currentValueText.getText().toString());
        assertEquals("₹ 9,062.00", portfolio[0].binding.summary.holdingCostText.getText().toString());
        assertEquals("₹ 300.00", portfolio[0].binding.summary.unrealizedPnlText.getText().toString());
        assertEquals("₹ 200.00", portfolio[0].binding.summary.realizedPnlText.getText().toString());

        // No sector is known for either scrip, so the whole cost stands under "Others".
        PortfolioSectorWiseFragment sectors = (PortfolioSectorWiseFragment) portfolio[0].pagerAdapter.getItem(2);
        assertEquals(1, sectors.sectors.size());
        assertEquals("Others", ((PriceLevel) sectors.sectors.get(0)).label);
        assertEquals(100f, ((PriceLevel) sectors.sectors.get(0)).ratio, 0.01f);
        assertEquals(View.GONE, sectors.binding.mainView.getVisibility());
    }

    /** The portfolio's filter, opened from the report bar: closed positions only, with their cost fields cleared. */
    @Test
    public void theFilterShowsTheClosedPositionsInstead() {
        ReportsSupport.trade(server, "GAMMABANK", true, 2, 845.10);
        ReportsSupport.trade(server, "GAMMABANK", false, 2, 850.00);
        main.handleAction((short) 11, new ScripState());
        PortfolioFragment2[] portfolio = {null};
        ReportsSupport.waitFor("the open positions", () -> (portfolio[0] = report(PortfolioFragment2.class)) != null
                && portfolio[0].positions != null && portfolio[0].positions.size() == 2);
        reports().binding.filterButton.performClick();
        ScripWiseFilterFragment[] filter = {null};
        ReportsSupport.waitFor("the filter", () -> (filter[0] = (ScripWiseFilterFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.column_chooser_container)) != null && filter[0].binding != null);
        filter[0].binding.chbOpen.performClick(); // open unticked, closed ticked
        filter[0].binding.chbClose.performClick();
        filter[0].binding.tvApply.performClick();
        ReportsSupport.waitFor("the closed positions", () -> portfolio[0].positions.size() == 1);
        ScripHolding closed = portfolio[0].positions.get(0);
        assertEquals("GAMMABANK", closed.scripSymbol);
        assertEquals(9.80f, closed.realisedPl, 0.01f);
        assertEquals(0f, closed.avgBuyPrice, 0f);
        assertEquals(3, CommonSharedPrefs.getInstance(main).portfolioPrefs.getInt("selectedPositionType", 0));
    }

    /** The profit and loss report, which the main screen's menu opens. */
    @Test
    public void theYearsRealisedAndUnrealisedProfitAreShownWithTheBrokerage() {
        main.handleAction((short) 24, new ScripState());
        EodProfitLossFragment[] report = {null};
        ReportsSupport.waitFor("the profit and loss", () -> (report[0] = report(EodProfitLossFragment.class)) != null
                && "60.00".equals(report[0].binding.brokerageText.getText().toString()));
        assertEquals("140.00", report[0].binding.netRealisedText.getText().toString());
        assertEquals("200.00", report[0].binding.realisedText.getText().toString());
        assertEquals("300.00", report[0].binding.unrealisedText.getText().toString());
        assertEquals("0.00", report[0].binding.otherCrDrText.getText().toString());
    }

    /** The tax profit and loss, which the main screen's menu opens: the ALPHAIND sale was bought the same day. */
    @Test
    public void aSaleBoughtTheSameDayCountsAsIntradayForTax() {
        main.handleAction((short) 25, new ScripState());
        EodTaxPlReportsFragment[] tax = {null};
        ReportsSupport.waitFor("the tax profit and loss", () -> (tax[0] = report(EodTaxPlReportsFragment.class)) != null
                && "200.00".equals(tax[0].binding.label15.getText().toString()));
        assertEquals("5200.00", tax[0].binding.label16.getText().toString());
        assertEquals("0.00", tax[0].binding.label20.getText().toString());
        assertEquals("0.00", tax[0].binding.label17.getText().toString());
        assertEquals("60.00", tax[0].binding.label22.getText().toString());
    }

    /** The trade list, which the main screen's menu opens: each NSE trade of the year with its side, rate and brokerage. */
    @Test
    public void theTradeListShowsEachTradeWithItsBrokerage() {
        main.handleAction((short) 27, new ScripState());
        TradeListFragment[] list = {null};
        ReportsSupport.waitFor("the trade list", () -> (list[0] = report(TradeListFragment.class)) != null
                && list[0].trades.size() == 3 && list[0].binding.recyclerView.getChildCount() > 0);
        // The screen shows only the first row here; the sale's row is bound as the list binds it on a scroll.
        TradeListAdapter.TradeRowHolder sale = (TradeListAdapter.TradeRowHolder) list[0].adapter
                .createViewHolder(list[0].binding.recyclerView, list[0].adapter.getItemViewType(1));
        list[0].adapter.bindViewHolder(sale, 1);
        assertEquals("ALPHAIND", sale.binding.tvScripName.getText().toString());
        assertEquals("Sell", sale.binding.tvAction.getText().toString());
        assertEquals("4", sale.binding.tvQty.getText().toString());
        assertEquals("1300.00", sale.binding.tvRate.getText().toString());
        assertEquals("20.00", sale.binding.tvBrokerage.getText().toString());
    }

    /** The bill summary, picked from the report list: today's NSE bill, what the client pays for the day. */
    @Test
    public void theDaysTradesMakeOneBillWithTheirNet() {
        pick(6);
        BillSummaryFragment[] bills = {null};
        ReportsSupport.waitFor("the bill summary", () -> (bills[0] = report(BillSummaryFragment.class)) != null
                && bills[0].binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, bills[0].billSummaries.size());
        BillHeaderRecord bill = bills[0].billSummaries.get(0);
        assertEquals("NSE", bill.exchange);
        // 4 x 1300 sold, less 10 x 1250 and 5 x 312.40 bought and 3 x 20 brokerage.
        BillSummaryAdapter.BillViewHolder row = (BillSummaryAdapter.BillViewHolder) bills[0].binding.recyclerView
                .findViewHolderForAdapterPosition(0);
        assertEquals("-8922.00", row.binding.netAmountText.getText().toString());
        assertEquals(View.GONE, bills[0].binding.messageText.getVisibility());
    }

    /** The derivative positions as on today, picked from the report list; the currency segment, picked again, holds none. */
    @Test
    public void theDerivativePositionShowsItsBookedProfitAndMtm() throws Exception {
        Market.Scrip future = ReportsSupport.contract(35001, "ALPHAIND DEC FUT", 1260.00);
        ReportsSupport.trade(server, future, true, 100, 1260.00);
        ReportsSupport.trade(server, future, false, 50, 1270.00);
        future.last = 1280.00;
        pick(1);
        DerivativePositionAsOnFragment[] report = {null};
        ReportsSupport.waitFor("the derivative positions", () -> (report[0] = report(DerivativePositionAsOnFragment.class)) != null
                && report[0].positions.size() == 1);
        assertEquals(50, report[0].positions.get(0).netQty);
        assertEquals("500.00", report[0].binding.detailText.getText().toString()); // booked: 50 sold 10 above their buy
        assertEquals("1000.00", report[0].binding.footerText.getText().toString()); // MTM: 50 held 20 above their buy

        reports().setSpinnerItem(1, false, "CUR");
        ReportsSupport.waitFor("the currency positions", () -> report[0].positions.isEmpty()
                && report[0].binding.scrollContainer.getVisibility() == View.VISIBLE);
        assertEquals("CUR", report[0].segment);
    }

    /** The trade list's download, from the report bar: the PDF export writes the listed trades to a file. */
    @Test
    public void theTradeListDownloadsAsAPdf() {
        main.handleAction((short) 27, new ScripState());
        TradeListFragment[] list = {null};
        ReportsSupport.waitFor("the trade list", () -> (list[0] = report(TradeListFragment.class)) != null
                && list[0].trades.size() == 3 && reports().downloadOption == 6);
        reports().binding.downloadButton.performClick();
        // The dialog resizes itself on each layout pass, which never settles here: one task at a time until it shows.
        View pdf = null;
        for (int i = 0; i < 100 && pdf == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            pdf = ShadowDialog.getLatestDialog().findViewById(IdRes.layoutPdf);
        }
        pdf.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Pdf saved at"));
        File saved = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), new File(AppUtils.getInstance().code).getName() + ".pdf");
        assertTrue(saved.getName(), saved.getName().startsWith("Equity Trade List Report_") && saved.length() > 0);
    }

    /** Opens the back-office reports from the main screen's menu and picks a report from their list. */
    private void pick(int report) {
        main.handleAction((short) 11, new ScripState());
        ReportsSupport.waitFor("the report list", () -> reports() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the screen's own pick of the portfolio comes first
        reports().setSpinnerItem(report, false, null);
    }

    private EodReportsFragment reports() {
        EodFragment eod = (EodFragment) main.getSupportFragmentManager().findFragmentByTag(EodFragment.class.getName());
        if (eod == null || eod.pagerAdapter == null) {
            return null;
        }
        EodReportsFragment reports = (EodReportsFragment) eod.pagerAdapter.getFragmentAt(1);
        return reports.isAdded() && reports.binding != null ? reports : null;
    }

    private <T> T report(Class<T> type) {
        EodReportsFragment reports = reports();
        return reports == null ? null : type.cast(reports.getChildFragmentManager().findFragmentByTag(type.getName()));
    }

    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
