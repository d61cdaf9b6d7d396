package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolin.uao.CaptureDocumentActivity;
import com.cynolin.uao.CapturePanActivity;
import com.cynolin.uao.CustDocDownloadActivity;
import com.cynolin.uao.CustOtherAttachmentActivity;
import com.cynolin.uao.CustStartEsignActivity;
import com.cynolin.uao.R;
import com.cynolin.uao.UAOAddressActivity;
import com.cynolin.uao.UAOSummaryActivity;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.fragment.BrokerageFragment;
import com.cynolin.uao.fragment.StartESignFragment;
import com.cynolin.uao.fragment.UploadDocumentFragment;
import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;
import start.Launch;

/**
 * The address step typed by hand: the pincode gives the state, the city is picked from the back
 * end's list, and the address is saved once its proof document is photographed and uploaded; saved
 * so under the back office's objection to the address, it resolves that objection, which the
 * summary lists, and the application, signed again, is submitted from the tabs. A new application
 * goes through every tab (its PAN captured with its year of birth) and the e-sign to review.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AccountFlowTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Uao.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    /** The visible text fields of the form, in the order of the view tree. */
    private static List<EditText> fields(View view, List<EditText> out) {
        if (view.getVisibility() == View.VISIBLE && view instanceof EditText) {
            out.add((EditText) view);
        }
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            fields(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** The manual address form, opened from the tabs, with the address, its pincode's state and a city of the list. */
    private UAOAddressActivity address(UAOTabActivity tabs) {
        View upload = Uao.tab(tabs, 3, UploadDocumentFragment.class);
        Uao.tap(Uao.labelled(upload, "Enter the address by hand"));
        UAOAddressActivity screen = Uao.step(Uao.labelled(upload, "Add address"), UAOAddressActivity.class);
        // the form's close image stands above it, and its controls show their words
        Uao.labelled(screen, "Close");
        assertEquals(List.of(), Launch.wordless(screen.getWindow().getDecorView()));
        Uao.reachable(screen.getWindow().getDecorView());
        Uao.type(screen, R.id.edtLineAddress1, "Flat 12, Rose Court");
        Uao.type(screen, R.id.edtLineAddress2, "Marine Drive");
        Uao.type(screen, R.id.edtPincode, "400006");
        EditText state = screen.findViewById(R.id.edtState);
        Launch.waitFor("the pincode's state", () -> "Maharashtra".equals(state.getText().toString()));
        Uao.pick(screen.findViewById(R.id.cityAddressDetails), "mum");
        assertEquals("Mumbai", Uao.text(screen.findViewById(R.id.cityAddressDetails)));
        return screen;
    }

    /** The proof: a voter ID, its holder's name and number, photographed with the device's camera and uploaded. */
    private static void proof(UAOAddressActivity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        Uao.choose(Uao.first(root, Spinner.class), "Voter ID");
        // the holder's name and the number appear once the document is chosen
        Uao.waitToShow(screen, screen.getString(R.string.uao_name_detail_voter));
        List<EditText> form = fields(root, new ArrayList<>());
        form.get(0).setText("Meera");
        form.get(2).setText("Iyer");
        form.get(3).setText("ABC1234567");
        Uao.tap(Uao.first(root, MaterialButton.class));
        Uao.waitToShow(screen, screen.getString(R.string.lang_camera));
        Uao.tap(Uao.labelled(screen, screen.getString(R.string.lang_camera)));
        CaptureDocumentActivity capture = Launch.onTop(Launch.next(CaptureDocumentActivity.class));
        BufferedImage card = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D pen = card.createGraphics();
        pen.setColor(Color.WHITE);
        pen.fillRect(20, 20, 280, 160);
        pen.dispose();
        File picture = new File(capture.getCacheDir(), "voter-card.png");
        ImageIO.write(card, "png", picture);
        Launch.takePicture(capture, picture);
        Uao.tap(Uao.labelled(capture, capture.getString(R.string.lang_submit)));
        Launch.waitFor("the proof to be uploaded", capture::isFinishing);
        // the capture's result reaches the address screen, which says the proof is uploaded
        Launch.result(screen, capture);
        Launch.backTo(screen);
        Uao.waitToShow(screen, "Permanent Address proof uploaded!!");
        Launch.settle();
    }

    @Test
    public void manualAddressIsSavedWithItsPincodesStateACityOfTheListAndAPhotographedProof() throws Exception {
        UAOTabActivity tabs = Uao.register(server, "9876500051", "meera@example.com", "pun");
        Uao.panAndBank(tabs);
        Launch.installCamera();
        UAOAddressActivity screen = address(tabs);

        // the address is not saved without a proof of it
        Uao.tap(Uao.labelled(screen, "Save and continue"));
        Uao.waitToShow(screen, screen.getString(R.string.uao_permanent_error));
        assertFalse(Uao.application(server).has("AddAddress"));
        assertTrue(Uao.shown(screen).contains("Flat 12, Rose Court"));

        proof(screen);
        Uao.tap(Uao.labelled(screen, "Save and continue"));
        Launch.waitFor("the address to be saved", screen::isFinishing);
        JsonObject saved = Uao.application(server).getAsJsonObject("AddAddress");
        JsonObject address = saved.getAsJsonArray("Addresses").get(0).getAsJsonObject();
        assertEquals("Flat 12, Rose Court", address.get("AddressLine1").getAsString());
        assertEquals("400006", address.get("PostalCodeIfOther").getAsString());
        assertEquals("Mumbai", address.get("CityIfOther").getAsString());
        assertEquals("Maharashtra", address.get("StateIfOther").getAsString());
        assertEquals("ABC1234567", saved.getAsJsonObject("OvdDataModel").get("DocumentNumber").getAsString());
        JsonObject proof = Uao.application(server).getAsJsonArray("Documents").get(0).getAsJsonObject();
        assertEquals(401, proof.get("DocumentSectionID").getAsInt());
        assertEquals(303, proof.getAsJsonObject("Document").get("DocumentTypeID").getAsInt());
        assertEquals("voter_id.jpg", proof.getAsJsonObject("Document").get("Name").getAsString());
        assertTrue(proof.getAsJsonObject("Document").get("Path").getAsString().startsWith("uploads/1/VoterID/"));
    }

    /** A photograph of a card, taken with the device's camera on the capture step the Upload tab's button opens, and uploaded. */
    private static void photograph(UAOTabActivity tabs, String button) throws Exception {
        View upload = Launch.fragment(tabs, UploadDocumentFragment.class).getView();
        CaptureDocumentActivity capture = Uao.step(Uao.labelled(upload, button), CaptureDocumentActivity.class);
        BufferedImage card = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        File picture = new File(capture.getCacheDir(), "card.png");
        ImageIO.write(card, "png", picture);
        Launch.takePicture(capture, picture);
        Uao.reachable(capture.getWindow().getDecorView());
        Uao.tap(Uao.labelled(capture, capture.getString(R.string.lang_submit)));
        Launch.waitFor("the photograph to be uploaded", capture::isFinishing);
        Launch.result(tabs, capture);
        Launch.backTo(tabs);
        Launch.settle();
    }

    /** The stage at this position of the tabs is completed at the stand-in. */
    private void stageDone(int position) {
        Launch.waitFor("stage " + position + " done", () -> Uao.application(server).getAsJsonArray("ApplicationStageMappings")
                .get(position).getAsJsonObject().get("StatusID").getAsInt() == 2);
        Launch.settle();
    }

    @Test
    public void newApplicationGoesThroughEveryTabAndTheESignToReview() throws Exception {
        UAOTabActivity tabs = Uao.register(server, "9876500053", "meera@example.com", "pun");
        Launch.installCamera();
        Uao.panAndBank(tabs);
        Uao.tap(Uao.labelled(Uao.tab(tabs, 1, BrokerageFragment.class), tabs.getString(R.string.lang_save_n_continue)));
        stageDone(1);
        OtherInfoTest.save(server, tabs);
        Uao.reachable(Uao.tab(tabs, 3, UploadDocumentFragment.class));

        // the Upload tab: the address with its proof, the photograph, the signature, the PAN, the bank proof and the in-person verification
        UAOAddressActivity address = address(tabs);
        proof(address);
        Uao.tap(Uao.labelled(address, "Save and continue"));
        Launch.waitFor("the address to be saved", address::isFinishing);
        Launch.result(tabs, address);
        Launch.backTo(tabs);
        photograph(tabs, "Take photo");
        SignatureTest.draw(tabs);
        Launch.waitFor("the signature uploaded", () -> Uao.application(server).toString().contains("\"DocumentTypeID\":318"));
        CapturePanActivity pan = Uao.step(Uao.labelled(Launch.fragment(tabs, UploadDocumentFragment.class).getView(), "Capture PAN"), CapturePanActivity.class);
        UploadTabTest.submitPan(pan);
        Launch.result(tabs, pan);
        Launch.backTo(tabs);
        photograph(tabs, "Photograph PAN");
        photograph(tabs, "Photograph bank proof");
        IpvTest.verifyInPerson(tabs);
        Launch.backTo(tabs);
        View upload = Uao.tab(tabs, 3, UploadDocumentFragment.class);
        Uao.tap(Uao.labelled(upload, tabs.getString(R.string.lang_save_n_continue)));
        stageDone(3);

        // the E-Sign tab, which shows the e-mail verified in Other Info: the form made, the application submitted and moved to review
        View esignTab = Uao.tab(tabs, 4, StartESignFragment.class);
        Launch.waitFor("the e-mail shown verified", () -> !Launch.texts(esignTab).contains("Verify e-mail"));
        Uao.reachable(esignTab);
        Uao.tap(Uao.labelled(esignTab, "I have read the most important terms and conditions"));
        CustStartEsignActivity esign = Uao.step(Uao.labelled(esignTab, "Proceed to e-sign"), CustStartEsignActivity.class);
        Uao.tap(Uao.first(esign.getWindow().getDecorView(), MaterialButton.class));
        Launch.onTop(Launch.next(CustDocDownloadActivity.class));
        JsonObject app = Uao.application(server);
        assertEquals(2, app.get("StatusID").getAsInt());
        assertEquals(9, app.get("StageID").getAsInt());
        assertTrue(app.getAsJsonArray("Documents").toString().contains("CKYC_1.pdf"));
    }

    /**
     * The income proofs uploaded on the attachments screen, whose confirmation has the tabs read the
     * application again (so they learn of an objection raised meanwhile).
     */
    private static void uploadIncomeProofs(UAOTabActivity tabs) throws Exception {
        CustOtherAttachmentActivity screen = Uao.attachments(tabs);
        Uao.attachIncomeProofs(screen);
        Uao.tap(Uao.labelled(screen, "Confirm"));
        Uao.waitToShow(screen, "Upload successful");
        Uao.tap(Uao.labelled(screen, screen.getString(R.string.lang_done)));
        Launch.backTo(tabs);
        Launch.settle();
    }

    @Test
    public void applicationObjectedToIsSubmittedAgainOnceItsAddressIsSavedWithAProof() throws Exception {
        UAOTabActivity tabs = Uao.register(server, "9876500052", "meera@example.com", "pun");
        Launch.installCamera();
        // the tabs offer submission only to an application the back office has objected to
        assertFalse(Uao.after(tabs.findViewById(R.id.swipe_refresh)).isEnabled());

        Uao.panAndBank(tabs);
        server.accountOpening().raiseObjection(1, 1);
        uploadIncomeProofs(tabs);
        UAOAddressActivity screen = address(tabs);
        proof(screen);
        Uao.tap(Uao.labelled(screen, "Save and continue"));
        Launch.waitFor("the address to be saved", screen::isFinishing);
        JsonObject objection = Uao.application(server).getAsJsonArray("ApplicationObservations").get(0).getAsJsonObject();
        assertEquals("Resolved", objection.getAsJsonArray("ApplicationObservationDetails").get(0).getAsJsonObject().get("Status").getAsString());
        // signed again: the form made, the application submitted and moved to review
        Launch.backTo(tabs);
        View esignTab = Uao.tab(tabs, 4, StartESignFragment.class);
        Uao.tap(Uao.labelled(esignTab, "I have read the most important terms and conditions"));
        CustStartEsignActivity esign = Uao.step(Uao.labelled(esignTab, "Proceed to e-sign"), CustStartEsignActivity.class);
        Uao.tap(Uao.first(esign.getWindow().getDecorView(), MaterialButton.class));
        Launch.waitFor("the application to be signed", esign::isFinishing);

        // back in the app later: the welcome screen shows the application's summary, whose Proceed opens the tabs
        Uao.welcome(server, Uao.codeSent(server, "9876500052"), "9876500052", "meera@example.com", "pun");
        UAOSummaryActivity summary = Launch.onTop(Launch.next(UAOSummaryActivity.class));
        Launch.settle();
        // the summary lists the objection: its stage and what the back office asks for
        RecyclerView objections = summary.findViewById(R.id.recycler_objection);
        Launch.waitFor("the objection listed", () -> objections.getChildCount() == 1);
        Uao.pause();
        assertTrue(objections.getChildAt(0).getHeight() > 0);
        assertEquals(List.of("Upload", "Address proof - The address proof can't be read"), Launch.texts(objections.getChildAt(0)));
        // the PAN-Aadhaar link's button and the summary's others show their words
        Uao.labelled(summary, "Link now");
        assertEquals(List.of(), Launch.wordless(summary.getWindow().getDecorView()));
        Uao.reachable(summary.getWindow().getDecorView());
        Uao.tap(summary.findViewById(R.id.btn_proceed));
        UAOTabActivity objected = Launch.onTop(Launch.next(UAOTabActivity.class));
        Launch.settle();
        View submit = Uao.after(objected.findViewById(R.id.swipe_refresh));
        Launch.waitFor("the submission to be offered", submit::isEnabled);
        // offline, the submission is not sent and the screen says so
        ConnectivityManager network = (ConnectivityManager) objected.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = network.getActiveNetworkInfo();
        int status = Uao.application(server).get("StatusID").getAsInt();
        shadowOf(network).setActiveNetworkInfo(null);
        Uao.tap(submit);
        String offline = objected.getString(R.string.lang_alert_offline);
        Uao.waitToShow(objected, offline);
        assertEquals(status, Uao.application(server).get("StatusID").getAsInt());
        shadowOf(network).setActiveNetworkInfo(wifi);
        Launch.waitFor("the offline notice to go", () -> !Uao.shown(objected).contains(offline));
        // tapped where it stands, below the tab's page
        Uao.tap(submit);
        Uao.waitToShow(objected, objected.getString(R.string.lang_get_loan_title));
        assertEquals("Resolved", Uao.application(server).getAsJsonArray("ApplicationObservations").get(0).getAsJsonObject().get("Status").getAsString());
        assertEquals(3, Uao.application(server).get("StatusID").getAsInt());
    }
}
