/*
 * Drives in-person verification from the Upload tab through the guide, the selfie request, the
 * instruction and code dialogs, the device's video recorder and the preview's submit, then checks
 * what the server stored. Activity results are handed back through Robolectric's shadows rather
 * than by running the capture screens. Each dialog is waited for by its fragment tag before its
 * views are read. The four-digit code read off the code dialog must reappear in the server's
 * record beside an uploaded video document.
 */
package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.cynolin.uao.CaptureDocumentActivity;
import com.cynolin.uao.CustIPVGuideActivity;
import com.cynolin.uao.CustIPVVideoPreviewActivity;
import com.cynolin.uao.R;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.fragment.UploadDocumentFragment;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import start.Launch;

/** In-person verification: the selfie, the code shown while the video is recorded, and the upload with that code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class IpvTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Uao.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    /**
     * Waits until the fragment manager holds the tag, then settles so that the dialog and its
     * views exist before they are read. The cast assumes the tagged fragment is a dialog.
     */
    private static DialogFragment dialog(CustIPVGuideActivity guide, String tag) {
        Launch.waitFor(tag, () -> guide.getSupportFragmentManager().findFragmentByTag(tag) != null);
        Launch.settle();
        return (DialogFragment) guide.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The Upload tab's in-person verification, as a user goes through it with the device's camera
     * app recording: the selfie, the code shown, the video recorded and submitted. Returns the code.
     */
    static String verifyInPerson(UAOTabActivity tabs) throws Exception {
        // the device's camera app, which records the video
        ResolveInfo camera = new ResolveInfo();
        // A camera app is registered for the video-capture intent, so a lookup of that intent on
        // the package manager finds one activity.
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "Record";
        shadowOf(tabs.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);

        CustIPVGuideActivity guide = Uao.step(Uao.labelled(Uao.tab(tabs, 3, UploadDocumentFragment.class), "Start in-person verification"), CustIPVGuideActivity.class);
        Uao.reachable(guide.getWindow().getDecorView());
        Uao.tap(Uao.labelled(guide, "Proceed"));
        // the selfie's alert shows its one button, no empty one
        assertEquals(List.of(guide.getString(R.string.lang_take_selfie)), Uao.buttons(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        Uao.tap(Uao.labelled(guide, guide.getString(R.string.lang_take_selfie)));
        // The selfie request is taken from the activities started for a result, so no capture
        // screen runs. Its extra asks for the "Profile" identification type.
        ShadowActivity.IntentForResult selfie = shadowOf(guide).getNextStartedActivityForResult();
        assertEquals(CaptureDocumentActivity.class.getName(), selfie.intent.getComponent().getClassName());
        assertEquals("Profile", selfie.intent.getStringExtra(CaptureDocumentActivity.EXTRA_IDENTIFICATION_TYPE));
        // the selfie taken on the capture screen (the kyc part's camera)
        shadowOf(guide).receiveResult(selfie.intent, Activity.RESULT_OK, new Intent());

        View instructions = dialog(guide, "VideoInstructionDialog").getDialog().getWindow().getDecorView();
        Uao.reachable(instructions);
        Uao.tap(Uao.labelled(instructions, "Record video"));
        DialogFragment codeDialog = dialog(guide, "IPVOTPDialog");
        // The code is read before recording starts. The test returns it and later matches it
        // against the value the server stored.
        String code = Uao.text(codeDialog.getDialog().findViewById(R.id.otp_code));
        assertTrue(code.matches("\\d{4}"));
        Uao.reachable(codeDialog.getDialog().getWindow().getDecorView());
        Uao.tap(Uao.labelled(codeDialog.getDialog().getWindow().getDecorView(), "Start recording"));
        // The next activity started for a result after the selfie is the recorder, which is
        // checked by its action.
        ShadowActivity.IntentForResult record = shadowOf(guide).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.intent.getAction());
        // The recording's result points at a small file in the cache directory, passed as the data
        // URI of the result intent.
        File video = new File(guide.getCacheDir(), "ipv.mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        shadowOf(guide).receiveResult(record.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));

        // The preview screen is started after the recording's result, and its Submit uploads the
        // video.
        CustIPVVideoPreviewActivity preview = Launch.onTop(Launch.next(CustIPVVideoPreviewActivity.class));
        Uao.reachable(preview.getWindow().getDecorView());
        Uao.tap(Uao.labelled(preview, "Submit"));
        Uao.waitToShow(preview, preview.getString(R.string.lang_ipv_upload_video_meassage));
        // The upload's alert offers exactly one button, the save-and-continue one.
        assertEquals(List.of(preview.getString(R.string.lang_save_n_cont)), Uao.buttons(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        return code;
    }

    @Test
    public void videoIsUploadedWithTheCodeShownWhileRecording() throws Exception {
        UAOTabActivity tabs = Uao.register(server, "9876500081", "meera@example.com", "pun");
        Uao.panAndBank(tabs);
        // The whole verification runs on an application whose PAN & Bank stage is already saved.
        String code = verifyInPerson(tabs);
        assertTrue(code.matches("\\d{4}"));
        JsonObject app = Uao.application(server);
        // The code is saved as an extended value whose schema type is "IPVCode" and whose value
        // must equal the code read off the dialog.
        assertEquals("IPVCode", app.getAsJsonObject("AddOrUpdateExtAsync").get("schemaType").getAsString());
        assertEquals(code, app.getAsJsonObject("AddOrUpdateExtAsync").get("value").getAsString());
        // The first document on the application is the uploaded video, with type 307 and a path
        // beginning "uploads/1/IPV/".
        JsonObject document = app.getAsJsonArray("Documents").get(0).getAsJsonObject().getAsJsonObject("Document");
        assertEquals(307, document.get("DocumentTypeID").getAsInt());
        assertTrue(document.get("Path").getAsString().startsWith("uploads/1/IPV/"));
    }
}
