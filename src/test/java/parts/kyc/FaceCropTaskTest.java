package parts.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import camera.FaceCallback;
import co.belrabex.hypersnapsdk.face.FaceCropTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Face capture: a captured JPEG is saved and its path handed to the crop callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceCropTaskTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private static byte[] jpeg(int w, int h) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static final class Result implements FaceCallback.CropCallback {
        String path = "unset";

        @Override
        public void onCropResult(String path, ArrayList faceBoxes) {
            this.path = path;
        }
    }

    @Test
    public void capturedPictureIsSavedWhenNoFaceIsKnown() {
        Result result = new Result();
        new FaceCropTask(jpeg(40, 30), null, dir.getRoot().getPath(), null, "selfie.jpg", null, result).run();
        assertEquals(new File(dir.getRoot(), "selfie.jpg").getAbsolutePath(), result.path);
        assertNotNull(BitmapFactory.decodeFile(result.path));
    }

    @Test
    public void unwritableFolderGivesNullPath() {
        Result result = new Result();
        new FaceCropTask(jpeg(40, 30), null, new File(dir.getRoot(), "missing").getPath(), null, "selfie.jpg", null, result).run();
        assertNull(result.path);
    }
}
