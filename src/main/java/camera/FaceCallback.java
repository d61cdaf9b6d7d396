package camera;

import java.util.ArrayList;

import co.belrabex.hypersnapsdk.face.FaceCropTask;
import detect.model.FaceDetectorObj;

/**
 * Receives what the face capture finds: a detection result per camera frame, and the saved
 * picture (or its face crop) once a capture is processed.
 */
public interface FaceCallback {
    void onFaceDetected(FaceDetectorObj faceDetectorObj);

    /** Gets the saved file's path, or null when it could not be written, and the face boxes. */
    interface CropCallback extends FaceCropTask.Callback {
        void onCropResult(String path, ArrayList faceBoxes);
    }
}
