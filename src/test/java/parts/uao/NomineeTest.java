package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static parts.uao.RegistrationTest.await;
import static parts.uao.RegistrationTest.field;
import static parts.uao.StepScreensTest.click;
import static parts.uao.StepScreensTest.openApplication;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYBuildType;
import com.cynolin.uao.R;
import com.cynolin.uao.UAONomineeActivity;
import com.cynolin.uao.model.Nominee;
import com.cynolin.uao.viewmodel.UAONomineeViewModel;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The nominee step: a nominee saved with the application and listed back, and its refusals. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NomineeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AccountFlowTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AccountFlowTest.stopServer();
    }

    @After
    public void forget() throws Exception {
        StepScreensTest.forgetTheApplication();
    }

    @Before
    public void startModule() {
        DIY.initialize(RuntimeEnvironment.getApplication(), DIYBuildType.PROD, null, null);
    }

    static UAONomineeViewModel nominees(UAONomineeActivity screen) throws Exception {
        return (UAONomineeViewModel) field(screen, "viewModel");
    }

    private UAONomineeActivity nomineeScreen(String share, String dob) throws Exception {
        UAONomineeActivity screen = Robolectric.buildActivity(UAONomineeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UAONomineeActivity.class).putExtra(UAONomineeActivity.KEY_GET_NOMINEE_UPLOADED, false)).setup().get();
        UAONomineeViewModel vm = nominees(screen);
        Nominee nominee = vm.selectedNominee.getValue().getNominee();
        nominee.setName("Ravi Rao");
        nominee.setEmail("ravi@example.com");
        nominee.setMobile("9876512345");
        nominee.setIdentificationNumber("1234");
        vm.nomineeDOB.setValue(dob);
        vm.nomineePercentage1.setValue(share);
        click(field(screen, "binding"), "mboundView52");
        return screen;
    }

    @Test
    public void nomineeStepSavesTheNomineeAndListsItBack() throws Exception {
        JsonObject app = openApplication("9876500035");
        UAONomineeActivity screen = nomineeScreen("100", "05/03/1985");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.button_first) != null);
        JsonObject sent = app.getAsJsonArray("Nominees").get(0).getAsJsonObject();
        assertEquals("1985-03-05", sent.getAsJsonObject("Nominee").get("DateOfBirth").getAsString());
        assertEquals(100, sent.get("Share").getAsInt());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_first).performClick();
        UAONomineeViewModel vm = nominees(screen);
        await(() -> vm.mutableLiveDataNominee.getValue() != null);
        assertEquals("Ravi Rao", vm.mutableLiveDataNominee.getValue().get(0).getNominee().getName());
        assertEquals("Add Nominee Max (2 Allowed)", vm.addMaxCountLabel.getValue());
    }

    @Test
    public void nomineeStepRefusesAShareOver100AndAMissingBirthDate() throws Exception {
        JsonObject app = openApplication("9876500036");
        UAONomineeActivity screen = nomineeScreen("150", "");
        assertEquals(screen.getString(R.string.uao_valid_share), nominees(screen).nomineePercentageError.getValue());
        assertEquals(screen.getString(R.string.nominee_dob_error), nominees(screen).nomineeDobError.getValue());
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.has("Nominees"));
    }
}
