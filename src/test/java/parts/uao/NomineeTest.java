package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolin.uao.R;
import com.cynolin.uao.UAONomineeActivity;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.fragment.OtherInfoFragment;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import start.Launch;

/**
 * The nominee step: the relations and ID types the masters list, nominees saved with the application and listed, a shares total
 * over 100 % refused; back on Other Info, the nominees listed and sent as the nomination.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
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

    /** The nominee's form filled: name, share, contact, date of birth and ID number. */
    private static void fill(UAONomineeActivity screen, String name, String share, String mobile, String idNumber) {
        Uao.type(screen, R.id.edtNomineeName, name);
        Uao.type(screen, R.id.edtPercentage, share);
        Uao.type(screen, R.id.edtPercentageEmail, "nominee@example.com");
        Uao.type(screen, R.id.edtPercentageMobile, mobile);
        Uao.type(screen, R.id.edtNomineeDob, "05/03/1985");
        Uao.type(screen, R.id.editIdentityNumber, idNumber);
    }

    /** Saves the form, acknowledges the success, and waits for the saved nominees' rows on screen. */
    private static List<View> saveAndList(UAONomineeActivity screen, int count) {
        Uao.tap(Uao.labelled(screen, "Save"));
        Uao.waitToShow(screen, "Nominee details saved successfully.");
        // the alert shows its OK alone, no empty button
        assertEquals(List.of("OK"), Uao.buttons(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        Uao.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_first));
        RecyclerView list = screen.findViewById(R.id.nominee_recylerview);
        Launch.waitFor(count + " nominees listed", () -> list.getChildCount() == count);
        Uao.pause();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            assertTrue(list.getChildAt(i).getHeight() > 0);
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    @Test
    public void nomineesAreListedAndASharesTotalOverAHundredIsRefused() {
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
        Uao.reachable(screen.getWindow().getDecorView());

        fill(screen, "Ravi Iyer", "60", "9876512345", "");
        // a spinner's choice, made on its adapter: Robolectric lays out no popup list
        relation.setSelection(2);
        // no ID number yet: refused
        Uao.tap(Uao.labelled(screen, "Save"));
        Uao.waitToShow(screen, "Please enter a valid document number");
        assertEquals(0, Uao.application(server).getAsJsonArray("Nominees").size());
        Uao.type(screen, R.id.editIdentityNumber, "ABCPI1234F");
        // a name typed and then cleared: refused, no blank nominee saved
        Uao.type(screen, R.id.edtNomineeName, "");
        Uao.tap(Uao.labelled(screen, "Save"));
        Launch.settle();
        Uao.type(screen, R.id.edtNomineeName, "Ravi Iyer");
        assertTrue(Launch.texts(saveAndList(screen, 1).get(0)).contains("Ravi Iyer"));
        assertEquals(1, Uao.application(server).getAsJsonArray("Nominees").size());

        // a second nominee whose share takes the total past 100 % is refused, then saved with the rest
        Uao.tap(Uao.labelled(screen, "Add Nominee Max (2 Allowed)"));
        Launch.settle();
        // its form shows the first nominee's share, under its label, in the field hinted so
        Uao.labelled(screen, "Share % of First Nominee");
        assertTrue(Uao.text(Uao.field(screen.getWindow().getDecorView(), "First nominee's share (%)")).startsWith("60"));
        Uao.reachable(screen.getWindow().getDecorView());
        fill(screen, "Asha Iyer", "60", "9876512346", "ABCPI5678K");
        Uao.tap(Uao.labelled(screen, "Save"));
        Uao.waitToShow(screen, "The nominees' shares add up to 120 %, more than 100 %");
        assertEquals(1, Uao.application(server).getAsJsonArray("Nominees").size());
        Uao.type(screen, R.id.edtPercentage, "40");
        // tapped once the refusal's message has gone from over the form's button
        Launch.waitFor("the refusal to go", () -> !Uao.shown(screen).contains("The nominees' shares add up to 120 %, more than 100 %"));
        List<View> rows = saveAndList(screen, 2);
        assertTrue(Launch.texts(rows.get(0)).contains("Ravi Iyer") && Launch.texts(rows.get(1)).contains("Asha Iyer"));
        // a row's Delete asks first, Cancel beside OK; Cancel keeps the nominee
        Uao.tap(Uao.labelled(rows.get(0), "Delete"));
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(List.of("Cancel", "OK"), Uao.buttons(ask));
        Uao.tap(Uao.labelled(ask, "Cancel"));

        JsonObject first = Uao.application(server).getAsJsonArray("Nominees").get(0).getAsJsonObject();
        assertEquals("Mother", first.getAsJsonObject("Nominee").get("RelationshipID").getAsString());
        assertEquals("PAN Card", first.getAsJsonObject("Nominee").get("IdentificationType").getAsString());
        assertEquals("ABCPI1234F", first.getAsJsonObject("Nominee").get("IdentificationNumber").getAsString());
        assertEquals("1985-03-05", first.getAsJsonObject("Nominee").get("DateOfBirth").getAsString());
        assertEquals(60, first.get("Share").getAsInt());
        assertEquals(40, Uao.application(server).getAsJsonArray("Nominees").get(1).getAsJsonObject().get("Share").getAsInt());
        assertFalse(screen.isFinishing());

        // Done: back on Other Info, the tab lists both nominees under the nomination, its Edit opens them, and its Save sends the nomination
        Uao.tap(Uao.labelled(screen, "Done"));
        Launch.backTo(tabs);
        RecyclerView listed = otherInfo.findViewById(R.id.nominee_recylerview);
        Launch.waitFor("the nominees on Other Info", () -> listed.getChildCount() == 2);
        Uao.pause();
        assertTrue(listed.getChildAt(1).getHeight() > 0 && Launch.texts(listed.getChildAt(1)).contains("Asha Iyer"));
        assertFalse(Launch.texts(otherInfo).contains("Add nominee"));
        UAONomineeActivity again = Uao.step(Uao.labelled(otherInfo, "Edit"), UAONomineeActivity.class);
        Launch.waitFor("the nominees to edit", () -> ((RecyclerView) again.findViewById(R.id.nominee_recylerview)).getChildCount() == 2);
        Uao.tap(Uao.labelled(again, "Done"));
        Launch.backTo(tabs);
        OtherInfoTest.save(server, tabs);
        assertTrue(Uao.application(server).get("AddEmployment").toString().contains("\"NomineeFlag\":true"));
    }
}
