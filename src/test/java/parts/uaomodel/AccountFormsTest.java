package parts.uaomodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYBuildType;
import com.cynolin.uao.R;
import com.cynolin.uao.model.FilterCityModel;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.TagSchema;
import com.cynolin.uao.viewmodel.PanAndBankDetailsViewModel;
import com.cynolin.uao.viewmodel.RegisterViewModel;
import com.cynolin.uao.viewmodel.UploadDocumentViewModel;
import com.google.gson.Gson;
import com.mobiliteam.networkrepo.NetworkRepository;

import database.DatabaseHelper;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/**
 * The account-opening forms through their view models, as the screens drive them: registration
 * against the back end's stand-in, then the field rules and stage checks the forms rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountFormsTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.startInProcess();
        NetworkRepository.setServerAddress(server.url());
    }

    @AfterClass
    public static void stopServer() {
        NetworkRepository.setServerAddress(null);
        server.stop();
    }

    @Before
    public void startModule() {
        DIY.initialize(RuntimeEnvironment.getApplication(), DIYBuildType.PROD, null, null);
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void registrationSendsOnlyAValidMobileAndThenWaitsForTheCode() throws Exception {
        RegisterViewModel vm = new RegisterViewModel();
        vm.espMobile.setValue("98765");
        vm.onRegisterClick();
        assertEquals(text(R.string.lang_valid_mobile), vm.espMobileError.getValue());
        assertNull(server.accountOpening().otpFor("98765"));

        vm.espMobile.setValue("9876543210");
        vm.onRegisterClick();
        await(() -> vm.isRegister);
        assertFalse(vm.espMobLayVisible.getValue());
        assertNotNull(server.accountOpening().otpFor("9876543210"));
    }

    @Test
    public void registrationDetailsNeedAValidEmailAndACityPickedFromTheList() {
        RegisterViewModel vm = new RegisterViewModel();
        vm.espMobile.setValue("9876543210");
        vm.espEmail.setValue("asha@");
        vm.city.setValue("Pune");
        assertFalse(vm.isValidInput());
        assertEquals(text(R.string.lang_valid_email_message), vm.espEmailError.getValue());
        assertEquals(text(R.string.uao_valid_city), vm.cityError.getValue());

        vm.espEmail.setValue("asha@example.com");
        vm.selectedCity = new Gson().fromJson("{\"id\":\"Pune\",\"text\":\"Pune\"}", FilterCityModel.class);
        assertTrue(vm.isValidInput());
        // Editing the city after picking it fails again until one is picked.
        vm.city.setValue("Pun");
        assertFalse(vm.isValidInput());
    }

    private static PanAndBankDetailsViewModel filledPanAndBank() {
        PanAndBankDetailsViewModel vm = new PanAndBankDetailsViewModel();
        vm.pan.setValue("ABCPE1234F");
        vm.textDob.setValue("21/05/1990");
        vm.bankAcNumb.setValue("123456789012");
        vm.reEnterBankAcNumb.setValue("123456789012");
        vm.ifsc.setValue("SBIN0001234");
        vm.termsCheck.setValue(true);
        return vm;
    }

    @Test
    public void panAndBankFormChecksFormatsAgeAndTheRepeatedAccountNumber() {
        assertTrue(filledPanAndBank().isValid());

        PanAndBankDetailsViewModel vm = filledPanAndBank();
        vm.pan.setValue("ABCDE1234F");
        Calendar minor = Calendar.getInstance();
        minor.add(Calendar.YEAR, -17);
        vm.textDob.setValue(String.format("%1$td/%1$tm/%1$tY", minor));
        vm.reEnterBankAcNumb.setValue("123456789013");
        vm.ifsc.setValue("SBIN1001234");
        assertFalse(vm.isValid());
        assertEquals("Please enter valid PAN number", vm.panError.getValue());
        assertEquals(text(R.string.lang_valid_below_age), vm.dobError.getValue());
        assertEquals(text(R.string.lang_ac_no_not_match), vm.reEnterBankAcNumbError.getValue());
        assertEquals("Please enter valid IFSC Code", vm.ifscError.getValue());

        vm = filledPanAndBank();
        vm.textDob.setValue("31/02/1990");
        vm.runningAccountAuthPeriod.setValue(text(R.string.monthly));
        assertFalse(vm.isValid());
        assertEquals(text(R.string.uao_valid_dob), vm.dobError.getValue());
        assertEquals(text(R.string.es_account_auth_alert_message), vm.snackBarMessage.getValue());
    }

    /** Master rows as the master sync stores them: the document types the documents stage lists. */
    private static void storeDocumentTypes() {
        DatabaseHelper db = (DatabaseHelper) DIY.getInstance().getDatabaseRepository();
        Gson gson = new Gson();
        db.save(TagSchema.class, gson.fromJson("{\"ID\":1,\"Name\":\"Document Type\",\"SchemaType\":\"Person\"}", TagSchema.class));
        for (String row : new String[]{"{\"ID\":10,\"Name\":\"Other Income Proof\",\"TagSchemaID\":1}",
                "{\"ID\":11,\"Name\":\"AdditionalDocument\",\"TagSchemaID\":1}",
                "{\"ID\":12,\"Name\":\"Rent agreement\",\"TagSchemaID\":1,\"ParentID\":10,\"IsDisabled\":false}"}) {
            db.save(TagData.class, gson.fromJson(row, TagData.class));
        }
    }

    @Test
    public void documentsStageAsksForTheMissingDocumentsInOrder() {
        storeDocumentTypes();
        UploadDocumentViewModel vm = new UploadDocumentViewModel();
        assertEquals("Rent agreement", vm.incomeProofList.get(1).getName());
        vm.isAddressVisible.setValue(false);
        vm.isIPVVisible.setValue(false);
        vm.isIPVVideoVisible.setValue(false);
        vm.isDigilockerOkycDateValid.set(true);

        vm.save();
        assertEquals(text(R.string.lang_personal_signature), vm.snackBarMessage.getValue());
        vm.isSignUploaded.setValue(true);
        vm.save();
        assertEquals(text(R.string.lang_complete_pan), vm.snackBarMessage.getValue());
        vm.isPanUploaded.setValue(true);
        vm.save();
        assertEquals(text(R.string.lang_complete_bank), vm.snackBarMessage.getValue());
        assertNull(vm.submit.getValue());

        // A bank account verified by IMPS stands in for the bank proof.
        vm.isIMPSSuccess = true;
        vm.save();
        assertTrue(vm.submit.getValue());
    }
}
