/*
 * Decodes a captured JPEG, turns it upright according to its EXIF orientation, writes it to
 * outputDir/fileName and, when faceBox is set, writes a second JPEG of the face crop, at most 300
 * pixels wide. When the app context asks for saved images, run also records the oriented size in
 * the session and submits a resized copy plus the scaleData decode to a background executor. The
 * callback gets the path of the last file written, which is the crop when one was made, together
 * with faceBoxes. It gets null when decoding, rotation or writing fails.
 */
package co.belrabex.hypersnapsdk.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import camera.FaceCallback;
import executors.BackgroundExecutor;
import geometry.CropRect;
import ipo.ui.StringHelper;
import results.FaceCaptureResult;
import vision.BindingUtils;

/**
 * Rotates a captured JPEG to its EXIF orientation, saves it and, when a face box is known,
 * saves a downscaled crop of the face. Meant to run on a background thread.
 */
public final class FaceCropTask implements Runnable {
    public static final String TAG = FaceCropTask.class.getCanonicalName();
    /**
     * JPEG bytes of the captured frame; run reads them once for the EXIF orientation and once to
     * decode the bitmap.
     */
    public byte[] imageData;

    public DownloadCallback.FaceResult faceBox;

    /**
     * Holds the decoded frame, then the oriented one from the null check in run onward; cropFace
     * and both file writes read it.
     */
    public Bitmap bitmap;
    public Callback callback;
    public String outputDir;
    public String fileName;
    /**
     * Starts empty and is replaced only when cropFace gets as far as FaceCropper.findFaceBoxes, so
     * failing callbacks still pass the empty list.
     */
    public ArrayList faceBoxes;

    public FaceCaptureResult config;

    /**
     * Optional JPEG whose decoded width and height set the size of the copy given to the session
     * save; null skips that save.
     */
    public byte[] scaleData;

    public interface Callback {
    }

    public FaceCropTask(byte[] frameData, byte[] scaleData, String outputDir,
                        DownloadCallback.FaceResult faceBox, String fileName, FaceCaptureResult config,
                        FaceCallback.CropCallback callback) {
        this.imageData = frameData;
        this.outputDir = outputDir;
        this.fileName = fileName;
        this.callback = callback;
        this.faceBox = faceBox;
        this.config = config;
        this.faceBoxes = new ArrayList();
        this.scaleData = scaleData;
    }

    /**
     * Builds a CropRect from the first four entries of faceBox.faceBounds and has FaceCropper cut
     * that region out under config. It returns null when faceBox is null or when any step throws,
     * for example when faceBounds holds fewer than four values.
     */
    public Bitmap cropFace(Bitmap bitmap) {
        if (faceBox != null) {
            try {
                CropRect cropRect = new CropRect();
                List<Float> cropBounds = faceBox.faceBounds;
                cropRect.setBounds(
                        cropBounds.get(0), cropBounds.get(1),
                        cropBounds.get(2), cropBounds.get(3)
                );

                Bitmap tmp = FaceCropper.cropBitmap(
                        bitmap,
                        cropRect,
                        config
                );

                // Updated only after the crop succeeds, so a throwing cropBitmap leaves the
                // previous faceBoxes in place.
                faceBoxes = FaceCropper.findFaceBoxes(cropRect, bitmap);
                return tmp;
            } catch (Exception e) {
                // The listener is checked on the object logError returns, but it is called through
                // AppContext.getInstance().
                if (StringHelper.logError(e, TAG).errorListener != null) {
                    AppContext.getInstance().errorListener.onError();
                }
            }
        }
        return null;
    }

