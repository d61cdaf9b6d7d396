package parts.quote;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.core.AppUtils;
import optionchain.BlackScholesModel;
import optionchain.OptionChainAdapter;

/** The rules the option chain rows rest on. */
public class QuoteRulesTest {

    @Test
    public void optionRowsNameTheBuildUpFromPriceAndOpenInterest() {
        assertEquals("Long Build Up", OptionChainAdapter.buildUpLabel(true, true));
        assertEquals("Short Covering", OptionChainAdapter.buildUpLabel(true, false));
        assertEquals("Short Build Up", OptionChainAdapter.buildUpLabel(false, true));
        assertEquals("Long Unwinding", OptionChainAdapter.buildUpLabel(false, false));
    }

    @Test
    public void greeksOfAnOptionExpiringTodayAreFigures() {
        // a 24600 call on 24500, expiring on the day the program takes as today
        long today = AppUtils.getInstance().parseDateMillis(AppUtils.formatDateWithPattern(AppUtils.getInstance().timestamp, "dd MMM yyyy"), "dd MMM yyyy");
        BlackScholesModel call = new BlackScholesModel(24500, today / 1000, 24600, 0.2);
        assertEquals(0, call.gamma(), 0);
        assertEquals(0, call.theta(), 0);
        // out of the money at expiry: its delta is 0
        assertEquals(0, BlackScholesModel.normalCdf(call.d1()), 0);
    }
}
