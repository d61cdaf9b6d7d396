/*
 * Each test registers a number, completes PAN and bank, and opens the Upload tab at index 3 of the
 * tabs. draw opens the signature pad, checks that a save on an empty pad keeps it open, draws one
 * stroke with touch events, saves, and hands the pad's result back to the tabs. The first test
 * then waits for the back end to receive a document of type 318 whose path names the personal
 * signature, and checks how the tab shows the uploaded signature. The second test installs a
 * camera, gives the capture screen a plain PNG as its picture, and checks that submitting it
 * uploads a signature document.
 */
package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import com.cynolin.uao.CaptureDocumentActivity;
import com.cynolin.uao.R;
import com.cynolin.uao.SignatureDrawActivity;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.fragment.UploadDocumentFragment;
import com.google.android.material.button.MaterialButton;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;
import start.Launch;

/** The signature pad the Upload tab opens: an empty pad is refused, a drawn signature goes to the tab that opened it and back as a file. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SignatureTest {

    /**
     * Set before each test and stopped after it; the uploaded documents are read back from it.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Uao.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    /** The Upload tab's signature pad opened, an empty pad refused, then a signature drawn on it and saved. */
    static SignatureDrawActivity draw(UAOTabActivity tabs) {
        View upload = Uao.tab(tabs, 3, UploadDocumentFragment.class);
        Uao.tap(Uao.labelled(upload, "Draw signature"));
        // Uao.step taps the pad's opener and returns the activity it starts.
        SignatureDrawActivity pad = Uao.step(Uao.labelled(upload, "Open the signature pad"), SignatureDrawActivity.class);
        // its close image and buttons show their words
        Uao.labelled(pad, "Close");
        assertEquals(java.util.List.of(), Launch.wordless(pad.getWindow().getDecorView()));
        Uao.reachable(pad.getWindow().getDecorView());
        // The first MaterialButton in the pad's view tree is used as its save button, for the
        // empty pad and again after drawing.
        MaterialButton save = Uao.first(pad.getWindow().getDecorView(), MaterialButton.class);
        Uao.tap(save);
        // A save on an empty pad must leave the pad open.
        assertFalse(pad.isFinishing());

        View canvas = pad.findViewById(R.id.signature_draw);
        // One stroke with a shared down time: down at (10, 10), a move to (60, 40) 10 ms later,
        // and the lift there 10 ms after that, so the pad holds a drawn line before save.
        long now = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 60, 40, 0));
        Uao.tap(save);
        // the pad's result reaches the tab that opened it
        Launch.result(tabs, pad);
        Launch.backTo(tabs);
        return pad;
    }

    @Test
    public void emptyPadIsRefusedAndADrawnSignatureIsUploadedAsTheApplicationsSignature() {
        UAOTabActivity tabs = Uao.register(server, "9876500061", "meera@example.com", "pun");
        Uao.panAndBank(tabs);
        SignatureDrawActivity pad = draw(tabs);
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        // The check searches the whole application as text, so it passes as soon as any document
        // of that type is present; the first document is then read.
        Launch.waitFor("the signature uploaded", () -> Uao.application(server).toString().contains("\"DocumentTypeID\":318"));
        JsonObject sent = Uao.application(server).getAsJsonArray("Documents").get(0).getAsJsonObject().getAsJsonObject("Document");
        assertEquals(318, sent.get("DocumentTypeID").getAsInt());
        assertTrue(sent.get("Path").getAsString(), sent.get("Path").getAsString().contains("/Personal Signature/"));
        // the tab shows the signature uploaded in place of the ways to give one
        Uao.waitToShow(tabs, "Personal Signature");
        // The draw radio stays checked and no view carries the pad opener's content description
        // any longer.
        assertTrue(((RadioButton) tabs.findViewById(R.id.drawSignatureRadio)).isChecked());
        java.util.ArrayList<View> pads = new java.util.ArrayList<>();
        tabs.getWindow().getDecorView().findViewsWithText(pads, "Open the signature pad", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue(pads.isEmpty());
    }

    @Test
    public void photographedSignatureIsUploadedFromTheUploadTab() throws Exception {
        UAOTabActivity tabs = Uao.register(server, "9876500062", "meera@example.com", "pun");
        // The camera is installed before the capture screen can be opened.
        Launch.installCamera();
        Uao.panAndBank(tabs);
        View upload = Uao.tab(tabs, 3, UploadDocumentFragment.class);
        Uao.tap(Uao.labelled(upload, "Upload signature"));
        Launch.settle();
        CaptureDocumentActivity capture = Uao.step(Uao.labelled(upload, "Photograph signature"), CaptureDocumentActivity.class);
        Uao.reachable(capture.getWindow().getDecorView());
        // A new 320 by 120 RGB image is all black; it is written as a PNG into the capture
        // screen's cache directory.
        BufferedImage paper = new BufferedImage(320, 120, BufferedImage.TYPE_INT_RGB);
        File picture = new File(capture.getCacheDir(), "signature.png");
        ImageIO.write(paper, "png", picture);
        // The written file is handed to the capture screen as the camera's photo.
        Launch.takePicture(capture, picture);
        Uao.tap(Uao.labelled(capture, capture.getString(R.string.lang_submit)));
        // The capture screen finishing marks the end of the upload after submit.
        Launch.waitFor("the signature to be uploaded", capture::isFinishing);
        JsonObject sent = Uao.application(server).getAsJsonArray("Documents").get(0).getAsJsonObject().getAsJsonObject("Document");
        assertTrue(sent.get("Path").getAsString(), sent.get("Path").getAsString().contains("/Personal Signature/"));
    }
}
