/*
 * Runs ML Kit face detection on NV21 camera frames and, in parallel, a landmark computation that
 * yields a padded face crop box. processImage lets one frame through at a time through the busy
 * flag. It copies the frame, submits the landmark task to a one-thread executor and starts the
 * detector. The success listener then gathers bounding boxes and head pose and waits for the
 * landmark result before building a FaceDetectorObj for the callback. getLargestLandmark runs on
 * the executor thread. It writes padded percentage bounds into the shared timer object and
 * publishes them through DownloadCallback.onFaceResult. Then it converts the same face box to view
 * pixels for the frame orientation.
 */
package co.belrabex.hypersnapsdk.face;

import android.graphics.Rect;
import android.util.Log;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import camera.FaceCallback;
import detect.model.CameraProperties;
import detect.model.FaceDetectorObj;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import vision.BindingUtils;

/**
 * Runs ML Kit face detection on camera frames and computes a crop box around the largest face.
 */
public final class FaceDetectorHelper {
    public static FaceDetectorHelper instance;
    /**
     * One thread, so landmark tasks run one at a time in the order they were submitted.
     */
    public ExecutorService executor;
    public FaceDetector detector;
    /**
     * Overwritten by each landmark task on the executor thread and passed straight to
     * getLargestLandmark.
     */
    public ArrayList<ArrayList<Float>> landmarks;
    /**
     * A single FaceResult built with the creation time, handed out with every non-empty result and
     * mutated by getLargestLandmark with the latest bounds.
     */
    public DownloadCallback.FaceResult timer;
    /**
     * Set by processImage and cleared by the listeners or its catch block; while true, new frames
     * are ignored.
     */
    public boolean busy = false;

    /**
     * Accurate mode with all landmarks and no classification, because head pose and boxes are all
     * that processImage reads.
     */
    public FaceDetectorHelper() {
        try {
            FaceDetectorOptions options = new FaceDetectorOptions.Builder()
                    .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                    .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                    .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
                    .build();
            detector = FaceDetection.getClient(options);
            this.busy = false;
            this.executor = Executors.newFixedThreadPool(1);
            this.timer = new DownloadCallback.FaceResult(System.currentTimeMillis());
        } catch (Exception | NoClassDefFoundError e) {
            // If ML Kit classes are missing, detector and executor stay null; processImage then
            // throws at submit, and its catch block reports an empty result.
            Log.e("MLKitHelper", e.getLocalizedMessage());
        }
    }

