package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static parts.uao.RegistrationTest.await;
import static parts.uao.RegistrationTest.field;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.cynolin.uao.CaptureDocumentActivity;
import com.cynolin.uao.CustIPVGuideActivity;
import com.cynolin.uao.CustIPVVideoPreviewActivity;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYBuildType;
import com.cynolin.uao.R;
import com.cynolin.uao.fragment.IPVOTPDialog;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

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

/** In-person verification: the guide, the code-and-video dialog and the video upload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IpvTest {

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

    @Test
    public void guideListsTheStepsAndAsksForASelfieThenTheVideo() throws Exception {
        CustIPVGuideActivity guide = Robolectric.buildActivity(CustIPVGuideActivity.class).setup().get();
        // the steps below the header
        assertEquals(guide.getResources().getStringArray(R.array.lang_ipv_step_list).length + 1, guide.binding.lvStpes.getCount());
        ((View) field(guide.binding, "mboundView4")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_first).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(guide).getNextStartedActivityForResult();
        assertEquals(CaptureDocumentActivity.class.getName(), capture.intent.getComponent().getClassName());
        assertEquals("Profile", capture.intent.getStringExtra(CaptureDocumentActivity.EXTRA_IDENTIFICATION_TYPE));
        shadowOf(guide).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.getSupportFragmentManager().findFragmentByTag("VideoInstructionDialog") != null);
    }

    private static IPVOTPDialog codeDialog(CustIPVGuideActivity guide) {
        IPVOTPDialog dialog = IPVOTPDialog.newInstance();
        dialog.show(guide.getSupportFragmentManager(), "IPVOTPDialog");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void codeDialogRecordsAVideoAndHandsItOnWithTheCodeShown() throws Exception {
        CustIPVGuideActivity guide = Robolectric.buildActivity(CustIPVGuideActivity.class).setup().get();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "Record";
        shadowOf(guide.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);
        IPVOTPDialog dialog = codeDialog(guide);
        String code = ((android.widget.TextView) dialog.getDialog().findViewById(R.id.otp_code)).getText().toString();
        assertTrue(code.matches("\\d{4}"));
        dialog.getDialog().findViewById(R.id.record_button).performClick();
        Intent record = shadowOf(guide).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.getAction());
        assertEquals(15, record.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));

        dialog.onActivityResult(185, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/video/7")));
        Intent preview = shadowOf(guide).getNextStartedActivity();
        assertEquals(CustIPVVideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(code, preview.getStringExtra(CustIPVVideoPreviewActivity.EXTRA_OTP));
        assertEquals("content://media/video/7", preview.getStringExtra(CustIPVVideoPreviewActivity.EXTRA_VIDEO_URI));
        // back from the preview, the dialog closes and so does the guide
        dialog.onActivityResult(222, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void codeDialogStartsNothingWithoutACameraApp() throws Exception {
        CustIPVGuideActivity guide = Robolectric.buildActivity(CustIPVGuideActivity.class).setup().get();
        IPVOTPDialog dialog = codeDialog(guide);
        dialog.getDialog().findViewById(R.id.record_button).performClick();
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void videoPreviewSendsTheCodeAndUploadsTheVideo() throws Exception {
        JsonObject app = StepScreensTest.openApplication("9876500044");
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ipv.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        CustIPVVideoPreviewActivity screen = Robolectric.buildActivity(CustIPVVideoPreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustIPVVideoPreviewActivity.class)
                        .putExtra(CustIPVVideoPreviewActivity.EXTRA_VIDEO_URI, Uri.fromFile(video).toString())
                        .putExtra(CustIPVVideoPreviewActivity.EXTRA_OTP, "4821")).setup().get();
        ((View) field(screen.binding, "mboundView5")).performClick();
        await(() -> app.has("AddDocuments") && ShadowDialog.getLatestDialog().findViewById(R.id.button_first) != null);
        assertEquals("4821", app.getAsJsonObject("AddOrUpdateExtAsync").get("value").getAsString());
        String stored = app.getAsJsonArray("Uploads").get(0).getAsJsonObject().get("ipv").getAsString();
        assertTrue(stored.startsWith("uploads/" + app.get("ID").getAsString() + "/IPV/"));
        assertEquals(stored, app.getAsJsonArray("AddDocuments").get(0).getAsJsonObject().get("Path").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_first).performClick();
        assertTrue(screen.isFinishing());
    }
}
