package parts.quote;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import optionchain.OptionChainAdapter;

/** The rule the option chain rows rest on. */
public class QuoteRulesTest {

    @Test
    public void optionRowsNameTheBuildUpFromPriceAndOpenInterest() {
        assertEquals("Long Build Up", OptionChainAdapter.buildUpLabel(true, true));
        assertEquals("Short Covering", OptionChainAdapter.buildUpLabel(true, false));
        assertEquals("Short Build Up", OptionChainAdapter.buildUpLabel(false, true));
        assertEquals("Long Unwinding", OptionChainAdapter.buildUpLabel(false, false));
    }
}
