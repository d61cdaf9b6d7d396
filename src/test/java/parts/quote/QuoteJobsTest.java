package parts.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.optionchain.OptionChainActivity;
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

        View screen = chain.getWindow().getDecorView();
        // NIFTY's nearest future (scrips.csv: 24560.00, 30-Dec-2027) and its contracts' strikes
        Launch.waitFor("the option rows", () -> Launch.texts(screen).contains("24600.00") && Launch.texts(screen).contains("24560.00"));
        List<String> shown = Launch.texts(screen);
        assertEquals("NIFTY", chain.binding.symbolText.getText().toString());
        assertTrue(shown.toString(), shown.contains("30-Dec-2027") && shown.contains("24400.00") && shown.contains("24500.00"));
        Launch.onTop(chain);
        Launch.drawFrames(screen);
        assertEquals(List.of(), Launch.unreachable(screen));
    }
}
