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
import marketdepth.DetailQuoteFragment;
import marketdepth.IndicesBottomSheet;
import marketdepth.QuoteDetailDialog;
import standin.server.StandInServer;
import start.Launch;

/** NIFTY's detail quote, from the launcher (Market → INDICES → NIFTY's sheet → detail quote): its tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class DetailQuoteJobsTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Launch.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    /** Logs in, opens NIFTY's sheet from the indices and presses its detail quote. */
    static DetailQuoteFragment niftyQuote(StandInServer server, MainActivity main) {
        Launch.click(main.findViewById(R.id.actionBarTabs), "INDICES");
        Launch.waitFor("NIFTY's row", () -> main.findViewById(R.id.lvIndices) != null
                && ((RecyclerView) main.findViewById(R.id.lvIndices)).getChildCount() > 0);
        Launch.tap(((RecyclerView) main.findViewById(R.id.lvIndices)).getChildAt(0));
        IndicesBottomSheet sheet = shown(main, IndicesBottomSheet.class);
        Launch.waitFor("the sheet", () -> sheet.binding != null);
        sheet.binding.detailQuoteContainer.performClick();
        DetailQuoteFragment quote = shown(main, DetailQuoteFragment.class);
        Launch.waitFor("the quote's tabs", () -> quote.binding != null && Launch.find(quote.binding.getRoot(), "Futures") != null);
        return quote;
    }

    /** The fragment of the type once the program shows it. */
    public static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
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
    public void futuresTabListsTheIndexsFuturesAndOneOpensItsQuoteAgainstTheIndex() {
        DetailQuoteFragment quote = niftyQuote(server, Launch.logIn(server));
        Launch.click(quote.binding.getRoot(), "Futures");
        Launch.waitFor("the futures", () -> quote.binding.getRoot().findViewById(R.id.recyclerView) != null
                && Launch.texts(quote.binding.getRoot().findViewById(R.id.recyclerView)).contains("24560.00"));
        RecyclerView rows = quote.binding.getRoot().findViewById(R.id.recyclerView);

        // scrips.csv: the DEC future (24560.00) first, then the JAN one
        assertEquals(Arrays.asList("Scrip", "LTP", "Change"), Launch.texts(quote.binding.getRoot()).subList(5, 8));
        assertEquals(Arrays.asList("NIFTY 30-Dec-2027", "NSE FNO", "24560.00", "0.00", "0.00%"), Launch.texts(rows.getChildAt(0)));
        assertEquals(2, rows.getAdapter().getItemCount());

        // The future's quote against the index: its basis is its price less the index's (24500.00).
        Launch.click(rows.getChildAt(0), "NIFTY 30-Dec-2027");
        QuoteDetailDialog[] dialog = {null};
        Launch.waitFor("the future's quote", () -> {
            for (Fragment tab : quote.getChildFragmentManager().getFragments()) {
                Fragment f = tab.getChildFragmentManager().findFragmentByTag("Dialog");
                dialog[0] = f instanceof QuoteDetailDialog ? (QuoteDetailDialog) f : dialog[0];
            }
            return dialog[0] != null && dialog[0].binding != null && "24560.00".contentEquals(dialog[0].binding.priceText.getText());
        });
        assertEquals("NIFTY 30-Dec-2027", dialog[0].binding.nameText.getText().toString());
        assertEquals("60.00", dialog[0].binding.basisText.getText().toString());
    }

    @Test
    public void newsTabListsTheScripsHeadlinesNewestFirst() {
        server.research().publishNews("NIFTY", "Nifty closes at a record", "Led by banks.", 1765000000L);
        server.research().publishNews("NIFTY", "Nifty opens higher", "On global cues.", 1765100000L);
        server.research().publishNews("GAMMABANK", "Gamma Bank raises rates", "By a quarter point.", 1765200000L);
        DetailQuoteFragment quote = niftyQuote(server, Launch.logIn(server));
        Launch.click(quote.binding.getRoot(), "News");
        Launch.waitFor("the news", () -> quote.binding.getRoot().findViewById(R.id.listViewNews) != null
                && ((android.widget.ListView) quote.binding.getRoot().findViewById(R.id.listViewNews)).getChildCount() == 2);
        View list = quote.binding.getRoot().findViewById(R.id.listViewNews);

        List<String> shown = Launch.texts(list);
        assertEquals("Nifty opens higher", shown.get(0));
        assertEquals(shown.toString(), false, shown.contains("Gamma Bank raises rates"));
    }
}
