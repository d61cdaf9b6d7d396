package parts.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import account.CustomerSession;
import com.renbevel.espressomobile.Edis.CdslGenratePinActivity;
import com.renbevel.espressomobile.R;
import standin.server.StandInServer;

/** The drawer's CDSL T-PIN screen asks the stand-in for a T-PIN of the client's DP account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CdslPinTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = OrderSupport.start();
        // A client with an EDIS power of attorney sees the drawer's CDSL T-PIN item.
        CustomerSession.getInstance().edisPoa = true;
        CustomerSession.getInstance().dpClientId1 = String.valueOf(OrderSupport.CUSTOMER);
    }

    @After
    public void stop() throws Exception {
        OrderSupport.stop(server);
    }

    /** The screen as the drawer's "CDSL T-PIN" item starts it, with the button pressed. */
    private static CdslGenratePinActivity generate(String depository) {
        CustomerSession.getInstance().dpId1 = depository;
        CdslGenratePinActivity activity = Robolectric.buildActivity(CdslGenratePinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CdslGenratePinActivity.class)).setup().get();
        activity.generatePinButton.performClick();
        assertFalse(activity.generatePinButton.isClickable());
        OrderSupport.waitFor("the T-PIN reply", () -> activity.messageText.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void aCdslAccountGetsItsTpinSent() {
        CdslGenratePinActivity activity = generate("2");
        assertEquals("T-PIN sent to the CDSL registered mobile ending 0000", activity.messageText.getText().toString());
        assertFalse(activity.generatePinButton.isClickable());
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anErrorLetsTheClientAskAgain() {
        CdslGenratePinActivity activity = generate("1");
        assertEquals("T-PIN is issued for CDSL accounts only", activity.messageText.getText().toString());
        assertTrue(activity.generatePinButton.isClickable());
        assertEquals("Re Generate T-pin", activity.generatePinButton.getText().toString());
    }
}
