package vision;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.FaceDetector;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Image helpers of the face capture: a JPEG's EXIF orientation, and face boxes in a camera frame.
 */
public final class BindingUtils {
    private static final int MAX_FACES = 5;

    /** The EXIF orientation tag (1 to 8) of a JPEG, or 0 when it has none or can't be read. */
    public static int getExifOrientation(byte[] jpeg) {
        try {
            return new ExifInterface(new ByteArrayInputStream(jpeg))
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Finds the faces in an NV21 frame. Each box is the four corners (x, y) from the top left,
     * clockwise, as fractions of the frame's width and height; rotated is 1 when the frame is
     * turned a quarter (its faces then lie on their side, so it is searched turned upright).
     */
    public static ArrayList<ArrayList<Float>> computeLandmarks(int width, byte[] nv21, int height, int rotated) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 90, jpeg);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap frame = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size(), options);
        if (rotated == 1) {
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.postRotate(90);
            frame = Bitmap.createBitmap(frame, 0, 0, width, height, matrix, true);
        }
        // FaceDetector needs an even width.
        int w = frame.getWidth() & ~1;
        int h = frame.getHeight();
        FaceDetector.Face[] faces = new FaceDetector.Face[MAX_FACES];
        int found = new FaceDetector(w, h, MAX_FACES).findFaces(Bitmap.createBitmap(frame, 0, 0, w, h), faces);
        ArrayList<ArrayList<Float>> boxes = new ArrayList<>();
        PointF mid = new PointF();
        for (int i = 0; i < found; i++) {
            faces[i].getMidPoint(mid);
            // The face spans about twice the eye distance across and three times down.
            float eyes = faces[i].eyesDistance();
            float left = (mid.x - eyes) / w, right = (mid.x + eyes) / w;
            float top = (mid.y - eyes) / h, bottom = (mid.y + 2 * eyes) / h;
            if (rotated == 1) {
                // back from the upright search to the frame: upright (x, y) is frame (y, 1 - x)
                float l = top, t = 1 - right, r = bottom, b = 1 - left;
                left = l; top = t; right = r; bottom = b;
            }
            ArrayList<Float> box = new ArrayList<>();
            box.add(left); box.add(top);
            box.add(right); box.add(top);
            box.add(right); box.add(bottom);
            box.add(left); box.add(bottom);
            boxes.add(box);
        }
        return boxes;
    }
}
