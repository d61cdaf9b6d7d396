package co.belrabex.hypersnapsdk.face;

import java.util.ArrayList;

/**
 * Hands on the face box that the detector found last, so a capture made after it can be cropped
 * to that face.
 */
public final class DownloadCallback {
    /** The face result published last; null until a face has been found. */
    public static FaceResult latest;

    public static synchronized void onFaceResult(FaceResult result) {
        latest = result;
    }

    /** A detector's face box: padded bounds as percentages (left, top, right, bottom) of the frame. */
    public static final class FaceResult {
        public final long startedAt;
        public ArrayList<Float> faceBounds;

        public FaceResult(long startedAt) {
            this.startedAt = startedAt;
        }
    }
}