    /**
     * Runs face detection on an NV21 frame and reports the faces, head pose and crop box
     * through the callback. Frames that arrive while one is being processed are dropped.
     */
    public void processImage(CameraProperties properties, FaceCallback callback) {
        // Drops this frame while an earlier one is still in flight; busy is set back to false in
        // the success and failure listeners, or when starting detection throws.
        if (busy) return;
        busy = true;
        // The landmark task and the detector both work on this private copy, not on the array
        // getData() returns.
        byte[] data = Arrays.copyOf(properties.getData(), properties.getData().length);
        Callable<ArrayList<Integer>> cropTask = new Callable<ArrayList<Integer>>() {
            @Override
            public ArrayList<Integer> call() throws Exception {
                landmarks = BindingUtils.computeLandmarks(properties.width, data, properties.height,
                        (properties.rotation % 180 == 0) ? 0 : 1);
                return getLargestLandmark(properties, landmarks);
            }
        };

        try {
            // Submitted before detection starts, so the landmark work overlaps with ML Kit's
            // processing.
            Future<ArrayList<Integer>> future = executor.submit(cropTask);
            // The size and rotation are taken from the frame's own width, height and rotation.
            InputImage image = InputImage.fromByteArray(
                    data,
                    properties.width,
                    properties.height,
                    properties.rotation,
                    // IMAGE_FORMAT_NV21
                    InputImage.IMAGE_FORMAT_NV21);
            detector.process(image)
                    .addOnSuccessListener(new OnSuccessListener<List<Face>>() {
                        @Override
                        public void onSuccess(List<Face> faces) {
                            // No face: the result has no crop, no timer and no boxes, and the
                            // landmark task is not waited for.
                            if (faces.isEmpty()) {
                                busy = false;
                                FaceDetectorObj faceDetectorObj = new FaceDetectorObj(
                                        null,
                                        null,
                                        properties.getViewWidth(),
                                        properties.getViewHeight(),
                                        null,
                                        false
                                );
                                callback.onFaceDetected(faceDetectorObj);
                                return;
                            }
                            //Face detected
                            boolean isHeadPoseValid = false;
                            ArrayList<ArrayList<Integer>> faceRects = new ArrayList<>();


                            // Each box is stored as left, top, right, bottom in ML Kit's
                            // bounding-box pixels.
                            for (Face face : faces) {
                                ArrayList<Integer> tempFaceRects = new ArrayList<>();
                                Rect rect = face.getBoundingBox();
                                tempFaceRects.add(rect.left);              //start_x
                                tempFaceRects.add(rect.top);               //start_y
                                tempFaceRects.add(rect.right);             //end_x
                                tempFaceRects.add(rect.bottom);            //end_y
                                faceRects.add(tempFaceRects);
                                float rotY = face.getHeadEulerAngleY();
                                float rotX = face.getHeadEulerAngleX();
                                float rotZ = face.getHeadEulerAngleZ();

                                // Every Euler angle must be within 15 degrees either way, bounds
                                // included; for example Y=10, X=-12, Z=16 fails on Z.
                                boolean inHeadPoseRange = Math.abs(rotY) <= 15 &&
                                        Math.abs(rotX) <= 15 &&
                                        Math.abs(rotZ) <= 15;

                                // only the head pose of the last face counts
                                isHeadPoseValid = inHeadPoseRange;
                            }
                            ArrayList<Integer> cropInfo;
                            try {
                                // Blocks the listener's thread until the landmark task finishes;
                                // any failure in that task, or in get, leaves cropInfo null.
                                while (!future.isDone()) {
                                }
                                cropInfo = future.get();
                            } catch (Exception e) {
                                e.printStackTrace();
                                cropInfo = null;
                            }
                            // Cleared only after the landmark result is in, so the next frame
                            // starts with no landmark task of this one still pending.
                            busy = false;
                            FaceDetectorObj faceDetectorObj;
                            // With several faces the crop box is dropped and all boxes are passed
                            // instead; with exactly one, the landmark crop is passed and the boxes
                            // are not.
                            if (faceRects.size() > 1) {
                                faceDetectorObj = new FaceDetectorObj(
                                        null,
                                        timer,
                                        properties.getViewWidth(),
                                        properties.getViewHeight(),
                                        faceRects,
                                        isHeadPoseValid
                                );
                            } else {
                                faceDetectorObj = new FaceDetectorObj(
                                        cropInfo,
                                        timer,
                                        properties.getViewWidth(),
                                        properties.getViewHeight(),
                                        null,
                                        isHeadPoseValid
                                );
                            }
                            callback.onFaceDetected(faceDetectorObj);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // A detection failure is reported in the same way as a frame with no
                            // faces.
                            busy = false;
                            FaceDetectorObj faceDetectorObj = new FaceDetectorObj(
                                    null, null, properties.viewWidth,
                                    properties.viewHeight,
                                    null,
                                    false
                            );
                            callback.onFaceDetected(faceDetectorObj);
                        }
                    });
        } catch (Exception exception) {
            // Covers throws from submit, InputImage creation or process, such as a null executor
            // or detector, so the caller always gets a result and busy is cleared.
            busy = false;
            callback.onFaceDetected(new FaceDetectorObj(
                    null, null, properties.viewWidth,
                    properties.viewHeight,
                    null,
                    false
            ));
            Log.e("MLKitHelper", exception.getLocalizedMessage());
        }
    }

