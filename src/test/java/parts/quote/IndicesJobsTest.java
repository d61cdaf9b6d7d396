package parts.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import marketdepth.IndicesBottomSheet;
import marketdepth.LtpFragment;
import standin.server.StandInServer;
import start.Launch;

/** Market → INDICES, from the launcher: the exchange's indices priced by the feed, and an index's sheet. */
@RunWith(RobolectricTestRunner.class)
// A phone-sized screen: on the default 470-pixel one the list shows one row.
@Config(qualifiers = "w360dp-h800dp")
public class IndicesJobsTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Launch.host();
        // NIFTY (NSE 20000) ticks up from its previous close of 24500.00.
        server.market().byCode(11, 20000).last = 24745.00;
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    /** Logs in and opens Market → INDICES; the index rows once NIFTY's row shows its price. */
    private static RecyclerView indices(MainActivity main) {
        Launch.click(main.findViewById(R.id.actionBarTabs), "INDICES");
        Launch.waitFor("NIFTY's price", () -> main.findViewById(R.id.lvIndices) != null
                && Launch.texts(main.findViewById(R.id.lvIndices)).contains("24745.00"));
        return main.findViewById(R.id.lvIndices);
    }

    @Test
    public void indicesShowTheirChangeAgainstThePreviousCloseAndTheBseTabListsBseIndices() {
        MainActivity main = Launch.logIn(server);
        RecyclerView rows = indices(main);

        assertEquals(Arrays.asList("NIFTY", "BROAD MARKET", "24745.00", "245.00 (1.00%)"),
                Launch.texts(rows.getChildAt(0)));
        assertEquals(Arrays.asList("NIFTYBANK", "SECTORAL", "52100.00", "0.00 (0.00%)"),
                Launch.texts(rows.getChildAt(1)));

        Launch.click(main.findViewById(R.id.frame_container), "BSE");
        Launch.waitFor("SENSEX", () -> Launch.texts(rows).contains("80500.00"));
        assertEquals(Arrays.asList("SENSEX", "BROAD MARKET", "80500.00", "0.00 (0.00%)"), Launch.texts(rows.getChildAt(0)));
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void tappingAnIndexOpensItsSheetWithTheFeedsQuote() {
        MainActivity main = Launch.logIn(server);
        RecyclerView rows = indices(main);

        Launch.tap(rows.getChildAt(0));
        IndicesBottomSheet[] sheet = {null};
        Launch.waitFor("the index sheet", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                sheet[0] = f instanceof IndicesBottomSheet ? (IndicesBottomSheet) f : sheet[0];
            }
            return sheet[0] != null && sheet[0].binding != null && "24500.00".contentEquals(sheet[0].binding.tvPrevClose.getText());
        });
        LtpFragment ltp = (LtpFragment) sheet[0].getChildFragmentManager().findFragmentByTag(LtpFragment.class.getName());
        assertNotNull(ltp);
        Launch.waitFor("the sheet's price", () -> "24745.00".contentEquals(ltp.binding.ltpText.getText()));
        assertEquals("NIFTY", ltp.binding.symbolText.getText().toString());
        sheet[0].dismiss();
    }
}
