package parts.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.eod.EodFragment;
import app.eod.EodReportsFragment;
import app.model.response.BillHeaderRecord;
import app.model.response.PriceLevel;
import app.portfolio.ScripHolding;
import app.resources2.IdRes;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.eod.fragments.BillSummaryBottomSheet;
import com.renbevel.espressomobile.eod.fragments.BillSummaryFragment;
import com.renbevel.espressomobile.eod.fragments.BrokerageBottomSheetFragment;
import com.renbevel.espressomobile.eod.fragments.DerivativePositionAsOnFragment;
import com.renbevel.espressomobile.eod.fragments.EodFilterFragment;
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
import start.Launch;

/**
 * The portfolio and the back-office reports of this financial year over the stand-in's executed
 * orders: ALPHAIND 10 bought at 1250 and 4 sold at 1300 (200 realised, 300 unrealised on the 6 held
 * at 1300), BETAPOWER 5 bought at 312.40 (held at its price), and 20 brokerage on each of the three
 * orders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class EodReportsTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Launch.host();
        ReportsSupport.trade(server, "ALPHAIND", true, 10, 1250.00);
        ReportsSupport.trade(server, "ALPHAIND", false, 4, 1300.00);
        ReportsSupport.trade(server, "BETAPOWER", true, 5, 312.40);
    }

    @After
    public void tearDown() {
        Launch.stop(server);
    }

    /** The portfolio, which the main screen's menu opens: the holdings scrip-wise with their totals, and by sector. */
    @Test
    public void theOpenHoldingsAreListedScripWiseWithTheirTotalsAndBySector() {
        portfolio();
        PortfolioFragment2[] portfolio = {null};
        Launch.waitFor("the portfolio", () -> (portfolio[0] = report(PortfolioFragment2.class)) != null
                && portfolio[0].positions != null && portfolio[0].positions.size() == 2);
        ListView scrips = find(portfolio[0].pagerAdapter.getItem(0).getView());
        // each holding's row: its name and quantity, net rate and last price, cost and value, unrealised and today's profit
        Launch.waitFor("the scrip rows", () -> Launch.rows(scrips).size() == 2);
        List<String> alpha = Launch.rows(scrips).get(0);
        assertEquals(List.of("Alpha Industries Ltd", "6", "1250.00", "1300.00", "7500.00", "7800.00", "+300.00", "+4.00%"), alpha.subList(0, 8));
        assertEquals(List.of("Beta Power Ltd", "5", "312.40", "312.40", "1562.00", "1562.00"), Launch.rows(scrips).get(1).subList(0, 6));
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
        assertEquals(List.of(), Launch.unreachable(reports().getParentFragment().getView()));
    }

    /** A tap on a column's header sorts the holdings by it, and only that header then shows an arrow. */
    @Test
    public void aHeaderTapSortsTheHoldingsAndOnlyThatHeaderShowsItsArrow() {
        portfolio();
        PortfolioFragment2[] portfolio = {null};
        Launch.waitFor("the portfolio", () -> (portfolio[0] = report(PortfolioFragment2.class)) != null
                && portfolio[0].positions != null && portfolio[0].positions.size() == 2);
        View scripWise = portfolio[0].pagerAdapter.getItem(0).getView();
        ListView scrips = find(scripWise);
        Launch.waitFor("the scrip rows", () -> Launch.rows(scrips).size() == 2);
        Launch.tap(Launch.find(scripWise, "Qty"));
        Launch.tap(Launch.find(scripWise, "Qty")); // fewest first
        Launch.waitFor("the rows by quantity", () -> Launch.rows(scrips).get(0).contains("Beta Power Ltd"));
        Launch.tap(Launch.find(scripWise, "Scrip"));
        Launch.tap(Launch.find(scripWise, "Scrip")); // by name, A first
        Launch.waitFor("the rows by name", () -> Launch.rows(scrips).get(0).contains("Alpha Industries Ltd"));
        android.graphics.drawable.Drawable unsorted = Launch.find(scripWise, "Net Rate/LTP").getCompoundDrawables()[2];
        assertEquals(unsorted, Launch.find(scripWise, "Qty").getCompoundDrawables()[2]);
        assertTrue(unsorted != Launch.find(scripWise, "Scrip").getCompoundDrawables()[2]);
    }

    /** The portfolio's filter, opened from the report bar: closed positions only, with their cost fields cleared. */
    @Test
    public void theFilterShowsTheClosedPositionsInstead() {
        ReportsSupport.trade(server, "GAMMABANK", true, 2, 845.10);
        ReportsSupport.trade(server, "GAMMABANK", false, 2, 850.00);
        portfolio();
        PortfolioFragment2[] portfolio = {null};
        Launch.waitFor("the open positions", () -> (portfolio[0] = report(PortfolioFragment2.class)) != null
                && portfolio[0].positions != null && portfolio[0].positions.size() == 2);
        Launch.tap(reports().binding.filterButton);
        ScripWiseFilterFragment[] filter = {null};
        Launch.waitFor("the filter", () -> (filter[0] = (ScripWiseFilterFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.column_chooser_container)) != null && filter[0].binding != null
                && filter[0].binding.tvApply.getHeight() > 0);
        assertEquals(List.of(), Launch.unreachable(filter[0].getView()));
        Launch.tap(filter[0].binding.chbOpen); // open unticked, closed ticked
        Launch.tap(filter[0].binding.chbClose);
        Launch.tap(filter[0].binding.tvApply);
        Launch.waitFor("the closed positions", () -> portfolio[0].positions.size() == 1);
        ScripHolding closed = portfolio[0].positions.get(0);
        assertEquals("GAMMABANK", closed.scripSymbol);
        assertEquals(9.80f, closed.realisedPl, 0.01f);
        assertEquals(0f, closed.avgBuyPrice, 0f);
        // nothing is held, so no cost to take a share of: the summary's percentages are zero
        assertEquals("0.00%", portfolio[0].binding.summary.unrealizedPercentText.getText().toString());
        assertEquals("0.00%", portfolio[0].binding.summary.todayPercentText.getText().toString());
        assertEquals(3, CommonSharedPrefs.getInstance(main).portfolioPrefs.getInt("selectedPositionType", 0));
    }

    /** The profit and loss report, which the main screen's menu opens. */
    @Test
    public void theYearsRealisedAndUnrealisedProfitAreShownWithTheBrokerage() {
        pick(3);
        EodProfitLossFragment[] report = {null};
        Launch.waitFor("the profit and loss", () -> (report[0] = report(EodProfitLossFragment.class)) != null
                && "60.00".equals(report[0].binding.brokerageText.getText().toString()));
        assertEquals("140.00", report[0].binding.netRealisedText.getText().toString());
        assertEquals("200.00", report[0].binding.realisedText.getText().toString());
        assertEquals("300.00", report[0].binding.unrealisedText.getText().toString());
        assertEquals("0.00", report[0].binding.otherCrDrText.getText().toString());
        assertEquals(List.of(), Launch.unreachable(reports().getParentFragment().getView()));
    }

    /** The tax profit and loss, which the main screen's menu opens: the ALPHAIND sale was bought the same day. */
    @Test
    public void aSaleBoughtTheSameDayCountsAsIntradayForTax() {
        pick(4);
        EodTaxPlReportsFragment[] tax = {null};
        Launch.waitFor("the tax profit and loss", () -> (tax[0] = report(EodTaxPlReportsFragment.class)) != null
                && "200.00".equals(tax[0].binding.label15.getText().toString()));
        assertEquals("5200.00", tax[0].binding.label16.getText().toString());
        assertEquals("0.00", tax[0].binding.label20.getText().toString());
        assertEquals("0.00", tax[0].binding.label17.getText().toString());
        assertEquals("60.00", tax[0].binding.label22.getText().toString());
        View screen = tax[0].getView();
        ReportsSupport.beside(screen, "Intraday Net Profit", "200.00");
        ReportsSupport.beside(screen, "Intraday Turnover", "5200.00");
        ReportsSupport.beside(screen, "Total Charges", "60.00");
        assertEquals(List.of(), Launch.unreachable(reports().getParentFragment().getView()));
    }

    /** The trade list, picked from the report list: each NSE trade of the year with its side, rate and brokerage, and its PDF download from the report bar. */
    @Test
    public void theTradeListShowsEachTradeWithItsBrokerageAndDownloadsAsAPdf() {
        pick(5);
        TradeListFragment[] list = {null};
        Launch.waitFor("the trade list", () -> (list[0] = report(TradeListFragment.class)) != null
                && list[0].trades.size() == 3 && Launch.rows(list[0].binding.recyclerView).size() >= 2);
        // the sale's row, as the screen shows it
        TradeListAdapter.TradeRowHolder sale = (TradeListAdapter.TradeRowHolder) list[0].binding.recyclerView
                .getChildViewHolder(list[0].binding.recyclerView.getChildAt(1));
        assertTrue(Launch.texts(sale.itemView).containsAll(List.of("ALPHAIND", "Sell", "4", "1300.00", "20.00")));
        assertEquals("Sell", sale.binding.tvAction.getText().toString());
        // the first row, the buy, as it shows whole on the screen: each label beside its value
        View buy = list[0].binding.recyclerView.getChildAt(0);
        ReportsSupport.beside(buy, "Qty", "10");
        ReportsSupport.beside(buy, "Rate", "1250.00");
        ReportsSupport.beside(buy, "Brokerage", "20.00");
        assertEquals(List.of(), Launch.unreachable(reports().getParentFragment().getView()));

        // the filter, from the report bar: its dates, each beside its label and calendar button
        Launch.tap(reports().binding.filterButton);
        EodFilterFragment[] filter = {null};
        Launch.waitFor("the filter", () -> (filter[0] = (EodFilterFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.column_chooser_container)) != null && filter[0].getView() != null && filter[0].getView().getHeight() > 0);
        ReportsSupport.beside(filter[0].getView(), "From Date", "01-Apr-2026");
        ReportsSupport.beside(filter[0].getView(), "To Date", "31-Mar-2027");
        assertEquals(List.of(), Launch.unreachable(filter[0].getView()));
        Launch.tap(Launch.find(filter[0].getView(), "APPLY"));
        Launch.waitFor("the trades again", () -> list[0].trades.size() == 3 && !filter[0].isAdded());

        Launch.waitFor("the download button", () -> reports().binding.downloadButton.getVisibility() == View.VISIBLE);
        Launch.tap(reports().binding.downloadButton);
        View[] pdf = {null};
        Launch.waitFor("the download choices", () -> ShadowDialog.getLatestDialog() != null
                && (pdf[0] = ShadowDialog.getLatestDialog().findViewById(IdRes.layoutPdf)) != null && pdf[0].getHeight() > 0);
        View choices = pdf[0].getRootView();
        ReportsSupport.beside(choices, "From Date", "01-Apr-2026");
        ReportsSupport.beside(choices, "To Date", "31-Mar-2027");
        assertEquals(List.of(), Launch.unreachable(choices));
        assertEquals(List.of(), Launch.wordless(choices));
        Launch.tap(pdf[0]);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("Pdf saved at "));
        // the message names the saved file
        File saved = new File(toast.substring("Pdf saved at ".length()));
        assertTrue(toast, saved.getName().startsWith("Equity Trade List Report_") && saved.getName().endsWith(".pdf") && saved.length() > 0);
    }

    /** The bill summary, picked from the report list: today's NSE bill, what the client pays for the day. */
    @Test
    public void theDaysTradesMakeOneBillWithTheirNet() {
        pick(6);
        BillSummaryFragment[] bills = {null};
        Launch.waitFor("the bill summary", () -> (bills[0] = report(BillSummaryFragment.class)) != null
                && bills[0].binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, bills[0].billSummaries.size());
        BillHeaderRecord bill = bills[0].billSummaries.get(0);
        assertEquals("NSE", bill.exchange);
        // 4 x 1300 sold, less 10 x 1250 and 5 x 312.40 bought and 3 x 20 brokerage.
        BillSummaryAdapter.BillViewHolder row = (BillSummaryAdapter.BillViewHolder) bills[0].binding.recyclerView
                .findViewHolderForAdapterPosition(0);
        assertEquals("-8922.00", row.binding.netAmountText.getText().toString());
        assertEquals(View.GONE, bills[0].binding.messageText.getVisibility());
        assertEquals(List.of(), Launch.unreachable(reports().getParentFragment().getView()));
        // the bill's charges, which its underlined net amount opens
        Launch.tap(row.binding.netAmountText);
        BillSummaryBottomSheet[] sheet = {null};
        Launch.waitFor("the bill's charges", () -> (sheet[0] = (BillSummaryBottomSheet) bills[0].getChildFragmentManager()
                .findFragmentByTag(BrokerageBottomSheetFragment.class.getName())) != null && sheet[0].getView() != null
                && sheet[0].getView().getHeight() > 0);
        ReportsSupport.beside(sheet[0].getView(), "Gross Total", "-8922.00");
        ReportsSupport.beside(sheet[0].getView(), "STT", "0.00");
        ReportsSupport.beside(sheet[0].getView(), "Net Amount", "-8922.00");
    }

    /** The derivative positions as on today, picked from the report list. */
    @Test
    public void theDerivativePositionShowsItsBookedProfitAndMtm() throws Exception {
        Market.Scrip future = server.market().byCode(12, 35007); // NIFTY DEC FUT
        ReportsSupport.trade(server, future, true, 100, 24560.00);
        ReportsSupport.trade(server, future, false, 50, 24570.00);
        future.last = 24580.00;
        pick(1);
        DerivativePositionAsOnFragment[] report = {null};
        Launch.waitFor("the derivative positions", () -> (report[0] = report(DerivativePositionAsOnFragment.class)) != null
                && report[0].positions.size() == 1);
        assertEquals(50, report[0].positions.get(0).netQty);
        assertEquals("500.00", report[0].binding.detailText.getText().toString()); // booked: 50 sold 10 above their buy
        assertEquals("1000.00", report[0].binding.footerText.getText().toString()); // MTM: 50 held 20 above their buy
        ReportsSupport.beside(report[0].getView(), "Total", "1000.00");
        ReportsSupport.beside(report[0].getView(), "Total", "500.00");
        assertEquals(List.of(), Launch.unreachable(reports().getParentFragment().getView()));
    }

    /** A push for the statements to download, tapped by the signed-in client: the reports open on their download tab. */
    @Test
    public void aPushForTheDownloadsOpensTheReportsOnTheirDownloadTab() {
        main = Launch.logIn(server);
        Launch.settle();
        Launch.start(Launch.pushAndTap("{\"title\":\"Reports|Your statements are ready\",\"nNavFlg\":\"Y\",\"nCat\":\"118|download\"}"));
        EodFragment[] eod = {null};
        Launch.waitFor("the download tab", () -> (eod[0] = (EodFragment) main.getSupportFragmentManager()
                .findFragmentByTag(EodFragment.class.getName())) != null && eod[0].getViewPagerCurrentItem() == 2);
        Launch.settle(); // the tab's argument handling, 400 ms on
        assertEquals(2, eod[0].getViewPagerCurrentItem());
        assertTrue(eod[0].pagerAdapter.getFragmentAt(2).isAdded());
    }

    private void portfolio() {
        main = ReportsSupport.portfolio(server);
    }

    private void pick(int report) {
        main = ReportsSupport.pick(server, report);
    }

    private EodReportsFragment reports() {
        return ReportsSupport.reports(main);
    }

    private <T> T report(Class<T> type) {
        return ReportsSupport.report(main, type);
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
