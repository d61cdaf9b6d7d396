package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static parts.uao.RegistrationTest.await;
import static parts.uao.RegistrationTest.field;
import static parts.uao.StepScreensTest.snackbar;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.cynolin.uao.BankDetailActivity;
import com.cynolin.uao.CustBankStatementActivity;
import com.cynolin.uao.CustOtherAttachmentActivity;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYBuildType;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.UploadBankStatementActivity;
import com.cynolin.uao.interfaces.UpdateListener;
import com.cynolin.uao.model.ApplicationStage;
import com.cynolin.uao.viewmodel.CustOtherAttachmentViewModel;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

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

/** Other attachments and bank statements: picked PDF files uploaded and added to the application's documents. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AttachmentsTest {

    final List<String> updates = new ArrayList<>();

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
    public void startModule() throws Exception {
        StepScreensTest.forgetSnackbars();
        DIY.initialize(RuntimeEnvironment.getApplication(), DIYBuildType.PROD, null, null);
        DIYGlobals.updateListener = new UpdateListener() {
            public void updateUI() {
                updates.add("ui");
            }

            public void updateTab(boolean isComplete) {
            }

            public void updateUI(ApplicationStage stage) {
            }
        };
    }

    /** The screen, with the file picker's answer for the salary slip section. */
    static CustOtherAttachmentActivity attach(String name) throws Exception {
        CustOtherAttachmentActivity screen = Robolectric.buildActivity(CustOtherAttachmentActivity.class).setup().get();
        CustOtherAttachmentViewModel vm = (CustOtherAttachmentViewModel) field(screen, "viewModel");
        await(() -> vm.getSectionList().size() == 3 && !Boolean.TRUE.equals(vm.showProgress.getValue()));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), "%PDF-1.4\n%%EOF\n".getBytes());
        vm.setSelectedSectionID(vm.getSectionList().get(0).getTypeID());
        screen.onActivityResult(189, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void pickedSalarySlipIsUploadedAndAddedToTheDocuments() throws Exception {
        JsonObject app = StepScreensTest.openApplication("9876500061");
        CustOtherAttachmentActivity screen = attach("salary-march.pdf");
        ((View) field(field(screen, "binding"), "mboundView3")).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.buttonStart) != null);
        JsonObject sent = app.getAsJsonArray("Documents").get(0).getAsJsonObject().getAsJsonObject("Document");
        assertEquals(309, sent.get("DocumentTypeID").getAsInt());
        assertTrue(sent.get("Path").getAsString().endsWith("/salary-march.pdf"));
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonStart).performClick();
        assertEquals(List.of("ui"), updates);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void attachmentsRefuseAFileThatIsNoPdfAndAnEmptySubmission() throws Exception {
        JsonObject app = StepScreensTest.openApplication("9876500062");
        CustOtherAttachmentActivity screen = attach("salary-march.txt");
        assertEquals(screen.getString(R.string.lang_pdf_error), snackbar(screen));
        ((View) field(field(screen, "binding"), "mboundView3")).performClick();
        assertEquals("Please add or update documents before submission", snackbar(screen));
        assertFalse(app.has("Documents"));
    }

    @Test
    public void bankStatementIsUploadedFromTheUploadScreenAndTheBankDetailsOpen() throws Exception {
        JsonObject app = StepScreensTest.openApplication("9876500063");
        UploadBankStatementActivity upload = Robolectric.buildActivity(UploadBankStatementActivity.class).setup().get();
        upload.binding.layoutUploadBankStatement.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(CustBankStatementActivity.class.getName(), opened.intent.getComponent().getClassName());

        CustBankStatementActivity screen = Robolectric.buildActivity(CustBankStatementActivity.class, opened.intent).setup().get();
        await(() -> !Boolean.TRUE.equals(screen.viewModel.showProgress.getValue()));
        screen.binding.buttonStatementDone.performClick();
        assertEquals("please attach bank statement", snackbar(screen));
        // the first section's attach, then the picker's answer, not password protected
        screen.viewModel.setSelectedSection(1);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "statement-april.pdf");
        Files.write(file.toPath(), "%PDF-1.4\n%%EOF\n".getBytes());
        screen.onActivityResult(189, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonNo).performClick();
        screen.binding.buttonStatementDone.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.buttonStart) != null);
        JsonObject sent = app.getAsJsonArray("Documents").get(0).getAsJsonObject().getAsJsonObject("Document");
        assertEquals(312, sent.get("DocumentTypeID").getAsInt());
        assertTrue(sent.get("Path").getAsString().endsWith("/statement-april.pdf"));
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonStart).performClick();
        assertEquals(BankDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        shadowOf(upload).receiveResult(opened.intent, Activity.RESULT_OK, null);
        assertTrue(upload.isFinishing());
        assertEquals(List.of("ui", "ui"), updates);
    }
}
