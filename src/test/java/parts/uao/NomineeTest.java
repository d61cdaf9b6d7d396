package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.Spinner;

import com.cynolin.uao.R;
import com.cynolin.uao.UAONomineeActivity;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.fragment.OtherInfoFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import start.Launch;

/** The nominee step: the relations and ID types the masters list, a nominee saved with the application. */
@RunWith(RobolectricTestRunner.class)
public class NomineeTest {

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
    public void nomineeIsSavedWithARelationAndAnIdTypeOfTheMasters() {
        UAOTabActivity tabs = Uao.register(server, "9876500021", "meera@example.com", "pun");
        Uao.panAndBank(tabs);
        // the Other Info tab's nominee link opens the step
        View otherInfo = Uao.tab(tabs, 2, OtherInfoFragment.class);
        Uao.tap(Uao.labelled(otherInfo, "Yes"));
        Launch.settle();
        UAONomineeActivity screen = Uao.step(Uao.labelled(otherInfo, "Add nominee"), UAONomineeActivity.class);
        Spinner relation = (Spinner) Uao.after(Uao.box(screen, R.id.edtNomineeName));
        Spinner idType = (Spinner) Uao.after(relation);
        assertEquals(5, relation.getAdapter().getCount());
        assertEquals("PAN Card", idType.getSelectedItem().toString());

        Uao.type(screen, R.id.edtNomineeName, "Ravi Iyer");
        relation.setSelection(2);
        Uao.type(screen, R.id.edtPercentage, "100");
        Uao.type(screen, R.id.edtPercentageEmail, "ravi@example.com");
        Uao.type(screen, R.id.edtPercentageMobile, "9876512345");
        Uao.type(screen, R.id.edtNomineeDob, "05/03/1985");
        // no ID number yet: refused
        Uao.tap(Uao.after(Uao.box(screen, R.id.edtGaurdianDob)));
        Uao.waitToShow(screen, "Please enter a valid document number");
        assertEquals(0, Uao.application(server).getAsJsonArray("Nominees").size());

        Uao.type(screen, R.id.editIdentityNumber, "ABCPI1234F");
        Uao.tap(Uao.after(Uao.box(screen, R.id.edtGaurdianDob)));
        Uao.waitToShow(screen, "Nominee details saved successfully.");

        JsonObject nominee = Uao.application(server).getAsJsonArray("Nominees").get(0).getAsJsonObject();
        assertEquals("Mother", nominee.getAsJsonObject("Nominee").get("RelationshipID").getAsString());
        assertEquals("PAN Card", nominee.getAsJsonObject("Nominee").get("IdentificationType").getAsString());
        assertEquals("ABCPI1234F", nominee.getAsJsonObject("Nominee").get("IdentificationNumber").getAsString());
        assertEquals("1985-03-05", nominee.getAsJsonObject("Nominee").get("DateOfBirth").getAsString());
        assertEquals(100, nominee.get("Share").getAsInt());
        assertFalse(screen.isFinishing());
    }
}
