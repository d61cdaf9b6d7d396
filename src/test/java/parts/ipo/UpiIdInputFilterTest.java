package parts.ipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.text.SpannableStringBuilder;

import ipo.ui.UpiIdInputFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The UPI id field of the IPO form takes only letters, digits, '.', '-' and '_'. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpiIdInputFilterTest {

    private static CharSequence typed(String text) {
        return new UpiIdInputFilter().filter(text, 0, text.length(), new SpannableStringBuilder(), 0, 0);
    }

    @Test
    public void keepsAValidIdAndStripsEverythingElse() {
        assertNull(typed("ravi.k-9_x"));
        assertEquals("ravioksbi", typed("ravi@oksbi"));
        assertEquals("ab", typed("a b!"));
    }
}
