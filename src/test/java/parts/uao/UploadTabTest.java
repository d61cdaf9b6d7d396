package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import com.cynolin.uao.CapturePanActivity;
import com.cynolin.uao.R;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import start.Launch;

/** The Upload tab's PAN capture, opened by its button, and its save (its offline e-KYC: parts.kyc.OfflineKycTest). */
@RunWith(RobolectricTestRunner.class)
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

    @Test
    public void panCaptureOpensThePanStepWithTheYearsOfBirth() {
        CapturePanActivity pan = Uao.step(Uao.labelled(Uao.uploadTab(server, "9876500111"), "Capture PAN"), CapturePanActivity.class);
        // its picture card, its field and its button show their words
        Uao.labelled(pan, pan.getString(R.string.lang_add_pan));
        assertNotNull(Uao.field(pan.getWindow().getDecorView(), "PAN"));
        Uao.labelled(pan, pan.getString(R.string.lang_submit));
        // the year of birth offers the last sixty years, this one first
        Spinner year = pan.findViewById(R.id.spinnerYear);
        assertEquals(60, year.getCount());
        assertEquals(List.of(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))), Launch.texts(year));
    }

    @Test
    public void saveIsRefusedUntilTheAddressIsIn() {
        View upload = Uao.uploadTab(server, "9876500113");
        Uao.tap(Uao.labelled(upload, upload.getContext().getString(R.string.lang_save_n_continue)));
        Uao.waitToShow((Activity) upload.getContext(), upload.getContext().getString(R.string.lang_enter_address));
    }
}
