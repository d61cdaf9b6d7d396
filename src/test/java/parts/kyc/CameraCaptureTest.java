package parts.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static parts.kyc.OfflineKycTest.await;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Looper;

import co.belrabex.hypersnapsdk.face.FaceDetectorHelper;

import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYBuildType;
import com.cynolin.uao.R;
import com.cynolin.uao.StatementCameraActivity;
import com.cynolin.uao.cam2.ImageSurfaceView;
import com.cynolin.uao.sync.MasterSyncIntentService;
import com.mobiliteam.networkrepo.NetworkRepository;

import detect.model.CameraProperties;
import detect.model.FaceDetectorObj;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import standin.server.StandInServer;

/**
 * Camera capture of document pages on the statement camera (CameraActivity's preview, capture and
 * flash), and face detection of camera frames on the ML Kit stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = CameraCaptureTest.CameraDevice.class)
public class CameraCaptureTest {

    /** The device's camera: its picture is the one the test sets (Robolectric's hands back no bytes). */
    @Implements(Camera.class)
    public static class CameraDevice extends ShadowCamera {
        static byte[] picture;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            jpeg.onPictureTaken(picture, null);
        }
    }

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.startInProcess();
        NetworkRepository.setServerAddress(server.url());
        DIY.initialize(RuntimeEnvironment.getApplication(), DIYBuildType.PROD, null, null);
    }

    @After
    public void stop() {
        NetworkRepository.setServerAddress(null);
        server.stop();
        CameraDevice.picture = null;
    }

    private static byte[] jpeg(int w, int h) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The statement camera as the bank statement step opens it, with the camera allowed. */
    private static StatementCameraActivity camera() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Robolectric.setupService(MasterSyncIntentService.class).onHandleIntent(new Intent());
        StatementCameraActivity screen = Robolectric.buildActivity(StatementCameraActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void documentPageIsCapturedTurnedUprightAndListed() throws Exception {
        CameraDevice.picture = jpeg(800, 600);
        StatementCameraActivity screen = camera();
        screen.binding.ivCapture.performClick();
        await(() -> screen.viewModel.imageList.size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", screen.binding.badgeNotification.getText().toString());
        assertTrue(screen.binding.ivCapture.isEnabled());
        // the back camera's picture is turned a quarter, so the landscape shot stands upright
        Bitmap saved = BitmapFactory.decodeFile(screen.viewModel.imageList.get(0));
        assertTrue(saved.getHeight() > saved.getWidth());
    }

    @Test
    public void flashButtonSwitchesTheCameraFlashOnAndOff() throws Exception {
        StatementCameraActivity screen = camera();
        Camera device = ((ImageSurfaceView) screen.binding.moduleCameraPreview.cameraPreview.getChildAt(0)).mCamera;
        screen.findViewById(R.id.buttonFlash).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_ON, device.getParameters().getFlashMode());
        screen.findViewById(R.id.buttonFlash).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, device.getParameters().getFlashMode());
        assertFalse(screen.useFlashWhileCapture);
    }

    @Test
    public void frameWithoutAFaceIsReportedWithNoCropAndFramesInFlightAreDropped() {
        FaceDetectorHelper helper = new FaceDetectorHelper();
        List<FaceDetectorObj> results = new ArrayList<>();
        byte[] frame = new byte[480 * 360 * 3 / 2];
        CameraProperties properties = new CameraProperties(480, 360, 720, 960, frame.length, 270, 90, frame, true);
        helper.processImage(properties, results::add);
        helper.processImage(properties, results::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertNull(results.get(0).rectPoints);
        assertFalse(results.get(0).isStraight);
        assertEquals(720, results.get(0).viewWidth);

        // a frame too small for its size fails detection, which frees the helper for the next one
        helper.processImage(new CameraProperties(480, 360, 720, 960, 10, 270, 90, new byte[10], true), results::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, results.size());
        assertNull(results.get(1).rectPoints);
        assertFalse(helper.busy);
        helper.executor.shutdownNow();
    }
}
