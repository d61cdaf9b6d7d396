package parts.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Pair;

import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import account.CustomerSession;
import app.resources2.BasketInfo;

/** CommonSharedPrefs: the stored session, the wipe on a change of user, and stored values read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoredPreferencesTest {

    private CommonSharedPrefs prefs;

    @Before
    public void open() {
        CommonSharedPrefs.instance = null;
        prefs = CommonSharedPrefs.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void valuesSurviveAFreshInstanceOverTheSameFiles() {
        prefs.saveCustomerSession("AB123", CustomerSession.LoginType.TRADINGUSER.toString(), 77L);
        prefs.saveAppVersion(new Pair<>("45", "2.1.0"));
        ArrayList<BasketInfo> baskets = new ArrayList<>();
        baskets.add(new BasketInfo(3, 9, "Weekly", 4, false, new ArrayList<>()));
        prefs.saveBasketDetails(baskets);
        prefs.melneTorPrefs.edit().putInt("BasketPosition", 2).apply();
        prefs.saveReportSortOrder("orders", (byte) 3, (byte) 1);

        CommonSharedPrefs.instance = null;
        CommonSharedPrefs again = CommonSharedPrefs.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(CustomerSession.LoginType.TRADINGUSER.toString(), again.getLoggedInAs());
        assertEquals(Pair.create("45", "2.1.0"), again.getAppVersion());
        assertEquals(4, again.getCurrentBasketItemValue());
        assertEquals(3, again.getReportSortOrder("orders")[0]);
        assertEquals(null, again.getReportSortOrder("trades"));
    }

    @Test
    public void anotherTradingUserWipesThePreviousUsersData() {
        CustomerSession.getInstance().customerId = "0";
        assertFalse(prefs.validateLoginSession(CustomerSession.LoginType.TRADINGUSER, "AB123"));
        prefs.priceAlertPrefs.edit().putString("alert", "x").apply();
        HashMap<String, String> settings = new HashMap<>();
        settings.put("theme", "dark");
        prefs.saveSettingsInfo(settings);

        assertFalse(prefs.validateLoginSession(CustomerSession.LoginType.TRADINGUSER, "AB123"));
        assertTrue(prefs.priceAlertPrefs.contains("alert"));
        assertTrue(prefs.validateLoginSession(CustomerSession.LoginType.TRADINGUSER, "CD456"));
        assertFalse(prefs.priceAlertPrefs.contains("alert"));
        assertTrue(prefs.getSettingsInfo().isEmpty());
        assertFalse(prefs.validateLoginSession(CustomerSession.LoginType.REGUSER, "N/A"));
    }

    @Test
    public void aMalformedVersionReadsAsEmpty() {
        prefs.commonPrefs.edit().putString("app_version", "45|2|1").apply();
        assertEquals(Pair.create("", ""), prefs.getAppVersion());
    }
}
