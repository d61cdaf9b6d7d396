package parts.quote;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import account.CustomerSession;
import app.core.AppUtils;
import app.dravabex.LpDatabaseHelper;
import app.dravabex.ScripQueries;
import app.indices.IndicesFragment;
import app.market.MarketFragment;
import app.resources2.ScripItem;
import marketdepth.IndicesBottomSheet;
import marketdepth.LtpFragment;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.genericmodule.dravabex.models.Exchanges;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import parts.alerts.AlertSupport;
import parts.orders.OrderSupport;
import standin.server.StandInServer;

/** The indices tab of the market screen: the masters' indices, priced by the stand-in's feed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IndicesJobsTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        LpDatabaseHelper.instance = null;
        LpDatabaseHelper.dbPath = "";
        server = AlertSupport.start();
        OrderSupport.repliesOnMainThread(true);
    }

    @After
    public void stop() throws Exception {
        AppUtils.getInstance().hideProgress();
        OrderSupport.repliesOnMainThread(false);
        AlertSupport.stop(server);
        LpDatabaseHelper.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).close();
        LpDatabaseHelper.instance = null;
        LpDatabaseHelper.dbPath = "";
    }

    /** Loads the equity masters from the stand-in, as the splash screen does, and opens the main screen. */
    private static IndicesFragment indicesTab() {
        OrderSupport.loadScripMasters();
        return mainScreensIndicesTab();
    }

    private static IndicesFragment mainScreensIndicesTab() {
        CustomerSession.getInstance().loginType = CustomerSession.LoginType.TRADINGUSER;
        CommonSharedPrefs.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).saveFingerPrintIntroSeen(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MarketFragment market = (MarketFragment) main.getSupportFragmentManager().findFragmentByTag("Market");
        return (IndicesFragment) market.tabAdapter.getFragmentAt(0);
    }

    private static ScripItem shown(IndicesFragment indices, String symbol) {
        for (ScripItem item : indices.indexItems) {
            if (item.scrip.getTradingSymbol().equals(symbol)) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void indicesShowTheExchangesIndicesAtTheFeedsPricesAndTheBseTabSwitches() {
        server.market().byCode(11, 26000).last = 24745.00;
        IndicesFragment indices = indicesTab();

        // NSE first: both NSE indices of scrips.csv, the rows on screen priced from the stand-in's feed.
        AlertSupport.waitFor("the NSE index prices", () -> shown(indices, "NIFTY 50") != null
                && shown(indices, "NIFTY 50").price == 24745.00F);
        assertEquals(2, indices.indexItems.size());
        assertEquals("NIFTY BANK", indices.indexItems.get(1).scrip.getTradingSymbol());
        assertEquals(1.0F, shown(indices, "NIFTY 50").maxValue, 0.001F);

        // The BSE tab lists the BSE index, and its filter offers its group.
        indices.binding.titleText.performClick();
        AlertSupport.waitFor("the BSE index", () -> shown(indices, "SENSEX") != null && shown(indices, "SENSEX").price > 0);
        assertEquals(Exchanges.BC, indices.presenter.exchange);
        assertEquals(1, indices.indexItems.size());
        assertEquals(java.util.Arrays.asList("All Indices", "BROAD MARKET"), indices.presenter.indexNames);
    }

    @Test
    public void tappingAnIndexOpensItsSheetWithTheFeedsQuote() {
        server.market().byCode(11, 26000).last = 24745.00;
        IndicesFragment indices = indicesTab();
        AlertSupport.waitFor("the NSE indices", () -> shown(indices, "NIFTY 50") != null);

        // As a tap on the first row does.
        indices.presenter.openScripDetail(indices.getActivity(), 0, indices.indexItems);
        IndicesBottomSheet[] sheet = {null};
        AlertSupport.waitFor("the index sheet", () -> {
            for (androidx.fragment.app.Fragment f : indices.getActivity().getSupportFragmentManager().getFragments()) {
                sheet[0] = f instanceof IndicesBottomSheet ? (IndicesBottomSheet) f : sheet[0];
            }
            return sheet[0] != null && "24500.00".contentEquals(sheet[0].binding.tvPrevClose.getText());
        });
        assertEquals("NIFTY 50", sheet[0].scrip.getTradingSymbol());
        LtpFragment ltp = (LtpFragment) sheet[0].getChildFragmentManager().findFragmentByTag(LtpFragment.class.getName());
        assertEquals("24745.00", ltp.binding.ltpText.getText().toString());
        sheet[0].dismiss();
    }
}
