/*
 * Checks that SymbolRegistry.parseDate turns a typed query into a pair: a tag for the date form it
 * matched, and the rewritten text.
 */
package parts.libs;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import m0.SymbolRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The date forms that scrip search reads from a typed query through SymbolRegistry. */
@RunWith(RobolectricTestRunner.class)
public class SymbolRegistryTest {

    @Test
    public void datesAreTaggedByTheFormTheyMatch() {
        // "Mar 2024" gives the same tag and text whether the flag is true here or false below.
        assertPair("%m%Y", " 032024", SymbolRegistry.parseDate("Mar 2024", true));
        assertPair("%m", " 03", SymbolRegistry.parseDate("March", true));
        assertPair("%d %m", "05 03", SymbolRegistry.parseDate("05 Mar", false));
        assertPair("%m%Y", " 032024", SymbolRegistry.parseDate("Mar 2024", false));
        // For a full day, month and year date, only the tag is compared.
        assertEquals("%d%m%Y", SymbolRegistry.parseDate("25 JAN 2024", false).first);
        // A query with no month name comes back unchanged and is tagged nodate.
        assertPair("nodate", "25 NIFTY", SymbolRegistry.parseDate("25 NIFTY", false));
    }

    /**
     * Tag and text are compared separately, so a failure shows which half differs.
     */
    private static void assertPair(String tag, String text, Pair<String, String> pair) {
        assertEquals(tag, pair.first);
        assertEquals(text, pair.second);
    }
}
