package co.belrabex.hypersnapsdk.face;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.media.FaceDetector;

import java.util.ArrayList;

import geometry.CropRect;
import results.FaceCaptureResult;

/**
 * Cuts a face box, given in percentages, out of a captured picture, and finds the faces in it.
 */
public final class FaceCropper {
    private static final int MAX_FACES = 5;

    public static Bitmap cropBitmap(Bitmap bitmap, CropRect rect, FaceCaptureResult config) {
        int left = (int) (rect.left * bitmap.getWidth() / 100);
        int top = (int) (rect.top * bitmap.getHeight() / 100);
        int right = (int) (rect.right * bitmap.getWidth() / 100);
        int bottom = (int) (rect.bottom * bitmap.getHeight() / 100);
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    /** Boxes [left, top, right, bottom] in pixels of the picture, of the faces inside rect. */
    public static ArrayList findFaceBoxes(CropRect rect, Bitmap bitmap) {
        Bitmap crop = cropBitmap(bitmap, rect, null);
        // FaceDetector takes RGB_565 bitmaps of even width only.
        int w = crop.getWidth() & ~1;
        Bitmap faceInput = Bitmap.createBitmap(crop, 0, 0, w, crop.getHeight()).copy(Bitmap.Config.RGB_565, false);
        FaceDetector.Face[] faces = new FaceDetector.Face[MAX_FACES];
        int found = new FaceDetector(w, crop.getHeight(), MAX_FACES).findFaces(faceInput, faces);
        int offsetX = (int) (rect.left * bitmap.getWidth() / 100);
        int offsetY = (int) (rect.top * bitmap.getHeight() / 100);
        ArrayList<ArrayList<Integer>> boxes = new ArrayList<>();
        PointF mid = new PointF();
        for (int i = 0; i < found; i++) {
            faces[i].getMidPoint(mid);
            float eyes = faces[i].eyesDistance();
            ArrayList<Integer> box = new ArrayList<>();
            box.add(offsetX + (int) (mid.x - eyes));
            box.add(offsetY + (int) (mid.y - eyes));
            box.add(offsetX + (int) (mid.x + eyes));
            box.add(offsetY + (int) (mid.y + 2 * eyes));
            boxes.add(box);
        }
        return boxes;
    }
}