    @Override
    public void run() {
        int orientation = BindingUtils.getExifOrientation(imageData);
        this.bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        Matrix matrix = new Matrix();
        Bitmap bitmap = this.bitmap;
        Bitmap rotatedBitmap = null;
        boolean rotate = true;
        // The cases follow the EXIF orientation tags; any other value leaves the decoded bitmap as
        // it is.
        switch (orientation) {
            case 6:
                matrix.setRotate(90);
                break;
            case 3:
                matrix.setRotate(180);
                break;
            case 8:
                matrix.setRotate(-90);
                break;
            // postScale runs after the rotation, so the rotated image is then mirrored left to
            // right.
            case 5: {
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            }
            case 4: {
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            }
            case 7: {
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            }
            default:
                // no EXIF transform, keep the decoded bitmap
                rotate = false;
                break;
        }
        if (rotate) {
            try {
                // Filtering is on for a smoother rotated result; the source is recycled only after
                // the new bitmap exists, and this.bitmap is reassigned at the null check.
                rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
                bitmap.recycle();
                bitmap = rotatedBitmap;
            } catch (OutOfMemoryError e) {
                Log.e("co.belrabex.hypersnapsdk.f.g", e.getMessage());
                if (AppContext.getInstance().errorListener != null) {
                    AppContext.getInstance().errorListener.onError();
                }
                // On out-of-memory the frame is dropped, which sends the callback a null path
                // below.
                bitmap = null;
            }
        }
        // Null here also covers a failed decode when no rotation was needed.
        this.bitmap = bitmap;
        if (this.bitmap == null) {
            ((FaceCallback.CropCallback) callback).onCropResult(null, faceBoxes);
            return;
        }


        if (AppContext.getInstance() != null && AppContext.getInstance().shouldSaveImages()) {
            SessionManager manager = SessionManager.getInstance();
            // The session records the oriented size, so a 90-degree rotation swaps the decoded
            // width and height.
            manager.sessionInfo.imageHeight = this.bitmap.getHeight();
            manager.sessionInfo.imageWidth = this.bitmap.getWidth();
            if (scaleData != null) {
                try {
                    Bitmap fullSizeBitmap = BitmapFactory.decodeByteArray(scaleData, 0, scaleData.length);
                    // Filtering is off for this resize; the full-size decode and the resized copy
                    // are both handed to the executor, so saveImages runs after run goes on.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(this.bitmap, fullSizeBitmap.getWidth(),
                            fullSizeBitmap.getHeight(), false);
                    BackgroundExecutor.getInstance().executor.submit(
                            () -> manager.saveImages(fullSizeBitmap, scaledBitmap));
                } catch (Exception e) {
                    if (StringHelper.logError(e, TAG).errorListener != null) {
                        AppContext.getInstance().errorListener.onError();
                    }
                }

            }
        }
        File outputFile;

        try {
            // save original
            outputFile = new File(outputDir, fileName);
            // The stream is closed only on success; an IOException from compress or close goes to
            // the catch blocks below.
            FileOutputStream fos = new FileOutputStream(outputFile);
            this.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.close();
            Bitmap faceBitMap = cropFace(this.bitmap); // crop the face
            if (faceBitMap != null) {
                // Reassigning outputFile makes the callback report the crop's path instead of the
                // original's.
                outputFile = new File(outputDir, "FD_crop_" + System.currentTimeMillis() +
                        ".jpg");
                fos = new FileOutputStream(outputFile);
                int inSampleSize = 1;
                int width = faceBitMap.getWidth();
                int height = faceBitMap.getHeight();
                int reqWidth = width;
                int reqHeight = height;
                // Example: a 600x800 crop gets reqWidth 300 and reqHeight 800*300/600 = 400.
                // Multiplying before dividing keeps integer precision; crops 300 wide or narrower
                // keep their size.
                int max = 300;
                if (reqWidth > max) {
                    reqHeight = reqHeight * max / reqWidth;
                    reqWidth = max;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();

                //dont change res for smaller images
                if (height > reqHeight || width > reqWidth) {
                    final int halfHeight = height / 2;
                    final int halfWidth = width / 2;

                    // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                    // height and width larger than the requested height and width.
                    while ((halfHeight / inSampleSize) > reqHeight
                            && (halfWidth / inSampleSize) > reqWidth) {
                        inSampleSize *= 2;
                    }
                }
                options.inSampleSize = inSampleSize;
                // If scaling throws, the error is logged and the unscaled crop is still written.
                try {
                    if (reqWidth < faceBitMap.getWidth()) {
                        // scale down to a width of 300, keeping the aspect ratio
                        faceBitMap = Bitmap.createScaledBitmap(faceBitMap, reqWidth, reqHeight, true);
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                    if (AppContext.getInstance().errorListener != null) {
                        AppContext.getInstance().errorListener.onError();
                    }
                }
                faceBitMap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.close();
            }
            ((FaceCallback.CropCallback) callback).onCropResult(outputFile.getAbsolutePath(), faceBoxes);
        } catch (FileNotFoundException e) {
            ((FaceCallback.CropCallback) callback).onCropResult(null, faceBoxes);
            // The callback has already received null before the error is logged.
            Log.e(TAG, e.getMessage());
            if (AppContext.getInstance().errorListener != null) {
                AppContext.getInstance().errorListener.onError();
            }
        } catch (IOException e) {
            ((FaceCallback.CropCallback) callback).onCropResult(null, faceBoxes);
            Log.e(TAG, e.getMessage());
            if (AppContext.getInstance().errorListener != null) {
                AppContext.getInstance().errorListener.onError();
            }
        }
    }
}
