package parts.reports;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ScripState;
import app.eod.EodFragment;
import app.eod.EodReportsFragment;
import app.model.response.PriceLevel;
import app.portfolio.PortfolioHolder;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.eod.fragments.PortfolioFragment2;
import com.renbevel.espressomobile.eod.fragments.PortfolioSectorWiseFragment;
import standin.server.StandInServer;

/**
 * The portfolio, which the main screen's menu opens on the back-office reports: the delivery
 * holdings the stand-in's executed orders left (ALPHAIND 10 bought at 1250, 4 sold at 1300;
 * BETAPOWER 5 bought at 312.40), scrip-wise with their totals, and sector-wise by cost.
 */
@RunWith(RobolectricTestRunner.class)
public class PortfolioTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = ReportsSupport.start();
        ReportsSupport.trade(server, "ALPHAIND", true, 10, 1250.00);
        ReportsSupport.trade(server, "ALPHAIND", false, 4, 1300.00);
        ReportsSupport.trade(server, "BETAPOWER", true, 5, 312.40);
        main = ReportsSupport.mainScreen();
    }

    @After
    public void tearDown() throws Exception {
        ReportsSupport.stop(server);
    }

    @Test
    public void theOpenHoldingsAreListedScripWiseWithTheirTotalsAndBySector() {
        main.handleAction((short) 11, new ScripState());
        PortfolioFragment2[] portfolio = {null};
        ReportsSupport.waitFor("the portfolio", () -> (portfolio[0] = portfolio()) != null
                && portfolio[0].positions != null && portfolio[0].positions.size() == 2);
        ListView scrips = find(portfolio[0].pagerAdapter.getItem(0).getView());
        ReportsSupport.waitFor("the scrip rows", () -> scrips.getAdapter().getCount() == 2);
        PortfolioHolder alpha = (PortfolioHolder) scrips.getAdapter().getItem(0);
        assertEquals("ALPHAIND", alpha.holding.scripSymbol);
        assertEquals(6, alpha.holding.qty);
        assertEquals(7500f, alpha.holding.computeCost(), 0.01f);
        assertEquals("₹ 9,362.00", portfolio[0].binding.summary.currentValueText.getText().toString());
        assertEquals("₹ 9,062.00", portfolio[0].binding.summary.holdingCostText.getText().toString());
        assertEquals("₹ 300.00", portfolio[0].binding.summary.unrealizedPnlText.getText().toString());
        assertEquals("₹ 200.00", portfolio[0].binding.summary.realizedPnlText.getText().toString());

        // No sector is known for either scrip, so the whole cost stands under "Others".
        PortfolioSectorWiseFragment sectors = (PortfolioSectorWiseFragment) portfolio[0].pagerAdapter.getItem(2);
        assertEquals(1, sectors.sectors.size());
        assertEquals("Others", ((PriceLevel) sectors.sectors.get(0)).label);
        assertEquals(100f, ((PriceLevel) sectors.sectors.get(0)).ratio, 0.01f);
        assertEquals(View.GONE, sectors.binding.mainView.getVisibility());
    }

    private PortfolioFragment2 portfolio() {
        EodFragment eod = (EodFragment) main.getSupportFragmentManager().findFragmentByTag(EodFragment.class.getName());
        if (eod == null || eod.pagerAdapter == null) {
            return null;
        }
        EodReportsFragment reports = (EodReportsFragment) eod.pagerAdapter.getFragmentAt(1);
        return reports.isAdded() ? (PortfolioFragment2) reports.getChildFragmentManager()
                .findFragmentByTag(PortfolioFragment2.class.getName()) : null;
    }

    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
