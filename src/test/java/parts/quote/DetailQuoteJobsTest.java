/*
 * Opens NIFTY's detail quote through the UI and checks its Futures and News tabs. The static
 * helpers are shared with IndicesJobsTest: tab taps a market tab once measured, niftySheet opens
 * the first INDICES row's sheet, niftyQuote taps that sheet's detail quote, window waits for a
 * dialog's layout and checks its controls, and shown polls the activity's fragments for a type.
 * The futures test follows the first future into its quote dialog, then into its sheet and the
 * option chain; the news tests publish headlines on the server before login.
 */
package parts.quote;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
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
import marketdepth.DetailQuoteFragment;
import marketdepth.IndicesBottomSheet;
import marketdepth.MarketDepthBottomSheet;
import marketdepth.QuoteDetailDialog;
import standin.server.StandInServer;
import start.Launch;

/** NIFTY's detail quote, from the launcher (Market → INDICES → NIFTY's sheet → detail quote): its tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DetailQuoteJobsTest {
    /**
     * Fresh per test; the news tests add to its research data before logging in.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        // Launch.host, so unlike the order tests there is no fixed clock and no seeded watchlist.
        server = Launch.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    /** Taps the market screen's tab that shows the name, once the screen is laid out. */
    public static void tab(MainActivity main, String name) {
        // The tab must be both found and measured with a nonzero width before the tap.
        Launch.waitFor("the tab " + name, () -> Launch.find(main.findViewById(R.id.actionBarTabs), name) != null
                && Launch.find(main.findViewById(R.id.actionBarTabs), name).getWidth() > 0);
        Launch.tap(Launch.find(main.findViewById(R.id.actionBarTabs), name));
    }

    /** The window of the sheet on show, laid out, once a finger reaches each of its controls. */
    public static View window(androidx.fragment.app.DialogFragment sheet) {
        // Needs the dialog already created, since getDialog() is read at once and only the height
        // is waited for.
        View window = sheet.getDialog().getWindow().getDecorView();
        Launch.waitFor("the window of " + sheet, () -> window.getHeight() > 0);
        Launch.drawFrames(window);
        // Both lists must be empty: every control within a finger's reach and every one with a
        // word.
        assertEquals(List.of(), Launch.unreachable(window));
        assertEquals(List.of(), Launch.wordless(window));
        return window;
    }

    /** Market → INDICES → NIFTY's row: its sheet. */
    public static IndicesBottomSheet niftySheet(MainActivity main) {
        tab(main, "INDICES");
        // The list may not exist until the tab's page is created, so both its presence and a first
        // row are waited for.
        Launch.waitFor("NIFTY's row", () -> main.findViewById(R.id.lvIndices) != null
                && ((RecyclerView) main.findViewById(R.id.lvIndices)).getChildCount() > 0);
        Launch.settle();
        // Row 0 is taken to be NIFTY; the callers' assertions on NIFTY rest on it being first.
        Launch.tap(((RecyclerView) main.findViewById(R.id.lvIndices)).getChildAt(0));
        IndicesBottomSheet sheet = shown(main, IndicesBottomSheet.class);
        // The sheet can be added before its view is built, leaving binding null until then.
        Launch.waitFor("the sheet", () -> sheet.binding != null);
        Launch.settle();
        window(sheet);
        return sheet;
    }

    /** Logs in, opens NIFTY's sheet from the indices and taps its detail quote. */
    static DetailQuoteFragment niftyQuote(MainActivity main) {
        // Goes through niftySheet, so the sheet's window has already passed the reach and word
        // checks.
        Launch.tap(niftySheet(main).binding.detailQuoteContainer);
        DetailQuoteFragment quote = shown(main, DetailQuoteFragment.class);
        // The quote counts as ready once its Futures tab text appears.
        Launch.waitFor("the quote's tabs", () -> quote.binding != null && Launch.find(quote.binding.getRoot(), "Futures") != null);
        Launch.settle();
        Launch.drawFrames(main.getWindow().getDecorView());
        assertEquals(List.of(), Launch.unreachable(main.getWindow().getDecorView()));
        return quote;
    }

    /** The fragment of the type once the program shows it. */
    public static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        // A one-element array lets the lambda store its result; each poll scans only the
        // activity's top-level fragments and keeps the last match, so with several instances the
        // last listed one is returned.
        Object[] found = {null};
        Launch.waitFor(type.getSimpleName(), () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                found[0] = type.isInstance(f) ? f : found[0];
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    @Test
    public void futuresTabListsTheIndexsFuturesWhoseQuoteIsAgainstTheIndexAndWhoseSheetOpensTheOptionChain() {
        MainActivity main = Launch.logIn(server);
        DetailQuoteFragment quote = niftyQuote(main);
        Launch.tap(Launch.find(quote.binding.getRoot(), "Futures"));
        Launch.waitFor("the futures", () -> quote.binding.getRoot().findViewById(R.id.recyclerView) != null
                && Launch.texts(quote.binding.getRoot().findViewById(R.id.recyclerView)).contains("24560.00"));
        RecyclerView rows = quote.binding.getRoot().findViewById(R.id.recyclerView);

        // scrips.csv: the DEC future (24560.00) first, then the JAN one
        List<String> texts = Launch.texts(quote.binding.getRoot());
        // The three column headers follow one another, starting wherever Scrip appears.
        assertEquals(Arrays.asList("Scrip", "LTP", "Change"), texts.subList(texts.indexOf("Scrip"), texts.indexOf("Scrip") + 3));
        // The first row is the DEC future at 24560.00 with no change.
        assertEquals(Arrays.asList("NIFTY 30-Dec-2027", "NSE FNO", "24560.00", "0.00", "0.00%"), Launch.texts(rows.getChildAt(0)));
        // Only NIFTY's two futures are listed.
        assertEquals(2, Launch.rows(rows).size());

        // The future's quote against the index: its basis is its price less the index's (24500.00).
        Launch.tap(rows.getChildAt(0));
        // The dialog lives two levels down, in a tab fragment's child manager under the tag
        // Dialog, so each tab is searched.
        QuoteDetailDialog[] dialog = {null};
        Launch.waitFor("the future's quote", () -> {
            for (Fragment tab : quote.getChildFragmentManager().getFragments()) {
                Fragment f = tab.getChildFragmentManager().findFragmentByTag("Dialog");
                dialog[0] = f instanceof QuoteDetailDialog ? (QuoteDetailDialog) f : dialog[0];
            }
            // Waiting for the price as well as the binding ensures the dialog shows this future's
            // quote, not an empty one.
            return dialog[0] != null && dialog[0].binding != null && "24560.00".contentEquals(dialog[0].binding.priceText.getText());
        });
        assertEquals("NIFTY 30-Dec-2027", dialog[0].binding.nameText.getText().toString());
        List<String> figures = Launch.texts(dialog[0].binding.getRoot());
        // The figure after the Basis label: 24560.00 less the index's 24500.00 gives 60.00.
        assertEquals("60.00", figures.get(figures.indexOf("Basis") + 1));
        window(dialog[0]);
        // Closing the dialog first leaves the row's arrow free to tap.
        Launch.tap(dialog[0].binding.closeButton);

        // the row's arrow: the future's sheet, whose option chain is NIFTY's
        Launch.tap(rows.getChildAt(0).findViewById(R.id.llArrow));
        MarketDepthBottomSheet sheet = shown(main, MarketDepthBottomSheet.class);
        // The sheet is ready once its Option Chain action is shown.
        Launch.waitFor("the future's sheet", () -> sheet.binding != null && Launch.texts(sheet.binding.getRoot()).contains("Option Chain"));
        Launch.settle();
        window(sheet);
        Launch.tap(sheet.binding.optionChainContainer);
        OptionChainActivity chain = Launch.next(OptionChainActivity.class);
        // The chain is the underlying index's: NIFTY, not the future's name.
        assertEquals("NIFTY", chain.binding.symbolText.getText().toString());
    }

    @Test
    public void newsTabListsTheScripsHeadlinesNewestFirst() {
        // Published before the screen opens; the second NIFTY item carries the larger last
        // argument and is expected first.
        server.research().publishNews("NIFTY", "Nifty closes at a record", "Led by banks.", 1765000000L);
        server.research().publishNews("NIFTY", "Nifty opens higher", "On global cues.", 1765100000L);
        // Another scrip's headline, which must not appear in NIFTY's list.
        server.research().publishNews("GAMMABANK", "Gamma Bank raises rates", "By a quarter point.", 1765200000L);
        DetailQuoteFragment quote = niftyQuote(Launch.logIn(server));
        Launch.tap(Launch.find(quote.binding.getRoot(), "News"));
        // Exactly two children means only NIFTY's headlines were listed.
        Launch.waitFor("the news", () -> quote.binding.getRoot().findViewById(R.id.listViewNews) != null
                && ((android.widget.ListView) quote.binding.getRoot().findViewById(R.id.listViewNews)).getChildCount() == 2);
        View list = quote.binding.getRoot().findViewById(R.id.listViewNews);

        List<String> shown = Launch.texts(list);
        assertEquals("Nifty opens higher", shown.get(0));
        assertEquals(shown.toString(), false, shown.contains("Gamma Bank raises rates"));
        // With headlines present, the empty message must not show.
        assertEquals(null, Launch.find(quote.binding.getRoot(), "No record found"));
    }

    @Test
    public void newsTabSaysSoWhereTheScripHasNone() {
        DetailQuoteFragment quote = niftyQuote(Launch.logIn(server));
        Launch.tap(Launch.find(quote.binding.getRoot(), "News"));
        // No headlines published for NIFTY in this test, so the tab must show the message.
        Launch.waitFor("the message", () -> Launch.find(quote.binding.getRoot(), "No record found") != null);
        // The message comes with an empty list, not a list beside it.
        assertEquals(0, ((android.widget.ListView) quote.binding.getRoot().findViewById(R.id.listViewNews)).getChildCount());
    }
}
