package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static parts.uao.RegistrationTest.await;
import static parts.uao.RegistrationTest.field;
import static parts.uao.StepScreensTest.snackbar;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynolin.uao.CustDocDownloadActivity;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYBuildType;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.UAOActivatedActivity;
import com.cynolin.uao.UAOSummaryActivity;
import com.cynolin.uao.databinding.ActivityUaoSummaryBinding;
import com.cynolin.uao.fragment.TermsAndConditionDialog;
import com.cynolin.uao.viewmodel.AppSummaryViewModel;
import com.google.gson.JsonObject;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import network.ConnectionRequest;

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

/** The summary with its status timeline and KYC form, the form's download, and the activated account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SummaryTest {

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
    }

    /** Posts to the back end as the other screens (e-sign, back office) would. */
    static void post(String url, String body) throws Exception {
        List<NetworkResponse> answers = new ArrayList<>();
        NetworkRepository.getInstance(null).post(url, body, new IConnectionListener() {
            public void onResponse(ConnectionRequest request, NetworkResponse response) {
                answers.add(response);
            }

            public void onFailure(ConnectionRequest request, NetworkResponse response) {
                answers.add(response);
            }
        });
        await(() -> answers.size() == 1);
        assertTrue(answers.get(0).isSuccess());
    }

    static AppSummaryViewModel summary() throws Exception {
        UAOSummaryActivity screen = Robolectric.buildActivity(UAOSummaryActivity.class).setup().get();
        AppSummaryViewModel vm = (AppSummaryViewModel) field(screen, "viewModel");
        await(() -> vm.showSummaryView.get());
        assertEquals(5, ((ActivityUaoSummaryBinding) field(screen, "binding")).recyclerCommon.getAdapter().getItemCount());
        return vm;
    }

    @Test
    public void summaryShowsTheTimelineOfANewApplicationUnsigned() throws Exception {
        JsonObject app = StepScreensTest.openApplication("9876500051");
        AppSummaryViewModel vm = summary();
        assertFalse(vm.icon_esign.get());
        assertFalse(vm.showPdfDownload.get());
        assertFalse(app.has("Documents"));
    }

    private static JsonObject submittedWithForm(String mobile) throws Exception {
        JsonObject app = StepScreensTest.openApplication(mobile);
        post(DIYConfig.API_END_POINT + DIYGlobals.getSubmitApiEndPoint() + app.get("ID").getAsString(), "{}");
        AppSummaryViewModel vm = summary();
        await(() -> vm.showPdfDownload.get());
        assertTrue(vm.icon_esign.get());
        return app;
    }

    @Test
    public void submittedSummaryHasTheKycFormMadeAndDocumentsDownloadsIt() throws Exception {
        JsonObject app = submittedWithForm("9876500052");
        JsonObject form = app.getAsJsonArray("Documents").get(0).getAsJsonObject();
        assertEquals(305, form.getAsJsonObject("Document").get("DocumentTypeID").getAsInt());

        CustDocDownloadActivity screen = Robolectric.buildActivity(CustDocDownloadActivity.class).setup().get();
        await(() -> screen.viewModel.document != null);
        ((View) field(screen.binding, "mboundView1")).performClick();
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(DIYConfig.DOCUMENT_DOWNLOAD_URL + app.get("ID").getAsString() + "&docId=" + form.get("ID").getAsString(),
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void documentsWithoutAFormDownloadNothing() throws Exception {
        StepScreensTest.openApplication("9876500053");
        CustDocDownloadActivity screen = Robolectric.buildActivity(CustDocDownloadActivity.class).setup().get();
        await(() -> !Boolean.TRUE.equals(screen.viewModel.showProgress.getValue()));
        ((View) field(screen.binding, "mboundView1")).performClick();
        assertEquals("Document unavailable", snackbar(screen));
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void activatedAccountDownloadsTheProofOfAddressOnceThereIsOne() throws Exception {
        JsonObject app = StepScreensTest.openApplication("9876500054");
        UAOActivatedActivity screen = Robolectric.buildActivity(UAOActivatedActivity.class).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(screen.getString(R.string.lang_cust_id_summary) + " " + DIYGlobals.user.getID() + ")", ((TextView) root.getChildAt(1)).getText().toString());
        root.getChildAt(3).performClick();
        await(() -> "POA not found!".equals(snackbar(screen)));

        // the back office adds the proof of address to the opened account
        post(DIYConfig.API_END_POINT + "api/Application/AddDocuments", "[{\"ApplicationID\":" + app.get("ID").getAsString()
                + ",\"DocumentTypeID\":306,\"Name\":\"POA.pdf\",\"Path\":\"uploads/POA.pdf\"}]");
        root.getChildAt(3).performClick();
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        await(() -> shadowOf(downloads).getRequestCount() == 1);
        String poa = app.getAsJsonArray("Documents").get(0).getAsJsonObject().get("ID").getAsString();
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString().endsWith(app.get("ID").getAsString() + "&docId=" + poa));
    }

    @Test
    public void termsDialogShowsTheTermsAndItsCloseDismissesIt() throws Exception {
        StepScreensTest.openApplication("9876500055");
        UAOSummaryActivity screen = Robolectric.buildActivity(UAOSummaryActivity.class).setup().get();
        TermsAndConditionDialog terms = new TermsAndConditionDialog();
        terms.show(screen.getSupportFragmentManager(), "terms");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(terms.getDialog().isShowing());
        terms.getDialog().findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, screen.getSupportFragmentManager().findFragmentByTag("terms"));
    }
}