    /**
     * Picks the landmark box with the largest area, publishes its padded bounds as percentages
     * and returns a padded crop rectangle in view coordinates for the frame orientation.
     * Returns null when there are no landmarks.
     */
    private ArrayList<Integer> getLargestLandmark(CameraProperties properties, ArrayList<ArrayList<Float>> landmarks) {
        // Reads each landmark entry as a fraction of the frame. Entries 0, 1, 4 and 5 give the box
        // used for the percentage bounds and, at orientation 0, the view box. Other orientations
        // read entries 2, 3, 6 and 7.
        float max = 0;
        ArrayList<Float> coordinates = null;
        ArrayList<Float> largestLandmark = null;
        if (!landmarks.isEmpty()) {
            coordinates = landmarks.get(0);
            float endX = coordinates.get(4);
            float startX = coordinates.get(0);
            float endY = coordinates.get(3);
            float startY = coordinates.get(1);
            float area = (endX - startX) * (endY - startY);
            max = area;
            // The loop starts again at the first entry; the strict greater-than keeps the earliest
            // entry on equal areas.
            for (ArrayList<Float> coordinate : landmarks) {
                endX = coordinate.get(4);
                startX = coordinate.get(0);
                endY = coordinate.get(3);
                startY = coordinate.get(1);
                area = (endX - startX) * (endY - startY);
                if (area > max) {
                    max = area;
                    coordinates = coordinate;
                }
            }
            largestLandmark = coordinates;
        }

        ArrayList<Integer> largestRect = null;
        if (largestLandmark != null) {
            ArrayList<Float> scaledBounds = new ArrayList<>();
            // Width padding is 35% and height padding 45% of the box on each side, clamped to
            // 0..100 after scaling by 100.
            float boxWidth = largestLandmark.get(4) - largestLandmark.get(0);
            float boxHeight = largestLandmark.get(5) - largestLandmark.get(1);
            float constant = 0.35f;
            // Example: start 0.4 and end 0.6 give width 0.2, left (0.4-0.07)*100 = 33 and right
            // 67. Vertical 0.3 to 0.7 gives top 12 and bottom 88.
            float cropBoundLeft = (largestLandmark.get(0) - (boxWidth * constant)) * 100 < 0 ? 0 :
                    (largestLandmark.get(0) - (boxWidth * constant)) * 100;

            float cropBoundTOP = (largestLandmark.get(1) - (boxHeight * 0.45f)) * 100 < 0 ? 0 :
                    (largestLandmark.get(1) - (boxHeight * 0.45f)) * 100;

            float cropBoundRight = (largestLandmark.get(4) + (boxWidth * constant)) * 100 > 100 ? 100 :
                    (largestLandmark.get(4) + (boxWidth * constant)) * 100;

            float cropBoundBottom = (largestLandmark.get(5) + (boxHeight * 0.45f)) * 100 > 100 ? 100 :
                    (largestLandmark.get(5) + (boxHeight * 0.45f)) * 100;

            scaledBounds.add(cropBoundLeft);
            scaledBounds.add(cropBoundTOP);
            scaledBounds.add(cropBoundRight);
            scaledBounds.add(cropBoundBottom);
            // Runs on the executor thread, so onFaceResult is called from there, before the
            // success listener builds its result.
            timer.faceBounds = scaledBounds;
            DownloadCallback.onFaceResult(timer);


            int orientation = properties.orientation;
            double toPadWidth;
            double toPadHeight;
            int rotatedStartX;
            int rotatedStartY;
            int rotatedEndX;
            int rotatedEndY;
            // Example: view 1000x2000 with x 0.4 to 0.6 and y 0.3 to 0.7 gives 400..600 and
            // 600..1400. The pads are 50 and 280, so the box becomes 350..650 and 320..1680.
            if (orientation == 0) {
                rotatedStartX = (int) (largestLandmark.get(0) * properties.viewWidth);
                rotatedStartY = (int) (largestLandmark.get(1) * properties.viewHeight);
                rotatedEndX = (int) (largestLandmark.get(4) * properties.viewWidth);
                rotatedEndY = (int) (largestLandmark.get(5) * properties.viewHeight);
                toPadWidth = (rotatedEndX - rotatedStartX) * 0.25;
                toPadHeight = (rotatedEndY - rotatedStartY) * 0.35;
            } else if (orientation == 90) {
                // At 90 the axes swap: x comes from entries 7 and 3, and y from one minus entries
                // 6 and 2. The width and height padding factors swap too.
                rotatedStartX = (int) (largestLandmark.get(7) * properties.viewWidth);
                rotatedStartY = (int) ((1 - largestLandmark.get(6)) * properties.viewHeight);

                rotatedEndX = (int) (largestLandmark.get(3) * properties.viewWidth);
                rotatedEndY = (int) ((1 - largestLandmark.get(2)) * properties.viewHeight);
                toPadWidth = (rotatedEndX - rotatedStartX) * 0.35;
                toPadHeight = (rotatedEndY - rotatedStartY) * 0.25;
            } else if (orientation == 180) {
                // At 180 both axes are mirrored, so start and end trade entries.
                rotatedStartX = (int) ((1 - largestLandmark.get(4)) * properties.viewWidth);
                rotatedStartY = (int) ((1 - largestLandmark.get(5)) * properties.viewHeight);
                rotatedEndX = (int) ((1 - largestLandmark.get(0)) * properties.viewWidth);
                rotatedEndY = (int) ((1 - largestLandmark.get(1)) * properties.viewHeight);
                toPadWidth = (rotatedEndX - rotatedStartX) * 0.25;
                toPadHeight = (rotatedEndY - rotatedStartY) * 0.35;
            } else {
                // Every orientation other than 0, 90 or 180 takes this branch: y comes straight
                // from entries 2 and 6, and x is one minus entries 3 and 7.
                rotatedStartX = (int) ((1 - largestLandmark.get(3)) * properties.viewWidth);
                rotatedStartY = (int) (largestLandmark.get(2) * properties.viewHeight);
                rotatedEndX = (int) ((1 - largestLandmark.get(7)) * properties.viewWidth);
                rotatedEndY = (int) (largestLandmark.get(6) * properties.viewHeight);
                toPadWidth = (rotatedEndX - rotatedStartX) * 0.35;
                toPadHeight = (rotatedEndY - rotatedStartY) * 0.25;
            }
            // The padding is applied on both sides after the axis mapping, then the values are
            // truncated to int.
            rotatedStartX = (int) (rotatedStartX - toPadWidth);
            rotatedStartY = (int) (rotatedStartY - toPadHeight);
            rotatedEndX = (int) (rotatedEndX + toPadWidth);
            rotatedEndY = (int) (rotatedEndY + toPadHeight);

            // Starts are floored at 0 and ends are capped 3 pixels inside the view; the ends are
            // not floored and the starts are not capped.
            int startXResult = rotatedStartX > 0 ? rotatedStartX : 0;
            int startYResult = rotatedStartY > 0 ? rotatedStartY : 0;
            int endYResult = rotatedEndY > properties.viewHeight - 3 ? properties.viewHeight - 3 : rotatedEndY;
            int endXResult = rotatedEndX > properties.viewWidth - 3 ? properties.viewWidth - 3 : rotatedEndX;
            largestRect = new ArrayList<>(
                    Arrays.asList(startXResult, startYResult, endXResult, endYResult)
            );
        }
        return largestRect;
    }
}
