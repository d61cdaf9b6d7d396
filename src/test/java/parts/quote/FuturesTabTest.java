package parts.quote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.feedInfo.FeedList;
import marketdepth.DetailQuoteFragment;
import marketdepth.FutureQuoteFragment;
import marketdepth.QuoteDetailDialog;
import parts.alerts.AlertSupport;
import parts.orders.OrderSupport;
import standin.server.StandInServer;

/** The quote screen of an index: its Futures tab, and the quote of a future tapped there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FuturesTabTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        LpDatabaseHelper.instance = null;
        LpDatabaseHelper.dbPath = "";
        FeedManager.instance = null;
        server = AlertSupport.start();
        OrderSupport.repliesOnMainThread(true);
        // The NSE F&O master brings the stand-in's NIFTY futures (scrips.csv: 35007 expiring
        // 30-Dec-2027 at 24560.00, 35008 on 27-Jan-2028 at 24655.50); the index master names
        // NIFTY's cash index under the stand-in's code.
        OrderSupport.loadScripMasters("NF");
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

    /** NIFTY's quote screen, as the main screen opens it (its action 1), on its Futures tab, once its rows are priced. */
    private static FutureQuoteFragment futuresTab() {
        Bundle args = new Bundle();
        args.putParcelable("ISCRIP_OBJECT", AlertSupport.nseScrip("NIFTY", 26000));
        DetailQuoteFragment quote = new DetailQuoteFragment();
        quote.setArguments(args);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, quote).commitNow();
        quote.showTab("Futures");
        shadowOf(Looper.getMainLooper()).idle();
        FutureQuoteFragment tab = (FutureQuoteFragment) quote.currentTabFragment;
        OrderSupport.waitFor("the futures' prices", () -> tab.scrips.size() == 2
                && ((FeedList) tab.scrips.get(0)).feedItem.getLtp() > 0 && ((FeedList) tab.scrips.get(1)).feedItem.getLtp() > 0);
        return tab;
    }

    /** The tab's row at the position, as its list binds it. */
    private static FutureQuoteFragment.ScripAdapter.ScripViewHolder row(FutureQuoteFragment tab, int position) {
        FutureQuoteFragment.ScripAdapter.ScripViewHolder row = tab.adapter.createViewHolder(tab.binding.recyclerView, 0);
        tab.adapter.bindViewHolder(row, position);
        return row;
    }

    private static String text(TextView view) {
        return view.getText().toString();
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
