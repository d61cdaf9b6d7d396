package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cynolin.uao.R;
import com.cynolin.uao.RegistrationActivity;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.sync.SyncOnAppLaunchIntentService;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import start.Launch;

/**
 * Account opening entered from the pre-login page: a new number registered with its code and its
 * details, which the back end keeps, up to the tabs of the application opened for it; and the
 * entries the registration screen refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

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
    public void newNumberIsRegisteredWithItsDetailsAndItsApplicationOpens() {
        RegistrationActivity screen = Uao.codeSent(server, "9876500002");
        String code = server.accountOpening().otpFor("9876500002");
        Uao.verify(screen, code.equals("000000") ? "111111" : "000000");
        Uao.waitToShow(screen, screen.getString(R.string.lang_alert_otp_error));

        UAOTabActivity tabs = Uao.signUp(server, screen, "9876500002", "meera@example.com", "pun");
        JsonObject person = server.accountOpening().application(1).getAsJsonObject("Customer").getAsJsonObject("PartyPerson");
        assertEquals("9876500002", person.get("Mobile").getAsString());
        assertEquals("meera@example.com", person.get("Email").getAsString());
        assertEquals("Pune", person.get("City").getAsString());
        assertTrue(Uao.shown(tabs).containsAll(java.util.List.of("PAN & Bank", "Plan", "Other Info", "Upload", "E-Sign")));
    }

    @Test
    public void aShortNumberSendsNothingAndATypedCityIsNotPicked() {
        RegistrationActivity screen = Launch.onTop(Launch.openAccount());
        Uao.type(screen, R.id.espMobileNumber, "98765");
        Uao.tap(screen.findViewById(R.id.btnStartResume));
        Launch.settle();
        assertEquals(screen.getString(R.string.lang_valid_mobile), error(screen, R.id.mobilenumberTextinput));
        assertNull(server.accountOpening().otpFor("98765"));

        Uao.type(screen, R.id.espMobileNumber, "9876500003");
        Uao.tap(screen.findViewById(R.id.btnStartResume));
        Launch.waitFor("the code", () -> server.accountOpening().otpFor("9876500003") != null);
        Uao.verify(screen, server.accountOpening().otpFor("9876500003"));
        Launch.service(SyncOnAppLaunchIntentService.class);
        Launch.waitFor("the details form", () -> screen.findViewById(R.id.cityReg).isShown());
        Uao.type(screen, R.id.espEmail, "meera@example.com");
        Uao.type(screen, R.id.cityReg, "Pune");
        Uao.tap(screen.findViewById(R.id.btnUpdateUserDetails));
        Launch.settle();
        assertEquals(screen.getString(R.string.uao_valid_city), error(screen, R.id.cityTextinput));
        assertFalse(screen.isFinishing());
    }

    private static String error(RegistrationActivity screen, int field) {
        return String.valueOf(((TextInputLayout) screen.findViewById(field)).getError());
    }
}
