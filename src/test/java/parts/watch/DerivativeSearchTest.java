package parts.watch;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.marketwatch2.MarketWatchFragment;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.calreTro.DerivativeSearchFragment;
import com.renbevel.espressomobile.calreTro.SearchActivity;
import standin.server.Market;
import standin.server.StandInServer;
import start.Launch;

/**
 * The search's Derivatives tab, opened from the market watch's add button: NIFTY's call strikes
 * come from the F&O master the app loaded at its start, and the strike tapped is added to the
 * watchlist.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DerivativeSearchTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Launch.host();
    }

    @After
    public void tearDown() {
        Launch.stop(server);
    }

    @Test
    public void aNiftyCallStrikeIsPickedAndAddedToTheWatchlist() {
        MainActivity main = Launch.logIn(server);
        MarketWatchFragment watch = WatchSupport.openWatch(main);
        SearchActivity search = WatchSupport.openSearch(watch);
        ListView strikes = niftyCalls(search).quickListView;
        // the list centres the strike nearest the spot, each with its premium from the feed
        Launch.waitFor("NIFTY's 24500 call", () -> Launch.find(strikes, "NIFTY 30-Dec-2027 CE 24500.00") != null);
        Launch.waitFor("its premium", () -> Launch.rows(strikes).contains(List.of("NIFTY 30-Dec-2027 CE 24500.00", "120.50")));
        Launch.tap(Launch.find(strikes, "NIFTY 30-Dec-2027 CE 24500.00"));
        Launch.result(main, search);
        // NIFTY 24500 CE: exchange 12, scrip code 35003.
        Launch.waitFor("the strike on the watchlist", () -> List.of("1235003@1800")
                .equals(server.market().watchlists(WatchSupport.CUSTOMER).get(watch.currentWatchlist)));
        Launch.waitFor("the strike shown with its price", () -> WatchSupport.rows(watch).size() == 1
                && WatchSupport.rows(watch).get(0).containsAll(List.of("120.50", "NIFTY", "30-Dec-2027 CE 24500")));
    }

    /** A strike whose change falls between two feed ticks shows the red down arrow, not the green up one. */
    @Test
    public void aStrikeWhoseChangeFallsShowsTheDownArrow() {
        ListView strikes = niftyCalls(WatchSupport.openSearch(WatchSupport.openWatch(Launch.logIn(server)))).quickListView;
        String call = "NIFTY 30-Dec-2027 CE 24500.00";
        Launch.waitFor("its premium", () -> Launch.rows(strikes).contains(List.of(call, "120.50")));
        // NIFTY 24500 CE (12, 35003) closed at 120.50: it trades at 130.00 (+9.50), then at 125.00 (+4.50)
        tradeAt(130.00);
        Launch.waitFor("130.00", () -> Launch.rows(strikes).contains(List.of(call, "130.00")));
        tradeAt(125.00);
        Launch.waitFor("125.00", () -> Launch.rows(strikes).contains(List.of(call, "125.00")));
        ImageView arrow = ((View) Launch.find(strikes, call).getParent()).findViewById(R.id.imgUpDwnArrow);
        assertEquals(List.of(View.VISIBLE, R.drawable.ic_arrow_down_red),
                List.of(arrow.getVisibility(), shadowOf(arrow.getDrawable()).getCreatedFromResId()));
    }

    /** The search's derivatives tab, every control in reach, with its call button tapped for NIFTY's call strikes. */
    private static DerivativeSearchFragment niftyCalls(SearchActivity search) {
        Launch.tap(search.tabLayout.tabStrip.getChildAt(2));
        DerivativeSearchFragment derivatives = (DerivativeSearchFragment) search.pagerAdapter.getFragmentAt(2);
        WatchSupport.laidOut(search.getWindow());
        assertEquals(List.of(), Launch.unreachable(derivatives.getView()));
        Launch.tap(search.callView);
        return derivatives;
    }

    /** Another participant waits at the price and one at market meets him: the 24500 call trades there. */
    private void tradeAt(double price) {
        Market.Scrip call = server.market().byCode(12, 35003);
        boolean up = price > call.last;
        for (int side : new int[] {up ? 2 : 1, up ? 1 : 2}) {
            Market.Order order = new Market.Order();
            order.customerId = 200002L;
            order.scrip = call;
            order.sideCode = side;
            order.quantity = 75;
            order.price = side == (up ? 2 : 1) ? price : 0;
            server.market().place(order);
        }
    }

    /** The Currency tab's index buttons keep its pairs when its NSE button is tapped. */
    @Test
    public void theCurrencyTabKeepsItsPairsWhenNseIsTapped() {
        SearchActivity search = WatchSupport.openSearch(WatchSupport.openWatch(Launch.logIn(server)));
        Launch.tap(search.tabLayout.tabStrip.getChildAt(3));
        DerivativeSearchFragment currency = (DerivativeSearchFragment) search.pagerAdapter.getFragmentAt(3);
        WatchSupport.laidOut(search.getWindow());
        Launch.tap(search.nseView);
        assertEquals(List.of("USDINR", "GBPINR"),
                List.of(currency.niftyRadio.getText().toString(), currency.bankNiftyRadio.getText().toString()));
    }

    /** The year picked for NIFTY's long-dated calls is the one the year dialog shows when opened again. */
    @Test
    public void theYearPickedIsShownWhenTheYearDialogOpensAgain() {
        DerivativeSearchFragment derivatives = niftyCalls(WatchSupport.openSearch(WatchSupport.openWatch(Launch.logIn(server))));
        Launch.tap(derivatives.getView().findViewById(R.id.longContainer));
        Launch.tap(yearDialog("2027").findViewById(R.id.okBtn));
        Launch.waitFor("2027 chosen", () -> "2027".equals(derivatives.selectedYearLabel.getText().toString()));
        Launch.tap(derivatives.getView().findViewById(R.id.longContainer));
        yearDialog("2027");
    }

    /** The year dialog once it shows, its picker at the year given (NIFTY's calls expire in 2027 and 2028). */
    private static Dialog yearDialog(String year) {
        Launch.waitFor("the year dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        WatchSupport.laidOut(dialog.getWindow());
        NumberPicker years = dialog.findViewById(R.id.yearPiciker);
        assertEquals(List.of("2027", "2028"), List.of(years.getDisplayedValues()));
        assertEquals(year, years.getDisplayedValues()[years.getValue()]);
        return dialog;
    }
}
