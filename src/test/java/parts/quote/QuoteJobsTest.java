package parts.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.optionchain.OptionChainActivity;
import marketdepth.OptionChainFragment;
import marketdepth.OptionChainHolder;
import standin.server.Market;
import standin.server.StandInServer;
import start.Launch;

/** NIFTY's option chain, from the launcher (Market → INDICES → NIFTY's sheet → option chain): its strikes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class QuoteJobsTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Launch.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    @Test
    public void optionChainOpensOnNiftyWithItsFutureAndStrikes() {
        MainActivity main = Launch.logIn(server);
        Launch.tap(DetailQuoteJobsTest.niftySheet(main).binding.optionChainContainer);
        OptionChainActivity chain = Launch.next(OptionChainActivity.class);

        // Texts are read from the decor view, so the whole window is searched and not only the
        // list.
        View screen = chain.getWindow().getDecorView();
        // NIFTY's nearest future (scrips.csv: 24560.00, 30-Dec-2027) and its contracts' strikes
        Launch.waitFor("the option rows", () -> Launch.texts(screen).contains("24600.00") && Launch.texts(screen).contains("24560.00"));
        List<String> shown = Launch.texts(screen);
        assertEquals("NIFTY", chain.binding.symbolText.getText().toString());
        assertTrue(shown.toString(), shown.contains("30-Dec-2027") && shown.contains("24400.00") && shown.contains("24500.00"));
        Launch.onTop(chain);
        Launch.drawFrames(screen);
        assertEquals(List.of(), Launch.unreachable(screen));

        // the 24500 strike's prices come (the call 120.50, the put 118.40), each figure under its heading
        RecyclerView rows = chain.findViewById(R.id.optionRecyclerview);
        // A one-element array lets the lambda store the row it finds, because a lambda can only
        // capture effectively final locals.
        View[] strike = {null};
        Launch.waitFor("the strike's prices", () -> {
            // The children are scanned again on each poll, and the last one showing 24500.00 wins,
            // since the rows can change while the prices load.
            for (int i = 0; i < rows.getChildCount(); i++) {
                strike[0] = Launch.texts(rows.getChildAt(i)).contains("24500.00") ? rows.getChildAt(i) : strike[0];
            }
            // Waiting for the row alone is not enough; both the call's and the put's prices must
            // have arrived.
            return strike[0] != null && Launch.texts(strike[0]).containsAll(List.of("120.50", "118.40"));
        });
        Launch.drawFrames(screen);
        ViewGroup headings = chain.findViewById(R.id.layoutHeader);
        assertEquals(List.of("LTP", "Chg", "OI", "Strike", "LTP", "Chg", "OI"), Launch.texts(headings));
        // The seven texts match the seven headings one for one, so index i pairs a figure with its
        // heading below.
        assertEquals(List.of("120.50", "0.00(0.00%)", "N/A", "24500.00", "118.40", "0.00(0.00%)", "N/A"), Launch.texts(strike[0]));
        List<TextView> figures = figures(strike[0], new ArrayList<>());
        // This pairing relies on figures returning the row's text views in the same order as the
        // headings' children.
        for (int i = 0; i < figures.size(); i++) {
            int[] heading = new int[2];
            int[] figure = new int[2];
            headings.getChildAt(i).getLocationInWindow(heading);
            figures.get(i).getLocationInWindow(figure);
            // For example, a figure at x 40 that is 60 wide has its middle at 70, which must fall
            // strictly inside its heading's span.
            int middle = figure[0] + figures.get(i).getWidth() / 2;
            assertTrue(Launch.texts(headings).get(i) + " over " + Launch.texts(strike[0]).get(i),
                    middle > heading[0] && middle < heading[0] + headings.getChildAt(i).getWidth());
        }
    }

    @Test
    public void oiChartFollowsTheExpirySteppedTo() {
        // the December and January contracts' open interest: put-call ratios 2.00 and 0.50
        server.options().list("NIFTY", 1830105000L, "CE", 24500, 1000, 900, 10);
        // Each expected ratio equals the put's fifth argument over the call's at the same expiry:
        // 2000/1000 gives 2.00 and 500/1000 gives 0.50.
        server.options().list("NIFTY", 1830105000L, "PE", 24500, 2000, 1900, 10);
        server.options().list("NIFTY", 1832524200L, "CE", 24500, 1000, 900, 10);
        server.options().list("NIFTY", 1832524200L, "PE", 24500, 500, 400, 10);
        MainActivity main = Launch.logIn(server);
        Launch.tap(DetailQuoteJobsTest.niftySheet(main).binding.optionChainContainer);
        OptionChainActivity chain = Launch.onTop(Launch.next(OptionChainActivity.class));
        Launch.waitFor("the option rows", () -> Launch.texts(chain.getWindow().getDecorView()).contains("24500.00"));
        // The cast reaches the fragment whose binding holds the OI chart's ratio text and the
        // expiry stepper.
        OptionChainFragment fragment = ((OptionChainHolder) chain.optionChainViewModel).fragment;
        Launch.tap(chain.binding.placeholderView);
        Launch.waitFor("December's chart", () -> fragment.binding.pcrOiText.getText().toString().equals("2.00"));
        Launch.tap(fragment.binding.nextButton);
        Launch.waitFor("January's chart", () -> fragment.binding.pcrOiText.getText().toString().equals("0.50"));
    }

    @Test
    public void volumeSortShowsEachContractsTradedQuantity() {
        // These market buys trade at the last price, so LTP stays 120.50 and the change stays 0.00
        // while the volume shows 150.
        trade(35003, 150); // the 24500 call
        trade(35004, 75); // the 24500 put
        MainActivity main = Launch.logIn(server);
        Launch.tap(DetailQuoteJobsTest.niftySheet(main).binding.optionChainContainer);
        OptionChainActivity chain = Launch.onTop(Launch.next(OptionChainActivity.class));
        Launch.waitFor("the option rows", () -> Launch.texts(chain.getWindow().getDecorView()).contains("24500.00"));
        Launch.tap(Launch.find(chain.binding.filterRecyclerView, "Volume"));
        RecyclerView rows = chain.findViewById(R.id.optionRecyclerview);
        // Under Volume, the column that showed OI as N/A now shows each side's traded quantity.
        Launch.waitFor("the strike's volumes", () -> Launch.rows(rows).contains(
                List.of("120.50", "0.00(0.00%)", "150", "24500.00", "118.40", "0.00(0.00%)", "75")));
    }

    /** Another participant's market buy of the contract, which the stand-in trades at its last price. */
    private void trade(int code, long quantity) {
        // No price is set, so the order goes to the market as a buy.
        Market.Order order = new Market.Order();
        order.customerId = 200002L;
        order.scrip = server.market().byCode(12, code);
        order.sideCode = 1;
        order.productCode = "NRML";
        order.quantity = quantity;
        server.market().place(order);
    }

    /** The visible views under the root that show a text, in the order of the view tree. */
    private static List<TextView> figures(View view, List<TextView> out) {
        // Only visible text views with non-empty text are kept, so blank placeholders cannot shift
        // the pairing with the headings.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add((TextView) view);
        }
        // The condition rechecks visibility, so a hidden group's children are skipped entirely,
        // and a parent is added before its children.
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            figures(((ViewGroup) view).getChildAt(i), out);
        }
        // The list passed in is returned, so a caller can pass a fresh list and use the result
        // directly.
        return out;
    }
}
