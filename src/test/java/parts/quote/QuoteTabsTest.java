package parts.quote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.core.AppUtils;
import app.dravabex.LpDatabaseHelper;
import app.feed2.FeedManager;
import app.trading.dialog.OrderDialogLauncher;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.feedInfo.FeedList;
import marketdepth.DetailQuoteFragment;
import marketdepth.DetailQuoteStocksFragment;
import marketdepth.FutureQuoteFragment;
import marketdepth.LtpFragment;
import marketdepth.MarketDepthBottomSheet;
import marketdepth.QuoteDetailDialog;
import parts.alerts.AlertSupport;
import parts.orders.OrderSupport;
import standin.server.StandInServer;

/**
 * The quote screen of an index: its Stocks tab and the price strip of a stock tapped there, its
 * Futures tab and the quote of a future tapped there.
 */
@RunWith(RobolectricTestRunner.class)
// A phone-sized screen: on the default 470-pixel one the quote's header leaves the list no rows.
@Config(application = Application.class, qualifiers = "w360dp-h800dp")
public class QuoteTabsTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        LpDatabaseHelper.instance = null;
        LpDatabaseHelper.dbPath = "";
        FeedManager.instance = null;
        OrderDialogLauncher.getInstance().lastShowTime = 0L;
        server = AlertSupport.start();
        OrderSupport.repliesOnMainThread(true);
        // The NSE F&O master brings the stand-in's NIFTY futures (scrips.csv: 35007 expiring
        // 30-Dec-2027 at 24560.00, 35008 on 27-Jan-2028 at 24655.50).
        OrderSupport.loadScripMasters("NC", "BC", "NF");
        // The exchange's master names each scrip's indices in INDEXSTRING; the stand-in's doesn't,
        // so the test gives NIFTY 50 (26000) ALPHAIND and GAMMABANK, and NIFTY BANK (26009) BETAPOWER.
        String[][] members = {{"26000", "ALPHAIND"}, {"26000,26009", "GAMMABANK"}, {"26009", "BETAPOWER"}};
        for (String[] member : members) {
            LpDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase()
                    .execSQL("update NCDravaBex set INDEXSTRING = ? where SYMBOL = ?", member);
        }
        // The index master names NIFTY's cash index under the stand-in's code.
        LpDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("insert into IndicesMasterNC (SCRIPCODE, SYMBOL, SCRIPNAME) values (26000, 'NIFTY', 'Nifty 50')");
    }

    @After
    public void stop() throws Exception {
        AppUtils.getInstance().hideProgress();
        OrderSupport.repliesOnMainThread(false);
        AlertSupport.stop(server);
        FeedManager.instance = null;
        LpDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).close();
        LpDatabaseHelper.instance = null;
        LpDatabaseHelper.dbPath = "";
    }

    /** The index's quote screen, as the main screen opens it (its action 1), on the tab. */
    private static Fragment quoteTab(String index, String tab) {
        Bundle args = new Bundle();
        args.putParcelable("ISCRIP_OBJECT", AlertSupport.nseScrip(index, 26000));
        DetailQuoteFragment quote = new DetailQuoteFragment();
        quote.setArguments(args);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, quote).commitNow();
        quote.showTab(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return quote.currentTabFragment;
    }

    /** NIFTY 50's Stocks tab. */
    private static DetailQuoteStocksFragment stocksTab() {
        return (DetailQuoteStocksFragment) quoteTab("NIFTY 50", "Stocks");
    }

    /** NIFTY's Futures tab, once its rows are priced. */
    private static FutureQuoteFragment futuresTab() {
        FutureQuoteFragment tab = (FutureQuoteFragment) quoteTab("NIFTY", "Futures");
        OrderSupport.waitFor("the futures' prices", () -> tab.scrips.size() == 2
                && ((FeedList) tab.scrips.get(0)).feedItem.getLtp() > 0 && ((FeedList) tab.scrips.get(1)).feedItem.getLtp() > 0);
        return tab;
    }

    /** The Futures tab's row at the position, as its list binds it. */
    private static FutureQuoteFragment.ScripAdapter.ScripViewHolder row(FutureQuoteFragment tab, int position) {
        FutureQuoteFragment.ScripAdapter.ScripViewHolder row = tab.adapter.createViewHolder(tab.binding.recyclerView, 0);
        tab.adapter.bindViewHolder(row, position);
        return row;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void stocksTabListsTheIndexsScripsAtTheFeedsPrices() {
        server.market().byCode(11, 1001).last = 1300.00;
        server.market().byCode(11, 1001).volume = 250000L;
        DetailQuoteStocksFragment tab = stocksTab();

        AlertSupport.waitFor("the prices", () -> tab.scrips.size() == 2 && tab.scrips.get(0).lastPrice == 1300.00F);
        View alpha = tab.adapter.getView(0, null, tab.binding.listView);
        assertEquals("ALPHAIND", text(alpha, R.id.scripName));
        assertEquals("1300.00", text(alpha, R.id.tvLtp));
        assertEquals("+50.00", text(alpha, R.id.tvChange));
        assertEquals("+4.00%", text(alpha, R.id.tvChangePer));
        assertEquals("2.50 Lk", text(alpha, R.id.tvQty));
        assertEquals("GAMMABANK", text(tab.adapter.getView(1, null, tab.binding.listView), R.id.scripName));
    }

    @Test
    public void nameHeaderSortsTheStocksDescendingThenAscendingAndTheFeedFollows() {
        DetailQuoteStocksFragment tab = stocksTab();
        AlertSupport.waitFor("the stocks", () -> tab.scrips.size() == 2);

        // Z to A, then A to Z; the feed follows the rows on screen, the new top row first.
        tab.binding.scripNameHeader.performClick();
        assertEquals("GAMMABANK", tab.adapter.items.get(0).scrip.getTradingSymbol());
        assertEquals("111003", tab.scripCodes.split(",")[0]);
        tab.binding.scripNameHeader.performClick();
        assertEquals("ALPHAIND", tab.adapter.items.get(0).scrip.getTradingSymbol());
        assertEquals("111001", tab.scripCodes.split(",")[0]);
    }

    @Test
    public void tappingAStockOpensItsSheetWhosePriceStripShowsBothExchanges() {
        server.market().byCode(11, 1001).last = 1300.00;
        server.market().byCode(21, 501001).last = 1301.00;
        DetailQuoteStocksFragment tab = stocksTab();
        AlertSupport.waitFor("the stocks", () -> tab.scrips.size() == 2);

        tab.binding.listView.performItemClick(null, 0, 0);
        LtpFragment[] ltp = {null};
        AlertSupport.waitFor("the sheet's price", () -> {
            for (Fragment f : tab.getActivity().getSupportFragmentManager().getFragments()) {
                ltp[0] = f instanceof MarketDepthBottomSheet
                        ? (LtpFragment) f.getChildFragmentManager().findFragmentByTag(LtpFragment.class.getName()) : ltp[0];
            }
            return ltp[0] != null && ltp[0].binding != null && "1300.00".contentEquals(ltp[0].binding.ltpText.getText());
        });
        assertEquals("ALPHAIND", ltp[0].binding.symbolText.getText().toString());
        assertEquals("NSE", ltp[0].binding.descriptionText.getText().toString());
        assertEquals("50.00 (4.00%)", ltp[0].binding.changeText.getText().toString());
        // Its BSE listing beside it, measured from BSE's own close (1250.55).
        assertEquals("1301.00", ltp[0].binding.compareLtpText.getText().toString());
        assertEquals("+50.45 (+4.03%)", ltp[0].binding.compareChangeText.getText().toString());
        ((MarketDepthBottomSheet) ltp[0].getParentFragment()).dismiss();
    }

    @Test
    public void futuresTabListsTheIndexsFuturesByExpiryAtTheFeedsPrices() {
        server.market().byCode(12, 35008).last = 24700.00;
        FutureQuoteFragment tab = futuresTab();

        FutureQuoteFragment.ScripAdapter.ScripViewHolder near = row(tab, 0);
        assertEquals("NIFTY 30-Dec-2027", text(near.binding.tvScripName));
        assertEquals("24560.00", text(near.binding.tvPrice));
        FutureQuoteFragment.ScripAdapter.ScripViewHolder far = row(tab, 1);
        assertEquals("NIFTY 27-Jan-2028", text(far.binding.tvScripName));
        assertEquals("24700.00", text(far.binding.tvPrice));
        assertEquals("44.50", text(far.binding.tvChange));
    }

    @Test
    public void tappingAFutureOpensItsQuoteAgainstTheIndex() {
        FutureQuoteFragment tab = futuresTab();

        row(tab, 0).binding.rowContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        QuoteDetailDialog dialog = (QuoteDetailDialog) tab.getChildFragmentManager().findFragmentByTag("Dialog");
        OrderSupport.waitFor("the future's quote", () -> dialog.binding != null && "24560.00".equals(text(dialog.binding.priceText)));
        assertEquals("NIFTY 30-Dec-2027", text(dialog.binding.nameText));
        // The basis: the future's price less the index's (24500.00).
        assertEquals("60.00", text(dialog.binding.basisText));
    }
}
