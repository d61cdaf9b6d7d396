/*
 * Registers an applicant, opens the personal details screen straight from the tabs, types a name
 * and picks a day, month and year, then submits. It expects the residential details screen next,
 * then checks that the server's record of the application holds the name and the date joined as
 * year, month and day.
 */
package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cynolin.uao.CustPersonalDetailActivity;
import com.cynolin.uao.CustResidentialDetailActivity;
import com.cynolin.uao.R;
import com.cynolin.uao.UAOTabActivity;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;
import start.Launch;

/** Personal details: the name and the date of birth picked on the day, month and year spinners. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AccountStepsTest {

    /**
     * A new server is made before each test and stopped after it, so each test registers against
     * its own server.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Uao.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    @Test
    public void personalDetailsSendTheNameAndTheDatePickedThenOpenResidence() {
        UAOTabActivity tabs = Uao.register(server, "9876500071", "meera@example.com", "pun");
        // the personal details of the stepper's flow, which nothing in the tabs opens
        CustPersonalDetailActivity screen = Uao.open(tabs, CustPersonalDetailActivity.class, new Intent());
        Uao.reachable(screen.getWindow().getDecorView());
        Uao.type(screen, R.id.textinputedittext_name, "Meera Iyer");
        Uao.choose(screen.findViewById(R.id.spinnerDay), "14");
        Uao.choose(screen.findViewById(R.id.spinnerMonth), "3");
        Uao.choose(screen.findViewById(R.id.spinnerYear), String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 30));
        Uao.tap(screen.findViewById(R.id.btnGetLoan));
        // Waiting for the residential screen shows that the submit went through before the
        // server's record is read.
        Launch.next(CustResidentialDetailActivity.class);
        String sent = Uao.application(server).get("UpdatePersonalDetails").toString();
        assertTrue(sent, sent.contains("Meera Iyer"));
        // The spinners' "3" and "14" come back zero-padded, so a birth year thirty below the
        // current one is expected as that year followed by "-03-14".
        assertTrue(sent, sent.contains((Calendar.getInstance().get(Calendar.YEAR) - 30) + "-03-14"));
        assertEquals("Meera Iyer", Uao.text(screen.findViewById(R.id.textinputedittext_name)));
    }
}
