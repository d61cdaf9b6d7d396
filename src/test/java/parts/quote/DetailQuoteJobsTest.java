package parts.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowDialog;

import app.core.AppUtils;
import app.core.WebViewFragment;
import app.data.Frame;
import app.dravabex.LpDatabaseHelper;
import app.marketwatch.WatchlistAdapter2;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.marketwatch.MarketWatchApi;
import com.renbevel.genericmodule.dravabex.models.DerivativesScripInfo;
import com.renbevel.genericmodule.dravabex.models.Exchanges;
import com.renbevel.genericmodule.dravabex.models.OptionType;
import feed.FeedItem;
import marketdepth.ContractInfoFragment;
import marketdepth.FundamentalsFragment;
import marketdepth.NewsFragment;
import marketdepth.DetailQuoteFragment;
import marketdepth.IscripDepthFragment;
import marketdepth.MarketDepthFragment;
import marketdepth.MarketDepthFragment2;
import parts.alerts.AlertSupport;
import parts.orders.OrderSupport;
import standin.server.Market;
import standin.server.Research;
import standin.server.StandInServer;

/** The quote screen of a stock: its market depth tab and its add-to-watchlist button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DetailQuoteJobsTest {
    private StandInServer server;
    private DetailQuoteFragment quote;

    @Before
    public void start() throws Exception {
        LpDatabaseHelper.instance = null;
        LpDatabaseHelper.dbPath = "";
        server = AlertSupport.start();
        OrderSupport.repliesOnMainThread(true);
        LpDatabaseHelper helper = LpDatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.upgradeIfNeeded();
        // ALPHAIND as the NSE scrip master holds it: an equity, so its quote is a stock's.
        helper.getWritableDatabase().execSQL(
                "insert into NCDravaBex (SCRIPCODE, SYMBOL, INST_TYPE, TICKSIZE) values (1001, 'ALPHAIND', 'EQ', 5)");
    }

    /** The quote screen of the scrip, as the main screen opens it (its action 1). */
    private static DetailQuoteFragment quoteOf(android.os.Parcelable scrip) {
        Bundle args = new Bundle();
        args.putParcelable("ISCRIP_OBJECT", scrip);
        DetailQuoteFragment quote = new DetailQuoteFragment();
        quote.setArguments(args);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, quote).commitNow();
        return quote;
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

    private void order(int side, long quantity, double price) {
        Market.Order order = new Market.Order();
        order.customerId = AlertSupport.CUSTOMER;
        order.scrip = server.market().bySymbol(11, "ALPHAIND");
        order.sideCode = side;
        order.quantity = quantity;
        order.price = price;
        server.market().place(order);
    }

    private static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void marketDepthShowsTheOpenOrdersBestLevelsAndTheFeedsPrice() {
        // Open orders around ALPHAIND's last price (1250.00): they wait in the book.
        order(1, 10, 1249.00);
        order(1, 5, 1249.00);
        order(1, 20, 1248.50);
        order(2, 7, 1251.00);
        server.market().bySymbol(11, "ALPHAIND").open = 1240.00;
        quote = quoteOf(AlertSupport.nseScrip("ALPHAIND", 1001));
        // The quote opens on its overview, the day's open from the feed.
        MarketDepthFragment2 overview = (MarketDepthFragment2) quote.currentTabFragment;
        AlertSupport.waitFor("the overview", () -> "1240.00".equals(text(overview.binding.codeText)));
        quote.showTab("Market Depth");
        shadowOf(Looper.getMainLooper()).idle();
        MarketDepthFragment tab = (MarketDepthFragment) quote.currentTabFragment;
        IscripDepthFragment depth = tab.depthFragment;

        AlertSupport.waitFor("the depth", () -> depth.binding != null && "1249.00".equals(text(depth.binding.detailText)));
        // Best bid first, buyers' orders and quantity summed per price; then the best offer.
        assertEquals("2", text(depth.binding.quantityText));
        assertEquals("15", text(depth.binding.titleText));
        assertEquals("1248.50", text(depth.binding.balanceText));
        assertEquals("20", text(depth.binding.subtitleText));
        assertEquals("0.00", text(depth.binding.totalText));
        assertEquals("1251.00", text(depth.binding.summaryText));
        assertEquals("7", text(depth.binding.offerValueText1));
        assertEquals("35.00", text(depth.binding.startText));
        assertEquals("7.00", text(depth.binding.endText));
        // The depth tab's feed prices the quote's header.
        AlertSupport.waitFor("the price", () -> "1250.00".equals(text(quote.binding.tvLtp)));
    }

    @Test
    public void addToWatchlistPutsTheScripInThePickedWatchlist() {
        quote = quoteOf(AlertSupport.nseScrip("ALPHAIND", 1001));
        server.market().watchlistCreate(AlertSupport.CUSTOMER, "MYLIST");
        // At login the app fetches the client's watchlists into its preferences.
        List<Frame> fetched = new ArrayList<>();
        MarketWatchApi.fetchCustomWatchlists(quote.getActivity(), new MarketWatchApi.WatchlistCallback() {
            @Override
            public void onWatchlistLoaded(ArrayList<Frame> watchlists) {
                fetched.addAll(watchlists);
            }

            @Override
            public void onScripsLoaded(ArrayList<Frame> headers, ArrayList<FeedItem> scripList, String name) {
            }

            @Override
            public void onError(String errorMessage) {
            }
        });
        AlertSupport.waitFor("the watchlists", () -> !fetched.isEmpty());

        quote.binding.btnAddMW.performClick();
        RecyclerView lists = ShadowDialog.getLatestDialog().findViewById(R.id.rvWatchList);
        WatchlistAdapter2 adapter = (WatchlistAdapter2) lists.getAdapter();
        int mine = -1;
        for (int i = 0; i < adapter.watchlists.size(); i++) {
            mine = "MYLIST".equals(adapter.watchlists.get(i).getLabel()) ? i : mine;
        }
        WatchlistAdapter2.WatchlistViewHolder row = (WatchlistAdapter2.WatchlistViewHolder) adapter.createViewHolder(lists, 0);
        adapter.bindViewHolder(row, mine);
        row.rowLayout.performClick();

        AlertSupport.waitFor("the scrip in MYLIST", () -> List.of("111001@0000")
                .equals(server.market().watchlists(AlertSupport.CUSTOMER).get("MYLIST")));
    }

    @Test
    public void contractInfoOpensTheContractsPageAndPricesItsUnderlying() {
        // An ALPHAIND future in the NSE derivatives master; its underlying is the cash scrip.
        long expiry = 1767225600L;
        LpDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(
                "insert into NFScripDetail (SYMBOL, EXPIRY_DATE, OPT_TYPE, SCRIPWITHSTKPRICE) values ('ALPHAIND', ?, 6, '35001')",
                new Object[]{expiry});
        DerivativesScripInfo future = new DerivativesScripInfo();
        future.exchange = Exchanges.NF;
        future.scripCode = 35001;
        future.symbol = "ALPHAIND";
        future.optionType = OptionType.FUT;
        future.expiryDate = expiry;
        quote = quoteOf(future);
        quote.showTab("Contract Info");
        shadowOf(Looper.getMainLooper()).idle();

        ContractInfoFragment tab = (ContractInfoFragment) quote.currentTabFragment;
        WebViewFragment page = (WebViewFragment) tab.getChildFragmentManager().findFragmentByTag(WebViewFragment.class.getName());
        assertTrue(page.getArguments().getString("url").endsWith("comm_contract_info.jsp?scripCode=35001"));
        AlertSupport.waitFor("the underlying's price", () -> "1250.00".equals(text(quote.binding.tvCashLtp)));
    }

    @Test
    public void newsListsTheScripsHeadlinesNewestFirst() {
        server.research().publishNews("ALPHAIND", "Alpha posts a record quarter", "Profit up a fifth.", 1765000000L);
        server.research().publishNews("ALPHAIND", "Alpha wins a rail order", "Its largest yet.", 1765100000L);
        server.research().publishNews("GAMMABANK", "Gamma Bank raises rates", "By a quarter point.", 1765200000L);
        quote = quoteOf(AlertSupport.nseScrip("ALPHAIND", 1001));
        quote.showTab("News");
        shadowOf(Looper.getMainLooper()).idle();

        NewsFragment tab = (NewsFragment) quote.currentTabFragment;
        AlertSupport.waitFor("the news", () -> tab.newsItems.size() == 2);
        android.view.View first = tab.binding.listView.getAdapter().getView(0, null, tab.binding.listView);
        assertEquals("Alpha wins a rail order", text(first.findViewById(R.id.list_Item_Title)));
        assertEquals("Its largest yet.", tab.newsItems.get(0).description);
    }

    @Test
    public void fundamentalsShowTheCompanysFiguresAtTheLastPrice() {
        Research.Company alpha = new Research.Company();
        alpha.shares = 1000000L;
        alpha.earningsPerShare = 50.00;
        alpha.dividendPerShare = 12.50;
        alpha.faceValue = 10.00;
        server.research().publishCompany("ALPHAIND", alpha);
        quote = quoteOf(AlertSupport.nseScrip("ALPHAIND", 1001));
        quote.showTab("Fundamentals");
        shadowOf(Looper.getMainLooper()).idle();

        // At ALPHAIND's last price, 1250.00: a P/E of 25 and a 1% yield.
        FundamentalsFragment tab = (FundamentalsFragment) quote.currentTabFragment;
        AlertSupport.waitFor("the fundamentals", () -> "25.00".equals(text(tab.binding.textView10)));
        assertEquals("1250000000.00", text(tab.binding.textView9));
        assertEquals("1.00", text(tab.binding.textView4));
        assertEquals("10.00", text(tab.binding.textView8));
    }
}
