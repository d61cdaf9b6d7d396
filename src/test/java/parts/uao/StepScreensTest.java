package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static parts.uao.RegistrationTest.await;
import static parts.uao.RegistrationTest.field;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolin.uao.AddBankActivity;
import com.cynolin.uao.CoApplicantDetailsActivity;
import com.cynolin.uao.CustAadhaarActivity;
import com.cynolin.uao.CustIdentificationActivity;
import com.cynolin.uao.CustChooseProductsActivity;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYBuildType;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.SelectAddressActivity;
import com.cynolin.uao.UAOAddressActivity;
import com.cynolin.uao.mvvm.BaseRecyclerViewAdapter;
import com.cynolin.uao.databinding.FragmentSelectIfscBinding;
import com.cynolin.uao.databinding.LayoutPlanItemBinding;
import com.cynolin.uao.fragment.SelectIFSCDialog;
import com.cynolin.uao.interfaces.UpdateListener;
import com.cynolin.uao.viewmodel.CoApplicantViewModel;
import com.cynolin.uao.viewmodel.SelectIFSCViewModel;
import com.cynolin.uao.viewmodel.UAOAddressViewModel;
import com.cynolin.uao.model.AccountProduct;
import com.cynolin.uao.model.ApplicationStage;
import com.cynolin.uao.model.Geography;
import com.cynolin.uao.model.Product;
import com.cynolin.uao.model.ProductBrokerage;
import com.cynolin.uao.model.ResidentModel;
import com.cynolin.uao.model.User;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mobiliteam.networkrepo.NetworkResponse;

