/*
 * Exercises the statement camera reached from the attachments screen's salary-slip row, with
 * Camera replaced by the CameraDevice shadow so a picture has real bytes. The shadow answers every
 * takePicture with an 800 by 600 JPEG, which lets the test check that the saved page comes out
 * taller than wide. The test toggles the flash and reads the mode straight off the Camera held by
 * the preview view, captures one page and waits for the badge count, then taps Done and waits for
 * it to become disabled.
 */
package parts.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.View;

import com.cynolin.uao.CustOtherAttachmentActivity;
import com.cynolin.uao.R;
import com.cynolin.uao.StatementCameraActivity;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.cam2.ImageSurfaceView;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import parts.uao.Uao;
import standin.server.StandInServer;
import start.Launch;

/** Camera capture of document pages on the statement camera that the attachments screen opens: capture and flash. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp", shadows = CameraCaptureTest.CameraDevice.class)
public class CameraCaptureTest {

    /** The device's camera (the host's part): the picture it takes is a landscape page (Robolectric's hands back no bytes). */
    @Implements(Camera.class)
    public static class CameraDevice extends ShadowCamera {
        /**
         * Replaces takePicture on every Camera in this test class; the shutter and raw callbacks
         * are never called, only the JPEG one.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Blank bitmap, 800 wide by 600 high, compressed at quality 90; being wider than tall
            // is what makes the quarter turn visible later.
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            // The Camera argument handed to the callback is null.
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    private StandInServer server;

    @Before
    public void start() throws Exception {
        // A fresh server per test, stopped in the teardown.
        server = Uao.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    @Test
    public void documentPageIsCapturedTurnedUprightAndListedAndTheFlashSwitches() {
        UAOTabActivity tabs = Uao.register(server, "9876500081", "meera@example.com", "pun");
        Uao.panAndBank(tabs);
        CustOtherAttachmentActivity attachments = Uao.attachments(tabs);
        // The rows arrive after the screen opens, so the test waits until the salary slip's label
        // can be found.
        Launch.waitFor("the salary slip's row", () -> Launch.find(attachments.getWindow().getDecorView(), "Salary slip") != null);
        Uao.addFile(attachments, "Salary slip");
        // addFile leaves a dialog showing; its camera entry opens the statement camera.
        Uao.tap(ShadowDialog.getLatestDialog().findViewById(R.id.camera));
        StatementCameraActivity screen = Launch.onTop(Launch.next(StatementCameraActivity.class));

        // The preview's first child is the ImageSurfaceView, whose Camera field lets the test read
        // the flash mode actually applied to the device.
        Camera device = ((ImageSurfaceView) screen.binding.moduleCameraPreview.cameraPreview.getChildAt(0)).mCamera;
        Uao.reachable(screen.getWindow().getDecorView());
        Uao.tap(Uao.labelled(screen.getWindow().getDecorView(), "Flash"));
        // One tap turns the flash on; the second, below, turns it off again.
        assertEquals(Camera.Parameters.FLASH_MODE_ON, device.getParameters().getFlashMode());
        Uao.tap(Uao.labelled(screen.getWindow().getDecorView(), "Flash"));
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, device.getParameters().getFlashMode());
        // After two taps the screen's own flag is back to false too.
        assertFalse(screen.useFlashWhileCapture);

        View page = screen.getWindow().getDecorView();
        Uao.tap(Uao.labelled(page, screen.getString(R.string.uao_take_picture)));
        // The badge counts listed pages; saving happens in the background, so the test waits for
        // it to read 1.
        Launch.waitFor("the page to be listed", () -> "1".equals(screen.binding.badgeNotification.getText().toString()));
        // The capture button is enabled again, ready for another page.
        assertTrue(screen.binding.ivCapture.isEnabled());
        // the back camera's picture is turned a quarter, so the landscape shot stands upright
        Bitmap saved = BitmapFactory.decodeFile(screen.viewModel.imageList.get(0));
        // 800 by 600 turned a quarter is 600 wide by 800 high.
        assertTrue(saved.getHeight() > saved.getWidth());

        // Done, tapped where it stands on the screen, starts making the pages one document (and
        // holds the screen's input meanwhile)
        View done = Uao.labelled(page, screen.getString(R.string.lang_done));
        Uao.tap(done);
        // Done turning disabled is the sign that the tap was taken.
        Launch.waitFor("Done to be taken", () -> !done.isEnabled());
    }
}
