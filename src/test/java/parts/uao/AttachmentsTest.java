package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.cynolin.uao.CustOtherAttachmentActivity;
import com.cynolin.uao.R;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.fragment.UploadDocumentFragment;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;
import start.Launch;

/** Other attachments: the files picked for a section are uploaded and added to the application's documents. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AttachmentsTest {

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
    public void pickedSalarySlipsAreUploadedAndAFileThatIsNoPdfIsRefused() throws Exception {
        UAOTabActivity tabs = Uao.register(server, "9876500031", "meera@example.com", "pun");
        Uao.panAndBank(tabs);
        // the Upload tab's optional documents: an additional document's upload opens the attachments
        CustOtherAttachmentActivity screen = Uao.attachments(tabs);
        // the tab's document kinds read as the masters describe them: the additional document chosen, and an income proof
        View upload = Launch.fragment(tabs, UploadDocumentFragment.class).getView();
        View attach = Uao.labelled(upload, "Other attachments");
        ViewGroup row = (ViewGroup) attach.getParent();
        assertEquals(List.of("Demat holding statement"), Launch.texts(row.getChildAt(row.indexOfChild(attach) - 1)));
        Spinner income = upload.findViewById(R.id.incomeProofSpinner);
        // a spinner's choice, made on its adapter: Robolectric lays out no popup list
        income.setSelection(1);
        Launch.settle();
        assertEquals(List.of("Rent agreement"), Launch.texts(income));
        Uao.attach(screen, "Salary slip", "salary-march.txt");
        Uao.waitToShow(screen, screen.getString(R.string.lang_pdf_error));

        Uao.attachIncomeProofs(screen);
        Uao.reachable(screen.getWindow().getDecorView());
        Uao.tap(Uao.labelled(screen, "Confirm"));
        Uao.waitToShow(screen, "Upload successful");
        // the applicant, named as the PAN & Bank tab's PAN names them
        assertTrue(Uao.shown(screen).toString(), Uao.shown(screen).contains("Meera Iyer's files were uploaded successfully."));
        assertEquals(5, Uao.application(server).getAsJsonArray("Documents").size());
        JsonObject sent = Uao.application(server).getAsJsonArray("Documents").get(0).getAsJsonObject().getAsJsonObject("Document");
        assertEquals(309, sent.get("DocumentTypeID").getAsInt());
        assertEquals("salary-march.pdf", sent.get("Name").getAsString());
        assertTrue(sent.get("Path").getAsString().endsWith("/salary-march.pdf"));
        assertFalse(screen.isFinishing());
        Uao.tap(Uao.labelled(screen, screen.getString(R.string.lang_done)));
        assertTrue(screen.isFinishing());
    }
}