import database.DatabaseHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The step screens of an opened application (products, bank, IFSC search, address, co-applicant),
 * against the back end's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StepScreensTest {

    /** What the step screens told the stepper (its UpdateListener): "ui" or the stage's key. */
    final List<String> updates = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        AccountFlowTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AccountFlowTest.stopServer();
    }

    @Before
    public void startModule() throws Exception {
        forgetSnackbars();
        DIY.initialize(RuntimeEnvironment.getApplication(), DIYBuildType.PROD, null, null);
        DIYGlobals.updateListener = new UpdateListener() {
            public void updateUI() {
                updates.add("ui");
            }

            public void updateTab(boolean isComplete) {
            }

            public void updateUI(ApplicationStage stage) {
                updates.add(stage.getKey());
            }
        };
    }

    /** Leaves no user, application or step listener of a test behind. */
    @After
    public void forget() throws Exception {
        forgetTheApplication();
    }

    static void forgetTheApplication() throws Exception {
        DIYGlobals.updateListener = null;
        DIYGlobals.application = null;
        DIYGlobals.accountApplication = null;
        DIYGlobals.clear();
        forgetSnackbars();
    }

    /**
     * Empties the snackbar queue (a singleton), where a finished test's snackbar, whose messages
     * the looper dropped, would keep the next one waiting.
     */
    static void forgetSnackbars() throws Exception {
        java.lang.reflect.Method instance = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredMethod("getInstance");
        instance.setAccessible(true);
        Object manager = instance.invoke(null);
        for (String name : new String[]{"currentSnackbar", "nextSnackbar"}) {
            java.lang.reflect.Field queued = manager.getClass().getDeclaredField(name);
            queued.setAccessible(true);
            queued.set(manager, null);
        }
    }

    /** Signs a new user in, opens the application and returns the stand-in's copy of it. */
    static JsonObject openApplication(String mobile) throws Exception {
        List<NetworkResponse> answers = new ArrayList<>();
        int id = AccountFlowTest.signInAndOpenApplication(mobile, answers).getIntExtra("application_id", 0);
        DIYGlobals.user = new Gson().fromJson(new JSONObject(answers.get(0).getResponse().toString()).getString("Result"), User.class);
        return AccountFlowTest.server.accountOpening().application(id);
    }

    /**
     * The text of the snackbar the screen shows, or null. A snackbar waits for the one before it
     * (perhaps a finished test's) to slide away, so the clock runs on a second.
     */
    static String snackbar(Activity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView text = screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        // A snackbar that replaces another shows once the other has left.
        for (int i = 0; text == null && i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            text = screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        }
        return text == null ? null : text.getText().toString();
    }

    static void click(Object binding, String view) throws Exception {
        ((View) field(binding, view)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps a stage of the stepper's flow and products offered, which the stand-in's masters
     * (the tabbed flow's stages) don't carry.
     */
    static void offer(String entity) throws Exception {
        DatabaseHelper db = (DatabaseHelper) DIY.getInstance().getDatabaseRepository();
        Class<?> type = entity.contains("Key") ? ApplicationStage.class : AccountProduct.class;
        db.saveEntity((Class) type, new Gson().fromJson(entity, type));
    }

    private CustChooseProductsActivity productsScreen() throws Exception {
        offer("{\"ID\":6,\"Key\":\"product-selection\"}");
        offer("{\"ID\":41,\"Name\":\"Basic\",\"IsActive\":true}");
        offer("{\"ID\":42,\"Name\":\"Trader\",\"IsActive\":true}");
        CustChooseProductsActivity screen = Robolectric.buildActivity(CustChooseProductsActivity.class).setup().get();
        // the cards show two brokerage rows, which come with the server's products but aren't kept in the table
        for (Product product : screen.viewModel.getProducts()) {
            product.setProductBrokerages(List.of(new ProductBrokerage(), new ProductBrokerage()));
        }
        screen.binding.recyclerCommon.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Taps the product card at that row. */
    private static void pick(CustChooseProductsActivity screen, int row) {
        RecyclerView.ViewHolder holder = screen.binding.recyclerCommon.findViewHolderForAdapterPosition(row);
        ((LayoutPlanItemBinding) ((BaseRecyclerViewAdapter.MyViewHolder) holder).binding).productLayout.performClick();
    }

    @Test
    public void productsStepSendsThePickedProductAndMovesTheStage() throws Exception {
        JsonObject app = openApplication("9876500031");
        CustChooseProductsActivity screen = productsScreen();
        pick(screen, 1);
        screen.binding.checkConsent.setChecked(true);
        click(screen.binding, "mboundView4");
        await(screen::isFinishing);
        assertEquals(42, app.getAsJsonArray("AddProducts").get(0).getAsJsonObject().get("ProductID").getAsInt());
        assertEquals(1, app.getAsJsonArray("AddProducts").size());
        assertEquals(6, app.get("StageID").getAsInt());
        assertEquals(List.of("ui"), updates);
    }

    @Test
    public void productsStepRefusesNoProductThenNoConsent() throws Exception {
        JsonObject app = openApplication("9876500032");
        CustChooseProductsActivity screen = productsScreen();
        click(screen.binding, "mboundView4");
        assertEquals("Please select products", snackbar(screen));
        pick(screen, 0);
        click(screen.binding, "mboundView4");
        assertEquals("Please check consent", snackbar(screen));
        assertFalse(screen.isFinishing());
        assertFalse(app.has("AddProducts"));
    }

    @Test
    public void bankStepLooksUpTheIfscAndSavesTheAccount() throws Exception {
        JsonObject app = openApplication("9876500033");
        offer("{\"ID\":7,\"Key\":\"bank-proof\"}");
        AddBankActivity screen = Robolectric.buildActivity(AddBankActivity.class).setup().get();
        ((EditText) field(screen.binding, "mboundView3")).setText("HDFC0000182");
        click(screen.binding, "mboundView5");
        // the binding shows the looked-up names only on a full rebind: they are read from the view model
        await(() -> "HDFC Bank".equals(screen.viewModel.getBankName()));
        assertEquals("Camp Pune", screen.viewModel.getBranchName());
        screen.binding.textInputEdittextAccountNumber.setText("50100012345678");
        screen.binding.textInputEdittextHolderName.setText("Asha Rao");
        screen.binding.buttonConfirm.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.buttonStart) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonStart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JsonObject sent = app.getAsJsonObject("AddBankAccounts");
        assertEquals(12, sent.get("BankBranchID").getAsInt());
        assertEquals("50100012345678", sent.get("AccountNumber").getAsString());
        assertEquals(List.of("bank-proof"), updates);
        assertEquals(true, screen.isFinishing());
    }

    @Test
    public void bankStepRefusesAMalformedIfsc() throws Exception {
        JsonObject app = openApplication("9876500034");
        AddBankActivity screen = Robolectric.buildActivity(AddBankActivity.class).setup().get();
        ((EditText) field(screen.binding, "mboundView3")).setText("HDFC182");
        click(screen.binding, "mboundView5");
        assertEquals("IFSC code is not valid", snackbar(screen));
        screen.binding.textInputEdittextBankName.setText("HDFC Bank");
        ((EditText) field(screen.binding, "mboundView7")).setText("Camp Pune");
        screen.binding.textInputEdittextAccountNumber.setText("50100012345678");
        screen.binding.textInputEdittextHolderName.setText("Asha Rao");
        screen.binding.buttonConfirm.performClick();
        assertEquals("IFSC code is not valid", snackbar(screen));
        assertNull(app.get("AddBankAccounts"));
        assertFalse(screen.isFinishing());
    }

    private static SelectIFSCDialog ifscDialog(AddBankActivity screen) {
        SelectIFSCDialog dialog = SelectIFSCDialog.newInstance();
        dialog.show(screen.getSupportFragmentManager(), "ifsc");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Types into a search field, waits for the stand-in's matches and picks the first, as a tap does. */
    private static void choose(AutoCompleteTextView field, String typed) throws Exception {
        field.setText(typed);
        await(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        field.setText(field.getAdapter().getItem(0).toString());
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ifscSearchFindsTheBankThenItsBranch() throws Exception {
        openApplication("9876500039");
        AddBankActivity screen = Robolectric.buildActivity(AddBankActivity.class).setup().get();
        SelectIFSCDialog dialog = ifscDialog(screen);
        FragmentSelectIfscBinding binding = (FragmentSelectIfscBinding) field(dialog, "binding");
        choose(binding.bankIfsc, "hdfc");
        choose(binding.ifscBranch, "camp");
        SelectIFSCViewModel vm = (SelectIFSCViewModel) field(dialog, "viewModel");
        assertEquals("HDFC0000182", vm.ifscCode.getValue());
        assertEquals("HDFC Bank, Camp Pune", vm.ifscCodeNBank.getValue());
        assertEquals(true, vm.ifsc_visible.getValue());
    }

    @Test
    public void ifscSearchRefusesToSubmitWithoutBankAndBranch() throws Exception {
        openApplication("9876500040");
        AddBankActivity screen = Robolectric.buildActivity(AddBankActivity.class).setup().get();
        SelectIFSCDialog dialog = ifscDialog(screen);
        click(field(dialog, "binding"), "mboundView9");
        SelectIFSCViewModel vm = (SelectIFSCViewModel) field(dialog, "viewModel");
        assertEquals(screen.getString(R.string.lang_select_bank_ifsc), vm.bankError.getValue());
        assertEquals(screen.getString(R.string.lang_select_ifsc), vm.branchError.getValue());
        assertEquals(true, dialog.getDialog().isShowing());
    }

    @Test
    public void addressPickerOpensTheAadhaarCaptureAndClosesOnlyWhenItSucceeds() throws Exception {
        SelectAddressActivity screen = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        screen.binding.aadharCardview.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult aadhaar = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CustAadhaarActivity.class.getName(), aadhaar.intent.getComponent().getClassName());
        assertEquals(132, aadhaar.requestCode);
        assertEquals("Aadhaar", aadhaar.intent.getStringExtra(CustIdentificationActivity.EXTRA_IDENTIFICATION_TYPE));
        shadowOf(screen).receiveResult(aadhaar.intent, Activity.RESULT_CANCELED, null);
        assertFalse(screen.isFinishing());
        shadowOf(screen).receiveResult(aadhaar.intent, Activity.RESULT_OK, null);
        assertEquals(true, screen.isFinishing());
    }

    @Test
    public void addressStepRefusesADigitsOnlyLineAnUnlistedCityAndAProofOfAnotherDocument() throws Exception {
        JsonObject app = openApplication("9876500043");
        UAOAddressActivity screen = Robolectric.buildActivity(UAOAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UAOAddressActivity.class)
                        .putExtra(UAOAddressActivity.KEY_GET_ADDRESS_SOURCE, "Okyc")).setup().get();
        UAOAddressViewModel vm = (UAOAddressViewModel) field(screen, "viewModel");
        ResidentModel address = vm.permanentAddress.getValue();
        address.setFlatNumber("12345");
        address.setBuildingName("MG Road, Camp");
        address.setCity("Poona");
        address.setPincode("411001");
        address.setState("Maharashtra");
        vm.selectedCity = new Geography();
        vm.selectedCity.setName("Pune");
        vm.selectedDocumentString.setValue(vm.aadhaarListString);
        vm.imgtitleFront.setValue(screen.getString(R.string.uao_pass_front_msg));
        click(field(screen, "binding"), "mboundView28");
        assertEquals(screen.getString(R.string.uao_flatnumber_error), vm.addressLine1Error.getValue());
        assertEquals(screen.getString(R.string.uao_valid_city), vm.cityError.getValue());
        assertEquals(screen.getString(R.string.uao_permanent_error_update), snackbar(screen));
        assertFalse(screen.isFinishing());
        assertFalse(app.has("AddAddress"));
    }

    private CoApplicantDetailsActivity coApplicantScreen(String email, int relation) throws Exception {
        // as the co-applicant's documents screen opens it, once their identification is saved
        CoApplicantDetailsActivity screen = Robolectric.buildActivity(CoApplicantDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoApplicantDetailsActivity.class)
                        .putExtra(CoApplicantDetailsActivity.EXTRA_PARTY_ID, 7).putExtra(CoApplicantDetailsActivity.EXTRA_APPLICANT_ID, 3)).setup().get();
        CoApplicantViewModel vm = (CoApplicantViewModel) field(screen, "viewModel");
        vm.setFullName("Meera Rao");
        vm.setItemRelation(vm.getRelationList().get(relation));
        vm.setEmailId(email);
        vm.setMobile("9876598765");
        ResidentModel address = vm.getAddressModel();
        address.setFlatNumber("Flat 12");
        address.setBuildingName("Rose Court");
        address.setAreaName("Camp");
        address.setPincode("411001");
        address.setOwnershipTypeID(201);
        screen.binding.buttonCoApplicantDetails.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void coApplicantStepSendsTheApplicantWithTheAddress() throws Exception {
        JsonObject app = openApplication("9876500037");
        CoApplicantDetailsActivity screen = coApplicantScreen("meera@example.com", 1);
        await(screen::isFinishing);
        JsonObject sent = app.getAsJsonObject("AddApplicantAddresses");
        assertEquals(501, sent.getAsJsonObject("Applicant").get("RelationID").getAsInt());
        assertEquals(7, sent.getAsJsonObject("Applicant").get("PartyID").getAsInt());
        assertEquals(601, sent.getAsJsonObject("Applicant").get("ApplicantTypeID").getAsInt());
        JsonObject address = sent.getAsJsonObject("Addresses").getAsJsonArray("Addresses").get(0).getAsJsonObject();
        assertEquals("Camp", address.get("AddressLine3").getAsString());
        assertEquals(101, address.get("AddressTypeID").getAsInt());
    }

    @Test
    public void coApplicantStepRefusesNoRelationThenAMalformedEmail() throws Exception {
        JsonObject app = openApplication("9876500038");
        CoApplicantDetailsActivity screen = coApplicantScreen("meera@example.com", 0);
        assertEquals("Please enter valid relation", snackbar(screen));
        screen = coApplicantScreen("meera.example.com", 1);
        assertEquals("Please enter valid email", snackbar(screen));
        assertFalse(app.has("AddApplicantAddresses"));
    }
}
