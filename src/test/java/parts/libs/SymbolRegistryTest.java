package parts.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Pair;

import java.util.List;

import m0.SymbolRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Keyword lists and date forms that scrip search reads from SymbolRegistry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SymbolRegistryTest {

    @Test
    public void keywordListsHoldContractsExpiriesExchangesAndCategories() {
        SymbolRegistry registry = SymbolRegistry.getInstance();
        assertTrue(((List<?>) registry.keywords).contains("CE"));
        assertTrue(((List<?>) registry.expiries).contains("NEXT"));
        assertTrue(((List<?>) registry.exchanges).contains("NSE"));
        assertTrue(((List<?>) registry.categories).contains("ITM"));
    }

    @Test
    public void datesAreTaggedByTheFormTheyMatch() {
        assertPair("%m%Y", " 032024", SymbolRegistry.parseDate("Mar 2024", true));
        assertPair("%m", " 03", SymbolRegistry.parseDate("March", true));
        assertPair("%d %m", "05 03", SymbolRegistry.parseDate("05 Mar", false));
        assertEquals("%d%m%Y", SymbolRegistry.parseDate("25 JAN 2024", false).first);
        assertPair("nodate", "25 NIFTY", SymbolRegistry.parseDate("25 NIFTY", false));
    }

    private static void assertPair(String tag, String text, Pair<String, String> pair) {
        assertEquals(tag, pair.first);
        assertEquals(text, pair.second);
    }
}
