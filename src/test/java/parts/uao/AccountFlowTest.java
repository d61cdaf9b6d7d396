package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.cynolin.uao.R;
import com.cynolin.uao.UAOAddressActivity;
import com.cynolin.uao.UAOTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import start.Launch;

/** The address step typed by hand: the pincode gives the state, the city is picked from the back end's list. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {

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
    public void manualAddressTakesTheStateOfItsPincodeAndACityOfTheList() {
        UAOTabActivity tabs = Uao.register(server, "9876500051", "meera@example.com", "pun");
        UAOAddressActivity screen = Uao.open(tabs, UAOAddressActivity.class,
                new Intent().putExtra(UAOAddressActivity.KEY_GET_ADDRESS_SOURCE, "Manual"));
        Uao.type(screen, R.id.edtLineAddress1, "Flat 12, Rose Court");
        Uao.type(screen, R.id.edtLineAddress2, "MG Road, Camp");
        Uao.type(screen, R.id.edtPincode, "411001");
        EditText state = screen.findViewById(R.id.edtState);
        Launch.waitFor("the pincode's state", () -> "Maharashtra".equals(state.getText().toString()));
        Uao.pick(screen.findViewById(R.id.cityAddressDetails), "pun");
        assertEquals("Pune", Uao.text(screen.findViewById(R.id.cityAddressDetails)));

        // the address is not saved without a proof of it
        Uao.tap(Uao.labelled(screen, "Save and continue"));
        Uao.waitToShow(screen, screen.getString(R.string.uao_permanent_error));
        assertFalse(Uao.application(server).has("AddAddress"));
        assertTrue(Uao.shown(screen).contains("Flat 12, Rose Court"));
    }
}
