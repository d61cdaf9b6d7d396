package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import com.cynolin.uao.CapturePanActivity;
import com.cynolin.uao.R;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;
import start.Launch;

/** The Upload tab's PAN capture, opened by its button, and its save (its offline e-KYC: parts.kyc.OfflineKycTest). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class UploadTabTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Uao.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    /** The PAN step's PAN and its holder's date of birth, the year among the years offered, submitted: the step closes. */
    static void submitPan(CapturePanActivity pan) {
        Uao.type(pan.getWindow().getDecorView(), "PAN", "ABCPI1234F");
        Uao.choose(pan.findViewById(R.id.spinnerDay), "21");
        Uao.choose(pan.findViewById(R.id.spinnerMonth), "7");
        Uao.choose(pan.findViewById(R.id.spinnerYear), "1987");
        Uao.tap(Uao.labelled(pan, pan.getString(R.string.lang_submit)));
        Launch.waitFor("the PAN to be added", pan::isFinishing);
    }

    @Test
    public void capturedPanIsAddedWithItsDateOfBirthPickedAmongTheYearsOffered() {
        CapturePanActivity pan = Uao.step(Uao.labelled(Uao.uploadTab(server, "9876500111"), "Capture PAN"), CapturePanActivity.class);
        // its picture card, its field and its button show their words, where a finger reaches them
        Uao.labelled(pan, pan.getString(R.string.lang_add_pan));
        assertEquals(List.of(), Launch.wordless(pan.getWindow().getDecorView()));
        Uao.reachable(pan.getWindow().getDecorView());
        // the year of birth offers the last sixty years, this one first
        Spinner year = pan.findViewById(R.id.spinnerYear);
        assertEquals(60, year.getCount());
        assertEquals(List.of(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))), Launch.texts(year));

        submitPan(pan);
        JsonObject sent = Uao.application(server).getAsJsonArray("Identifications").get(0).getAsJsonObject();
        assertEquals("ABCPI1234F", sent.get("Number").getAsString());
        assertTrue(sent.toString(), sent.getAsJsonArray("Attributes").toString().contains("1987-07-21"));
    }

    @Test
    public void saveIsRefusedUntilTheAddressIsIn() {
        View upload = Uao.uploadTab(server, "9876500113");
        Uao.tap(Uao.labelled(upload, upload.getContext().getString(R.string.lang_save_n_continue)));
        Uao.waitToShow((Activity) upload.getContext(), upload.getContext().getString(R.string.lang_enter_address));
    }
}
