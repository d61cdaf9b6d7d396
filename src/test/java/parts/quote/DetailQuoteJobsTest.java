package parts.quote;

import static org.junit.Assert.assertEquals;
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
import app.data.Frame;
import app.dravabex.LpDatabaseHelper;
import app.marketwatch.WatchlistAdapter2;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.marketwatch.MarketWatchApi;
import feed.FeedItem;
import marketdepth.DetailQuoteFragment;
import marketdepth.IscripDepthFragment;
import marketdepth.MarketDepthFragment;
import parts.alerts.AlertSupport;
import parts.orders.OrderSupport;
import standin.server.Market;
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
        // As the main screen opens a scrip's quote (its action 1).
        Bundle args = new Bundle();
        args.putParcelable("ISCRIP_OBJECT", AlertSupport.nseScrip("ALPHAIND", 1001));
        quote = new DetailQuoteFragment();
        quote.setArguments(args);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, quote).commitNow();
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

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void marketDepthShowsTheOpenOrdersBestLevelsAndTheFeedsPrice() {
        // Open orders around ALPHAIND's last price (1250.00): they wait in the book.
        order(1, 10, 1249.00);
        order(1, 5, 1249.00);
        order(1, 20, 1248.50);
        order(2, 7, 1251.00);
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
}
